/*
 * Pairs a bank-card info request, made of a card id, model and command, with its nested response
 * type. The response adds the card's bank code, bank name and card type to the fields of BaseBean.
 * Both types print their fields through hand-written toString methods.
 */
package com.ixdevo.android.qpayappdo.bean;

public class ReqBankCardInfoBean {
    private String card_id;
    private String model;
    private String qpay_cmd;

    public String getCard_id() {
        return card_id;
    }

    public String getModel() {
        return model;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    @Override
    public String toString() {
        // Prints the fields in the order command, card id, model, each quoted. A null field prints
        // as the text null inside the quotes.
        return "ReqBankCardInfoBean{" +
                "qpay_cmd='" + qpay_cmd + '\'' +
                ", card_id='" + card_id + '\'' +
                ", model='" + model + '\'' +
                '}';
    }

    public static class RespBankCardInfoBean extends BaseBean {
        /**
         * The codes are held as text with the minus sign; is4FBindCard tests only _10963.
         */
        public static final String _10966 = "-10966";
        public static final String _10963 = "-10963";

        private String card_bank_code;
        private String card_bank_name;
        private String card_type;

        public String getCard_bank_code() {
            return card_bank_code;
        }

        public String getCard_bank_name() {
            return card_bank_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public boolean is4FBindCard () {
            // True only when the error_code inherited from BaseBean equals "-10963", ignoring
            // case. A null error_code gives false, because the call is made on the constant.
            return _10963.equalsIgnoreCase(error_code);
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

        @Override
        public String toString() {
            // Appends BaseBean's own toString after a space, so the base fields follow the card
            // fields.
            return "RespBankCardInfoBean{" +
                    "card_type='" + card_type + '\'' +
                    ", card_bank_code='" + card_bank_code + '\'' +
                    ", card_bank_name='" + card_bank_name + '\'' +
                    '}' + " " + super.toString();
        }
    }
}
