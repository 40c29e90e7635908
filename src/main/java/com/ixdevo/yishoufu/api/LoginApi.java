/*
 * Builds the merchant-login request as a Retrofit Call against posWebHost; QpayApi.getUserLogin
 * issues the same getMyMerchantInfo request.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.YsfApi;

import retrofit2.Call;

/**
 * 商户登录API
 */
public class LoginApi {

    /**
     * 商户登录
     */
    public Call<UserLoginResponse> getLoginInfo() {
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).getMyMerchantInfo();
    }
}
