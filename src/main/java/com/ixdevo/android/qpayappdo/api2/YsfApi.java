/*
 * Declares Retrofit endpoints for auth codes, passwords and tokens, bank and region lookups, and
 * merchant profile and settlement changes. It also covers image upload, upgrade checks, scan and
 * quick payments, and advert-click and message-read reports. Each returns a Call, which sends
 * nothing until execute (blocking) or enqueue (callback) runs, and which runs only once unless
 * cloned. GET methods put their @Query values in the URL, while @FormUrlEncoded POST methods send
 * @Field values as a form body. Every path starts with a slash, so it resolves against the host
 * root of the base URL rather than any base path.
 */
package com.ixdevo.android.qpayappdo.api2;

import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.beanysf.AppMenusResponse;
import com.ixdevo.android.qpayappdo.beanysf.BankBranchResponse;
import com.ixdevo.android.qpayappdo.beanysf.BankResponse;
import com.ixdevo.android.qpayappdo.beanysf.BaseBeanYsf;
import com.ixdevo.android.qpayappdo.beanysf.GetScanPayOrderResponse;
import com.ixdevo.android.qpayappdo.beanysf.ProvinceCityResponse;
import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.android.qpayappdo.beanysf.ResponseMerchantDataLimitYsfBean;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.beanysf.YsfRespQpayOrderStatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every parameter is a String except picNum, which is sent as its decimal text. A null String
 * makes Retrofit leave that query value or form field out. Paths under /lesk and /ncpay decode
 * into types from the beanysf package, and paths under /leposweb decode into BaseBean or
 * NoticeAndSysNewsBean. submitIdCardRecognizeLog and submitIdCardRecognizeDetail post to the same
 * path, with the second adding the recognised identity fields. faceCheck, submintToCheck and
 * autoPass send their ecrinalQrId argument as merchant_id.
 */
public interface YsfApi {
    /**
     * 发送验证码
     */
    @GET("/lesk/api/open/sendAuthCode")
    Call<BaseBeanYsf> sendAuthCode(@Query("phoneNo") String phone);

    /**
     * 验证验证码
     */
    @GET("/lesk/api/open/checkAuthCode")
    Call<BaseBeanYsf> checkAuthCode(@Query("phoneNo") String phone,
                                    @Query("authCode") String authCode);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/lesk/api/open/updatePasswordWithoutLogin")
    Call<BaseBeanYsf> updatePasswordWithoutLogin(@Field("customerNo") String customerNo,
                                                 @Field("password") String pw,
                                                 @Field("authCode") String authCode);

    /**
     * 使用密码获取Token
     */
    @FormUrlEncoded
    @POST("/lesk/api/open/usePasswordGetToken")
    Call<UserLoginResponse> usePasswordGetToken(@Field("customerNo") String customerNo,
                                                @Field("password") String pw);

    /**
     * 获取主要银行数据
     */
    @GET("/lesk/api/open/queryMainBanks")
    Call<BankResponse> queryMainBanks();

    /**
     * 查询银行支行
     */
    @GET("/lesk/api/open/queryAllBanks")
    Call<BankBranchResponse> queryAllBanks(@Query("cityCode") String cityCode,
                                           @Query("bankCode") String bankCode);

    /**
     * 获取所有省市区
     */
    @GET("/lesk/api/open/getOrganizationsWithProvinceAndCityAndArea")
    Call<ProvinceCityResponse> getOrganizations();

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("/lesk/api/updatePassword")
    Call<BaseBeanYsf> updatePassword(@Field("password") String password,
                                     @Field("oldPassWord") String oldPwd);

    /**
     * 修改结算信息
     */
    @FormUrlEncoded
    @POST("/lesk/api/updateMysettleInfo")
    Call<BaseBeanYsf> updateMySettleInfo(@Field("bankInfoId") String bankInfoId,
                                         @Field("bankAccountName") String bankAccountName,
                                         @Field("bankAccountNo") String bankAccountNo,
                                         @Field("mobile") String mobile);

    /**
     * 获取菜单栏数据
     */
    @GET("/lesk/api/getAppMenus.do")
    Call<AppMenusResponse> getAppMenus();


    /**
     * Takes the same phoneNo and authCode query pair as checkAuthCode but decodes the reply into
     * QueryMerchantsResponse. Retrofit URL-escapes both values, and an empty authCode is still
     * sent as an empty value.
     */
    @GET("/lesk/api/open/queryMerchantsByMobileAndAuthCode")
    Call<QueryMerchantsResponse> queryMerchantsByMobileAndAuthCode(@Query("phoneNo") String phoneNo
            , @Query("authCode") String authCode);


    /**
     * 退出登录
     */
    @GET("/lesk/api/loginOut")
    Call<BaseBeanYsf> logout();

