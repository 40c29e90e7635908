/*
 * Presenter for a bank card screen. Each action method sends one request through
 * QpayOrderRepository and subscribes a JsonObserver that shows a loading dialog and is tagged with
 * this class name; the observer passes the parsed result to a local handler. Handlers turn results
 * into view calls, mostly onFragmentResult with request code 17 for binding and code confirmation,
 * 18 for editing and 19 for verification codes. onCancel detaches the view and clears disposables
 * under the same tag, and every handler returns early once the view is null.
 */
package com.ixdevo.yishoufu.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.bean.ReqBankCardInfoBean;
import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.api.observer.DisposableController;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.api.QpayOrderApi;
import com.ixdevo.yishoufu.api.QpayOrderRepository;
import com.ixdevo.yishoufu.contract2.BankCardContract;
import com.ixdevo.yishoufu.util.DialogUtil;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.pager.base.BaseApplication;

public class CardPresenterImpl implements BankCardContract.BankCardPresenter {

    /**
     * Set to null by onCancel; every result handler checks it before touching the screen.
     */
    private BankCardContract.BankCardView view;
    private QpayOrderApi repository;

    public CardPresenterImpl(BankCardContract.BankCardView view) {
        this.view = view;
        // The repository is created here rather than passed in, so every presenter instance talks
        // to a QpayOrderRepository.
        this.repository = new QpayOrderRepository();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        if (this.view != null) {
            this.view = null;
        }
        // Disposables are cleared by class name, the same key that getTag passes to each
        // JsonObserver in this class.
        DisposableController.clearDisposables(getClass().getName());
    }

    private String getTag() {
        return this.getClass().getName();
    }

    @Override
    public void loadBankCards(Context context) {
        // The loading dialog has no message, and showBoundCards receives the parsed result; this
        // is also the reload step after a successful unbind.
        this.repository.queryBoundCards().subscribe(new JsonObserver<ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean>(getTag(), context, DialogUtil.createLoadingDialog(context, null)) {

            public void handleBoundCards(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean result) {
                showBoundCards(result);
            }

            @Override
            public void onParsed(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean result) {
                handleBoundCards(result);
            }
        });
    }

    /**
     * A null view ends early. A null result, a failed result or a missing query_result all show a
     * null list, and only a failed result also shows its error message.
     */
    private void showBoundCards(ReqBoundQpayBankCardBean.RespBoundQpayBankCardBean result) {
        if (view == null) {
            return;
        }
        if (result != null) {
            if (result.isSucceed()) {
                if (result.getQuery_result() != null) {
                    // The view gets the list from getMyPayCards, while BaseApplication stores the
                    // list from getValidMyPayCards built from the same card_list.
                    view.showBoundCards(BankCardUtils.getMyPayCards(result.getQuery_result().getCard_list()));
                    BaseApplication.getInstance().saveBankCards(BankCardUtils.getValidMyPayCards(result.getQuery_result().getCard_list()));
                } else {
                    view.showBoundCards(null);
                }
            } else {
                view.showMessage(result.getError_msg());
                view.showBoundCards(null);
            }
        } else {
            view.showBoundCards(null);
        }
    }

    @Override
    public void bindBankCard(Context context, ReqBindQpayBankCardBean bankCard) {
        this.repository.bindQpayCard(bankCard).subscribe(new JsonObserver<ReqBoundQpayBankCardBean.BoundQpayBankCardItem>(getTag(), context, DialogUtil.createLoadingDialog(context, context.getString(R.string.process_binding))) {

            public void handleBindResult(ReqBoundQpayBankCardBean.BoundQpayBankCardItem result) {
                if (view == null) {
                    return;
                }
                // Results use request code 17. State "3" gives RESULT_OK, and states "1" and "2"
                // give 501 with the bind id as verifyId and the request's phone number as
                // phoneNum. Any other state gives 500.
                if (result.isSucceed()) {

                    switch (result.getState()) {
                        case "3":
                            view.onFragmentResult(17, Activity.RESULT_OK, null);
                            break;
                        case "0":
                        case "4":
                        // Java matches string cases by label, not by position, so this default
                        // still leaves "1" and "2" to the 501 branch below.
                        default:

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("title", "");
                            bundle2.putString("message", "");
                            view.onFragmentResult(17, 500, bundle2);
                            break;
                        case "1":
                        case "2":
                            Bundle bundle = new Bundle();
                            bundle.putString("verifyId", result.getBind_id());
                            bundle.putString("phoneNum", bankCard.getPhone_no());
                            view.onFragmentResult(17, 501, bundle);
                            break;
                    }
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("message", result.getError_msg());
                    // The title branch depends on is4AuthLimitedByTimes for the auth mode the
                    // request used; either way, result code 500 carries the server error message.
                    if (result.is4AuthLimitedByTimes(bankCard.getAuth_mode())) {
                        bundle2.putString("title", "");
                    } else {
                        bundle2.putString("title", "");
                    }
                    view.onFragmentResult(17, 500, bundle2);
                }
            }

            @Override
            public void onParsed(ReqBoundQpayBankCardBean.BoundQpayBankCardItem result) {
                handleBindResult(result);
            }
        });
    }

