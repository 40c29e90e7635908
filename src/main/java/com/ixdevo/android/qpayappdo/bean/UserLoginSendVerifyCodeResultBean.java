/*
 * Holds five values: a bound phone number, an int error code, error message and tip texts, and a
 * verify code. They are set and read through plain getters and setters with no checks or
 * conversion.
 */
package com.ixdevo.android.qpayappdo.bean;

public class UserLoginSendVerifyCodeResultBean {
    private String bind_phone_no;
    /**
     * error_code is a primitive int, so it reads 0 until set, whereas each String field reads
     * null.
     */
    private int error_code;
    private String error_msg;

    private String error_tip;

    private String verify_code;

    public String getBind_phone_no() {
        return bind_phone_no;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_tip() {
        return error_tip;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setBind_phone_no(String bind_phone_no) {
        this.bind_phone_no = bind_phone_no;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_tip(String error_tip) {
        this.error_tip = error_tip;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * Prints error_code unquoted and the strings in single quotes, for example error_code=0,
     * error_msg='null'. No superclass string is appended.
     */
    @Override
    public String toString() {
        return "UserLoginSendVerifyCodeResultBean{" +
                "bind_phone_no='" + bind_phone_no + '\'' +
                ", error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                ", error_tip='" + error_tip + '\'' +
                ", verify_code='" + verify_code + '\'' +
                '}';
    }

}