    /**
     * 扫码支付下单
     */
    @GET("/ncpay/api/pay/scan")
    Call<GetScanPayOrderResponse> scanPay(@Query("amount") String amount,
                                          @Query("payType") String payType,
                                          @Query("isT0") String isT0,
                                          @Query("longitude") String longitude,
                                          @Query("latitude") String latitude);

    /**
     * 快捷交易
     */
    @FormUrlEncoded
    @POST("/ncpay/api/pay/quick")
    Call<YsfRespQpayOrderStatusResponse> quickPay(@Field("amount") String amount,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("good_name") String good_name,
                                                  @Field("isT0") String isT0,
                                                  @Field("bind_id") String bind_id,
                                                  @Field("card_id") String card_id,
                                                  @Field("card_type") String card_type,
                                                  @Field("auth_mode") String auth_mode,
                                                  @Field("support_trade_mode") String support_trade_mode,
                                                  @Field("jump_flag") String jump_flag,
                                                  @Field("quick_pay_type") String quick_pay_type,
                                                  @Field("client_type") String client_type);


    /**
     * 提交身份证拍照识别日志
     */
    @FormUrlEncoded
    @POST("/leposweb/level/submit_idcardrecognize_log.do")
    Call<BaseBean> submitIdCardRecognizeLog(@Field("merchant_id") String merchant_id,
                                            @Field("channel_id") String channel_id,
                                            @Field("app_type") String app_type,
                                            @Field("business_type") String business_type,
                                            @Field("result") String result,
                                            @Field("remark") String remark);

    /**
     * 提交通过身份证拍照识别获取的资料
     */
    @FormUrlEncoded
    @POST("/leposweb/level/submit_idcardrecognize_log.do")
    Call<BaseBean> submitIdCardRecognizeDetail(@Field("merchant_id") String merchant_id,
                                               @Field("channel_id") String channel_id,
                                               @Field("app_type") String app_type,
                                               @Field("business_type") String business_type,
                                               @Field("result") String result,
                                               @Field("remark") String remark,
                                               @Field("name") String name,
                                               @Field("sex") String sex,
                                               @Field("nation") String nation,
                                               @Field("year") String year,
                                               @Field("month") String month,
                                               @Field("day") String day,
                                               @Field("address") String address,
                                               @Field("idNo") String idNo);

    /**
     * 获取商户信息
     */
    @GET("/lesk/api/getMyMerchantInfo")
    Call<UserLoginResponse> getMyMerchantInfo();

    /**
     * 设置保险
     */
    @FormUrlEncoded
    @POST("/lesk/api/setInsurance")
    Call<BaseBeanYsf> setInsurance(@Field("status") String status);

    /**
     * 设置夜间自动T0
     *
     * @param isOpen 是否开启
     */
    @FormUrlEncoded
    @POST("/lesk/api/setNocturnalT0")
    Call<BaseBeanYsf> setNocturnalT0(@Field("status") String isOpen);

    /**
     * 上传图片
     *
     * @param strData 图片数据
     * @param picNum  图片的类型
     * @param ext     文件后缀
     * @return 上传结果
     */
    @FormUrlEncoded
    @POST("/lesk/api/updateMyImg")
    Call<SubmitMyImgResponse> updateMyImg(@Field("data") String strData,
                                          @Field("picNum") int picNum,
                                          @Field("ext") String ext);

    /**
     * 判断人脸能否通过
     */
    @GET("/lesk/api/faceCheck")
    Call<ResponseMerchantDataLimitYsfBean> faceCheck(@Query("merchant_id") String ecrinalQrId);

    /**
     * 提交用户升级信息
     */
    @GET("/lesk/api/submintToCheck")
    Call<ResponseMerchantDataLimitYsfBean> submintToCheck(@Query("merchant_id") String ecrinalQrId,
                                                          @Query("request_level") String level_id);

    /**
     * 自动通过审核
     */
    @GET("/lesk/api/autoPass")
    Call<ResponseMerchantDataLimitYsfBean> autoPass(@Query("merchant_id") String ecrinalQrId);

    /**
     * 上报广告点击
     */
    @Headers({"Content-Type: text/plain", "Accept: text/plain"})
    @GET("/leposweb/adv/ad_dj.do")
    Call<BaseBean> adDj(@Query("FId") String FId);

    /**
     * 标记消息已读
     */
    @Headers({"Content-Type: text/plain", "Accept: text/plain"})
    @GET("/leposweb/activity/msg_readed.do")
    Call<NoticeAndSysNewsBean> msgReaded(@Query("merchant_id") String merchant_id,
                                         @Query("msgtype") String msgtype,
                                         @Query("msgid") String msgid);
}
