package com.ixdevo.android.network.http.client;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.api.ApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit instances of ApiFactory. Every request goes through one OkHttp client that
 * adds the session headers set here (token after the first login step, then sessionid, username
 * and token). A non-empty ApiConfig.customHost replaces every host.
 */
public class RetrofitClient {

    private static final HashMap<String, String> headers = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    synchronized (headers) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            // A value not stored yet (e.g. no token in the prefs) is left out.
                            if (header.getValue() != null) {
                                builder.header(header.getKey(), header.getValue());
                            }
                        }
                    }
                    return chain.proceed(builder.build());
                }
            })
            .build();

    /**
     * For Call<T> and Observable<Response<T>> services. Scalars comes first, because the lepos
     * answers (Response<String>) are bare Base64 text, not JSON. Call<T> callbacks run on the main
     * thread, as Retrofit's Android platform runs them.
     */
    public static Retrofit createRetrofit(String host) {
        return new Retrofit.Builder()
                .baseUrl(hostOf(host))
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable r) {
                        new Handler(Looper.getMainLooper()).post(r);
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * For the update XML (DownLoadApkRootBean).
     */
    public static Retrofit createRxRetrofit(String host) {
        return new Retrofit.Builder()
                .baseUrl(hostOf(host))
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Replaces the headers sent with every later request.
     */
    public static void setHeaders(HashMap<String, String> header) {
        synchronized (headers) {
            headers.clear();
            headers.putAll(header);
        }
    }

    public static void resetHeaders() {
        synchronized (headers) {
            headers.clear();
        }
    }

    private static String hostOf(String host) {
        return TextUtils.isEmpty(ApiConfig.customHost) ? host : ApiConfig.customHost;
    }
}
