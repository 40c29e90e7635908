/*
 * Runs the quick-pay flow for a WithdrawView: loading bound bank cards, creating a pay order,
 * handling SMS verification and polling the order state. submitWithdraw and confirmVerifyCode
 * store the returned pay order id in payOrderId, and checkOrderStatus queries with that field.
 * Order states are strings: "3" and "4" lead to showOrderStatus and showOrderDetail, and after
 * submitting "2" leads to showWithdrawResult. Other states start a 30-second poll that checks
 * every 3 seconds. Results for the view to route are sent through onFragmentResult, with request
 * codes 16, 17 and 18 and result codes RESULT_OK, 500 and 501. onConfirm clears the view, stops
 * the timer and disposes the subscriptions tagged with this class's name.
 */
package com.ixdevo.yishoufu.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ixdevo.android.qpayappdo.api.observer.DisposableController;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.bean.PaySubType;
import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;
import com.ixdevo.android.qpayappdo.beanysf.YsfRespQpayOrderStatusResponse;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayOrderApi;
import com.ixdevo.yishoufu.api.QpayOrderRepository;
import com.ixdevo.yishoufu.contract.LoadingCallback;
import com.ixdevo.yishoufu.contract2.WithdrawContract;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.CountDownTimerHelper;

import java.util.ArrayList;

import retrofit2.Call;

public class QuickPayPresenterImpl implements WithdrawContract.WithdrawPresenter {
    private WithdrawContract.WithdrawView view;

    private QpayOrderApi api;

    /**
     * Set from each successful create or confirm response and read by checkOrderStatus on every
     * poll tick.
     */
    private String payOrderId;      // 订单id

    /**
     * Created on the first queryOrderStatus call and reused afterwards; its listener keeps the
     * orderId passed on that first call.
     */
    private CountDownTimerHelper pollTimer;

    public QuickPayPresenterImpl(WithdrawContract.WithdrawView view) {
        this.view = view;
        createApi();
    }

    /**
     * Apart from the early return when the view is gone, every path ends in showWithdrawCards:
     * with a card list when data is present, and with null otherwise. A failure response also
     * shows the server message.
     */
    private void handleBoundCards(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean bean) {
        if (view == null)
        {
            return;
        }

        if (bean != null) {
            if (bean.isSucceed()) {
                if (bean.getQuery_result() != null){
                    // The view gets the list filtered by getMyPayCards, while the application
                    // stores the getValidMyPayCards filtering of the same card list.
                    view.showWithdrawCards(BankCardUtils.getMyPayCards(bean.getQuery_result().getCard_list()));
                    //保存绑定卡的信息
                    BaseApplication.getInstance().saveBankCards(BankCardUtils.getValidMyPayCards(bean.getQuery_result().getCard_list()));
                }else{
                    // The cast fixes the argument type, so the null call resolves to the
                    // ArrayList-taking showWithdrawCards.
                    view.showWithdrawCards((ArrayList) null);
                }
            } else {
                view.showMessage(bean.getError_msg());
                view.showWithdrawCards((ArrayList) null);
            }
        } else {
            view.showWithdrawCards((ArrayList) null);
        }
    }

    private void createApi() {
        api = new QpayOrderRepository();
    }

