/*
 * Holds five strings, qpay_cmd, card_id, model, card_valid and card_cvv, through plain getters and
 * setters with no validation or conversion, so any value, null included, is stored exactly as
 * given. The nested static class RespBankCardInfoBean extends BaseBean and adds bank code, card
 * type and bank name strings. Being static, it needs no outer EditBankCardInfoBean instance and
 * shares no state with it.
 */
package com.ixdevo.android.qpayappdo.bean;

public class EditBankCardInfoBean {

    private String qpay_cmd;
    private String card_id;
    private String model;
    private String card_valid;
    private String card_cvv;

    public String getCard_cvv() {
        return card_cvv;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_valid() {
        return card_valid;
    }

    public String getModel() {
        return model;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public void setCard_cvv(String card_cvv) {
        this.card_cvv = card_cvv;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_valid(String card_valid) {
        this.card_valid = card_valid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    /**
     * Static nested class: create it directly as new EditBankCardInfoBean.RespBankCardInfoBean().
     * Anything it inherits comes from BaseBean, not from the enclosing class.
     */
    public static class RespBankCardInfoBean extends BaseBean {

        private String card_bank_code;
        private String card_type;
        private String card_bank_name;

        public String getCard_bank_code() {
            return card_bank_code;
        }

        public String getCard_bank_name() {
            return card_bank_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_bank_code(String card_bank_code) {
            this.card_bank_code = card_bank_code;
        }

        public void setCard_bank_name(String card_bank_name) {
            this.card_bank_name = card_bank_name;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }
    }


}
