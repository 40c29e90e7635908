/*
 * Gathers the parameters of a card payment request as strings, including card and binding ids,
 * amount, item name, location coordinates, and the auth and trade modes. Because every field is a
 * String, numbers such as amount and latitude travel as text, and nothing here parses them or
 * checks their range. isT0 is the one field with a starting value; all the others stay null until
 * a setter fills them. toString serialises the whole object to JSON through Gson, which makes the
 * JSON form double as its readable description.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.bean.T0Mode;

import java.io.Serializable;

public class YsfQpayRequestBean implements Serializable {
    private String card_id;
    private String amount;//money
    private String card_type;
    private String client_type;
    /**
     * Initialised from T0Mode.T0's key through String.valueOf when the object is built, so each
     * request carries that mode unless setIsT0 replaces it.
     */
    private String isT0 = String.valueOf(T0Mode.T0.getKey());
    private String good_name;//item_name
    private String jump_flag;
    private String quick_pay_type;
    private String latitude;
    private String auth_mode;
    private String bind_id;
    private String longitude;
    private String support_trade_mode;//本次刷卡模式
    private String bonus_points_flag;

    public String getAmount() {
        return amount;
    }

    public String getAuth_mode() {
        return auth_mode;
    }

    public String getBind_id() {
        return bind_id;
    }

    public String getBonus_points_flag() {
        return bonus_points_flag;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getIsT0() {
        return isT0;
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

    public String getQuick_pay_type() {
        return quick_pay_type;
    }

    public String getSupport_trade_mode() {
        return support_trade_mode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuth_mode(String auth_mode) {
        this.auth_mode = auth_mode;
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

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public void setIsT0(String isT0) {
        this.isT0 = isT0;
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

    public void setQuick_pay_type(String quick_pay_type) {
        this.quick_pay_type = quick_pay_type;
    }

    public void setSupport_trade_mode(String support_trade_mode) {
        this.support_trade_mode = support_trade_mode;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call and serialises the fields by reflection, using the
        // declared field names, such as card_id or isT0, as JSON keys; with default settings, Gson
        // leaves null fields out of the output.
        return new Gson().toJson(this);
    }
}
