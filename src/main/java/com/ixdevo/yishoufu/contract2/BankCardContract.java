package com.ixdevo.yishoufu.contract2;

import android.content.Context;

import com.ixdevo.android.qpayappdo.bean.ReqBindQpayBankCardBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

import java.util.ArrayList;

/**
 * 银行卡相关Contract接口
 */
public interface BankCardContract {

    /**
     * Bound cards arrive as a list of items, but one card's details arrive as six separate
     * strings, not a bean.
     */
    interface BankCardView extends BaseView {
        /**
         * 显示已绑定的银行卡列表
         */
        void showBoundCards(ArrayList<ReqBoundQpayBankCardBean.BoundQpayBankCardItem> cardList);

        /**
         * 显示银行卡详情
         */
        void showBankCardDetail(String bankName, String cardNo, String cardType,
                                String bankCode, String phoneNo, String bindId);
    }

    /**
     * Extends Callback2, so every presenter must also implement Callback2's callback methods.
     */
    interface BankCardPresenter extends Callback2 {
        void bindBankCard(Context context, ReqBindQpayBankCardBean bean);
        void loadBankCards(Context context);
        /**
         * Confirming and requesting an SMS code both name what it is for by its verify id.
         */
        void confirmVerifyCode(Context context, String verifyId, String verifyCode);
        void requestVerifyCode(Context context, String verifyType, String verifyId);
        /**
         * 查询银行卡信息
         */
        void queryBankCard(Context context, String holderName, String cardNo);
        /**
         * 提交银行卡更换
         */
        void editBankCard(Context context, String cardId, String cvv, String validDate);


        /**
         * Unlike editBankCard, this takes the card's bind id and auth mode; model is not sent.
         */
        void unbindCard(Context context, String model, String bindId, String authMode);
    }
}
