/*
 * Groups the bank list and the area-to-city list into one bean, and both stay null until set.
 * Unlike its element types BankItemBean and BankProvinceCityBean, it does not implement
 * Serializable.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.util.ArrayList;

public class BankInfoBean {

    private ArrayList<BankItemBean> bank_info;
    private ArrayList<BankProvinceCityBean> bank_province_city;


    public ArrayList<BankItemBean> getBank_info() {
        return bank_info;
    }

    public void setBank_info(ArrayList<BankItemBean> bank_info) {
        this.bank_info = bank_info;
    }

    public ArrayList<BankProvinceCityBean> getBank_province_city() {
        return bank_province_city;
    }

    public void setBank_province_city(ArrayList<BankProvinceCityBean> bank_province_city) {
        this.bank_province_city = bank_province_city;
    }


}
