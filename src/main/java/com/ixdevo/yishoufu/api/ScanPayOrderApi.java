package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.beanysf.GetScanPayOrderResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.yishoufu.util.LocationHelper;

import retrofit2.Call;

/**
 * 获取扫码收款二维码API
 */
public class ScanPayOrderApi {

    /**
     * 生成易收付的扫码收款二维码
     */
    public Call<GetScanPayOrderResponse> getScanPayOrderInfo(String merchantNo, String amount, String payType) {
        // Uses the same scanPay endpoint as ScanPayApi.getScanPayOrder. Location is read on each
        // call and sent after the three request arguments.
        return ApiFactory.createProxy(ApiConfig.posApiHost)
                .scanPay(merchantNo, amount, payType, LocationHelper.getInstance().getLongitude(), LocationHelper.getInstance().getLatitude());
    }
}
