/*
 * Holds one area, as name and code, with its cities in city_list, giving the two-level area and
 * city tree inside BankInfoBean. getCity_list returns the stored list itself, so edits to it
 * change this bean.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankProvinceCityBean implements Serializable {

    private String bank_area;
    private String bank_area_code;
    private ArrayList<BankCityBean> city_list;

    public String getBank_area() {
        return bank_area;
    }
    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }
    public String getBank_area_code() {
        return bank_area_code;
    }
    public void setBank_area_code(String bank_area_code) {
        this.bank_area_code = bank_area_code;
    }
    public ArrayList<BankCityBean> getCity_list() {
        return city_list;
    }
    public void setCity_list(ArrayList<BankCityBean> city_list) {
        this.city_list = city_list;
    }


}
