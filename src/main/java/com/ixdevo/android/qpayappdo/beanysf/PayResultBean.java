/*
 * Carries the outcome of one payment transaction: ids, amount, time, card and bank details, IC tag
 * fields and insurance fields. Every field is a String kept behind a plain getter and setter, on
 * top of what BaseBean adds. The one derived member, getPan_typeTxt, turns the overseas flag and
 * the card-kind code into a Chinese display label each time it is called. Amounts and times are
 * held as text, so any parsing or formatting is left to callers.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import android.text.TextUtils;

import com.ixdevo.android.qpayappdo.bean.BaseBean;

public class PayResultBean extends BaseBean {
    private String transaction_id; // 交易code
    private String merchant_id; // 商户编号

    /**
     * Like the other flags here (wx_flag, cups_flag, delay_insurance_flag), this is a String that
     * no code in this class checks or converts.
     */
    private String t0_flag;//是否为T0
    private String wx_flag;
    private String pinpad_uuid;
    private String pinpad_id;
    private String cups_flag;
    private String owner_name;
    private String card_bank;// 发卡银行
    /**
     * Kept as text, so the amount's format and unit are whatever was supplied, and nothing here
     * turns it into a number.
     */
    private String transaction_amount;// 交易金额
    private String transaction_time; // 交易时间
    private String card_type;// 卡类型
    private String reference_number;// 系统参考号
    private String merchant_number;// 商户号
    private String card_id;
    private String trans_seq;
    private String cups_merchant_id;
    private String cups_merchant_name;
    private String delay_insurance_flag;

    private String card_info;
    private String card_valid;
    private String authorize_code;


    private String delay_insurance_policy_num;
    private String delay_insurance_state;

    /**
     * The ic_ fields are plain strings with paired accessors, and nothing here parses or validates
     * their contents.
     */
    private String ic_tag_aid;
    private String ic_tag_tc;
    private String ic_tag_atc;
    private String ic_field_55;
    private String income_bank_id;//银行Id
    /**
     * getPan_typeTxt treats only "1", compared case-insensitively, as overseas. Any other
     * non-empty value falls through to the card-kind check.
     */
    private String pan_overseas;//是否境外卡，1：境外卡
    /**
     * getPan_typeTxt reads this only when pan_overseas is non-empty and not "1".
     */
    private String pan_type;//卡种类，1.借记卡，2.信用卡
    private String pay_order_id;//支付平台的订单ID

    public String getAuthorize_code() {
        return authorize_code;
    }

    public String getCard_bank() {
        return card_bank;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_info() {
        return card_info;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_valid() {
        return card_valid;
    }

    public String getCups_flag() {
        return cups_flag;
    }

    public String getCups_merchant_id() {
        return cups_merchant_id;
    }

    public String getCups_merchant_name() {
        return cups_merchant_name;
    }

    public String getDelay_insurance_flag() {
        return delay_insurance_flag;
    }

    public String getDelay_insurance_policy_num() {
        return delay_insurance_policy_num;
    }

    public String getDelay_insurance_state() {
        return delay_insurance_state;
    }

    public String getIc_field_55() {
        return ic_field_55;
    }

    public String getIc_tag_aid() {
        return ic_tag_aid;
    }

    public String getIc_tag_atc() {
        return ic_tag_atc;
    }

    public String getIc_tag_tc() {
        return ic_tag_tc;
    }

    public String getIncome_bank_id() {
        return income_bank_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_number() {
        return merchant_number;
    }

    public String getOwner_name() {
        return owner_name;
    }



    /**
     * getPan_typeTxt reads this value on every call, so the label follows the current value with
     * no caching.
     */
    public String getPan_overseas() {
        return pan_overseas;
    }

    public String getPan_type() {
        return pan_type;
    }

    /**
     * 获取账户类型结果
     */
    public String getPan_typeTxt() {
        //卡种类，1.借记卡，2.信用卡
        if(TextUtils.isEmpty(pan_overseas) || TextUtils.isEmpty(pan_type))
            return "";

        // Both fields are non-empty by this point, because either one being null or "" already
        // returned "". So pan_type "1" with no overseas flag gives "", not 借记卡. The overseas check
        // wins over card kind: pan_overseas "1" with pan_type "2" gives 境外卡, not 信用卡.
        if("1".equalsIgnoreCase(pan_overseas))
        {
            return "境外卡";
        }

        if("1".equalsIgnoreCase(pan_type))
        {
            // equalsIgnoreCase on digit strings acts as exact equality, so a value such as " 1"
            // with a space does not match and ends in 其他.
            return "借记卡";
        }
        else if("2".equalsIgnoreCase(pan_type))
        {
            return "信用卡";
        }
        else
        {
            // Any other non-empty pan_type, for example "3", is labelled 其他.
            return "其他";
        }
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public String getPinpad_id() {
        return pinpad_id;
    }

    public String getPinpad_uuid() {
        return pinpad_uuid;
    }

    public String getReference_number() {
        return reference_number;
    }

    public String getT0_flag() {
        return t0_flag;
    }

    public String getTrans_seq() {
        return trans_seq;
    }

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public String getWx_flag() {
        return wx_flag;
    }

    public void setAuthorize_code(String authorize_code) {
        this.authorize_code = authorize_code;
    }

    public void setCard_bank(String card_bank) {
        this.card_bank = card_bank;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_info(String card_info) {
        this.card_info = card_info;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_valid(String card_valid) {
        this.card_valid = card_valid;
    }

    public void setCups_flag(String cups_flag) {
        this.cups_flag = cups_flag;
    }

    public void setCups_merchant_id(String cups_merchant_id) {
        this.cups_merchant_id = cups_merchant_id;
    }

    public void setCups_merchant_name(String cups_merchant_name) {
        this.cups_merchant_name = cups_merchant_name;
    }

    public void setIc_field_55(String ic_field_55) {
        this.ic_field_55 = ic_field_55;
    }

    public void setIc_tag_aid(String ic_tag_aid) {
        this.ic_tag_aid = ic_tag_aid;
    }

    public void setIc_tag_atc(String ic_tag_atc) {
        this.ic_tag_atc = ic_tag_atc;
    }

    public void setIc_tag_tc(String ic_tag_tc) {
        this.ic_tag_tc = ic_tag_tc;
    }

    public void setIncome_bank_id(String income_bank_id) {
        this.income_bank_id = income_bank_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMerchant_number(String merchant_number) {
        this.merchant_number = merchant_number;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }


    /**
     * Setting this or pan_type changes what getPan_typeTxt returns on its next call.
     */
    public void setPan_overseas(String pan_overseas) {
        this.pan_overseas = pan_overseas;
    }

    public void setPan_type(String pan_type) {
        this.pan_type = pan_type;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setPinpad_id(String pinpad_id) {
        this.pinpad_id = pinpad_id;
    }

    public void setPinpad_uuid(String pinpad_uuid) {
        this.pinpad_uuid = pinpad_uuid;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public void setT0_flag(String t0_flag) {
        this.t0_flag = t0_flag;
    }

    public void setTrans_seq(String trans_seq) {
        this.trans_seq = trans_seq;
    }

    public void setTransaction_amount(String transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }

    public void setWx_flag(String wx_flag) {
        this.wx_flag = wx_flag;
    }
}
