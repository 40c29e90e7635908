/*
 * Holds one city, by name and number, with its list of areas; a list of these sits inside each
 * QeuryPCBean.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class QueryCityBean implements Serializable {

    // Null until setArea is called. The getter returns the stored list, not a copy.
    private ArrayList<PureArea> area;
    private String city_name;
    private String city_no;

    public ArrayList<PureArea> getArea() {
        return area;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public void setArea(ArrayList<PureArea> area) {
        this.area = area;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

}
