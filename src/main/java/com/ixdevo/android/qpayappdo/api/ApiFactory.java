/*
 * Builds Retrofit service proxies from RetrofitClient. createProxy always builds YsfApi under a
 * class-wide lock. createService and createRxService build any interface on the plain or Rx
 * Retrofit instance. When host is null or empty, those two use ApiConfig.posHost as it stands at
 * call time.
 */
package com.ixdevo.android.qpayappdo.api;

import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.api2.YsfApi;

/**
 * @description 创建统一的网络请求实例
 */
public class ApiFactory {

	/**
	 * 创建API代理
	 *
	 */
	public static YsfApi createProxy(String host) {
		// The lock serialises only createProxy calls; the other two factory methods do not take
		// it.
		synchronized (ApiFactory.class) {
			return com.ixdevo.android.network.http.client.RetrofitClient.createRetrofit(host)
					.create(YsfApi.class);
		}
	}

	/**
	 * 创建普通service，host为空时使用posHost
	 */
	public static <S> S createService(Class<S> serviceClass, String host) {
		// TextUtils.isEmpty is true for both null and "", so either falls back to posHost.
		return !TextUtils.isEmpty(host) ? com.ixdevo.android.network.http.client.RetrofitClient.createRetrofit(host)
				.create(serviceClass) : com.ixdevo.android.network.http.client.RetrofitClient.createRetrofit(ApiConfig.posHost)
				.create(serviceClass);
	}

	/**
	 * 创建Rx的service，host为空时使用posHost
	 */
	public static <S> S createRxService(Class<S> serviceClass, String host) {
		return !TextUtils.isEmpty(host) ? com.ixdevo.android.network.http.client.RetrofitClient.createRxRetrofit(host)
				.create(serviceClass) : com.ixdevo.android.network.http.client.RetrofitClient.createRxRetrofit(ApiConfig.posHost)
				.create(serviceClass);
	}

}
