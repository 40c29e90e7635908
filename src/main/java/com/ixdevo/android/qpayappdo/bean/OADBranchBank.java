/*
 * Carries one bank branch record as six strings: a bank name code, a branch name, and province and
 * city, each given as a code and a name. The accessors only store and return values and never
 * check that a code matches its name.
 */
package com.ixdevo.android.qpayappdo.bean;

public class OADBranchBank {
    /**
     * 银行名称代码
     */
    private String bank_name_code;
    /**
     * 省份代码
     */
    private String province_no;
    /**
     * 开户行支行
     */
    private String bank_name;
    /**
     * 省份名称
     */
    private String province_name;
    /**
     * 城市代码
     */
    private String city_no;
    /**
     * 城市名称
     */
    private String city_name;

    /**
     * Each getter returns null when its field was never set.
     */
    public String getBank_name() {
        return bank_name;
    }

    public String getBank_name_code() {
        return bank_name_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_no() {
        return province_no;
    }

    /**
     * Each setter overwrites one field only, so changing city_no leaves city_name as it was unless
     * the caller sets it too.
     */
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_name_code(String bank_name_code) {
        this.bank_name_code = bank_name_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }
}
