/*
 * Extends BaseBean with two strings, pay_order_id and unionpay_5command_tip_type, which plain
 * accessors store and return unchanged; anything else it carries comes from BaseBean.
 */
package com.ixdevo.android.qpayappdo.bean;

public class GetOrderIdBean extends BaseBean {

    private String pay_order_id;
    private String unionpay_5command_tip_type;

    public String getPay_order_id() {
        return pay_order_id;
    }

    public String getUnionpay_5command_tip_type() {
        return unionpay_5command_tip_type;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setUnionpay_5command_tip_type(String unionpay_5command_tip_type) {
        this.unionpay_5command_tip_type = unionpay_5command_tip_type;
    }
}
