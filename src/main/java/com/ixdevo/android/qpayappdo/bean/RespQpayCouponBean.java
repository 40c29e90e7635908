/*
 * Models the coupon response, which reports success through its own code field rather than
 * BaseBean's: isSucceed is true only when code is exactly "0". data holds the coupon list and is
 * null when the response has none, and toString serializes the whole bean with Gson.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class RespQpayCouponBean extends BaseBean {
    /**
     * 优惠券接口
     */
    private String code;
    private ArrayList<QpayCouponBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public ArrayList<QpayCouponBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSucceed() {
        return "0".equals(this.code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ArrayList<QpayCouponBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }

}
