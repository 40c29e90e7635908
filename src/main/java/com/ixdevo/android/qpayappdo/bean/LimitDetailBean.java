/*
 * Models nested limit data: four top-level branches (level2, level3, level4, mylimit) each hold a
 * cardCodeBean. That splits into code, card and quickpay groups whose leaves are limitBean objects
 * of four strings. Most getters in the tree create and store an empty node when the field is null,
 * so callers can chain getLevel2().getCard().getT0().getDebit() without null checks.
 * cardCodeBean.getCode is the exception. The limitBean amount getters pass their stored strings
 * through getAmoutStrByYuanFromFen, which divides by 100 and formats without decimals; the volume
 * getter returns the stored text.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class LimitDetailBean {

    /**
     * level4 : {"code":{"wechat":{},"alipay":{},"unionCode":{"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}},"card":{"magneticcard":{},"debit":{},"credit":{},"t0":{"debit":{},"credit":{}},"iccard":{}},"quickpay":{}}
     * level3 : {"code":{"wechat":{},"alipay":{},"unionCode":{"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}},"card":{"magneticcard":{},"debit":{},"credit":{},"t0":{"debit":{},"credit":{}},"iccard":{}},"quickpay":{}}
     * level2 : {"code":{"wechat":{},"alipay":{},"unionCode":{"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}},"card":{"magneticcard":{},"debit":{},"credit":{},"t0":{"debit":{},"credit":{}},"iccard":{}},"quickpay":{}}
     * mylimit : {"code":{"wechat":{},"alipay":{},"unionCode":{"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}},"card":{"magneticcard":{},"debit":{},"credit":{},"t0":{"debit":{},"credit":{}},"iccard":{}},"quickpay":{}}
     */

    private cardCodeBean level4;
    private cardCodeBean level3;
    private cardCodeBean level2;
    private cardCodeBean mylimit;

    /**
     * Each top-level getter stores the node it creates, so repeated calls return the same instance
     * and changes made through it stay in this bean. A setter given null makes the next get
     * recreate that branch empty.
     */
    public cardCodeBean getLevel2() {
        if (level2 == null) {
            level2 = new cardCodeBean();
        }
        return level2;
    }

    public cardCodeBean getLevel3() {
        if (level3 == null) {
            level3 = new cardCodeBean();
        }
        return level3;
    }

    public cardCodeBean getLevel4() {
        if (level4 == null) {
            level4 = new cardCodeBean();
        }
        return level4;
    }

    public cardCodeBean getMylimit() {
        if (mylimit == null) {
            mylimit = new cardCodeBean();
        }
        return mylimit;
    }

    public void setLevel2(cardCodeBean level2) {
        this.level2 = level2;
    }

    public void setLevel3(cardCodeBean level3) {
        this.level3 = level3;
    }

    public void setLevel4(cardCodeBean level4) {
        this.level4 = level4;
    }

    public void setMylimit(cardCodeBean mylimit) {
        this.mylimit = mylimit;
    }

    /**
     * Groups one branch's limits into code, card and quickpay. getCard and getQuickpay create
     * empty groups on demand, but code has no such fallback.
     */
    public static class cardCodeBean {
        /**
         * code : {"wechat":{},"alipay":{},"unionCode":{"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}}
         * card : {"magneticcard":{},"debit":{},"credit":{},"t0":{"debit":{},"credit":{}},"iccard":{}}
         * quickpay : {}
         */

        private codeLimitBean code;
        private cardLimitBean card;
        private quickLimitBean quickpay;

        public cardLimitBean getCard() {
            if (card == null) {
                card = new cardLimitBean();
            }
            return card;
        }

        /**
         * Unlike its siblings, this returns the field as is, so it yields null until setCode fills
         * it. A chain such as getCode().getWechat() then throws NullPointerException.
         */
        public codeLimitBean getCode() {
            return code;
        }

        public quickLimitBean getQuickpay() {
            if (quickpay == null) {
                quickpay = new quickLimitBean();
            }
            return quickpay;
        }

        public void setCard(cardLimitBean card) {
            this.card = card;
        }

        public void setCode(codeLimitBean code) {
            this.code = code;
        }

        public void setQuickpay(quickLimitBean quickpay) {
            this.quickpay = quickpay;
        }
    }

    /**
     * Holds limits for wechat, alipay and the unionCode group. It declares no setters, so callers
     * change it only through the nodes its lazy getters return.
     */
    public static class codeLimitBean {
        /**
         * wechat : {}
         * alipay : {}
         * unionCode : {"unionCodeBT0":{},"unionCodeBT1":{},"unionCodeZT0":{},"unionCodeZT1":{}}
         */

        private limitBean wechat;
        private limitBean alipay;
        private UnionCode unionCode;

        public limitBean getAlipay() {
            if (alipay == null) {
                alipay = new limitBean();
            }
            return alipay;
        }

        public UnionCode getUnionCode() {
            if (unionCode == null) {
                unionCode = new UnionCode();
            }
            return unionCode;
        }

        public limitBean getWechat() {
            if (wechat == null) {
                wechat = new limitBean();
            }
            return wechat;
        }
    }

    /**
     * Card limits split into magneticcard, debit, credit, iccard and a nested t0 group. t0 has a
     * lazy getter but no setter, so it is reached only through getT0.
     */
    public static class cardLimitBean {
        /**
         * magneticcard : {}  //磁条卡
         * debit : {}   //借记卡支付
         * credit : {}  //信用卡支付
         * t0 : {"debit":{},"credit":{}}
         * iccard : {}  //ic卡
         */


        private limitBean magneticcard;
        private limitBean debit;
        private limitBean credit;
        private T0Card t0;
        private limitBean iccard;

        public limitBean getCredit() {
            if (credit == null) {
                credit = new limitBean();
            }
            return credit;
        }

        public limitBean getDebit() {
            if (debit == null) {
                debit = new limitBean();
            }
            return debit;
        }

        public limitBean getIccard() {
            if (iccard == null) {
                iccard = new limitBean();
            }
            return iccard;
        }

        public limitBean getMagneticcard() {
            if (magneticcard == null) {
                magneticcard = new limitBean();
            }
            return magneticcard;
        }

        public T0Card getT0() {
            if (t0 == null) {
                t0 = new T0Card();
            }
            return t0;
        }

        public void setCredit(limitBean credit) {
            this.credit = credit;
        }

        public void setDebit(limitBean debit) {
            this.debit = debit;
        }

        public void setIccard(limitBean iccard) {
            this.iccard = iccard;
        }

        public void setMagneticcard(limitBean magneticcard) {
            this.magneticcard = magneticcard;
        }
    }

    /**
     * Same four leaves as cardLimitBean without the t0 group, each created empty on first access.
     */
    public static class quickLimitBean {
        /**
         * magneticcard : {}  //磁条卡
         * debit : {}   //借记卡支付
         * credit : {}  //信用卡支付
         * iccard : {}  //ic卡
         */

        private limitBean magneticcard;
        private limitBean debit;
        private limitBean credit;
        private limitBean iccard;

        public limitBean getCredit() {
            if (credit == null) {
                credit = new limitBean();
            }
            return credit;
        }

        public limitBean getDebit() {
            if (debit == null) {
                debit = new limitBean();
            }
            return debit;
        }

        public limitBean getIccard() {
            if (iccard == null) {
                iccard = new limitBean();
            }
            return iccard;
        }

        public limitBean getMagneticcard() {
            if (magneticcard == null) {
                magneticcard = new limitBean();
            }
            return magneticcard;
        }

        public void setCredit(limitBean credit) {
            this.credit = credit;
        }

        public void setDebit(limitBean debit) {
            this.debit = debit;
        }

        public void setIccard(limitBean iccard) {
            this.iccard = iccard;
        }

        public void setMagneticcard(limitBean magneticcard) {
            this.magneticcard = magneticcard;
        }
    }

    /**
     * Leaf holding raw limit strings. The fields are public, so reading them directly skips the
     * conversion the amount getters apply.
     */
    public static class limitBean {
        /**
         * day_amount :
         * day_volume : // 单日刷卡笔数
         * month_amount :
         * once_amount :
         */

        public String day_amount;
        public String day_volume;
        public String month_amount;
        public String once_amount;

        /**
         * Returns whole yuan from the stored fen string; for example, "12345" gives "123", and
         * null or empty gives "0".
         */
        public String getDay_amount() {
            return getAmoutStrByYuanFromFen(day_amount);
        }

        /**
         * Returned as stored with no conversion, so it may be null.
         */
        public String getDay_volume() {
            return day_volume;
        }

        public String getMonth_amount() {
            return getAmoutStrByYuanFromFen(month_amount);
        }

        public String getOnce_amount() {
            return getAmoutStrByYuanFromFen(once_amount);
        }

        /**
         * 单位：元；如果传入的字符串为空或为0,则返回“0.00”
         */
        public String getOnce_amount_By2dp_ifZero() {
            // Null or empty returns before parsing. Any value that parses to zero, such as "0" or
            // "0.00", also gives "0.00", while a non-numeric string makes Double.parseDouble throw
            // NumberFormatException.
            if (TextUtils.isEmpty(once_amount)) {
                return "0.00";
            }
            if (Double.parseDouble(once_amount) == 0) {
                return "0.00";
            }
            // Nonzero values go through the same whole-yuan formatting, so they come back without
            // decimals; for example, "1000" gives "10", not "10.00".
            return getAmoutStrByYuanFromFen(once_amount);
        }

        public String getOnce_amountbyFen(){
            // Only null is replaced, and the "0" is written back into the field, so later calls to
            // getOnce_amount and to this getter see "0". An empty string is returned unchanged.
            if(once_amount == null){
                once_amount = "0";
            }
            return once_amount;
        }

        public void setDay_amount(String day_amount) {
            this.day_amount = day_amount;
        }

        public void setDay_volume(String day_volume) {
            this.day_volume = day_volume;
        }

        public void setMonth_amount(String month_amount) {
            this.month_amount = month_amount;
        }

        public void setOnce_amount(String once_amount) {
            this.once_amount = once_amount;
        }
    }


    /**
     * Four limit leaves under unionCode, each created empty on first access and kept; there are no
     * setters.
     */
    public static class UnionCode {
        /**
         * unionCodeBT0 : {}
         * unionCodeBT1 : {}
         * unionCodeZT0 : {}
         * unionCodeZT1 : {}
         */

        private limitBean unionCodeBT0;
        private limitBean unionCodeBT1;
        private limitBean unionCodeZT0;
        private limitBean unionCodeZT1;

        public limitBean getUnionCodeBT0() {
            if (unionCodeBT0 == null) {
                unionCodeBT0 = new limitBean();
            }
            return unionCodeBT0;
        }

        public limitBean getUnionCodeBT1() {
            if (unionCodeBT1 == null) {
                unionCodeBT1 = new limitBean();
            }
            return unionCodeBT1;
        }

        public limitBean getUnionCodeZT0() {
            if (unionCodeZT0 == null) {
                unionCodeZT0 = new limitBean();
            }
            return unionCodeZT0;
        }

        public limitBean getUnionCodeZT1() {
            if (unionCodeZT1 == null) {
                unionCodeZT1 = new limitBean();
            }
            return unionCodeZT1;
        }
    }

    /**
     * Debit and credit limits of the t0 group, created lazily like the other nodes.
     */
    public static class T0Card {
        /**
         * debit : {}   //借记卡支付
         * credit : {}  //信用卡支付
         */

        private limitBean debit;
        private limitBean credit;

        public limitBean getCredit() {
            if (credit == null) {
                credit = new limitBean();
            }
            return credit;
        }

        public limitBean getDebit() {
            if (debit == null) {
                debit = new limitBean();
            }
            return debit;
        }

    }

    // 分转元，不保留小数
    private static String getAmoutStrByYuanFromFen(String amout) {
        // Null or empty becomes "0", which formats as "0". Any other text must be a valid
        // BigDecimal, or the constructor throws NumberFormatException.
        amout = (TextUtils.isEmpty(amout)) ? "0" : amout;
        //格式化的结果
        DecimalFormat df = new DecimalFormat("#");
        BigDecimal divisor = new BigDecimal(100);
        BigDecimal dividend = new BigDecimal(amout);
        // Dividing by 100 always gives a terminating decimal, so the one-argument divide cannot
        // throw for lack of an exact result. The quotient is then converted to double for
        // formatting.
        double value = dividend.divide(divisor).doubleValue();
        // The "#" pattern keeps no fraction digits and rounds with DecimalFormat's default
        // HALF_EVEN mode. So 150 fen (1.5) gives "2", and 250 fen (2.5) also gives "2".
        return df.format(value);
    }
}
