/*
 * Models a configuration response whose data object holds limits, tip switches and commission
 * rates as server strings. QpayConfigData turns these into display text on demand: fen amounts
 * become yuan with two decimals through amountFenToYuan, and commission values become percentages
 * through toPercentRate. The tip checks compare flags to "1" and, for scans, also compare an
 * amount against a threshold. Both converters swallow parse errors and fall back to zero text, so
 * the formatting getters return that text instead of throwing on bad numbers.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class RespQpayConfigBean extends BaseBean {

    /**
     * Gson leaves this null when the response has no data object, so callers must check it before
     * reading.
     */
    private QpayConfigData data;

    public QpayConfigData getData() {
        return data;
    }

    public void setData(QpayConfigData data) {
        this.data = data;
    }

    public static class QpayConfigData {
        /**
         * Gson maps each JSON key to the field of the same name, so these mixed-case names must
         * match the response keys as written.
         */
        private String F_card_daily_amount_CMB;
        private String F_max_amount_CMB;
        private String bPopScanTip;
        private String bPopSwipeTip;
        private String dayAmount;
        private String isOpenFastpay;
        /**
         * A boolean, unlike the other flags, which are strings compared with "1"; its getter is
         * getShowActiveTip.
         */
        private boolean isShowActiveTip;
        private String onceAmount;
        private String scanTipAmount;
        private String swipeTipAmount;
        private String swipeTipStr;
        private String t0CreditCardCommission;
        private String t0DebitCardCommission;
        private String t1CreditCardCommission;
        private String t1DebitCardCommission;

        public String getCMBDayAmount() {
            // Goes through amountFenToYuan, so an absent value gives "0.00".
            String retStr = amountFenToYuan(F_card_daily_amount_CMB);
            return retStr;
        }

        public String getCMBOnceAmount() {
            String retStr = amountFenToYuan(F_max_amount_CMB);
            return retStr;
        }

        /**
         * Divides the fen string by 100 and formats it with two decimals, so "12345" gives
         * "123.45" and "5" gives "0.05". Null or empty gives "0.00", and text that BigDecimal
         * rejects is caught, so "0.00" is returned.
         */
        public static String amountFenToYuan(String amount) {
            String moneyString = "0.00";

            try {
                moneyString = TextUtils.isEmpty(amount) ? "0.00" : new DecimalFormat("0.00").format(new BigDecimal(amount).divide(new BigDecimal("100")).doubleValue());
            } catch (Exception t) {

            }
            return moneyString;
        }

        public String getDayAmount() {
            return dayAmount;
        }

        public String getDayAmountByYuan() {
            String moneyString = amountFenToYuan(this.dayAmount);
            return moneyString;
        }

        public String getF_card_daily_amount_CMB() {
            return F_card_daily_amount_CMB;
        }

        public String getF_max_amount_CMB() {
            return F_max_amount_CMB;
        }

        public String getIsOpenFastpay() {
            return isOpenFastpay;
        }

        public String getOnceAmount() {
            return onceAmount;
        }

        public String getOnceAmountByYuan() {
            String moneyString = amountFenToYuan(onceAmount);
            return moneyString;
        }

        public String getScanTipAmount() {
            return scanTipAmount;
        }

        public String getScanTipTxt() {
            String moneyString = amountFenToYuan(scanTipAmount);
            // With scanTipAmount "500000" the text shows 5000.00 as the threshold; a missing or
            // bad amount shows 0.00.
            String ret = String.format("单笔超过%s元，建议 使用快捷支付来支付，费率更低。", moneyString);
            return ret;
        }

        public boolean getShowActiveTip() {
            return isShowActiveTip;
        }

        public String getSwipeTipAmount() {
            return swipeTipAmount;
        }

        public String getSwipeTipStr() {
            return swipeTipStr;
        }

        public String getT0CreditCardCommission() {
            String retStr = toPercentRate(t0CreditCardCommission);
            return retStr;
        }

        /**
         * Same arithmetic as amountFenToYuan with a "%" suffix, so a stored "60" gives "0.60%" and
         * "38" gives "0.38%"; null, empty or unparsable input gives "0.00%".
         */
        public static String toPercentRate(String amount) {
            String moneyString = "0.00%";

            try {
                moneyString = TextUtils.isEmpty(amount) ? "0.00%" : (new DecimalFormat("0.00").format(new BigDecimal(amount).divide(new BigDecimal("100")).doubleValue()) + "%");
            } catch (Exception t) {

            }
            return moneyString;
        }

        public String getT0DebitCardCommission() {
            String retStr = toPercentRate(t0DebitCardCommission);
            return retStr;
        }

        public String getT1CreditCardCommission() {
            String retStr = toPercentRate(t1CreditCardCommission);
            return retStr;
        }

        public String getT1DebitCardCommission() {
            String retStr = toPercentRate(t1DebitCardCommission);
            return retStr;
        }

        public String getbPopScanTip() {
            return bPopScanTip;
        }

        public String getbPopSwipeTip() {
            return bPopSwipeTip;
        }

        public boolean isOpenFastpay() {
            // Only the exact string "1" counts as on; null or "true" give false.
            return "1".equals(this.isOpenFastpay);
        }

        /**
         * Logs amt on every call, then requires amt to be strictly greater than scanTipAmount
         * parsed as an int and bPopScanTip to be "1", so amt 600000 with threshold "500000" and
         * flag "1" gives true. A null, non-numeric or out-of-range threshold throws before the
         * flag is checked, and the catch leaves false.
         */
        public boolean isPopScanTip(int amt) {
            boolean b = false;
            NetworkLogger.logErrorWithTag("QuickPay", "isPopScanTip amt = " + amt);
            try {
                b = amt > Integer.parseInt(this.scanTipAmount) && "1".equalsIgnoreCase(this.bPopScanTip);
            } catch (Exception t) {
            }
            return b;
        }


        public boolean isPopSwipeTip() {
            // Unlike isPopScanTip, no amount threshold applies here; swipeTipAmount is only
            // returned as stored.
            return "1".equalsIgnoreCase(this.bPopSwipeTip);
        }

        public void setDayAmount(String dayAmount) {
            this.dayAmount = dayAmount;
        }

        public void setF_card_daily_amount_CMB(String f_card_daily_amount_CMB) {
            this.F_card_daily_amount_CMB = f_card_daily_amount_CMB;
        }

        public void setF_max_amount_CMB(String f_max_amount_CMB) {
            this.F_max_amount_CMB = f_max_amount_CMB;
        }
        public void setIsOpenFastpay(String isOpenFastpay) {
            this.isOpenFastpay = isOpenFastpay;
        }
        public void setOnceAmount(String onceAmount) {
            this.onceAmount = onceAmount;
        }

        public void setScanTipAmount(String scanTipAmount) {
            this.scanTipAmount = scanTipAmount;
        }

        public void setShowActiveTip(boolean showActiveTip) {
            isShowActiveTip = showActiveTip;
        }

        public void setSwipeTipAmount(String swipeTipAmount) {
            this.swipeTipAmount = swipeTipAmount;
        }

        public void setSwipeTipStr(String swipeTipStr) {
            this.swipeTipStr = swipeTipStr;
        }

        public void setT0CreditCardCommission(String t0CreditCardCommission) {
            this.t0CreditCardCommission = t0CreditCardCommission;
        }

        public void setT0DebitCardCommission(String t0DebitCardCommission) {
            this.t0DebitCardCommission = t0DebitCardCommission;
        }

        public void setT1CreditCardCommission(String t1CreditCardCommission) {
            this.t1CreditCardCommission = t1CreditCardCommission;
        }

        public void setT1DebitCardCommission(String t1DebitCardCommission) {
            this.t1DebitCardCommission = t1DebitCardCommission;
        }
        public void setbPopScanTip(String bPopScanTip) {
            this.bPopScanTip = bPopScanTip;
        }

        public void setbPopSwipeTip(String bPopSwipeTip) {
            this.bPopSwipeTip = bPopSwipeTip;
        }
    }
}
