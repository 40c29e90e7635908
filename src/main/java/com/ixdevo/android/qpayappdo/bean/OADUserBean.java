/*
 * Holds a user's user_name and mobile as plain strings, with getters and setters that store and
 * return them unchanged.
 */
package com.ixdevo.android.qpayappdo.bean;

public class OADUserBean {
    private String user_name;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
