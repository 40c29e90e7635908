/*
 * Carries the query for cards already bound and models its answer. The request holds the merchant
 * id, model and command values and serializes to JSON in toString; the response wraps a
 * QueryResult whose card_list holds one BoundQpayBankCardItem per card. Each item keeps server
 * values as strings and turns them into display text on demand: fen amounts become whole yuan,
 * card type codes become labels, and the masked card number is cut to its last four characters.
 * Its flag checks compare code strings in auth_mode, belong_to, card_type, support_trade_mode,
 * support_business and the inherited error_code.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.util.BankCardUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 已绑卡查询的请求和返回
 */
public class ReqBoundQpayBankCardBean implements  PayConst{
    /**
     * auth_center_cmd has only a setter, so it is read back only through the JSON from toString.
     */
    private String auth_center_cmd;
    private String merchant_id;
    private String model;
    private String qpay_cmd;

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getModel() {
        return model;
    }

    public String getQpay_cmd() {
        return qpay_cmd;
    }

    public void setAuth_center_cmd(String auth_center_cmd) {
        this.auth_center_cmd = auth_center_cmd;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setQpay_cmd(String qpay_cmd) {
        this.qpay_cmd = qpay_cmd;
    }

    @Override
    public String toString() {
        return (new Gson()).toJson(this);
    }

    /**
     * 已绑卡查询的返回参数
     */
    public static class RespBoundQpayBankCardBean extends BaseBean {
        private QueryResult query_result;

        @Override
        public String getError_msg() {
            // Turns a null or empty message from BaseBean into "", so callers can show or
            // concatenate it without a null check.
            String retStr = super.getError_msg();
            if (TextUtils.isEmpty(retStr)){
                retStr = "";
            }
            return retStr;
        }

        public QueryResult getQuery_result() {
            return query_result;
        }

        public void setQuery_result(QueryResult query_result) {
            this.query_result = query_result;
        }

        @Override
        public String toString() {
            return (new Gson()).toJson(this);
        }
    }

    /**
     * 查找银行卡的返回参数
     */
    public static class QueryResult{
        /**
         * Gson leaves this null when the JSON has no card_list, so callers must check it before
         * iterating.
         */
        private ArrayList<BoundQpayBankCardItem> card_list;

        public ArrayList<BoundQpayBankCardItem> getCard_list() {
            return card_list;
        }

        public void setCard_list(ArrayList<BoundQpayBankCardItem> card_list) {
            this.card_list = card_list;
        }
    }

    /**
     * 已绑定银行卡的实体类
     */
    public static class BoundQpayBankCardItem extends BaseBean{
        /**
         * Bit mask that isSupportRpay tests against the parsed support_business value; Q is the
         * 0x02 bit of the same value.
         */
        public final static byte R = 0x04;
        public final static byte Q = 0x02;

        private String auth_mode;
        private String bank_code;
        private String bank_name;
        private String belong_to;
        private String bind_id;
        private String bind_status;
        private String card_bill_day;
        private String card_free_day;
        private String card_limit;
        private String card_mask_id;
        private String card_repayment_countdown;
        private String card_repayment_day;
        private String card_type;
        private String day_limit;
        private String model;
        private String once_limit_max;
        private String once_limit_min;
        private String phone_no;
        private String state;
        private String support_business;
        private String support_trade_mode;
        /**
         * Plain int, so it is 0 unless the JSON or setViewType supplies a value.
         */
        private int viewType;

        /**
         * Converts a fen string to whole yuan text. Null or empty gives "0"; otherwise the value
         * is divided by 100 and formatted with pattern "0", which drops the fraction using
         * DecimalFormat's default half-even rounding, so "12345" gives 123.45 and then "123元", and
         * "250" gives "2元". Text that BigDecimal cannot parse throws NumberFormatException out of
         * this method.
         */
        private static String rmbFenToYuan(String fen) {
            String retStr = "";
            if (TextUtils.isEmpty(fen)) {
                retStr = "0";
            } else {
                BigDecimal fenBD = new BigDecimal(fen);
                BigDecimal yuanBD = fenBD.divide(new BigDecimal(100));
                retStr = new DecimalFormat("0").format(yuanBD.doubleValue()) + "元";
            }
            return retStr;
        }

        public String getAuth_mode() {
            return auth_mode;
        }

        public String getBankNameAndCardidLast4Char () {
            // Passes bank_name and the masked card number to BankCardUtils.formatCardLabel
            // unchanged.
            return BankCardUtils.formatCardLabel(this.bank_name, this.card_mask_id);
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBelong_to() {
            return belong_to;
        }
        public String getBind_id() {
            return bind_id;
        }

        public String getBind_status() {
            return bind_status;
        }

        public String getCard_bill_day() {
            return card_bill_day;
        }

        public String getCard_free_day() {
            return card_free_day;
        }

        public String getCard_limit() {
            return card_limit;
        }

        public String getCard_mask_id() {
            return card_mask_id;
        }

        public String getCard_mask_id_by_star() {
            // Puts three masked groups before the last four characters, so "6222****1234" gives
            // "**** **** **** 1234", and a missing or short mask gives "**** **** **** ****".
            String retStr = "**** **** **** ";
            retStr += getCardidLast4Char();
            return retStr;
        }


        public String getCard_repayment_countdown() {
            return card_repayment_countdown;
        }

        public String getCard_repayment_day() {
            return card_repayment_day;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_type_Txt() {
            String txtStr = "";

            // A switch on a null String throws NullPointerException, so null is mapped to ""
            // first; codes outside "0" to "4" match no case and also return "".
            switch (card_type == null ? "" : card_type) {
                case "0":
                    txtStr = "未知";
                    break;
                case "1":
                    txtStr = "借记卡";
                    break;
                case "2":
                    txtStr = "信用卡";
                    break;
                case "3":
                    txtStr = "境外卡";
                    break;
                case "4":
                    txtStr = "存折";
                    break;
            }
            return txtStr;
        }

        public String getCardidLast4Char() {
            String card_mask_id_last4char = "****";
            // At least five characters are needed before the last four are taken, so a null, empty
            // or four-character mask keeps the "****" placeholder.
            if (!TextUtils.isEmpty(card_mask_id) && card_mask_id.length() >= 5) {
                card_mask_id_last4char = card_mask_id.substring(card_mask_id.length() - 4);
            }
            return card_mask_id_last4char;
        }

        /**
         * Returns "无限制" when day_limit is "0", null, not an integer or outside int range, since
         * every parse failure is swallowed; any other value is shown in yuan, so "500000" gives
         * "5000元".
         */
        public String getDay_limit() {
            String str = "无限制";

            try {
                int dayLimit = Integer.parseInt(day_limit);
                if (dayLimit != 0) {
                    str = rmbFenToYuan(day_limit);
                }
            } catch (Exception e) {
                //do nothing
            }

            return str;
        }

        public String getModel() {
            return model;
        }

        public String getOnce_limit_max() {
            // Null or empty gives "0元"; text that BigDecimal cannot read makes this call throw
            // NumberFormatException.
            return rmbFenToYuan(once_limit_max);
        }

        public String getOnce_limit_min() {
            return rmbFenToYuan(once_limit_min);
        }

        /**
         * Chooses among three texts. A nonzero max gives "min ~ max", so min "1000" and max
         * "5000000" give "10元 ~ 50000元"; a zero max with a nonzero min gives "10元起步"; both zero,
         * or any parse failure, leaves "无限制". An empty min beside a nonzero max shows as "0元".
         */
        public String getOnce_limit_txt() {
            String str = "无限制";

            try {
                int max = Integer.parseInt(once_limit_max);
                if (max != 0) {
                    str = rmbFenToYuan(once_limit_min) + " ~ " + rmbFenToYuan(once_limit_max);
                } else {
                    // min is parsed only when max is zero, so a bad min beside a nonzero max fails
                    // later inside rmbFenToYuan, and the same catch absorbs that too.
                    int min = Integer.parseInt(once_limit_min);
                    if (min != 0) {
                        str = rmbFenToYuan(once_limit_min) + "起步";
                    }
                }
            } catch (Exception e) {

            }
            return str;
        }


        public String getPhone_no() {
            return phone_no;
        }

        public String getState() {
            return state;
        }

        public String getSupport_business() {
            return support_business;
        }

        public String getSupport_trade_mode() {
            return support_trade_mode;
        }
        public int getViewType() {
            return viewType;
        }

        /**
         * Tests the auth_mode argument, not the field, together with the inherited error_code:
         * true only for mode "2" with error "-2106" or "-2107".
         */
        public boolean is4AuthLimitedByTimes(String auth_mode) {
            if ("2".equals(auth_mode) && ("-2106".equals(this.error_code) || "-2107".equals(this.error_code))) {
                return true;
            }
            return false;
        }

        public boolean isCanQuickPay() {
            // True only when the field auth_mode is "3" and belong_to is "0"; null values give
            // false because the literals call equals.
            return "3".equals(this.auth_mode) && "0".equals(this.belong_to);
        }

        public boolean isCanUpgrade6() {
            return "2".equals(this.card_type) && "2".equals(this.auth_mode) && "2".equals(this.support_trade_mode);
        }

        public boolean isMyPayCard() {
            return "0".equals(this.belong_to);
        }

        public boolean isNeedSwipe() {
             // Reads belong_to, not error_code; isNeedSwipeByErrCode is the error-code test.
             return "1".equals(this.belong_to);
        }

        public boolean isNeedSwipeByErrCode() {
            return "-1047".equals(this.error_code);
        }
        public boolean isOnlyCan4FTrade() {
            return "2".equals(auth_mode)
            && "1".equals(support_trade_mode);
        }
        /**
         * Parses support_business as a signed byte and tests bit R, so "6" (binary 110) gives true
         * and "2" gives false. Null, non-numeric text or values outside -128 to 127 throw
         * NumberFormatException, which is caught and leaves false.
         */
        public boolean isSupportRpay() {
            boolean retBool = false;
            try {
                int byteBusiness = Byte.parseByte(this.support_business);
                retBool = (byte)(byteBusiness & R) == R;
            } catch (NumberFormatException e) {

            }
            return retBool;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBelong_to(String belong_to) {
            this.belong_to = belong_to;
        }

        public void setBind_id(String bind_id) {
            this.bind_id = bind_id;
        }

        public void setCard_bill_day(String card_bill_day) {
            this.card_bill_day = card_bill_day;
        }

        public void setCard_free_day(String card_free_day) {
            this.card_free_day = card_free_day;
        }

        public void setCard_limit(String card_limit) {
            this.card_limit = card_limit;
        }

        public void setCard_mask_id(String card_mask_id) {
            this.card_mask_id = card_mask_id;
        }

        public void setCard_repayment_countdown(String card_repayment_countdown) {
            this.card_repayment_countdown = card_repayment_countdown;
        }

        public void setCard_repayment_day(String card_repayment_day) {
            this.card_repayment_day = card_repayment_day;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setDay_limit(String day_limit) {
            this.day_limit = day_limit;
        }

        public void setOnce_limit_max(String once_limit_max) {
            this.once_limit_max = once_limit_max;
        }

        public void setOnce_limit_min(String once_limit_min) {
            this.once_limit_min = once_limit_min;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSupport_business(String support_business) {
            this.support_business = support_business;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public String toString() {
            // Built by hand rather than with Gson, so it lists every item field including viewType
            // but none of the BaseBean fields such as error_code.
            return "BoundQpayBankCardItem{" +
                    "bind_id='" + bind_id + '\'' +
                    ", bank_code='" + bank_code + '\'' +
                    ", bank_name='" + bank_name + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", card_mask_id='" + card_mask_id + '\'' +
                    ", state='" + state + '\'' +
                    ", phone_no='" + phone_no + '\'' +
                    ", belong_to='" + belong_to + '\'' +
                    ", once_limit_min='" + once_limit_min + '\'' +
                    ", once_limit_max='" + once_limit_max + '\'' +
                    ", day_limit='" + day_limit + '\'' +
                    ", support_business='" + support_business + '\'' +
                    ", auth_mode='" + auth_mode + '\'' +
                    ", support_trade_mode='" + support_trade_mode + '\'' +
                    ", bind_status='" + bind_status + '\'' +
                    ", model='" + model + '\'' +
                    ", card_limit='" + card_limit + '\'' +
                    ", card_bill_day='" + card_bill_day + '\'' +
                    ", card_repayment_day='" + card_repayment_day + '\'' +
                    ", card_free_day='" + card_free_day + '\'' +
                    ", card_repayment_countdown='" + card_repayment_countdown + '\'' +
                    ", viewType=" + viewType +
                    '}';
        }
    }
}
