/*
 * Implements QpayOrderApi plus two extra requests. Every method except createQpayOrder follows one
 * pattern: BankCardRequest's singleton encodes the arguments into a request body,
 * AppApi.leposProxy posts it to mobileHost, and the Observable subscribes on the IO scheduler and
 * emits on the Android main thread. createQpayOrder instead builds a YsfApi quickPay Call against
 * posApiHost and adds the device location read at call time. getQpayOrdersByRange and
 * refundQpayOrder are not in the interface, so callers need this concrete type to reach them.
 */
package com.ixdevo.yishoufu.api;

import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.beanysf.YsfRespQpayOrderStatusResponse;
import com.ixdevo.android.qpayappdo.request.BankCardRequest;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.android.qpayappdo.api2.YsfApi;
import com.ixdevo.yishoufu.util.LocationHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现相关Contract接口实现类
 */
public class QpayOrderRepository implements QpayOrderApi{

    @Override
    public Observable<Response<String>> queryBoundCards() {
        // The encoder's queryBoundCards takes no arguments, so the request body carries nothing
        // from the caller.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().queryBoundCards())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not declared in QpayOrderApi. The int dates are handed, with bankCard and orderIndex, to
     * encodeCardInfoRequest in that order.
     */
    public Observable<Response<String>> getQpayOrdersByRange(int beginDate, int endDate, String bankCard, String orderIndex) {
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().encodeCardInfoRequest(beginDate, endDate, bankCard, orderIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> bindQpayCard(ReqBindQpayBankCardBean request) {
        // The whole bean goes to the encoder's bindCard; no field is read or checked here, so a
        // null request reaches the encoder unchanged.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().bindCard(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> queryBankCard(String cardId) {
        // Only cardId is encoded, and it is posted over the same leposProxy route as the other
        // card operations.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().queryBankCard(cardId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> unbindCard(String bindId, String authMode) {
        // Sends the encoder's unbindCard request built from bindId and authMode.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().unbindCard(bindId, authMode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> editBankCard(String cardId, String cvv, String validDate) {
        // Sends the encoder's editBankCard request built from cardId, cvv and validDate.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().editBankCard(cardId, cvv, validDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 生成易收付提现订单
     * @param request QpayRequestBean
     * @return YsfRespQpayOrderStatusResponse
     */
    @Override
    public Call<YsfRespQpayOrderStatusResponse> createQpayOrder(QpayRequestBean request) {
        // Returns an unexecuted Call, so no scheduler is applied and the caller picks the thread
        // by execute or enqueue. Longitude and latitude come from LocationHelper when this method
        // runs and sit between amount and goods name; the rest come from the bean in order,
        // followed by the fixed "1".
        return ApiFactory.createService(YsfApi.class, ApiConfig.posApiHost)
                .quickPay(
                        request.getAmount(),
                        LocationHelper.getInstance().getLongitude(),
                        LocationHelper.getInstance().getLatitude(),
                        request.getGood_name(),
                        request.getT0_flag(),
                        request.getBind_id(),
                        request.getCard_id(),
                        request.getCard_type(),
                        request.getAuth_mode(),
                        request.getSupport_trade_mode(),
                        request.getJump_flag(),
                        request.getQuick_pay_type(),
                        "1"
                );
    }

    @Override
    public Observable<Response<String>> queryOrderStatus(String orderId) {
        // Sends the encoder's queryOrderStatus request built from orderId.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().queryOrderStatus(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> requestVerifyCode(String verifyType, String verifyId) {
        // Sends the encoder's requestVerifyCode request, with verifyType before verifyId.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().requestVerifyCode(verifyType, verifyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Response<String>> confirmVerifyCode(String verifyId, String verifyCode, String verifyType) {
        // Takes verifyId, verifyCode and verifyType in that order and hands them to the encoder in
        // the same order.
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().confirmVerifyCode(verifyId, verifyCode, verifyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not declared in QpayOrderApi. bindId and tradeNo go to encodeSecureRequest, and the result
     * is posted through leposProxy like the card operations.
     */
    public Observable<Response<String>> refundQpayOrder(String bindId, String tradeNo) {
        return ApiFactory.createService(AppApi.class, ApiConfig.mobileHost)
                .leposProxy(BankCardRequest.getInstance().encodeSecureRequest(bindId, tradeNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
