/*
 * Holds one province, by name and number, together with its list of cities, and each city holds
 * its own list of areas. QeuryPCResultBean wraps a list of these.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class QeuryPCBean implements Serializable {
    // Null until setCity is called. The getter hands out the stored list itself, so changes made
    // through it show up here.
    private ArrayList<QueryCityBean> city;
    private String province_name;
    private String province_no;

    public ArrayList<QueryCityBean> getCity() {
        return city;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_no() {
        return province_no;
    }

    public void setCity(ArrayList<QueryCityBean> city) {
        this.city = city;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }

}
