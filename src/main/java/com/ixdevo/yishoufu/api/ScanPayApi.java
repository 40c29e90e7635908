/*
 * Provides scan-to-pay requests and holds per-instance state for a QR code screen: two QrCodeData
 * callbacks that callers set and read, a T0/T1 mode chosen once at construction, and the
 * pay-config preferences. getScanPayOrder returns a posApiHost Call carrying the current location.
 * queryScanPayStatus posts an encoded request to mobileHost through leposProxyAgain as an
 * Observable delivered on the main thread.
 */
package com.ixdevo.yishoufu.api;

import android.content.SharedPreferences;

import com.ixdevo.android.qpayappdo.beanysf.GetScanPayOrderResponse;
import com.ixdevo.android.qpayappdo.request.BankCardRequest;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.yishoufu.pager.pay.PayConfigPrefs;
import com.ixdevo.yishoufu.pager.pay.QrCodeData;
import com.ixdevo.yishoufu.pager.pay.T0Mode;
import com.ixdevo.yishoufu.pager.pay.TimeWindowChecker;
import com.ixdevo.yishoufu.util.LocationHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取扫码收款二维码API
 */
public class ScanPayApi {
    private QrCodeData callback;
    private QrCodeData secondCallback;
    /**
     * Evaluated once while the instance is constructed, so the mode stays fixed for this object
     * even if isT0Enabled would later return a different result.
     */
    private T0Mode t0Mode = isT0Enabled() ? T0Mode.T0 : T0Mode.T1;
    private SharedPreferences preferences = PayConfigPrefs.getInstance().getPrefs();

    public Call<GetScanPayOrderResponse> getScanPayOrder(String signStr, String reqJsonStr, String qrPayType) {
        // Longitude and latitude are read at call time and appended after the three caller
        // arguments.
        return ApiFactory.createProxy(ApiConfig.posApiHost)
                .scanPay(signStr, reqJsonStr, qrPayType, LocationHelper.getInstance().getLongitude(), LocationHelper.getInstance().getLatitude());
    }

    public void setCallback(QrCodeData callback) {
        this.callback = callback;
    }

    public boolean isT0Enabled() {
        return TimeWindowChecker.isWithinTimeWindow("t0_scanpay");
    }

    public QrCodeData getCallback() {
        return callback;
    }

    public Observable<Response<String>> queryScanPayStatus(String cardNo, String signStr, String keyStr) {
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxyAgain(BankCardRequest.getInstance().encodeVerifiedRequest(cardNo, signStr, keyStr))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void setSecondCallback(QrCodeData secondCallback) {
        this.secondCallback = secondCallback;
    }

    public QrCodeData getSecondCallback() {
        return secondCallback;
    }
}
