/*
 * Holds the fields of a verify-code submission: model, command, the code itself, its verify id and
 * a verify type.
 */
package com.ixdevo.android.qpayappdo.bean;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class QpayVerifyCodeBean {

    // These are two verify-type codes. setVerify_type does not restrict the field to them.
    public static final String VERIFY_TYPE_BIND = "0";
    public static final String VERIFY_TYPE_QPAY = "1";

    // The error codes are kept as text with the leading minus sign, so they match only an equal
    // string, not a number.
    public static final String ERROR_CARD_BINDED = "-1045";
    public static final String ERROR_VERIFY_CODE = "-1037";

    private String model;
    private String qpay_cmd;
    private String verify_code;
    private String verify_id;
    private String verify_type;

    public String getModel() {
        return model;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public void setVerify_type(String verify_type) {
        this.verify_type = verify_type;
    }
}
