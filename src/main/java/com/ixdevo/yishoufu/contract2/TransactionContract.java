/*
 * Pairs a transaction view, which shows one TransactionItemBean or an empty state, with a
 * presenter that loads transactions for begin and end dates given as strings.
 */
package com.ixdevo.yishoufu.contract2;

import android.content.Context;

import com.ixdevo.android.qpayappdo.bean.TransactionItemBean;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

/**
 * 交易记录相关Contract接口
 */
public interface TransactionContract {

    interface TransactionView extends BaseView {
        /**
         * 显示交易记录数据
         */
        void showTransaction(TransactionItemBean transactionItemBean);

        /**
         * 显示空页面
         */
        void showEmpty();
    }

    interface TransactionPresenter extends Callback2 {
        void loadTransactions(Context context, String beginDate, String endDate);
    }
}
