/*
 * Fetches the app menu list asynchronously and passes the result to a view callback that is held
 * only weakly, so a pending request never keeps the view alive. A non-null response goes to
 * onResult, and a failed call sends a fixed error text to onAnyResult.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.beanysf.AppMenusResponse;
import com.ixdevo.yishoufu.api.AppMenuApi;
import com.ixdevo.yishoufu.contract.ResultCallback;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class AppMenuPresenter extends BasePresenter {

    private static final String TAG = AppMenuPresenter.class.getSimpleName();
    private AppMenuApi api = new AppMenuApi();
    /**
     * Weak reference: once the callback has been garbage-collected, both the success and the
     * failure results are dropped without notice.
     */
    private WeakReference<ResultCallback> viewRef;
    private Context context;

    public AppMenuPresenter(ResultCallback callback, Context context) {
        viewRef = new WeakReference<>(callback);
        this.context = context;
    }

    public void loadAppMenus(){
        api.getAppMenus().enqueue(new ApiCallback<AppMenusResponse>(context){
            @Override
            protected void onSuccess(AppMenusResponse response) {
                // A null response produces no callback at all, neither onResult nor onAnyResult.
                if (response != null){
                    ResultCallback callback = null != viewRef ? viewRef.get() : null;
                    if (null != callback) {
                        callback.onResult(response);
                    }
                }
            }

            @Override
            protected void onFailed(Call<AppMenusResponse> call) {
                ResultCallback callback = null != viewRef ? viewRef.get() : null;
                if (null != callback) {
                    callback.onAnyResult("获取数据出错");
                }
            }
        });
    }

}
