/*
 * Holds a merchant profile as thirty-three flat strings: identity and contact details, location,
 * merchant type, trade and category, licence, and settlement bank details down to branch and city.
 * The class has no logic beyond getters and setters, so it neither validates fields nor links them
 * to each other. Many fields come in id/name or name/code pairs, and each half of a pair is set on
 * its own.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：传递merchantBase信息
 */

public class OADMerchantBaseInfo {
    /**商户名称*/
    private String merchant_name;
    /**审核状态*/
    private String is_verify;
    /**商户简称*/
    private String user_name;
    /**代理商ID*/
    private String agent_id;
    /**省份*/
    private String province;
    /**城市*/
    private String city;
    /**详细地址*/
    private String address;
    /**商户类型ID*/
    private String merchant_type_id;
    /**商户类型名称*/
    private String merchant_type_name;
    /**商户行业代码ID*/
    private String trade;
    /**商户行业代码名称*/
    private String trade_parent;
    /**商户经营类型ID*/
    private String category_id;
    /**商户经营类型名称*/
    private String category_name;
    /**营业执照*/
    private String license;
    /**开户银行*/
    private String bank_name;
    /**开户银行ID*/
    private String bank_name_code;
    /**开户行归属省市区*/
    private String bank_area;
    /**开户银行归属省市ID*/
    private String bank_area_code;
    /**开户支行*/
    private String bank_branch;
    /**开户支行ID*/
    private String bank_branch_code;
    /**开户支行城市*/
    private String bank_city;
    /**开户支行城市ID*/
    private String bank_city_code;
    /**银行账户类型*/
    private String bank_account_type_id;
    /**银行账户类型名称*/
    private String bank_account_type_name;
    /**银行户名*/
    private String bank_holder;
    /**银行账号*/
    private String bank_account;
    /**联系人手机号*/
    private String mobile;
    /**邮箱*/
    private String email;
    /**申请人姓名*/
    private String applicant;
    /**身份证号码*/
    private String idcard;
    /**银行预留手机号*/
    private String bank_phoneno;
    /**操作员ID*/
    private String operator_id;
    /**验证码*/
    private String verify_code;

    /**
     * Every getter returns its field as stored, or null if the matching setter was never called;
     * no getter derives a value from other fields.
     */
    public String getAddress() {
        return address;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getApplicant() {
        return applicant;
    }

    /**
     * bank_account is returned exactly as it was set, including any spaces or separators the
     * caller left in.
     */
    public String getBank_account() {
        return bank_account;
    }

    public String getBank_account_type_id() {
        return bank_account_type_id;
    }

    /**
     * bank_account_type_name is not looked up from bank_account_type_id; both hold whatever the
     * caller set, so they can disagree.
     */
    public String getBank_account_type_name() {
        return bank_account_type_name;
    }

    public String getBank_area() {
        return bank_area;
    }

    /**
     * bank_area_code and bank_area are held separately as a code/text pair, as are
     * bank_city_code/bank_city, bank_branch_code/bank_branch and bank_name_code/bank_name.
     */
    public String getBank_area_code() {
        return bank_area_code;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getBank_branch_code() {
        return bank_branch_code;
    }

    public String getBank_city() {
        return bank_city;
    }

    public String getBank_city_code() {
        return bank_city_code;
    }

    public String getBank_holder() {
        return bank_holder;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_name_code() {
        return bank_name_code;
    }

    /**
     * bank_phoneno and mobile are separate fields, and nothing here requires them to match.
     */
    public String getBank_phoneno() {
        return bank_phoneno;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * category_id/category_name and merchant_type_id/merchant_type_name follow the same id/name
     * pairing, with no cross-check.
     */
    public String getCategory_name() {
        return category_name;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * is_verify is a free string; the bean holds no list of allowed states, so any value set here
     * is returned as it is.
     */
    public String getIs_verify() {
        return is_verify;
    }

    public String getLicense() {
        return license;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_type_id() {
        return merchant_type_id;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getProvince() {
        return province;
    }

    public String getTrade() {
        return trade;
    }

    public String getTrade_parent() {
        return trade_parent;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * mobile, user_name and is_verify also appear under the same names in OADRequestRegister and
     * OADRequestVerifyCode, and verify_code appears in OADRequestRegister and OADRetrievePassword.
     */
    public String getVerify_code() {
        return verify_code;
    }

    /**
     * Setters assign the argument directly, with no trimming, format check or length limit, so
     * checks on values such as mobile, idcard or email must happen before the call.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_account_type_id(String bank_account_type_id) {
        this.bank_account_type_id = bank_account_type_id;
    }

    public void setBank_account_type_name(String bank_account_type_name) {
        this.bank_account_type_name = bank_account_type_name;
    }

    /**
     * Setting bank_area does not change bank_area_code; a caller who updates one half of a pair
     * should set the other in the same step to keep them consistent.
     */
    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public void setBank_area_code(String bank_area_code) {
        this.bank_area_code = bank_area_code;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    /**
     * bank_branch_code is not tied to bank_city_code here, so a branch chosen for one city stays
     * in place if the city is changed later.
     */
    public void setBank_branch_code(String bank_branch_code) {
        this.bank_branch_code = bank_branch_code;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_city_code(String bank_city_code) {
        this.bank_city_code = bank_city_code;
    }

    public void setBank_holder(String bank_holder) {
        this.bank_holder = bank_holder;
    }

    /**
     * Changing bank_name leaves bank_branch and bank_branch_code as they were, so a caller who
     * switches banks must reset the branch fields itself.
     */
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_name_code(String bank_name_code) {
        this.bank_name_code = bank_name_code;
    }

    public void setBank_phoneno(String bank_phoneno) {
        this.bank_phoneno = bank_phoneno;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * idcard is held as a String, so any leading zeros are kept unchanged.
     */
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * operator_id is stored apart from agent_id; neither setter reads or changes the other.
     */
    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setTrade_parent(String trade_parent) {
        this.trade_parent = trade_parent;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * verify_code is stored the same way as the profile fields, with no expiry or format handling
     * in this bean.
     */
    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
