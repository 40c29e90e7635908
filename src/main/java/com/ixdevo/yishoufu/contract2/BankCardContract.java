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
         * Query and unbind both name a card by its card number together with its bindId.
         */
        void queryBoundCard(Context context, String cardNo, String bindId);
        void unbindCard(Context context, String cardNo, String bindId);
        /**
         * 获取短信验证码
         */
        void sendSmsCode(Context context, String verifyCode, String callbackCode);
        /**
         * 提交银行卡更换
         */
        void submitBankCard(Context context, String bankCard, String verifyCode,
                            String smCodedKey);


        /**
         * Unlike submitBankCard, this takes a deposit and a card expiry instead of an SMS code and
         * key.
         */
        void updateBankCard(Context context, String bankCard, String deposit,
                            String debitCardExpire);
    }
}
