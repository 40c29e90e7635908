/*
 * Retrofit callback that shows a loading dialog as soon as it is constructed and dismisses it
 * after the base class has handled either a response or a failure. The first constructor always
 * dismisses when the call finishes. The second lets the caller keep the dialog open, for instance
 * while another request follows. onSuccess and onFailed are empty here, so subclasses override
 * only the ones they need.
 */
package com.ixdevo.yishoufu.contract;

import android.content.Context;

import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.yishoufu.util.DialogUtil;

import retrofit2.Call;
import retrofit2.Response;

public class LoadingCallback<T> extends ApiCallback<T> {

    boolean showLoading;
    boolean hideLoadingOnFinish;

    String loadingText;

    public LoadingCallback(Context context, boolean showLoading, String loadingText) {
        super(context);
        this.showLoading = showLoading;
        this.loadingText = loadingText;
        hideLoadingOnFinish = true;

        if (showLoading) {
            DialogUtil.showLoading(context, loadingText);
        }
    }

    public LoadingCallback(Context context, boolean showLoading, boolean hideLoadingOnFinish, String loadingText) {
        super(context);
        this.showLoading = showLoading;
        this.hideLoadingOnFinish = hideLoadingOnFinish;
        this.loadingText = loadingText;

        if (showLoading) {
            DialogUtil.showLoading(context, loadingText);
        }
    }

    @Override
    protected void onSuccess(T body) {
    }

    @Override
    protected void onFailed(Call<T> call) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);
        // super runs first, so the dialog stays visible while the base class handles the failure.
        if (hideLoadingOnFinish) {
            DialogUtil.dismissLoadingDialog();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        super.onResponse(call, response);
        // super runs first, so the dialog stays visible while the base class processes the
        // response.
        if (hideLoadingOnFinish) {
            DialogUtil.dismissLoadingDialog();
        }
    }
}
