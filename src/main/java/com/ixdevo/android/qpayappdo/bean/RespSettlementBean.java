/*
 * Carries the result of a settlement-record query as a list of SettlementItemBean rows on top of
 * its BaseBean parent. Each row holds plain strings, and its only logic is compareTo. compareTo
 * orders rows by their day field alone by negating DateUtils.compareDate, so sorting the list by
 * natural order reverses the order that helper defines.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.ixdevo.android.qpayappdo.util.DateUtils;

import java.util.ArrayList;

/**
 * 结算记录查询返回的实体
 */
public class RespSettlementBean extends BaseBean {

    /**
     * Stays null until it is set; getData returns this same list, so changes made by the caller
     * alter the bean.
     */
    private ArrayList<SettlementItemBean> data;

    public ArrayList<SettlementItemBean> getData() {
        return data;
    }

    public void setData(ArrayList<SettlementItemBean> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each item keeps a reference to an enclosing
     * RespSettlementBean; creating one in code needs outer.new SettlementItemBean().
     */
    public class SettlementItemBean implements Comparable<SettlementItemBean> {

        /**
         * 金额
         */
        String amount;
        /**
         * 日期
         */
        String day;
        /**
         * 记录id
         */
        String order_id;
        /**
         * 状态
         */
        String state;
        /**
         * 时间
         */
        String trans_time;

        public String getAmount() {
            return amount;
        }

        public String getDay() {
            return day;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getState() {
            return state;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTrans_time(String trans_time) {
            this.trans_time = trans_time;
        }

        @Override
        public int compareTo(SettlementItemBean compareItem) {
            // Only day takes part in the comparison; amount, state and trans_time never affect the
            // order.
            int iCompareResult = DateUtils.compareDate(this.getDay(), compareItem.getDay());
            return -iCompareResult; // 取负号，按日期倒序排序
        }
    }
}
