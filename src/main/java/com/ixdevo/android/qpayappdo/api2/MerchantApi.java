/*
 * Declares Retrofit endpoints for merchant upgrade material, quick-pay configuration and the
 * message list. Each returns an Observable of Response that sends its request only when
 * subscribed. submitToCheck and queryAllData share the response type
 * ResponseMerchantDataLimitBean.
 */
package com.ixdevo.android.qpayappdo.api2;

import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.ResponseMerchantDataLimitBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only submitApplyData has a body, and the Retrofit instance's converter turns the
 * MerchantDataBean into that body. The other methods pass strings as query values, which Retrofit
 * URL-escapes and leaves out when null. Unlike the rest, queryAllData declares no fixed headers.
 */
public interface MerchantApi {

    /**
     * 提交升级资料
     */
    @Headers({"Content-Type: application/json", "Accept: text/plain"})
    @POST("/leposweb/level/submint_apply_data.do")
    Observable<Response<ResponseMerchantDataBean>> submitApplyData(@Body MerchantDataBean merchantDataBean);

    /**
     * 获取快捷配置信息
     */
    @Headers({"Content-Type: text/plain", "Accept: text/plain"})
    @GET("/leposweb/fastpay/query_config_data.do")
    Observable<Response<RespQpayConfigBean>> queryConfigData(@Query(value = "merchant_id") String merchant_id);


    /**
     * 提交审核用户升级资料返回额度
     */
    @Headers({"Content-Type: text/plain", "Accept: text/plain"})
    @GET("/leposweb/level/submint_to_check.do")
    Observable<Response<ResponseMerchantDataLimitBean>> submitToCheck(@Query(value = "merchant_id") String merchant_id,
                                                                      @Query(value = "request_level") String request_level);

    /**
     * 获取用户所有升级资料
     */
    @GET("/leposweb/level/query_all_data.do")
    Observable<Response<ResponseMerchantDataLimitBean>> queryAllData(@Query(value = "merchant_id") String merchant_id,
                                                                     @Query(value = "user_name") String user_name,
                                                                     @Query(value = "session_id") String session_id);

    /**
     * 获取消息列表
     */
    @Headers({"Content-Type: text/plain", "Accept: text/plain"})
    @GET("/leposweb/activity/msg_list.do")
    Observable<Response<NoticeAndSysNewsBean>> getMsgList(@Query(value = "merchant_id") String merchant_id,
                                                          @Query(value = "apptype") String apptype,
                                                          @Query(value = "ostype") String ostype);
}
