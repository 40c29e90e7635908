/*
 * Defines the order-list contract: the presenter loads one page of orders for a date range with
 * status and pay-type lists and a refresh flag, and the view shows the resulting list.
 */
package com.ixdevo.yishoufu.contract2;

import android.content.Context;

import com.ixdevo.android.qpayappdo.bean.BaseOrderBean;
import com.ixdevo.yishoufu.pager.base.BaseView;
import com.ixdevo.yishoufu.pager.base.Callback2;

import java.util.ArrayList;

/**
 * 订单列表相关Contract接口
 */
public interface OrderListContract {

    interface OrderListView extends BaseView {
        void showOrders(ArrayList<BaseOrderBean> orderList);
    }

    interface OrderListPresenter extends Callback2 {
        void loadOrders(Context context, int pageIndex, int pageSize, String beginDate, String endDate, boolean isRefresh, ArrayList<String> orderStatus, ArrayList<String> payType);
    }
}
