/*
 * Holds the three strings is_verify, mobile and user_name for a verification-code request, with
 * plain accessors and no validation.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：发送验证码参数Bean
 */
public class OADRequestVerifyCode {
    // 验证码用途类型
    private String is_verify;
    private String mobile;
    private String user_name;

    public String getIs_verify() {
        return is_verify;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Accepts any string, including null or empty; the bean does not restrict is_verify to known
     * values.
     */
    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
