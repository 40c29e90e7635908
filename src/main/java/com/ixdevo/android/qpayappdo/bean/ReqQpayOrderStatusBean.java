/*
 * Holds the model, order id and command for an order status query, set and read through plain
 * accessors; toString returns the JSON of the non-null fields, built by a new Gson on each call.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

public class ReqQpayOrderStatusBean {
    private String model;
    private String order_id;
    private String qpay_cmd;

    public String getModel() {
        return model;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }

}
