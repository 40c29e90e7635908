/*
 * Consumer that casts each item to Response<T>. A 2xx body goes to onSuccess; any other status
 * goes to onError with the status code and the HTTP reason phrase. Unlike BaseObserver it neither
 * toasts nor catches, so exceptions from the hooks propagate out of accept.
 */
package com.ixdevo.android.qpayappdo.api.observer;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public abstract class ResponseConsumer<T> implements Consumer {

	public abstract void onSuccess(T result);

	public abstract void onError(String resultCode, String resultMessage);

	public void handleResponse(Response<T> response) throws Exception {
		if (response.isSuccessful()) {
			onSuccess(response.body());
		} else {
			onError(String.valueOf(response.code()), response.message());
		}
	}

	@Override
	public void accept(Object r) throws Exception {
		handleResponse((Response<T>) r);
	}

}
