/*
 * Holds the parameters for removing a bound card, keyed by bind_id, along with auth mode, model
 * and command values. Callers fill it through setters; auth_center_cmd and auth_mode have no
 * getters. The full request is read back as JSON from toString, where a default Gson omits null
 * fields.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

public class ReqUnBindQpayBankCardBean {
    private String auth_center_cmd;
    private String auth_mode;
    private String bind_id;
    private String model;
    private String qpay_cmd;

    public String getBind_id() {
        return bind_id;
    }

    public String getModel() {
        return model;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public void setAuth_center_cmd(String auth_center_cmd) {
        this.auth_center_cmd = auth_center_cmd;
    }

    public void setAuth_mode(String auth_mode) {
        this.auth_mode = auth_mode;
    }
    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }
    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }
}
