/*
 * Groups the withdrawal view and presenter. The presenter loads withdraw info, submits a
 * QpayRequestBean, requests and confirms verification codes, queries order status and releases
 * resources. The view shows results, order status or detail, and the bound cards available for
 * withdrawal.
 */
package com.ixdevo.yishoufu.contract2;

import android.content.Context;

import com.ixdevo.android.qpayappdo.bean.QpayRequestBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayOrderStatusBean;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

import java.util.ArrayList;

/**
 * 提现相关Contract接口
 */
public interface WithdrawContract {

    interface WithdrawView extends BaseView {
        void showWithdrawResult(String result, String message);
        void showOrderStatus(RespQpayOrderStatusBean statusBean);
        void showOrderDetail(RespQpayOrderStatusBean statusBean);
        void showWithdrawCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> cardList);
    }

    interface WithdrawPresenter extends Callback2 {
        void queryOrderStatus(String res);
        void loadWithdrawInfo(Context context);
        void requestVerifyCode(Context context, String verifyType, String verifyId);
        void submitWithdraw(Context context, QpayRequestBean bean);
        /**
         * Unlike requestVerifyCode, no verifyType is passed, matching the two-argument form in
         * BankCardContract.
         */
        void confirmVerifyCode(Context context, String verifyId, String verifyCode);
        void releaseResources();
    }
}
