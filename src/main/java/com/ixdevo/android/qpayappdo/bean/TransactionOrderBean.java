/*
 * Wraps a transaction-order query response, exposing its rows in query_result as a list of
 * TransactionItemBean on top of its BaseBean parent.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.util.List;

/**
 * 交易订单查询返回的订单实体
 */
public class TransactionOrderBean extends BaseBean {

    private List<TransactionItemBean> query_result;

    public List<TransactionItemBean> getQuery_result() {
        return query_result;
    }

    public void setQuery_result(List<TransactionItemBean> query_result) {
        this.query_result = query_result;
    }
}
