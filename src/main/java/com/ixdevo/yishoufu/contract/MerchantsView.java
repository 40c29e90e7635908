/*
 * View contract that a presenter drives for a merchant query: it shows and hides progress, shows
 * several kinds of user messages, signals the end of loading and receives the loaded merchant
 * response.
 */
package com.ixdevo.yishoufu.contract;

import com.ixdevo.android.qpayappdo.beanysf.QueryMerchantsResponse;
import com.ixdevo.yishoufu.pager.base.BaseView;

public interface MerchantsView extends BaseView {

    void hideProgress();

    void showError(String msg);

    void showMessage2(String msg);

    void showProgress();

    void showWarning(String msg);

    void showNotice(String msg);

    void showTip(String msg);

    void showErrorMessage(String msg);
    void onLoadFinished();

    void onMerchantsLoaded(QueryMerchantsResponse response);
}
