/*
 * Gathers registration input as fifteen strings: mobile and verify_code, register_type, app_type
 * and package_id, applicant and user_name, is_verify, a location at three levels (province, city
 * and area, each as a number and a name), and a street address. The accessors store and return
 * values with no checks, so the caller must fill every field it needs.
 */
package com.ixdevo.android.qpayappdo.bean;

public class OADRequestRegister {
    private String mobile;
    private String verify_code;
    private String register_type;
    private String app_type;
    private String package_id;
    private String applicant;
    private String user_name;
    private String is_verify;
    private String province_no;
    private String province_name;
    private String city_no;
    private String city_name;
    private String area_no;
    private String area_name;
    private String address;

    /**
     * Getters return the stored reference unchanged, or null for a field never set; none of them
     * derive a value from other fields.
     */
    public String getAddress() {
        return address;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getArea_name() {
        return area_name;
    }

    /**
     * area_no and area_name pair up like province_no/province_name and city_no/city_name; nothing
     * here checks that the area lies in the chosen city.
     */
    public String getArea_no() {
        return area_no;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    /**
     * A field with the same name exists in OADRequestVerifyCode and OADMerchantBaseInfo.
     */
    public String getIs_verify() {
        return is_verify;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_no() {
        return province_no;
    }

    public String getRegister_type() {
        return register_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * Each setter overwrites a single field; changing province_no does not clear city_no or
     * area_no, so a caller that changes the province must reset the lower levels itself.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_no(String area_no) {
        this.area_no = area_no;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }

    /**
     * register_type, app_type and package_id are free strings; no set of allowed values is
     * enforced here.
     */
    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
