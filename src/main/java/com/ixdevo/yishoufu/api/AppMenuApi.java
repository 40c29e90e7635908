/*
 * Wraps one menu request against posWebHost, returning a Retrofit Call that the caller must
 * execute or enqueue itself.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.beanysf.AppMenusResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;

import retrofit2.Call;

/**
 * 获取应用菜单API
 */
public class AppMenuApi extends BaseApiService {

    public Call<AppMenusResponse> getAppMenus() {
        return ApiFactory.createProxy(ApiConfig.posWebHost).getAppMenus();
    }
}
