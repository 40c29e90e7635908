/*
 * Collects the parameters of one payment request: amount, card and binding identifiers, auth and
 * trade modes, vouchers, location, order id and command. Most fields are plain String properties
 * with a getter and a setter. client_type and bonus_points_flag have only setters, yet toString
 * still emits them because Gson reads the fields directly. quick_pay_type and t0_flag carry
 * defaults, and isT0 checks t0_flag against T0Mode.T0. The class is Serializable, so it can be
 * passed whole wherever Java serialization is used.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class QpayRequestBean implements Serializable {
    private String amount;
    private String auth_mode;
    private String bankCardPhoneNo;
    private String bind_id;
    private String bonus_points_flag;
    private String card_id;
    private String card_type;
    private String client_type;
    private String first_bind_voucher_id;
    private String good_name;
    private String jump_flag;
    private String latitude;
    private String longitude;
    private String model;
    private String order_id;
    private String qpay_cmd;
    private String support_trade_mode;
    private String voucher_id;

    /**
     * Defaults to "0", so the field is never null unless a caller sets it to null.
     */
    private String quick_pay_type = "0";

    /**
     * Starts as the decimal text of T0Mode.T0's key, so a fresh request counts as T0 for isT0.
     */
    private String t0_flag = String.valueOf(T0Mode.T0.getKey());

    // #region getter

    public String getAmount() {
        return amount;
    }

    public String getAuth_mode() {
        return auth_mode;
    }

    public String getBankCardPhoneNo() {
        return bankCardPhoneNo;
    }

    public String getBind_id() {
        return bind_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getFirst_bind_voucher_id() {
        return first_bind_voucher_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getJump_flag() {
        return jump_flag;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModel() {
        return model;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public String getQuick_pay_type() {
        return quick_pay_type;
    }

    public String getSupport_trade_mode() {
        return support_trade_mode;
    }

    public String getT0_flag() {
        return t0_flag;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public boolean isT0() {
        // Parses t0_flag and compares it with T0Mode.T0's key. A non-numeric or null flag makes
        // parseInt throw NumberFormatException, which is caught and printed, so the answer is
        // false rather than an error. With the default flag the result is true.
        boolean isT0 = false;
        try {
            if (T0Mode.T0.getKey() == Integer.parseInt(t0_flag)) {
                isT0 = true;
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return isT0;
    }

    // #endregion getter

    // #region setter
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuth_mode(String auth_mode) {
        this.auth_mode = auth_mode;
    }

    public void setBankCardPhoneNo(String bankCardPhoneNo) {
        this.bankCardPhoneNo = bankCardPhoneNo;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public void setBonus_points_flag(String bonus_points_flag) {
        this.bonus_points_flag = bonus_points_flag;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setFirst_bind_voucher_id(String first_bind_voucher_id) {
        this.first_bind_voucher_id = first_bind_voucher_id;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public void setJump_flag(String jump_flag) {
        this.jump_flag = jump_flag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setQuick_pay_type(String quick_pay_type) {
        this.quick_pay_type = quick_pay_type;
    }

    public void setSupport_trade_mode(String support_trade_mode) {
        this.support_trade_mode = support_trade_mode;
    }

    public void setT0_flag(String t0_flag) {
        // Any string is accepted; a value that does not parse makes isT0 report false.
        this.t0_flag = t0_flag;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    // #endregion setter

    @Override
    public String toString() {
        // Serializes all instance fields through Gson, including those without getters. Null
        // fields are left out by default.
        return new Gson().toJson(this);
    }
}
