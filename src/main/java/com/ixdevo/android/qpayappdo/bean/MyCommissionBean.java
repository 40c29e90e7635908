/*
 * Holds the rate settings shown on the merchant's rate page and formats them for display. Card and
 * quick-pay rates share CardCommissionBean, QR-code wallet rates use CodeCommissionBean, and
 * capped rates use CapCommission; the outer getters create an empty nested bean on first access
 * and store it, so callers never receive null. Rates become percent text through strToPercent, and
 * fixed or capped fees stored in micro-yuan are divided by one million and printed as whole yuan.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.util.MoneyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 我的 费率页面bean
 */
public class MyCommissionBean {

    /**
     * Value of t0_programme_flag under which the fixed T0 fee is displayed; the comparison ignores
     * case.
     */
    public static final String T0_PROGRAMME_2 = "2";
    private CardCommissionBean card_commission;
    private CardCommissionBean fast_commission;
    private CodeCommissionBean code_commission;
    private CapCommission cap_commission;

    public CapCommission getCap_commission() {
        // A freshly created CapCommission has every field null, so its rate getters print 0.00%.
        if (cap_commission == null) {
            cap_commission = new CapCommission();
        }
        return cap_commission;
    }

    public void setCap_commission(CapCommission cap_commission) {
        this.cap_commission = cap_commission;
    }

    public CodeCommissionBean getCode_commission() {
        if (code_commission == null) {
            code_commission = new CodeCommissionBean();
        }
        return code_commission;
    }



    /**
     * card_commission and fast_commission both use CardCommissionBean; a lazily created empty one
     * prints 0.00% for every rate, a dash for the fixed T0 fee and an empty string for the T1 cap.
     */
    public CardCommissionBean getCard_commission() {
        if (card_commission == null) {
            card_commission = new CardCommissionBean();
        }
        return card_commission;
    }



    public CardCommissionBean getFast_commission() {
        if (fast_commission == null) {
            fast_commission = new CardCommissionBean();
        }
        return fast_commission;
    }



