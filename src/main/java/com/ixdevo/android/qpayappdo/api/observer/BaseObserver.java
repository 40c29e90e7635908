/*
 * Base RxJava observer for Retrofit Response items that ties a request to an optional
 * ProgressDialog. onSubscribe hands the Disposable to the subclass, stores it, and either disposes
 * at once when offline or shows the dialog. onNext casts the item and routes a 2xx body to
 * onSuccess. Thrown exceptions go to onFailed with code -999, and onError maps exception types to
 * codes. Cancelling the dialog disposes the stored subscription. The dialog is hidden on each
 * path.
 */
package com.ixdevo.android.qpayappdo.api.observer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.network.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public abstract class BaseObserver<T> implements Observer {

	private ProgressDialog progressDialog;
	private Disposable disposable;
	private Context context;

	public abstract void onSuccess(T result);

	public abstract void onFailed(String resultCode, String resultMessage);

	public abstract void onDisposable(Disposable disposable);

	public void handleResponse(Response<T> response) {
		try {
			if (response.isSuccessful()) {
				onSuccess(response.body());
			} else {
				// A non-2xx status never reaches onFailed. It only shows a toast with the status
				// code, and nothing at all when context is null.
				if (context != null) {
					Toast.makeText(context, "网络错误：" + response.code() + " 请检查网络后重试", Toast.LENGTH_SHORT).show();
				}
			}
			hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
			// An exception thrown by onSuccess is reported as code -999 with its toString text.
			onFailed(String.valueOf(-999), e.toString());
			hideProgress();
		}
	}

	public BaseObserver(Context context, ProgressDialog progressDialog) {
		this.context = context;
		this.progressDialog = progressDialog;
		if (this.progressDialog != null) {
			// The listener reads the field set in onSubscribe. Before that it is null, and
			// cancelling does nothing to the request.
			this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (disposable != null && !disposable.isDisposed()) {
						disposable.dispose();
					}
				}
			});
		}
	}

	private void showProgress() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	private void hideProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onComplete() {
		NetworkLogger.logErrorWithTag("BaseObserver", "onComplete");
		hideProgress();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onError(Throwable e) {
		NetworkLogger.logErrorWithTag("BaseObserver", "error:" + e.toString());
		// Timeouts map to 402, refused connections to 400, unresolvable hosts to 401 and anything
		// else to -999. Each comes with a fixed message, except -999, which carries the exception
		// text.
		if (e instanceof SocketTimeoutException) {
			onFailed(String.valueOf(402), "网络连接超时，请检查您的网络状态，稍后重试");
		} else if (e instanceof ConnectException) {
			onFailed(String.valueOf(400), "网络连接异常，请检查您的网络状态");
		} else if (e instanceof UnknownHostException) {
			onFailed(String.valueOf(401), "与服务器连接失败");
		} else {
			onFailed(String.valueOf(-999), e.toString());
		}
		hideProgress();
	}

	@Override
	public void onNext(Object r) {
		// An item that is not a Response throws ClassCastException from this cast, outside
		// handleResponse's try block, so it does not reach onFailed.
		handleResponse((Response<T>) r);
	}

	@Override
	public void onSubscribe(Disposable d) {
		try {
			// The subclass gets the Disposable before the network check, so it also registers
			// subscriptions that are disposed immediately below.
			onDisposable(d);
			this.disposable = d;
			// With a null context there is no connectivity check and no dialog is shown.
			if (context != null) {
				if (!NetworkUtils.checkNetworkConnected(context)) {
					// This class calls no failure hook here; the request is simply dropped and the
					// dialog hidden.
					d.dispose();
					hideProgress();
				} else {
					showProgress();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
