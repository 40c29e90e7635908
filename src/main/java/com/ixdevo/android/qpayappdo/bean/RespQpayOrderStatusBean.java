/*
 * Holds the status of one payment order and turns its raw string fields into display text and
 * yes/no checks. Each boolean helper compares one field against a fixed code.
 * isNeedUnionPayAuthenticate reads resp_code, while the quick-pay failure, minimum-amount and
 * upgrade checks read the inherited error_code. getAmountString and getT0_flag_txt build display
 * text from amount and t0_flag, and toString dumps the whole object as JSON through Gson. The
 * helpers only read the current field values, so they can be called in any order, and each treats
 * a null field as a non-match.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class RespQpayOrderStatusBean extends BaseBean {
    /**
     * Codes that the check methods compare against; only CODE_UNIONPAY_ANTHU is matched with
     * resp_code, and the other four are matched with error_code.
     */
    public static final String CODE_UNIONPAY_ANTHU = "-10099";
    public static final String CODE_QUICK_CVVFAIL = "-1056";
    public static final String CODE_QUICK_EXPIREDFAIL = "-1057";
    public static final String CODE_TRANS_LIMITED = "-1058";
    public static final String CODE_BANK_UNSUPPORT = "-1059";

    private String amount;
    private String failure_msg;
    private String goods_name;
    private String merchant_id;
    private String pay_order_id;
    private String resp_code;
    private String state;
    private String t0_flag;
    private String trans_time;
    private String transaction_id;
    /**
     * page_jump_type and page_jump_data work as a pair: isUnionQuickPay is true only when both are
     * non-empty.
     */
    private String page_jump_type;
    private String page_jump_data;

    public String getAmount() {
        return amount;
    }

    /**
     * amount 是单位为分的数字，返回结果是单位为元，两位小数格式化的字符串。
     */
    public String getAmountString() {
        // A null or empty amount returns "0.00" here, because new BigDecimal("") would throw
        // NumberFormatException; a non-numeric string still throws.
        if (TextUtils.isEmpty(amount))
            return "0.00";

        // The pattern 0.00 always prints two decimals and at least one integer digit.
        DecimalFormat df = new DecimalFormat("0.00");
        // Dividing by 100 always terminates, so divide needs no rounding mode. For example,
        // "12345" becomes 123.45 and prints "123.45", and "5" prints "0.05". A fractional input
        // such as "12.5" gives 0.125, which DecimalFormat rounds half-even to "0.12".
        return df.format(new BigDecimal(amount).divide(new BigDecimal(100)).doubleValue());
    }

    public String getFailure_msg() {
        return failure_msg;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getPage_jump_data() {
        return page_jump_data;
    }

    public String getPage_jump_type() {
        return page_jump_type;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public String getResp_code() {
        return resp_code;
    }

    public String getState() {
        return state;
    }

    public String getT0_flag() {
        return t0_flag;
    }

    public String getT0_flag_txt() {
        // Only the exact string "1" gives 立即到账; null, "0" or any other value gives 次日到账. This
        // lines up with the T0Mode keys T0 = 1 and T1 = 0.
        return "1".equals(t0_flag) ? "立即到账" : "次日到账";
    }

    public String getTrans_time() {
        return trans_time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    /**
     * 需要银联鉴权交易
     */
    public boolean isNeedUnionPayAuthenticate() {
        // Unlike the other checks, this one reads resp_code rather than error_code; a null
        // resp_code gives false.
        return CODE_UNIONPAY_ANTHU.equals(resp_code);
    }

    /**
     * 判断此业务是否是银联标准的快捷支付。如果返回true，则表明需要调用银联的快捷支付控件来跳转。
     */
    public boolean isUnionQuickPay() {
        // The content of the two fields is not inspected; the check only requires that each is
        // non-null and non-empty.
        return !TextUtils.isEmpty(page_jump_type) && !TextUtils.isEmpty(page_jump_data);
    }


    /**
     * 快捷支付因CVV或有效期校验失败。
     */
    public boolean quickPayFailFor6To4() {
        // Calling equals on the constant means a null error_code returns false instead of
        // throwing.
        return CODE_QUICK_CVVFAIL.equals(error_code) || CODE_QUICK_EXPIREDFAIL.equals(error_code);
    }

    /**
     * 交易受限或银行不支持
     */
    public boolean quickPayFailForChannelSwith() {
        // Same null-safe test on error_code, true when it matches either CODE_TRANS_LIMITED or
        // CODE_BANK_UNSUPPORT.
        return CODE_TRANS_LIMITED.equals(error_code) || CODE_BANK_UNSUPPORT.equals(error_code);
    }

    /**
     * 银联闪码，码金额低于最低交易金额，跳转详情页
     */
    public boolean isUPQPMiniLimitErr() {
        // This code, like "-1060" below, is written inline rather than as a class constant, so a
        // search for the constants will not find it.
        return "-1061".equals(error_code);
    }

    /**
     * 需要从4要素升级到6要素
     */
    public boolean isNeedUpgrade4to6() {
        return "-1060".equals(error_code);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFailure_msg(String failure_msg) {
        this.failure_msg = failure_msg;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setPage_jump_data(String page_jump_data) {
        this.page_jump_data = page_jump_data;
    }

    public void setPage_jump_type(String page_jump_type) {
        this.page_jump_type = page_jump_type;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setResp_code(String resp_code) {
        this.resp_code = resp_code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setT0_flag(String t0_flag) {
        this.t0_flag = t0_flag;
    }

    public void setTrans_time(String trans_time) {
        this.trans_time = trans_time;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call; by default Gson skips null fields, so the JSON lists
        // only the fields that have been set, including inherited ones.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