    /**
     * Static so the nested beans can call it without an outer instance. The stored value is
     * divided by 100 and shown with two decimals: "60" becomes 0.6 and then "0.60%", and "125"
     * becomes "1.25%".
     */
    public static String strToPercent(String value) {
        // isEmpty also covers null, which lets CapCommission pass its fields straight in without
        // its own null checks.
        if (TextUtils.isEmpty(value)) {
            return "0.00%";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Dividing by 100 is always exact in BigDecimal, so no rounding mode is needed there; a
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException, which
        // is not caught here. DecimalFormat then rounds half-even to two places.
        return df.format(new BigDecimal(value).divide(new BigDecimal(100)).doubleValue()) + "%";
    }


    public static class CardCommissionBean {
        private String F_t0_commission_fixed;//T0固定手续费 单位 微元
        private String F_t0_credit_card_commission;//T0信用卡费率
        private String F_t0_debit_card_commission;//T0借记卡费率
        private String F_t0_overseas_card_commission;//T0海外卡费率
        private String F_t1_credit_card_commission;//T1信用卡费率
        private String F_t1_debit_card_commission;//T1借记卡费率
        private String F_t1_debit_card_max_fee;//T1借记卡封顶手续费
        private String F_t1_overseas_card_commission;//T1海外卡费率
        private String t0_programme_flag;//T0 方案标志，“2”表示实行方案二

        public String getF_t0_commission_fixed() {
            return F_t0_commission_fixed;
        }

        //T0的固定手续费
        public String getF_t0_commission_fixed_by_Yuan() {
            // Uses the raw getter, which may return null; isEmpty treats that the same as no fee.
            String t0_commission_fixed = getF_t0_commission_fixed();

            // The fee is shown only when present and the programme flag is "2"; otherwise the dash
            // is returned. getT0_programme_flag turns null into "", so the comparison cannot
            // throw.
            if (!TextUtils.isEmpty(t0_commission_fixed) && T0_PROGRAMME_2.equalsIgnoreCase(getT0_programme_flag())) {
                DecimalFormat df = new DecimalFormat("#");
                // Micro-yuan to yuan: "2000000" / 1,000,000 = 2.0, formatted by "#" as "2", giving
                // 2元/笔. Any fraction is rounded to a whole yuan.
                return df.format(new BigDecimal(t0_commission_fixed).divide(new BigDecimal(1_000_000)).doubleValue()) + "元/笔";
            }

            return "—";
        }



        public String getF_t0_credit_card_commission() {
            if (F_t0_credit_card_commission == null) {
                F_t0_credit_card_commission = "";
            }
            // The field keeps the raw string and only the return value is converted, so the
            // null-to-empty write-back never stores percent text.
            return strToPercent(F_t0_credit_card_commission);
        }



        public String getF_t0_debit_card_commission() {
            if (F_t0_debit_card_commission == null) {
                F_t0_debit_card_commission = "";
            }
            return strToPercent(F_t0_debit_card_commission);
        }


        public String getF_t0_overseas_card_commission() {
            if (F_t0_overseas_card_commission == null) {
                F_t0_overseas_card_commission = "";
            }
            return strToPercent(F_t0_overseas_card_commission);
        }


        public String getF_t1_credit_card_commission() {
            if (F_t1_credit_card_commission == null) {
                F_t1_credit_card_commission = "";
            }
            return strToPercent(F_t1_credit_card_commission);
        }



        public String getF_t1_debit_card_commission() {
            if (F_t1_debit_card_commission == null) {
                F_t1_debit_card_commission = "";
            }
            return strToPercent(F_t1_debit_card_commission);
        }

        /**
         * Unlike the rate getters, this returns the stored micro-yuan string unformatted;
         * getF_t1_debit_card_max_fee_by_Yuan formats it.
         */
        public String getF_t1_debit_card_max_fee() {
            if (F_t1_debit_card_max_fee == null) {
                F_t1_debit_card_max_fee = "";
            }
            return F_t1_debit_card_max_fee;
        }

        //T1的封顶手续费
        public String getF_t1_debit_card_max_fee_by_Yuan() {
            String t1_debit_card_max_fee = getF_t1_debit_card_max_fee();
            // The exact string "0" is handled like an empty value and yields "", so no cap text is
            // shown.
            if (!TextUtils.isEmpty(t1_debit_card_max_fee)
                    && !"0".equals(t1_debit_card_max_fee)) {
                DecimalFormat df = new DecimalFormat("#");
                // For example "25000000" gives 25.0, printed as 25元封顶.
                return df.format(new BigDecimal(t1_debit_card_max_fee).divide(new BigDecimal(1_000_000)).doubleValue()) + "元封顶";
            }
            return "";
        }



        public String getF_t1_overseas_card_commission() {
            if (F_t1_overseas_card_commission == null) {
                F_t1_overseas_card_commission = "";
            }
            return strToPercent(F_t1_overseas_card_commission);
        }


        /**
         * Null becomes "" and is stored, so the fixed-fee check compares against an empty flag
         * rather than null.
         */
        public String getT0_programme_flag() {
            if (t0_programme_flag == null) {
                t0_programme_flag = "";
            }
            return t0_programme_flag;
        }


        public void setF_t0_commission_fixed(String f_t0_commission_fixed) {
            F_t0_commission_fixed = f_t0_commission_fixed;
        }

        public void setF_t0_credit_card_commission(String f_t0_credit_card_commission) {
            F_t0_credit_card_commission = f_t0_credit_card_commission;
        }

        public void setF_t0_debit_card_commission(String f_t0_debit_card_commission) {
            F_t0_debit_card_commission = f_t0_debit_card_commission;
        }

        public void setF_t0_overseas_card_commission(String f_t0_overseas_card_commission) {
            F_t0_overseas_card_commission = f_t0_overseas_card_commission;
        }

        public void setF_t1_credit_card_commission(String f_t1_credit_card_commission) {
            F_t1_credit_card_commission = f_t1_credit_card_commission;
        }

        public void setF_t1_debit_card_commission(String f_t1_debit_card_commission) {
            F_t1_debit_card_commission = f_t1_debit_card_commission;
        }

        public void setF_t1_debit_card_max_fee(String f_t1_debit_card_max_fee) {
            F_t1_debit_card_max_fee = f_t1_debit_card_max_fee;
        }

        public void setF_t1_overseas_card_commission(String f_t1_overseas_card_commission) {
            F_t1_overseas_card_commission = f_t1_overseas_card_commission;
        }

        public void setT0_programme_flag(String t0_programme_flag) {
            this.t0_programme_flag = t0_programme_flag;
        }
    }


    public static class CodeCommissionBean {
        private String F_commission_by_alipay;//支付宝费率
        private String F_commission_by_weixin;//微信费率
        private String F_t0_commission_by_alipay;//T0支付宝费率
        private String F_t0_commission_by_weixin;//T0微信费率

        /**
         * Same pattern as the card rates: null is stored as "" and the result goes through
         * strToPercent, so an unset rate prints 0.00%.
         */
        public String getF_commission_by_alipay() {
            if (F_commission_by_alipay == null) {
                F_commission_by_alipay = "";
            }
            return strToPercent(F_commission_by_alipay);
        }



        public String getF_commission_by_weixin() {
            if (F_commission_by_weixin == null) {
                F_commission_by_weixin = "";
            }
            return strToPercent(F_commission_by_weixin);
        }



        public String getF_t0_commission_by_alipay() {
            if (F_t0_commission_by_alipay == null) {
                F_t0_commission_by_alipay = "";
            }
            return strToPercent(F_t0_commission_by_alipay);
        }



        public String getF_t0_commission_by_weixin() {
            if (F_t0_commission_by_weixin == null) {
                F_t0_commission_by_weixin = "";
            }
            return strToPercent(F_t0_commission_by_weixin);
        }

        public void setF_commission_by_alipay(String f_commission_by_alipay) {
            F_commission_by_alipay = f_commission_by_alipay;
        }

        public void setF_commission_by_weixin(String f_commission_by_weixin) {
            F_commission_by_weixin = f_commission_by_weixin;
        }

        public void setF_t0_commission_by_alipay(String f_t0_commission_by_alipay) {
            F_t0_commission_by_alipay = f_t0_commission_by_alipay;
        }

        public void setF_t0_commission_by_weixin(String f_t0_commission_by_weixin) {
            F_t0_commission_by_weixin = f_t0_commission_by_weixin;
        }



    }

    /**
     * Fields are public and these getters do not write back, so null fields stay null;
     * strToPercent still shows them as 0.00%.
     */
    public static class CapCommission {
        //T0借记卡手续费
        public String F_t0_debit_card_commission;
        public String F_t0_debit_card_max_fee;
        //T1借记卡手续费
        public String F_t1_debit_card_commission;
        public String F_t1_debit_card_max_fee;
        //T0 海外卡手续费
        public String F_t0_overseas_card_commission;
        public String F_t0_overseas_card_max_fee;
        //T1 海外卡手续费
        public String F_t1_overseas_card_commission;
        public String F_t1_overseas_card_max_fee;

        //T0信用卡手续费
        public String F_t0_credit_card_commission;
        public String F_t0_credit_card_max_fee;

        //T1信用卡手续费
        public String F_t1_credit_card_commission;
        public String F_t1_credit_card_max_fee;


        /*T0信用卡费率*/
        public String getF_t0_credit_card_commission() {

            return strToPercent(F_t0_credit_card_commission);
        }


        /*T0信用卡封顶手续费*/
        public String getF_t0_credit_card_max_fee() {

            // Cap amounts are formatted by MoneyUtils.formatMicroYuan, not by the
            // divide-by-a-million code used in CardCommissionBean.
            return MoneyUtils.formatMicroYuan(F_t0_credit_card_max_fee);
        }


        /*T1信用卡费率*/
        public String getF_t1_credit_card_commission() {

            return strToPercent(F_t1_credit_card_commission);
        }


        /*T1信用卡封顶手续费*/
        public String getF_t1_credit_card_max_fee() {

            // Same delegation as the T0 cap: the stored string goes to MoneyUtils.formatMicroYuan
            // as is, null included.
            return MoneyUtils.formatMicroYuan(F_t1_credit_card_max_fee);
        }

    }
}
