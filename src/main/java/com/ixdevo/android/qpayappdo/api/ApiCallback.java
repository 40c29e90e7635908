/*
 * Adapts a Retrofit Callback into two hooks. A response with a 2xx status passes its body to
 * onSuccess. A non-2xx status, or a transport failure, calls onFailed with the call, and transport
 * failures are also logged.
 */
package com.ixdevo.android.qpayappdo.api;

import android.content.Context;
import android.content.res.Resources;

import com.ixdevo.android.network.util.NetworkLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 网络请求回调
 */
public abstract class ApiCallback<T> implements Callback<T> {

	/**
	 * The context argument is neither stored nor used.
	 */
	public ApiCallback(Context context) {
	}

	protected abstract void onSuccess(T response);

	protected abstract void onFailed(Call<T> call);

	@Override
	public void onFailure(Call<T> call, Throwable e) {
		try {
			NetworkLogger.logInfoWithTag("ApiNetWork", "请求失败");
			onFailed(call);
			NetworkLogger.logInfo(e.getMessage());
			NetworkLogger.logInfoWithTag("ApiNetWork", "网络数据为空");
		} catch (Exception e1) {
			NetworkLogger.logException(e1);
		}
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		try {
			if (!response.isSuccessful()) {
				onFailed(call);
			} else {
				onSuccess(response.body());
			}
		} catch (Resources.NotFoundException e) {
			NetworkLogger.logException(e);
		}
	}
}
