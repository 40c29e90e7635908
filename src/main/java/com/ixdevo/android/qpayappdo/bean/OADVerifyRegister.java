/*
 * Holds the form data for a registration with verification. It covers who applies and through
 * which agent and operator, the verify code, the login name, the password and mobile number, and
 * an address split into area, province and city, each given as a name plus a number. Every field
 * is a String with a getter and a setter that only read or overwrite it. Nothing is checked or
 * trimmed, so callers must fill in and validate the values themselves. Only set_password_flag has
 * a starting value; every other field stays null until it is set.
 */
package com.ixdevo.android.qpayappdo.bean;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class OADVerifyRegister {

    private String agent_id;
    private String operator_id;
    private String applicant;
    private String register_type;
    private String is_verify;
    private String verify_code;
    private String user_name;// 用户名
    // Starts at "0" instead of null, so a reader of an untouched instance still gets a value.
    // setSet_password_flag can replace it with anything, null included.
    private String set_password_flag="0";
    private String user_password;
    private String mobile;
    // The three place levels come as name and number pairs, the same shape as PureArea, PureCity
    // and PureProvince. The two halves of each pair are set separately, so nothing keeps them
    // consistent with each other.
    private String area_name;
    private String area_no;
    private String province_name;
    private String province_no;
    private String city_name;
    private String city_no;
    private String address;

    // Getters return the stored reference as is, null included.
    public String getAddress() {
        return address;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_no() {
        return area_no;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator_id() {
        return operator_id;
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

    public String getSet_password_flag() {
        return set_password_flag;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    // Setters accept any value, null or empty, without checks.
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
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

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    public void setSet_password_flag(String set_password_flag) {
        this.set_password_flag = set_password_flag;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

}
