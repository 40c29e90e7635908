/*
 * Adds a single result field to PayResultBean and declares ten string codes, "0" through "9", for
 * the values that result can hold. The comments on "4" and "9" mark them as a WeChat return code
 * and a non-WeChat one respectively.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class WechatPayResultBean extends PayResultBean {
    public static final String RESULT_INIT = "0";
    public static final String RESULT_SCAN_OK = "1";
    public static final String RESULT_PAY_OK = "2";
    public static final String RESULT_CODE_TIMEOUT =  "3";
    public static final String WX_RETCODE_USERPAYING = "4"; //微信返回码
    public static final String WX_RETCODE_NOTPAY = "5";
    public static final String WX_RETCODE_CLOSED = "6";
    public static final String WX_RETCODE_REVOKED = "7";
    public static final String WX_RETCODE_PAYERROR = "8";
    public static final String WX_RETCODE_NOPAY = "9"; //非微信支付返回码

    /**
     * Holds one of the codes above as text, so it must be compared with equals, not ==.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
