/*
 * Wraps network calls to a payment backend and caches merchant and configuration data. Each
 * request method gets a service from ApiFactory for a host in ApiConfig. The YsfApi methods on
 * posWebHost return Retrofit Calls that the caller must execute. The AppApi and MerchantApi
 * methods return Observables that run the request on the IO scheduler and deliver results on the
 * Android main thread. loadMerchantData and loadQpayConfig first copy any values already in
 * CacheHelper into BaseApplication, then fetch fresh data and write it back to CacheHelper, so a
 * fetched value reaches BaseApplication only on a later call.
 */
package com.ixdevo.yishoufu.api;

import android.content.Context;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.request.AuthRequest;
import com.ixdevo.android.qpayappdo.bean.MerchantDataAndLimitBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.android.qpayappdo.api2.MerchantApi;
import com.ixdevo.android.qpayappdo.api2.YsfApi;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.cache.CacheHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Response;

public class QpayApi2 {

    /**
     * Only builds the Call; nothing is sent until the caller executes or enqueues it, and the same
     * holds for every Call-returning method in this class.
     */
    public Call<BaseBeanYsf> changePassword(String curPwd, String newPwd) {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).updatePassword(curPwd, newPwd);
    }

    /**
     * AuthRequest first turns the raw data into a signed payload, which is then posted through
     * AppApi.loginProxy; the body comes back unparsed as a String for the caller to handle.
     */
    public Observable<Response<String>> uploadRequest(String data) {
        String dataEncrypt = AuthRequest.getInstance().buildSignedRequest(data);
        return ApiFactory.createService(AppApi.class, ApiConfig.mainHost).loginProxy(dataEncrypt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Call<QueryMerchantsResponse> queryMerchants(String userAccount, String oemId) {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).queryMerchantsByMobileAndAuthCode(userAccount, oemId);
    }

    /**
     * Same loginProxy route as uploadRequest, but AuthRequest builds the payload from device
     * information read through the given Context.
     */
    public Observable<Response<String>> updateDeviceUserInfo(Context context) {
        String dataEncrypt = AuthRequest.getInstance().getDeviceInfo(context);
        return ApiFactory.createService(AppApi.class, ApiConfig.mainHost).loginProxy(dataEncrypt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Code and content are packed into one encrypted payload and posted through leposProxyEncoded
     * rather than loginProxy.
     */
    public Observable<Response<String>> submitFeedback(String code, String content) {
        String dataEncrypt = AuthRequest.getInstance().buildEncryptedRequest(code, content);
        return ApiFactory.createService(AppApi.class, ApiConfig.mainHost).leposProxyEncoded(dataEncrypt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Call<UserLoginResponse> login(String account, String pwd) {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).usePasswordGetToken(account, pwd);
    }

    /**
     * Sends the trade id and the JSON record through YsfApi.checkAuthCode on posWebHost.
     */
    public Call<BaseBeanYsf> submitOfflineTrade(String tradeId, String recordJsonString) {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).checkAuthCode(tradeId, recordJsonString);
    }

    /**
     * Unlike the methods around it, this goes through ApiFactory.createProxy instead of
     * createService and calls sendAuthCode with the trade id.
     */
    public Call<BaseBeanYsf> setOrderStatus(String tradeId) {
        return ApiFactory.createProxy(ApiConfig.posWebHost).sendAuthCode(tradeId);
    }

    public Call<BaseBeanYsf> updatePrinterInfo(String posSbNo, String printTypeId, String printAuthCode) {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).updatePasswordWithoutLogin(posSbNo, printTypeId, printAuthCode);
    }

    /**
     * Issues YsfApi.logout on the POS web host.
     */
    public Call<BaseBeanYsf> checkSession() {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).logout();
    }

    /**
     * The config and merchant-data queries go to posHost, not posWebHost, and take the userAuth
     * string as their last argument.
     */
    public Observable<Response<RespQpayConfigBean>> fetchQpayConfig(String userAuth) {
        return ApiFactory.createService(MerchantApi.class, ApiConfig.posHost).queryConfigData(userAuth).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<ResponseMerchantDataLimitBean>> fetchMerchantDataLimit(String machId, String machCode, String userAuth) {
        return ApiFactory.createService(MerchantApi.class, ApiConfig.posHost).queryAllData(machId, machCode, userAuth).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The callback gets code -1 with the response when the server code is non-negative and data is
     * present, and 500 in every other case; a null callback is allowed.
     */
    public void loadMerchantData(final String userId, final String merchantCode, final String userAuth, final MerchantCallback callback) {

        // 读取本地缓存进行显示
        {
            // Values stored by earlier loads are pushed into BaseApplication before the request
            // starts, so it holds data while the network call is in flight.
            if (CacheHelper.getMerchantData() != null) {
                BaseApplication.getInstance().saveMerchantData(CacheHelper.getMerchantData());
            }
            if (CacheHelper.getLimitDetail() != null) {
                BaseApplication.getInstance().saveLimitDetail(CacheHelper.getLimitDetail());
            }
            if (CacheHelper.getMyCommission() != null) {
                BaseApplication.getInstance().saveCommission(CacheHelper.getMyCommission());
            }
        }

        // 从服务器上刷新商户数据
        fetchMerchantDataLimit(userId, merchantCode, userAuth).subscribe(new BaseObserver<ResponseMerchantDataLimitBean>(null, null) {

            @Override
            public void onDisposable(Disposable disposable) {
            }

            @Override
            public void onSuccess(ResponseMerchantDataLimitBean bean) {
                try {

                    // The code string is parsed as an integer, so "0" counts as success and "-1"
                    // as failure. A non-numeric code or a null bean throws, and the catch below
                    // then reports 500.
                    if (Integer.parseInt(bean.getCode()) >= 0) {
                        MerchantDataAndLimitBean beanData = bean.getData();
                        // The cache is written before the null check, so a missing data payload is
                        // also passed to CacheHelper.saveMerchantData; the fresh data is not
                        // pushed into BaseApplication here.
                        CacheHelper.saveMerchantData(bean.getData());
                        if (beanData != null) {
                            if (callback != null) {
                                callback.onResult(-1, bean);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(500, bean);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(500, bean);
                        }
                    }


                } catch (Exception e) {
                    NetworkLogger.logException(e);
                    if (callback != null) {
                        callback.onResult(500, bean);
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (callback != null) {
                    // A failure reported by BaseObserver gives 500 with a null bean.
                    callback.onResult(500, null);
                }
            }
        });
    }

    public interface QpayConfigCallback {
    }

    public interface MerchantCallback {
        /**
         * code is -1 for usable data and 500 for any failure; bean is null when the request itself
         * failed.
         */
        void onResult(int code, ResponseMerchantDataLimitBean bean);
    }

    /**
     * A failed fetch changes nothing, leaving both the cached config and BaseApplication as they
     * were.
     */
    public void loadQpayConfig(String userAuth, final QpayConfigCallback callback) {
        // 显示本地缓存的配置
        if (CacheHelper.getQpayConfig() != null) {
            BaseApplication.getInstance().saveQpayConfig(CacheHelper.getQpayConfig());
        }
        // 从服务器上刷新配置
        fetchQpayConfig(userAuth).subscribe(new BaseObserver<RespQpayConfigBean>(null, null) {

            @Override
            public void onDisposable(Disposable disposable) {
            }

            @Override
            public void onSuccess(RespQpayConfigBean bean) {
                // Only a succeeded response with non-null data replaces the cache, so an error
                // response never overwrites a stored config.
                if (bean.isSucceed() && bean.getData() != null) {
                    CacheHelper.saveQpayConfig(bean.getData());
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }

        });
    }
}
