/*
 * Declares Retrofit endpoints for the app download descriptor, login and general proxy calls, and
 * advert lists. Each returns an RxJava Observable of Response, so no request goes out until
 * subscription, and callers read the HTTP status and body themselves.
 */
package com.ixdevo.android.qpayappdo.api2;

import com.ixdevo.android.qpayappdo.bean.DownLoadApkRootBean;
import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AppApi {
    @Headers({"Content-Type: application/xml", "Accept: text/plain"})
    @GET("/cgi-bin/downloadxml.cgi")
    Observable<Response<DownLoadApkRootBean>> getDownloadXml();

    /**
     * encoded = true puts p into the query exactly as given, so the caller must escape it first
     * (this applies to loginProxy and leposProxyEncoded). leposProxy and leposProxyAgain instead
     * let Retrofit escape p.
     */
    @GET("/cgi-bin/lepos_login_proxy.cgi")
    Observable<Response<String>> loginProxy(@Query(value = "p", encoded = true) String p);

    @Headers({"Content-Type: application/xml", "Accept: text/plain"})
    @GET("/leshua/adv/advInfoList.do")
    Observable<Response<AdvertiseBean>> getAdvertise(
            @Query("merchantId") String merchantId,
            @Query("position") int position,//广告位置
            @Query("osType") String osType,//操作系统类型
            @Query("appType") int appType,//APP类型
            @Query("screenWidth") int screenWidth,
            @Query("screenHeight") int screenHeight
    );

    @GET("/cgi-bin/lepos_proxy.cgi")
    Observable<Response<String>> leposProxyEncoded(@Query(value = "p", encoded = true) String p);


    @GET("/cgi-bin/lepos_proxy.cgi")
    Observable<Response<String>> leposProxy(@Query("p") String p);

    @GET("/cgi-bin/lepos_proxy.cgi")
    Observable<Response<String>> leposProxyAgain(@Query("p") String p);
}
