/*
 * Holds the parameters for binding a bank card and, in the nested response class, the result of
 * that call. Callers fill the request through setters, most of which have no getter, and read it
 * back only as JSON from toString. That JSON comes from a fresh Gson using the field names exactly
 * as declared, and a default Gson leaves out any field still null. The response extends BaseBean,
 * adding bind_id, state and verify_type and a check of the inherited error_code.
 */
package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;

/**
 * 绑银行卡的请求和返回
 */
public class ReqBindQpayBankCardBean {
    /**
     * Every field is a String, so day, limit and mode values travel as text and are neither parsed
     * nor checked here.
     */
    private String account_name;
    private String auth_center_cmd;
    private String auth_mode;
    private String bind_id;
    private String card_bank_code;
    private String card_bank_name;
    private String card_bill_day;
    private String card_cvv;
    private String card_id;
    private String card_limit;
    private String card_repayment_day;
    private String card_type;
    private String card_valid;
    private String cert_id;
    private String cert_type;
    private String model;
    private String orig_auth_mode;
    private String orig_model;
    private String phone_no;
    /**
     * qpay_cmd and auth_center_cmd carry whatever command values the caller sets; this class gives
     * them no defaults, unlike ReqSettlementBean, whose constructors fix cmd.
     */
    private String qpay_cmd;
    private String upgrade_card;

    public String getAuth_mode() {
        return auth_mode;
    }

    public String getCard_bill_day() {
        return card_bill_day;
    }

    public String getCard_limit() {
        return card_limit;
    }

    public String getCard_repayment_day() {
        return card_repayment_day;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAuth_center_cmd(String auth_center_cmd) {
        this.auth_center_cmd = auth_center_cmd;
    }

    public void setAuth_mode(String auth_mode) {
        this.auth_mode = auth_mode;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public void setCard_bank_code(String card_bank_code) {
        this.card_bank_code = card_bank_code;
    }

    public void setCard_bank_name(String card_bank_name) {
        this.card_bank_name = card_bank_name;
    }

    public void setCard_bill_day(String card_bill_day) {
        this.card_bill_day = card_bill_day;
    }

    public void setCard_cvv(String card_cvv) {
        this.card_cvv = card_cvv;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_limit(String card_limit) {
        this.card_limit = card_limit;
    }

    public void setCard_repayment_day(String card_repayment_day) {
        this.card_repayment_day = card_repayment_day;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_valid(String card_valid) {
        this.card_valid = card_valid;
    }
    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }
    public void setModel(String model) {
        this.model = model;
    }

    public void setOrig_auth_mode(String orig_auth_mode) {
        this.orig_auth_mode = orig_auth_mode;
    }

    public void setOrig_model(String orig_model) {
        this.orig_model = orig_model;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    public void setUpgrade_card(String upgrade_card) {
        this.upgrade_card = upgrade_card;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, so the result is the JSON of all non-null fields
        // rather than a readable summary.
        return (new Gson()).toJson(this);
    }

    /**
     * 绑银行卡的返回参数
     */
    public static class RespBindQpayBankCardBean extends BaseBean {
        /**
         * The code isNeedSwipe compares with error_code;
         * BoundQpayBankCardItem.isNeedSwipeByErrCode tests the same literal.
         */
        public final static String B_BIND_CARD_NEED_SWIPE = "-1047"; //绑卡时需先刷卡校验
        private String bind_id;
        private String state;
        private String verify_type;

        public String getBind_id() {
            return bind_id;
        }

        public String getState() {
            return state;
        }

        public String getVerify_type() {
            return verify_type;
        }

        /**
         * True only when the inherited error_code is exactly "-1047"; a null error_code gives
         * false because equals is called on the constant.
         */
        public boolean isNeedSwipe() {
            return B_BIND_CARD_NEED_SWIPE.equals(this.error_code);
        }

        public void setBind_id(String bind_id) {
            this.bind_id = bind_id;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVerify_type(String verify_type) {
            this.verify_type = verify_type;
        }

        @Override
        public String toString() {
            // Gson also walks superclass fields, so the BaseBean fields it can reach appear beside
            // bind_id, state and verify_type.
            return (new Gson()).toJson(this);
        }
    }
}
