/*
 * Carries user_name, mobile, verify_code and new_passwd as plain strings; the accessors store and
 * return them unchanged.
 */
package com.ixdevo.android.qpayappdo.bean;

public class OADRetrievePassword {
    private String user_name;
    private String new_passwd;
    private String mobile;
    private String verify_code;

    public String getMobile() {
        return mobile;
    }

    public String getNew_passwd() {
        return new_passwd;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The new password is held as given, with no length, format or confirmation check in this
     * bean.
     */
    public void setNew_passwd(String new_passwd) {
        this.new_passwd = new_passwd;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
