/*
 * View callbacks for a payment screen: a result with its state, data loading, and messages.
 */
package com.ixdevo.yishoufu.contract2;

import com.ixdevo.yishoufu.pager.base.BaseView;

public interface PaymentView extends BaseView {

    void showResult(int state, String durationMillis);
    void loadData();
    void showMessage3(String message);
}
