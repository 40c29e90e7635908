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
    Observable<Response<String>> getQpayOrders();

    /**
     * 绑定银行卡
     */
    Observable<Response<String>> bindQpayCard(ReqBindQpayBankCardBean request);

    /**
     * The Observable methods yield a raw Response<String>, so parsing and HTTP status checks fall
     * to the subscriber.
     */
    Observable<Response<String>> getQpayCardList(String bankCard);

    Observable<Response<String>> getQpayOrderDetail(String bankCard, String bindId);

    Observable<Response<String>> getQpayOrderByDate(String bankCard, String bindId, String tradeNo);

    Observable<Response<String>> unbindQpayCard(String bindId);

    Observable<Response<String>> queryQpayStatus(String bindId, String bankCard);

    /**
     * Takes three plain strings; the implementation encodes them before sending.
     */
    Observable<Response<String>> cancelQpayOrder(String payType, String payChannel, String requestParam);

}
