/*
 * Holds the outcome of a login as a flat set of String fields, on top of whatever BaseBean
 * carries. Values go in through the setters and come out unchanged through the getters. Nothing is
 * parsed, checked or derived, so commission rates and 0/1 flags all stay text. Only merchant_id
 * has a starting value, an empty string; every other field reads null until set. toString prints
 * every field and then BaseBean's own string.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 登引结果bean
 */
public class UserLoginResultBean extends BaseBean {
    /**
     * Apart from merchant_id no field is initialised, so a getter returns null for any value never
     * set. Compare with the constant first, as in "1".equals(x), so a null field gives false
     * instead of a NullPointerException.
     */
    private String advertise_status;
    private String alipay_pay_visible_flag;
    private String alipay_status;
    private String bank_account_type;
    private String bank_holder;
    private String category;
    /**
     * Commission values are kept as String, so a reader must parse them before doing arithmetic.
     * An empty or non-numeric string passes through the setter unchanged and would only fail at a
     * numeric parse such as Double.parseDouble.
     */
    private String credit_t0_commisson;
    /**
     * The _fix variants are separate fields from the plain t0 rates, so setting one leaves the
     * other untouched.
     */
    private String credit_t0_commisson_fix;
    private String credit_t1_commisson;
    private String debit_t0_commisson;
    private String debit_t0_commisson_fix;
    private String debit_t1_commisson;
    /**
     * This max value is independent of debit_t1_commisson; nothing in this class keeps the rate at
     * or below it.
     */
    private String debit_t1_commisson_max;
    private String deduct_t0_commisson;
    private String deduct_t1_commisson;
    private String ibeacon_status;
    private String merchant_dev_type;
    /**
     * This is the only initialised field. getMerchant_id returns "" rather than null before any
     * set, but setMerchant_id(null) still makes it null.
     */
    private String merchant_id = "";
    private String merchant_myself_name;
    /**
     * merchant_statue above and merchant_status here are two distinct fields, each with its own
     * getter and setter. A value written to one is not seen through the other, and toString prints
     * both.
     */
    private String merchant_statue;
    private String merchant_status;
    private String merchant_type;
    private String no_commisson_limit;
    private String old_commisson;
    private String old_commisson_max;
    private String oversea_t0_commisson;
    private String oversea_t1_commisson;
    private String phone_no;
    /**
     * Being a String, the 0 and 1 noted here arrive as the texts "0" and "1", not as numbers.
     */
    private String precreate;//预授权码 0代表未开通 1代表开通
    private String read_card_merchant_flag;//是否为刷卡商户
    private String scan_yes;
    /**
     * An ordinary field with a getter and setter; like phone_no and bank_holder, it is written out
     * in full by toString.
     */
    private String session_id;
    private String shb_status;
    private String t0_settle;
    private String uploadsign;
    /**
     * Flag fields such as this one stay plain strings; no conversion to boolean happens anywhere
     * in this class.
     */
    private String upsm_flag;//是否为小微商户
    private String user_name;
    private String value_voucher;
    private String wexin_pay_visible_flag;
    private String wx_class;
    private String wx_goods_type;


    /**
     * wx_merchant_1_flag and wx_merchant_flag are held separately, so updating the application
     * state does not change the opened flag, or the reverse.
     */
    private String wx_merchant_1_flag;//是否开通一商一码
    private String wx_merchant_flag;//申请一商一码的状态
    /**
     * Also stored as text, so the 0 and 1 described here are compared as strings. toString lists
     * it first, ahead of the alphabetical run of all other fields.
     */
    private String SpecialMerchantType; //根据该字段判断商户身份，为0表示普通商户，为1表示黑名单商户,（商户不能申请开通一商一码，也不能申请提现功能）


    /**
     * Getters return the stored reference as is, with no defaulting or conversion, so a field
     * never set reads null.
     */
    public String getAdvertise_status() {
        return advertise_status;
    }

