/*
 * Declares the withdrawal and bank-card operations that QpayOrderRepository implements. Only
 * createQpayOrder returns a Retrofit Call the caller must execute; every other method returns an
 * Observable of a raw String response, leaving parsing to the caller.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.beanysf.YsfRespQpayOrderStatusResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现相关API
 */
public interface QpayOrderApi {
    /**
     * 生成提现订单
     * @param qpayRequest 提现请求数据
     * @return YsfRespQpayOrderStatusResponse
     */
    Call<YsfRespQpayOrderStatusResponse> createQpayOrder(QpayRequestBean qpayRequest);

    /**
     * 获取已绑定的银行卡
     */
    Observable<Response<String>> queryBoundCards();

    /**
     * 绑定银行卡
     */
    Observable<Response<String>> bindQpayCard(ReqBindQpayBankCardBean request);

    Observable<Response<String>> queryBankCard(String cardId);

    /**
     * Unbinding is keyed by bindId rather than a card id, together with an auth mode.
     */
    Observable<Response<String>> unbindCard(String bindId, String authMode);

    Observable<Response<String>> editBankCard(String cardId, String cvv, String validDate);

    Observable<Response<String>> queryOrderStatus(String orderId);

    Observable<Response<String>> requestVerifyCode(String verifyType, String verifyId);

    /**
     * Parameter order differs from requestVerifyCode: verifyId comes first and verifyType last.
     */
    Observable<Response<String>> confirmVerifyCode(String verifyId, String verifyCode, String verifyType);

}