    @Override
    public void unbindCard(Context context, String model, String bindId, String authMode) {
        this.repository.unbindCard(bindId, authMode).subscribe(new JsonObserver<BaseBean>(getTag(), context, DialogUtil.createLoadingDialog(context, "正在解绑，请稍后...")) {
            @Override
            public void onParsed(BaseBean result) {
                handleResult(result);
            }

            public void handleResult(BaseBean result) {
                if (view == null) {
                    return;
                }
                // After a successful unbind the list is fetched again through loadBankCards, which
                // opens its own loading dialog.
                if (result.isSucceed()) {
                    view.showMessage("");
                    loadBankCards(context);
                } else {
                    view.showMessage(result.getError_msg());
                }
            }
        });
    }

    @Override
    public void requestVerifyCode(Context context, String verifyType, String verifyId) {
        this.repository.requestVerifyCode(verifyType, verifyId).subscribe(new JsonObserver<BaseBean>(getTag(), context, DialogUtil.createLoadingDialog(context, "正在解绑，请稍后...")) {
            @Override
            public void onParsed(BaseBean result) {
                handleResult(result);
            }

            public void handleResult(BaseBean result) {
                if (view == null) {
                    return;
                }
                // Uses request code 19; on failure the bundle carries the error code, not the
                // error message, under RESULT_MSG.
                if (result.isSucceed()) {
                    view.onFragmentResult(19, Activity.RESULT_OK, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("RESULT_MSG", result.getError_code());
                    view.onFragmentResult(19, 500, bundle);
                }
            }
        });
    }

    @Override
    public void queryBankCard(Context context, final String holderName, final String cardNo) {
        this.repository.queryBankCard(cardNo).subscribe(new JsonObserver<ReqBankCardInfoBean.RespBankCardInfoBean>(getTag(), context, DialogUtil.createLoadingDialog(context, null)) {
            @Override
            public void onParsed(ReqBankCardInfoBean.RespBankCardInfoBean result) {
                handleResult(result);
            }

            public void handleResult(ReqBankCardInfoBean.RespBankCardInfoBean result) {
                if (view == null) {
                    return;
                }
                // A response flagged by is4FBindCard is accepted even when isSucceed is false. The
                // detail form opens only when bank name, bank code and card type are all
                // non-empty, and its first argument is "2" for the is4FBindCard case and "3"
                // otherwise.
                if (result.isSucceed() || result.is4FBindCard()) {
                    if (TextUtils.isEmpty(result.getCard_bank_name()) || TextUtils.isEmpty(result.getCard_bank_code())
                            || TextUtils.isEmpty(result.getCard_type())) {
                        view.showMessage(result.getError_msg());
                        return;
                    }
                    view.showBankCardDetail(
                            result.is4FBindCard() ? "2" : "3",
                            holderName, cardNo, result.getCard_bank_name(),
                            result.getCard_bank_code(), result.getCard_type());
                } else {
                    view.showMessage(result.getError_msg());
                }
            }

        });
    }

    @Override
    public void confirmVerifyCode(Context context, String verifyId, String verifyCode) {
        // The third argument to confirmVerifyCode is fixed at "0".
        this.repository.confirmVerifyCode(verifyId, verifyCode, "0").subscribe(new JsonObserver<ReqBoundQpayBankCardBean.BoundQpayBankCardItem>(getTag(), context, DialogUtil.createLoadingDialog(context, null)) {
            @Override
            public void onParsed(ReqBoundQpayBankCardBean.BoundQpayBankCardItem result) {
                handleQueryResult(result);
            }

            public void handleQueryResult(ReqBoundQpayBankCardBean.BoundQpayBankCardItem result) {
                if (view == null) {
                    return;
                }

                // On success, seven card fields are stored under keys prefixed with the machine
                // id; for example, machId "M1" stores the bank name under
                // "M1LAST_TIME_PAY_CARD_KEY_0". Any exception, such as a null from getMachInfo, is
                // only printed, and the view still gets RESULT_OK.
                if (result.isSucceed()) {
                    try {
                        String machId = BaseApplication.getInstance().getMachInfo().getMachId();
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_0",
                                result.getBank_name());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_1",
                                result.getBind_id());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_2",
                                result.getCard_mask_id());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_3",
                                result.getCard_type());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_4",
                                result.getAuth_mode());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_5",
                                result.getSupport_trade_mode());
                        SettingPrefs.putString2(context, machId + "LAST_TIME_PAY_CARD_KEY_6",
                                result.getPhone_no());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.onFragmentResult(17, Activity.RESULT_OK, null);
                }
                else if ("-1037".equals(result.error_code)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RESULT_MSG", result.getError_msg());
                    view.onFragmentResult(17, Activity.RESULT_CANCELED, bundle);
                }else {
                    view.onFragmentResult(17, 500, null);
                }
            }
        });
    }

    @Override
    public void editBankCard(Context context, String cardId, String cvv, String validDate) {
        this.repository.editBankCard(cardId, cvv, validDate).subscribe(new JsonObserver<BaseBean>(getTag(), context, DialogUtil.createLoadingDialog(context, "正在修改，请稍后...")) {
            @Override
            public void onParsed(BaseBean result) {
                handleResult(result);
            }

            public void handleResult(BaseBean result) {
                if (view == null) {
                    return;
                }
                // Request code 18 is sent only on success; a failure just shows the message and
                // sends no fragment result.
                if (result.isSucceed()) {
                    view.onFragmentResult(18, Activity.RESULT_OK, null);
                } else {
                    view.showMessage(result.getError_msg());
                }
            }
        });
    }
}
