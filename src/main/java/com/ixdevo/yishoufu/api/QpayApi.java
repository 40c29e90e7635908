/*
 * Groups merchant requests that return Retrofit Calls: image upload, merchant info, limit and
 * check queries, and two registration submissions. Most go through ApiFactory's proxy for
 * posWebHost; sendVerifyCode and submitRegistration go to posHost, and getUserLogin uses the
 * YsfApi service. Callers execute or enqueue each returned Call.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.beanysf.ResponseMerchantDataLimitYsfBean;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgRequest;
import com.ixdevo.android.qpayappdo.beanysf.SubmitMyImgResponse;
import com.ixdevo.android.qpayappdo.beanysf.UserLoginResponse;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.YsfApi;

import retrofit2.Call;

/**
 * 商户相关API
 */
public class QpayApi {

    /**
     * 提交图片
     */
    public Call<SubmitMyImgResponse> submitImage(SubmitMyImgRequest submitMyImgRequest) {
        // Unpacks the request bean into data, picture number and extension, in that order, for
        // updateMyImg.
        return ApiFactory.createProxy(ApiConfig.posWebHost).updateMyImg(
                submitMyImgRequest.getData(), submitMyImgRequest.getPicNum(), submitMyImgRequest.getExt());
    }


    /**
     * 商户登录
     */
    public Call<UserLoginResponse> getUserLogin() {
        // Same request as LoginApi.getLoginInfo.
        return ApiFactory.createService(YsfApi.class, ApiConfig.posWebHost).getMyMerchantInfo();
    }

    /**
     * 请求商户入网不同状态详细阈值(易收付)
     */
    public Call<ResponseMerchantDataLimitYsfBean> getMerchantLimit(String authType) {
        // authType is faceCheck's only argument; the two other limit methods below reach different
        // endpoints with the same response type.
        return ApiFactory.createProxy(ApiConfig.posWebHost).faceCheck(authType);
    }

    public Call<ResponseMerchantDataLimitYsfBean> getMerchantLimitByType(String authType, String verifyType) {
        return ApiFactory.createProxy(ApiConfig.posWebHost).submintToCheck(authType, verifyType);
    }

    public Call<BaseBean> sendVerifyCode(String payWay, String payChannel, String smsParam, String bankCard) {
        // Inserts the fixed strings "1" and "10037" after payWay; the remaining caller arguments
        // follow in their given order.
        return ApiFactory.createProxy(ApiConfig.posHost).submitIdCardRecognizeLog(payWay, "1", "10037", payChannel, smsParam, bankCard);
    }

    public Call<BaseBean> submitRegistration(String banks, String validToDate, String deposit, String billCycle,
                                       String bankCard, String hand, String settleFee, String payWay, String payChannel,
                                       String smsParam, String mid, String key) {
        // The same two fixed strings follow banks here, then the other eleven caller arguments are
        // forwarded in order.
        return ApiFactory.createProxy(ApiConfig.posHost).submitIdCardRecognizeDetail(banks, "1", "10037", validToDate, deposit,
                billCycle, bankCard, hand, settleFee, payWay, payChannel, smsParam, mid, key);
    }

    /**
     * 根据商户id获取可提现额度
     */
    public Call<ResponseMerchantDataLimitYsfBean> getMerchantLimitById(String authType) {
        return ApiFactory.createProxy(ApiConfig.posWebHost).autoPass(authType);
    }
}
