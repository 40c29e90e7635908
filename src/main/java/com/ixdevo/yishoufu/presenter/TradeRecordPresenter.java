/*
 * Loads transaction orders for a date range and turns them into a month-grouped list for an order
 * list view. In the pipeline, loadOrders subscribes a JsonObserver whose onParsed reaches
 * handleResult. That step removes source type "11", sorts, and then either filters by the wx and
 * T0 flags or groups the orders directly. Both paths end in groupByMonth, which inserts month
 * header items before view.showOrders. onCancel clears the view, which the handlers check;
 * onConfirm clears the disposables tracked under this class name.
 */
package com.ixdevo.yishoufu.presenter;

import android.content.Context;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.observer.DisposableController;
import com.ixdevo.android.qpayappdo.api.observer.JsonObserver;
import com.ixdevo.android.qpayappdo.bean.BaseOrderBean;
import com.ixdevo.android.qpayappdo.bean.TransactionOrderBean;
import com.ixdevo.yishoufu.api.QpayOrderRepository;
import com.ixdevo.yishoufu.contract2.OrderListContract;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TradeRecordPresenter implements OrderListContract.OrderListPresenter {


    /**
     * Plain reference, set to null by onCancel; after that, results that arrive later are dropped.
     */
    private OrderListContract.OrderListView view;

    public TradeRecordPresenter(OrderListContract.OrderListView view) {
        this.view = view;
    }

    /**
     * The start date gets " 00:00:00" appended and the end date " 23:59:59", so both end days are
     * covered in full. recordId and days pass through unchanged.
     */
    @Override
    public void loadOrders(Context context, int recordId, int days
            , String startDate, String endDate, boolean doFilter, ArrayList<String> selectedWXFlag, ArrayList<String> selectedAlwaysD0) {

        new QpayOrderRepository().getQpayOrdersByRange(recordId
                , days
                , startDate + " 00:00:00"
                , endDate + " 23:59:59")
                .subscribe(new JsonObserver<TransactionOrderBean>(getClass().getName(), context, DialogUtil.createLoadingDialog(context, "查询中，请稍后...")) {
                    public void handleResult(TransactionOrderBean bean) {

                        if (view != null) {
                            if (bean.isSucceed()) {
                                if (bean.getQuery_result() != null) {
                                    List<BaseOrderBean> baseOrderBeans = new ArrayList<>();
                                    baseOrderBeans.addAll(bean.getQuery_result());
                                    NetworkLogger.logErrorWithTag("TradeRecord", "订单查询成功 准备添加 大小 = " + baseOrderBeans.size());
                                    //去除source_type = 11的记录
                                    List<BaseOrderBean> newList = excludeSourceType11(baseOrderBeans);

                                    // groupByMonth adds a header each time the month key changes.
                                    // It therefore needs orders of one month to be next to each
                                    // other, and this sort runs before both the filter path and
                                    // the direct path.
                                    Collections.sort(newList);
                                    if (doFilter) {
                                        filterRecords(newList, selectedWXFlag, selectedAlwaysD0);
                                    } else {

                                        List<BaseOrderBean> baseOrderBeanList = groupByMonth(newList);

                                        view.showOrders((ArrayList<BaseOrderBean>) baseOrderBeanList);

                                    }

                                } else {
                                    // A succeeded reply with no result list shows an empty state,
                                    // not an error.
                                    view.showOrders(null);
                                }
                            } else {
                                view.showMessage(bean.getError_msg());
                                // A failed reply shows its message and also clears the list with
                                // null.
                                view.showOrders(null);
                            }
                        }
                    }

                    @Override
                    public void onParsed(TransactionOrderBean o) {
                        handleResult(o);
                    }
                });
    }

    /**
     * 去除payment_source_type = "11"的记录
     */
    private List<BaseOrderBean> excludeSourceType11(List<BaseOrderBean> list) {
        // Builds a new list that keeps the other orders in their input order. The input list is
        // left unchanged.
        List<BaseOrderBean> baseOrderBeans = new ArrayList<>();

        for (BaseOrderBean baseOrderBean : list) {
            if (!baseOrderBean.getPayment_source_type().equals("11")) {
                baseOrderBeans.add(baseOrderBean);
            }
        }

        return baseOrderBeans;
    }


    /**
     * Uses the first seven characters of each order's time as the month key. It inserts a header
     * item (type 17, with date_time and time set to the key) whenever the key differs from the
     * previous one, ignoring case. For keys A, A, B the output is header A, order, order, header
     * B, order. An empty or null list gives an empty list, not null.
     */
    public static List<BaseOrderBean> groupByMonth(List<BaseOrderBean> list) {
        String currMonth = "";
        List<BaseOrderBean> baseOrderBeans = new ArrayList<>();

        if (!CommonUtils.isListEmpty(list)) {
            for (BaseOrderBean baseOrderBean : list) {
                String newMonth = baseOrderBean.getTime().substring(0, 7);
                if (!currMonth.equalsIgnoreCase(newMonth)) {
                    currMonth = newMonth;
                    // 月份标题项
                    BaseOrderBean titleOrderBean = new BaseOrderBean();
                    titleOrderBean.setItemType(17);
                    titleOrderBean.setDate_time(newMonth);
                    titleOrderBean.setTime(newMonth);
                    baseOrderBeans.add(titleOrderBean);
                }
                baseOrderBeans.add(baseOrderBean);
            }
        }

        return baseOrderBeans;
    }

    /**
     * With no view it only logs. An empty input shows null. Otherwise each order must match every
     * active filter, and the kept orders are grouped by month and shown.
     */
    public void filterRecords(List<BaseOrderBean> orderBeanList, ArrayList<String> selectedWXFlag, ArrayList<String> selectedAlwaysD0) {
        if (view == null) {

            NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "do filter");
            return;
        }

        if (CommonUtils.isListEmpty(orderBeanList)) {
            NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "list is empty");
            view.showOrders(null);
            return;
        }
        // The wx filter is active whenever at least one flag is selected.
        boolean doNotFilterWXFlag = (selectedWXFlag == null) || selectedWXFlag.size() == 0;
        // The T0 filter is active only when exactly one value is selected. With two values
        // selected, for example, every order passes this filter.
        boolean doNotFilterAlwaysD0 = (selectedAlwaysD0 == null) || selectedAlwaysD0.size() != 1;

        List<BaseOrderBean> outOrderBeanList = new ArrayList<>();
        try {
            for (BaseOrderBean orderTemp : orderBeanList) {
                NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "starting lunxun ");
                boolean selectedWXFlagContainsThisItem = false;
                boolean selectedAlwaysD0ContainsThisItem = false;
                // wxflag是否符合筛选条件
                if (!doNotFilterWXFlag) {
                    for (String aSelectedWXFlag : selectedWXFlag) {
                        // The selected value is the receiver of equals, so an order whose flag is
                        // null simply does not match.
                        if (aSelectedWXFlag.equals(orderTemp.getWx_flag())) {
                            selectedWXFlagContainsThisItem = true;
                            break;
                        }
                    }
                }

                // alwaysd0是否符合筛选条件
                if (!doNotFilterAlwaysD0) {
                    for (String aSelectedT0Flag : selectedAlwaysD0) {
                        if (aSelectedT0Flag.equals(orderTemp.getT0_flag())) {
                            selectedAlwaysD0ContainsThisItem = true;
                            break;
                        }
                    }
                }

                // An order is dropped if it fails any active filter. With both filters inactive,
                // every order is kept.
                boolean add = true;
                //doNotFilterWXFlag不过滤， selectedWXFlagContainsThisItem为true -> 符合条件显示
                if (!doNotFilterWXFlag && !selectedWXFlagContainsThisItem) {
                    add = false;
                }
                //不过滤， 是否符合条件显示
                if (!doNotFilterAlwaysD0 && !selectedAlwaysD0ContainsThisItem) {
                    add = false;
                }

                if (add) {
                    NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "添加中");

                    outOrderBeanList.add(orderTemp);
                }
            }
        } catch (Exception e) {
            // After the message, the orders collected before the exception are still grouped and
            // shown below.
            NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "过滤有异常 " + e.toString());

            view.showMessage("筛选失败，请重试");
        }

        NetworkLogger.logErrorWithTag("TradeRecordPresenterImp", "过滤后 >>>  " + outOrderBeanList.toString());
        List<BaseOrderBean> baseOrderBeans = groupByMonth(outOrderBeanList);

        view.showOrders((ArrayList<BaseOrderBean>) baseOrderBeans);
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onConfirm() {
        // Clears what DisposableController holds under this class name, the tag that loadOrders
        // passed to its JsonObserver.
        DisposableController.clearDisposables(this.getClass().getName());
    }
}
