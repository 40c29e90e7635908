/*
 * Base reply envelope with an error code, message and tip. error_code starts as "0", so a bean
 * filled without a server value reads as success. Subclasses such as BaseOrderBean and
 * CheckLicenceBean inherit these fields and checks.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public static final String OK = "0";

    public String error_code = OK;
    public String error_msg = "";
    public String error_tip = "";

    public BaseBean() {
    }

    public BaseBean(String error_code, String error_msg) {
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    /**
     * Ignores this instance's fields: it builds a new success bean and lets Gson write it, giving
     * {"error_code":"0","error_msg":"","error_tip":""}.
     */
    public String createData() {
        BaseBean baseBean = new BaseBean();
        baseBean.setError_code(BaseBean.OK);
        baseBean.setError_msg("");
        baseBean.setError_tip("");
        Gson gson = new Gson();
        return gson.toJson(baseBean);
    }

    public String getError_code() {
        return error_code;
    }

    /**
     * Replaces a null or empty message with a fixed Chinese notice that the network is poor and to
     * try again later.
     */
    public String getError_msg() {
        if (TextUtils.isEmpty(error_msg)) {
            return "网络不给力，请稍后再试。";
        }
        return error_msg;
    }

    public String getError_tip() {
        return error_tip;
    }

    public boolean isSucceed() {
        return (OK.equals(error_code));

    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_tip(String error_tip) {
        this.error_tip = error_tip;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", error_tip='" + error_tip + '\'' +
                '}';
    }
}
