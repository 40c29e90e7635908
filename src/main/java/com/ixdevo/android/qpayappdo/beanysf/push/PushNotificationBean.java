/*
 * Holds the fields of a push notification as plain strings with getters and setters, plus string
 * codes for jump types and target pages. No method validates or converts a value, so any field
 * stays null until its setter is called, and the codes are compared as strings, not numbers.
 */
package com.ixdevo.android.qpayappdo.beanysf.push;

public class PushNotificationBean {
    /**
     * Jump-type codes are strings, so checks against them need equals rather than ==.
     */
    public static final String JUMP_TYPE_APP = "1";
    public static final String JUMP_TYPE_URL = "2";

    /**
     * Page codes run from "1" to "7" with no gaps, and each constant holds a different string.
     */
    public static final String PAGE_INCOM_INPUT = "1";//收款页面
    public static final String PAGE_REALNAMEPAY = "2";//后台认证页面
    public static final String PAGE_QUICK_PAY = "3";//快捷收款页面
    public static final String PAGE_QUICK_LOAN = "4";//快捷贷款页面
    public static final String PAGE_SWIPE_COUPON = "5";//刷卡优惠页面
    public static final String PAGE_RECOMMEND = "6";//推荐注册页面
    public static final String PAGE_INVITATION = "7";//邀请好友页面

    private String f_id;
    private String f_jump_type;
    private String type;
    private String f_app_address;
    private String title;
    /**
     * The field is spelled contant. Any code that fills this bean by field name must use that
     * spelling.
     */
    private String contant;

    public String getF_id() {
        return f_id;
    }

    public String getF_jump_type() {
        return f_jump_type;
    }

    public String getType() {
        return type;
    }

    public String getF_app_address() {
        return f_app_address;
    }

    public String getTitle() {
        return title;
    }

    public String getContant() {
        return contant;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public void setF_jump_type(String f_jump_type) {
        this.f_jump_type = f_jump_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setF_app_address(String f_app_address) {
        this.f_app_address = f_app_address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }
}
