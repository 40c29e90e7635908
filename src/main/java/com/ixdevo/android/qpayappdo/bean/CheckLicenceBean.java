/*
 * Adds package-private App_type, session_id and user_name strings, with plain accessors, to
 * BaseBean's error fields. Its replies therefore also answer isSucceed and getError_msg.
 */
package com.ixdevo.android.qpayappdo.bean;

public class CheckLicenceBean extends BaseBean {
    String App_type;
    String session_id;
    String user_name;

    public String getApp_type() {
        return App_type;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setApp_type(String app_type) {
        this.App_type = app_type;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


}