    public String getAlipay_pay_visible_flag() {
        return alipay_pay_visible_flag;
    }

    public String getAlipay_status() {
        return alipay_status;
    }

    public String getBank_account_type() {
        return bank_account_type;
    }

    public String getBank_holder() {
        return bank_holder;
    }

    public String getCategory() {
        return category;
    }

    public String getCredit_t0_commisson() {
        return credit_t0_commisson;
    }

    public String getCredit_t0_commisson_fix() {
        return credit_t0_commisson_fix;
    }

    public String getCredit_t1_commisson() {
        return credit_t1_commisson;
    }

    public String getDebit_t0_commisson() {
        return debit_t0_commisson;
    }

    public String getDebit_t0_commisson_fix() {
        return debit_t0_commisson_fix;
    }

    public String getDebit_t1_commisson() {
        return debit_t1_commisson;
    }

    public String getDebit_t1_commisson_max() {
        return debit_t1_commisson_max;
    }

    public String getDeduct_t0_commisson() {
        return deduct_t0_commisson;
    }

    public String getDeduct_t1_commisson() {
        return deduct_t1_commisson;
    }

    public String getIbeacon_status() {
        return ibeacon_status;
    }

    public String getMerchant_dev_type() {
        return merchant_dev_type;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_myself_name() {
        return merchant_myself_name;
    }

    /**
     * Reads merchant_statue only; getMerchant_status below reads the other field.
     */
    public String getMerchant_statue() {
        return merchant_statue;
    }

    public String getMerchant_status() {
        return merchant_status;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public String getNo_commisson_limit() {
        return no_commisson_limit;
    }

    public String getOld_commisson() {
        return old_commisson;
    }

    public String getOld_commisson_max() {
        return old_commisson_max;
    }

    public String getOversea_t0_commisson() {
        return oversea_t0_commisson;
    }

    public String getOversea_t1_commisson() {
        return oversea_t1_commisson;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getPrecreate() {
        return precreate;
    }

    public String getRead_card_merchant_flag() {
        return read_card_merchant_flag;
    }

    public String getScan_yes() {
        return scan_yes;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getShb_status() {
        return shb_status;
    }

    public String getT0_settle() {
        return t0_settle;
    }

    public String getUploadsign() {
        return uploadsign;
    }

    public String getUpsm_flag() {
        return upsm_flag;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getValue_voucher() {
        return value_voucher;
    }

    public String getWexin_pay_visible_flag() {
        return wexin_pay_visible_flag;
    }

    public String getWx_class() {
        return wx_class;
    }

    public String getWx_goods_type() {
        return wx_goods_type;
    }

    public String getWx_merchant_1_flag() {
        return wx_merchant_1_flag;
    }

    public String getWx_merchant_flag() {
        return wx_merchant_flag;
    }

    /**
     * Setters store the argument without trimming, checks or conversion. null and empty strings
     * are accepted alike, and a later call simply overwrites an earlier one.
     */
    public void setAdvertise_status(String advertise_status) {
        this.advertise_status = advertise_status;
    }

    public void setAlipay_pay_visible_flag(String alipay_pay_visible_flag) {
        this.alipay_pay_visible_flag = alipay_pay_visible_flag;
    }

    public void setAlipay_status(String alipay_status) {
        this.alipay_status = alipay_status;
    }

    public void setBank_account_type(String bank_account_type) {
        this.bank_account_type = bank_account_type;
    }

    public void setBank_holder(String bank_holder) {
        this.bank_holder = bank_holder;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCredit_t0_commisson(String credit_t0_commisson) {
        this.credit_t0_commisson = credit_t0_commisson;
    }

    public void setCredit_t0_commisson_fix(String credit_t0_commisson_fix) {
        this.credit_t0_commisson_fix = credit_t0_commisson_fix;
    }

    public void setCredit_t1_commisson(String credit_t1_commisson) {
        this.credit_t1_commisson = credit_t1_commisson;
    }

    public void setDebit_t0_commisson(String debit_t0_commisson) {
        this.debit_t0_commisson = debit_t0_commisson;
    }

    public void setDebit_t0_commisson_fix(String debit_t0_commisson_fix) {
        this.debit_t0_commisson_fix = debit_t0_commisson_fix;
    }

    public void setDebit_t1_commisson(String debit_t1_commisson) {
        this.debit_t1_commisson = debit_t1_commisson;
    }

    public void setDebit_t1_commisson_max(String debit_t1_commisson_max) {
        this.debit_t1_commisson_max = debit_t1_commisson_max;
    }

    public void setDeduct_t0_commisson(String deduct_t0_commisson) {
        this.deduct_t0_commisson = deduct_t0_commisson;
    }

    public void setDeduct_t1_commisson(String deduct_t1_commisson) {
        this.deduct_t1_commisson = deduct_t1_commisson;
    }

    public void setIbeacon_status(String ibeacon_status) {
        this.ibeacon_status = ibeacon_status;
    }

    public void setMerchant_dev_type(String merchant_dev_type) {
        this.merchant_dev_type = merchant_dev_type;
    }

    /**
     * Passing null here drops the empty-string default given at the declaration, after which
     * getMerchant_id returns null.
     */
    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMerchant_myself_name(String merchant_myself_name) {
        this.merchant_myself_name = merchant_myself_name;
    }

    public void setMerchant_statue(String merchant_statue) {
        this.merchant_statue = merchant_statue;
    }

    public void setMerchant_status(String merchant_status) {
        this.merchant_status = merchant_status;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public void setNo_commisson_limit(String no_commisson_limit) {
        this.no_commisson_limit = no_commisson_limit;
    }

    public void setOld_commisson(String old_commisson) {
        this.old_commisson = old_commisson;
    }

    public void setOld_commisson_max(String old_commisson_max) {
        this.old_commisson_max = old_commisson_max;
    }

    public void setOversea_t0_commisson(String oversea_t0_commisson) {
        this.oversea_t0_commisson = oversea_t0_commisson;
    }

    public void setOversea_t1_commisson(String oversea_t1_commisson) {
        this.oversea_t1_commisson = oversea_t1_commisson;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setPrecreate(String precreate) {
        this.precreate = precreate;
    }

    public void setRead_card_merchant_flag(String read_card_merchant_flag) {
        this.read_card_merchant_flag = read_card_merchant_flag;
    }

    public void setScan_yes(String scan_yes) {
        this.scan_yes = scan_yes;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setShb_status(String shb_status) {
        this.shb_status = shb_status;
    }

    public void setT0_settle(String t0_settle) {
        this.t0_settle = t0_settle;
    }

    public void setUploadsign(String uploadsign) {
        this.uploadsign = uploadsign;
    }

    public void setUpsm_flag(String upsm_flag) {
        this.upsm_flag = upsm_flag;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setValue_voucher(String value_voucher) {
        this.value_voucher = value_voucher;
    }

    public void setWexin_pay_visible_flag(String wexin_pay_visible_flag) {
        this.wexin_pay_visible_flag = wexin_pay_visible_flag;
    }

    public void setWx_class(String wx_class) {
        this.wx_class = wx_class;
    }

    public void setWx_goods_type(String wx_goods_type) {
        this.wx_goods_type = wx_goods_type;
    }

    public void setWx_merchant_1_flag(String wx_merchant_1_flag) {
        this.wx_merchant_1_flag = wx_merchant_1_flag;
    }

    public void setWx_merchant_flag(String wx_merchant_flag) {
        this.wx_merchant_flag = wx_merchant_flag;
    }

    /**
     * Returns null until setSpecialMerchantType is called, since this field has no initial value.
     */
    public String getSpecialMerchantType() {
        return SpecialMerchantType;
    }

    /**
     * The parameter's lower-case first letter makes it a different name from the field, so the
     * plain assignment reaches the field without this. If the parameter took the field's exact
     * name, the assignment would hit the parameter and leave the field unset.
     */
    public void setSpecialMerchantType(String specialMerchantType) {
        SpecialMerchantType = specialMerchantType;
    }


    /**
     * Builds a one-line dump: SpecialMerchantType first, then the other fields in alphabetical
     * order, each value wrapped in single quotes. A null field prints as 'null' and an untouched
     * merchant_id as '', for example merchant_id='', phone_no='null'. The string closes with "} "
     * followed by BaseBean's toString, so the inherited part comes after the closing brace.
     */
    @Override
    public String toString() {
        // Any field added to the class must also be added to this concatenation by hand, or it
        // will be missing from the output.
        return "UserLoginResultBean{" +
                "SpecialMerchantType='" + SpecialMerchantType + '\'' +
                ", advertise_status='" + advertise_status + '\'' +
                ", alipay_pay_visible_flag='" + alipay_pay_visible_flag + '\'' +
                ", alipay_status='" + alipay_status + '\'' +
                ", bank_account_type='" + bank_account_type + '\'' +
                ", bank_holder='" + bank_holder + '\'' +
                ", category='" + category + '\'' +
                ", credit_t0_commisson='" + credit_t0_commisson + '\'' +
                ", credit_t0_commisson_fix='" + credit_t0_commisson_fix + '\'' +
                ", credit_t1_commisson='" + credit_t1_commisson + '\'' +
                ", debit_t0_commisson='" + debit_t0_commisson + '\'' +
                ", debit_t0_commisson_fix='" + debit_t0_commisson_fix + '\'' +
                ", debit_t1_commisson='" + debit_t1_commisson + '\'' +
                ", debit_t1_commisson_max='" + debit_t1_commisson_max + '\'' +
                ", deduct_t0_commisson='" + deduct_t0_commisson + '\'' +
                ", deduct_t1_commisson='" + deduct_t1_commisson + '\'' +
                ", ibeacon_status='" + ibeacon_status + '\'' +
                ", merchant_dev_type='" + merchant_dev_type + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", merchant_myself_name='" + merchant_myself_name + '\'' +
                ", merchant_statue='" + merchant_statue + '\'' +
                ", merchant_status='" + merchant_status + '\'' +
                ", merchant_type='" + merchant_type + '\'' +
                ", no_commisson_limit='" + no_commisson_limit + '\'' +
                ", old_commisson='" + old_commisson + '\'' +
                ", old_commisson_max='" + old_commisson_max + '\'' +
                ", oversea_t0_commisson='" + oversea_t0_commisson + '\'' +
                ", oversea_t1_commisson='" + oversea_t1_commisson + '\'' +
                ", phone_no='" + phone_no + '\'' +
                ", precreate='" + precreate + '\'' +
                ", read_card_merchant_flag='" + read_card_merchant_flag + '\'' +
                ", scan_yes='" + scan_yes + '\'' +
                ", session_id='" + session_id + '\'' +
                ", shb_status='" + shb_status + '\'' +
                ", t0_settle='" + t0_settle + '\'' +
                ", uploadsign='" + uploadsign + '\'' +
                ", upsm_flag='" + upsm_flag + '\'' +
                ", user_name='" + user_name + '\'' +
                ", value_voucher='" + value_voucher + '\'' +
                ", wexin_pay_visible_flag='" + wexin_pay_visible_flag + '\'' +
                ", wx_class='" + wx_class + '\'' +
                ", wx_goods_type='" + wx_goods_type + '\'' +
                ", wx_merchant_1_flag='" + wx_merchant_1_flag + '\'' +
                ", wx_merchant_flag='" + wx_merchant_flag + '\'' +
                "} " + super.toString();
    }

}
