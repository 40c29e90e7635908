/*
 * Pairs a city name with its code. It is Serializable so that BankProvinceCityBean, whose
 * city_list holds these, can itself be serialized.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;

public class BankCityBean implements Serializable {

    private String bank_city;
    private String bank_city_code;

    public String getBank_city() {
        return bank_city;
    }
    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }
    public String getBank_city_code() {
        return bank_city_code;
    }
    public void setBank_city_code(String bank_city_code) {
        this.bank_city_code = bank_city_code;
    }


}