    /**
     * Can be called before any poll has started, because a null timer is skipped.
     */
    public void releaseResources() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }

        DialogUtil.dismissDownloadDialog();
    }

    @Override
    public void onConfirm() {
        // The view is cleared first so that handlers still in flight that check it return early.
        // The timer is stopped next, and then every subscription tagged with this class name is
        // disposed.
        if (view != null)
            view = null;
        releaseResources();
        DisposableController.clearDisposables(getClass().getName());
    }

    @Override
    public void loadWithdrawInfo(Context context) {
        api.queryBoundCards()
                .subscribe(new JsonObserver<ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean>(getClass().getName(), context, DialogUtil.createLoadingDialog(context, null)) {
                    @Override
                    public void onParsed(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean o) {
                        handleBound(o);
                    }

                    public void handleBound(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean bean) {
                        handleBoundCards(bean);
                    }
                });
    }

    @Override
    public void submitWithdraw(Context context, final QpayRequestBean requestBean) {
        api.createQpayOrder(requestBean)
                .enqueue(new LoadingCallback<YsfRespQpayOrderStatusResponse>(context , true ,context.getString(R.string.process_paying)) {

                    @Override
                    protected void onSuccess(YsfRespQpayOrderStatusResponse response) {
                        if (response.isSucceed()) {
                            RespQpayOrderStatusBean bean = response.getData();
                            if (bean != null && view != null) {
                                payOrderId = bean.getPay_order_id();

                                //判断是否需要跳转H5 或 调用SDK
                                if (bean.isUnionQuickPay()) {
                                    Bundle bundle = new Bundle();

                                    switch (bean.getPage_jump_type()) {
                                        case "QCupSdk":  //银联sdk
                                            bundle.putString("uppayS3", bean.getPage_jump_data());
                                            view.onFragmentResult(16, Activity.RESULT_OK, bundle);
                                            break;
                                        case "Html":     //H5页面
                                            bundle.putString("sandonggaosuURL", bean.getPage_jump_data());
                                            view.onFragmentResult(18, Activity.RESULT_OK, bundle);
                                            break;
                                        case "Url":
                                            break;
                                    }
                                }

                                // Maps the state to a next step: "3" → 1, "4" → 2, "2" → 0. "0",
                                // "1" and any other value keep -1, which falls to the default
                                // case. For example, state "1" leaves nextStep at -1 and starts
                                // polling.
                                int nextStep = -1;
                                switch (bean.getState()) {
                                    case "3":
                                        nextStep = 1;
                                        break;
                                    case "0":
                                        break;
                                    case "1":
                                        break;
                                    case "4":
                                        nextStep = 2;
                                        break;
                                    case "2":
                                        nextStep = 0;
                                        break;
                                }
                                switch (nextStep) {
                                    case 1:
                                        view.showOrderStatus(bean);
                                        break;
                                    case 2: //详情页
                                        view.showOrderDetail(bean);
                                        break;
                                    case 0:
                                        // The result combines the server's transaction id with the
                                        // phone number taken from the original request bean.
                                        view.showWithdrawResult(bean.getTransaction_id(), requestBean.getBankCardPhoneNo());
                                        break;
                                    default:  //轮询
                                        // The argument is PaySubType.QUICK_PAYMENT's value, and
                                        // the timer listener keeps it only on first creation;
                                        // checkOrderStatus queries with the payOrderId set above.
                                        queryOrderStatus(PaySubType.QUICK_PAYMENT.getValue());
                                        break;
                                }
                            } else {
                                // Reached when the data is null or the view has been cleared; the
                                // message is shown only if a view remains.
                                if (view != null) {
                                    view.showMessage(response.getErrorMessage());
                                }
                            }
                        } else if (view != null) {
                            view.showMessage(response.getErrorMessage());
                        }
                    }

                    @Override
                    protected void onFailed(Call<YsfRespQpayOrderStatusResponse> call) {
                        if (view != null) {
                            // A transport failure shows a fixed network-error message.
                            view.showMessage("网络不给力，请稍后再试。");
                        }
                    }
                });
    }


    @Override
    public void requestVerifyCode(Context context, String verifyType, String verifyId) {
        api.requestVerifyCode(verifyType, verifyId)
                .subscribe(new JsonObserver<BaseBean>(getClass().getName(), context, DialogUtil.createLoadingDialog(context, "正在解绑，请稍后...")) {
                    @Override
                    public void onParsed(BaseBean o) {
                        handleBase(o);
                    }

                    public void handleBase(BaseBean bean) {
                        if (view != null) {
                            if (bean.isSucceed()) {
                                // Success reports request 17 with RESULT_OK and failure reports
                                // request 17 with 500, neither with a bundle.
                                view.onFragmentResult(17, Activity.RESULT_OK, null);
                            } else {
                                view.onFragmentResult(17, 500, null);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing; clean-up for this presenter goes through onConfirm.
     */
    @Override
    public void onCancel() { }

    @Override
    public void confirmVerifyCode(Context context, String verifyId, String verifyCode) {
        api.confirmVerifyCode(verifyId, verifyCode, "1")
                .subscribe(new JsonObserver<RespQpayOrderStatusBean>(getClass().getName(), context, DialogUtil.createLoadingDialog(context, context.getString(R.string.process_paying))) {
                    @Override
                    public void onParsed(RespQpayOrderStatusBean o) {
                        handleStatus(o);
                    }

                    public void handleStatus(RespQpayOrderStatusBean bean) {
                        if (view != null) {
                            if (bean.isSucceed()) {
                                payOrderId = bean.getPay_order_id();

                                // Unlike submitWithdraw, state "2" has no case of its own here:
                                // like "0", "1" and any unknown value, it starts polling.
                                switch (bean.getState()) {
                                    case "3":
                                        view.showOrderStatus(bean);
                                        break;
                                    case "4":
                                        view.showOrderDetail(bean);
                                        break;
                                    case "0":
                                    case "1":
                                    default:
                                        queryOrderStatus(PaySubType.QUICK_PAYMENT.getValue());
                                        break;
                                }
                            } else {
                                // A failed confirmation is still shown through showOrderDetail
                                // with the returned bean.
                                view.showOrderDetail(bean);
                            }
                        }
                    }
                });
    }

    @Override
    public void queryOrderStatus(final String orderId) {
        Log.d("QuickPayPresenterImpl", "polling");
        // The timer is built only once, running 30 s with 3 s intervals; later calls restart the
        // same instance.
        if (pollTimer == null) {
            pollTimer = new CountDownTimerHelper(30*1000, 3*1000, new CountDownTimerHelper.ProgressListener() {
                @Override
                public void onProgress(int stage, long currentTime) {
                    try {
                        // Stage 1 triggers a status check, and stage 0 reports request 16 with
                        // result 500 if a view remains; other stages do nothing.
                        if (stage == 1) {
                            checkOrderStatus(orderId);
                        } else {
                            if (stage == 0 && view != null) {
                                view.onFragmentResult(16, 500, null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (view != null) {
            // Before the timer starts, the view is told request 16 with result 501, which is
            // distinct from the 500 sent at stage 0.
            view.onFragmentResult(16, 501, null);
        }
        pollTimer.start();
    }

    public void checkOrderStatus(String orderId) {
        // Queries with the payOrderId field rather than the parameter, so the id from the latest
        // create or confirm response is always used.
        api.queryOrderStatus(payOrderId)
                .subscribe(new JsonObserver<RespQpayOrderStatusBean>(getClass().getName(), null, null) {
                    @Override
                    public void onParsed(RespQpayOrderStatusBean o) {
                        handleStatus(o);
                    }

                    public void handleStatus(RespQpayOrderStatusBean bean) {
                        // Only states "3" and "4" show a result and stop polling through
                        // releaseResources; any other state, or an unsuccessful response, leaves
                        // the timer running for its next tick.
                        if (bean.isSucceed()) {
                            switch (bean.getState()) {
                                case "3":
                                    view.showOrderStatus(bean);
                                    releaseResources();
                                    break;
                                case "4":
                                    view.showOrderDetail(bean);
                                    releaseResources();
                                    break;
                            }
                        }
                    }
                });
    }
}
