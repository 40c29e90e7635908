/*
 * Looks up one transaction by order number and session id through
 * QpayOrderRepository.refundQpayOrder. The first query_result entry is shown as a
 * TransactionItemBean; an empty or missing list shows the empty state, and a failed reply shows
 * its error_msg. onCancel clears the view so that later results are dropped, and onConfirm does
 * nothing.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.bean.TransactionItemBean;
import com.ixdevo.android.qpayappdo.bean.TransactionOrderBean;
import com.ixdevo.yishoufu.api.QpayOrderRepository;
import com.ixdevo.yishoufu.contract2.TransactionContract;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;

public class TransactionQueryPresenter implements TransactionContract.TransactionPresenter {

    private TransactionContract.TransactionView view;

    public TransactionQueryPresenter(TransactionContract.TransactionView view) {
        this.view = view;
    }

    @Override
    public void loadTransactions(Context context, String order_no, String session_id) {
        new QpayOrderRepository().refundQpayOrder(order_no, session_id)
                .subscribe(new JsonObserver<TransactionOrderBean>(getClass().getName(), context, DialogUtil.createLoadingDialog(context, "正在查询，请稍后...")) {
                    public void handleOrder(TransactionOrderBean bean) {
                        if (view != null) {
                            if (bean.isSucceed()) {
                                if (!CommonUtils.isListEmpty(bean.getQuery_result())) {
                                    if (bean.getQuery_result().size() >= 1) {
                                        // Only the first entry is used and is cast to
                                        // TransactionItemBean; any further entries are ignored.
                                        view.showTransaction((TransactionItemBean) bean.getQuery_result().get(0));
                                    } else {
                                        view.showEmpty();
                                    }
                                } else {
                                    view.showEmpty();
                                }
                            } else {
                                // A failed reply shows only the message and leaves the view's
                                // current content in place.
                                view.showMessage(bean.getError_msg());
                            }
                        }
                    }

                    @Override
                    public void onParsed(TransactionOrderBean o) {
                        handleOrder(o);
                    }
                });
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onConfirm() {

    }

}
