/*
 * Describes one row of a transaction-order query. It adds many more string fields, such as card,
 * batch and location data, to what it inherits from BaseOrderBean: amount, pay_order_id, t0_flag,
 * time and wx_flag. Most members are plain accessors. The logic sits in two display-text methods
 * that both branch on wx_flag against the ORDER_* codes. getPan_typeTxt checks eight channel codes
 * first and only then falls back to pan_overseas and pan_type. getWx_flag_text checks four codes
 * and otherwise returns the quick-pay label.
 */
package com.ixdevo.android.qpayappdo.bean;

import android.text.TextUtils;

/**
 * 交易订单查询返回的订单实体
 *
 */
public class TransactionItemBean extends BaseOrderBean {

    /**
     * These are wx_flag codes. ORDER_CARD ("0") is not among the values either text method tests,
     * so getPan_typeTxt sends it to the card-type branch and getWx_flag_text to its default.
     */
    public static final String ORDER_CARD = "0";
    public static final String ORDER_WX = "1";
    public static final String ORDER_WX_TEXT = "微信支付";
    public static final String ORDER_ALIPAY = "2";
    /**
     * Both "2" and "4" map to ORDER_ALIPAY_TEXT in each text method.
     */
    public static final String ORDER_ALIPAY_NEW = "4";
    public static final String ORDER_ALIPAY_TEXT = "支付宝支付";
    /**
     * 实名支付
     */
    public static final String ORDER_REALNAME_PAYMENT = "3";
    public static final String ORDER_REALNAME_PAYMENT_TEXT = "实名支付";
    /**
     * 快捷支付
     */
    public static final String ORDER_QPAY = "5";
    public static final String ORDER_QPAY_TEXT = "快捷支付";
    /**
     * 银联扫码
     */
    public static final String ORDER_UPSM = "6";
    /**
     * QQ 扫码
     */
    public static final String ORDER_QQ = "7";
    /**
     * 建行龙支付
     */
    public static final String ORDER_JHLZF = "8";
    public static final String BIG_TRADITION_POS = "1";

    /**
     * Every field is a String that is stored and returned unchanged, so values such as latitude
     * and longitude keep whatever text form they were set with.
     */
    private String authorize_code;
    private String card_holder_sign;
    private String card_id;
    private String card_type;
    private String card_valid;
    private String cups_flag;
    private String cups_merchant_id;
    private String cups_merchant_name;
    private String goods_detail;
    private String goods_name;
    private String goods_type;
    private String ic_tag_aid;
    private String ic_tag_atc;
    private String ic_tag_tc;
    private String income_bank_id;
    private String latitude;
    private String longitude;
    private String merchant_number;
    private String owner_name;
    private String pan_overseas;    //是否境外卡
    private String pan_type;        //卡类型 1：借记卡 2：信用卡
    private String pinpad_id;
    private String pinpad_uuid;
    private String pos_batch_no;
    private String pos_type;
    private String reference_number;
    private String settle_status;
    private String state;
    private String trade_date;
    private String trans_seq;
    private String transaction_id;

    private String F_card_bank;  // 卡片所属银行

    public void setF_card_bank(String cardBank) {
        F_card_bank = cardBank;
    }

    public String getF_card_bank() {
        return F_card_bank;
    }

    /**
     * Returns the inherited amount as stored, without the cent-to-yuan formatting that
     * RespQpayOrderStatusBean.getAmountString applies.
     */
    public String getAmount() {
        return amount;
    }

    public String getAuthorize_code() {
        return authorize_code;
    }

    public String getCard_holder_sign() {
        return card_holder_sign;
    }

    public String getCard_id() {
        return card_id;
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

    public String getGoods_detail() {
        return goods_detail;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_type() {
        return goods_type;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchant_number() {
        return merchant_number;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getPan_overseas() {
        return pan_overseas;
    }

    public String getPan_type() {
        return pan_type;
    }

    public String getPan_typeTxt() {
        // Channel codes take priority over card data: wx_flag "6" returns 银联扫码 even when pan_type
        // is "2". Each branch checks wx_flag for null before calling equals.
        if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_WX)) {
            //微信
            return TransactionItemBean.ORDER_WX_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_ALIPAY)) {
            return TransactionItemBean.ORDER_ALIPAY_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_ALIPAY_NEW)) {
            return TransactionItemBean.ORDER_ALIPAY_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_QPAY)) {
            //快捷
            return TransactionItemBean.ORDER_QPAY_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_REALNAME_PAYMENT)) {
            //实名支付
            return TransactionItemBean.ORDER_REALNAME_PAYMENT_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_UPSM)) {
            //银联扫码
            return "银联扫码";
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_QQ)) {
            //QQ扫码
            return "QQ钱包支付";
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_JHLZF)) {
            //建行扫码
            return "建行龙支付";
        } else if (!TextUtils.isEmpty(pan_overseas) && !TextUtils.isEmpty(pan_type)) {
            // Reached only when wx_flag is null or matches no channel, and both card fields are
            // non-empty. pan_overseas "1" takes priority over pan_type, so "1" with pan_type "2"
            // gives 境外卡. pan_overseas "0" with pan_type "2" gives 信用卡, and pan_type "3" gives 其他.
            if ("1".equalsIgnoreCase(pan_overseas))
                return "境外卡";
            else if ("1".equalsIgnoreCase(pan_type))
                return "借记卡";
            else if ("2".equalsIgnoreCase(pan_type))
                return "信用卡";
            else
                return "其他";
        } else {
            // Returns empty text when no channel matches and either pan_overseas or pan_type is
            // null or empty, so an overseas card without a pan_type shows nothing.
            return "";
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

    public String getPos_batch_no() {
        return pos_batch_no;
    }

    public String getPos_type() {
        return pos_type;
    }

    public String getReference_number() {
        return reference_number;
    }

    public String getSettle_status() {
        return settle_status;
    }

    public String getState() {
        return state;
    }

    /**
     * This override and those for getTime and getWx_flag read the inherited fields directly.
     */
    @Override
    public String getT0_flag() {
        return t0_flag;
    }

    @Override
    public String getTime() {
        return time;
    }

    public String getTrade_date() {
        return trade_date;
    }

    public String getTrans_seq() {
        return trans_seq;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    @Override
    public String getWx_flag() {
        return wx_flag;
    }

    public String getWx_flag_text() {
        // Covers only the WeChat code, both Alipay codes and the quick-pay code; the codes 3, 6, 7
        // and 8 that getPan_typeTxt names fall through to the default below.
        if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_WX)) {
            //微信
            return TransactionItemBean.ORDER_WX_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_ALIPAY)) {
            return TransactionItemBean.ORDER_ALIPAY_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_ALIPAY_NEW)) {
            return TransactionItemBean.ORDER_ALIPAY_TEXT;
        } else if (wx_flag != null && wx_flag.equals(TransactionItemBean.ORDER_QPAY)) {
            //快捷
            return TransactionItemBean.ORDER_QPAY_TEXT;
        }
        // Default for null and every other code: wx_flag "7" reads 快捷支付 here but QQ钱包支付 from
        // getPan_typeTxt, and a null wx_flag also reads 快捷支付.
        return TransactionItemBean.ORDER_QPAY_TEXT;
    }

    /**
     * Writes the inherited amount field; setT0_flag below does the same for t0_flag, without an
     * override annotation.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setAuthorize_code(String authorize_code) {
        this.authorize_code = authorize_code;
    }

    public void setCard_holder_sign(String card_holder_sign) {
        this.card_holder_sign = card_holder_sign;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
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

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchant_number(String merchant_number) {
        this.merchant_number = merchant_number;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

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

    public void setPos_batch_no(String pos_batch_no) {
        this.pos_batch_no = pos_batch_no;
    }

    public void setPos_type(String pos_type) {
        this.pos_type = pos_type;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public void setSettle_status(String settle_status) {
        this.settle_status = settle_status;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setT0_flag(String t0_flag) {
        this.t0_flag = t0_flag;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    public void setTrade_date(String trade_date) {
        this.trade_date = trade_date;
    }

    public void setTrans_seq(String trans_seq) {
        this.trans_seq = trans_seq;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    @Override
    public void setWx_flag(String wx_flag) {
        this.wx_flag = wx_flag;
    }
}
