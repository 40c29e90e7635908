/*
 * Holds one area as a number and a name, the innermost level under a city in the province, city
 * and area lists.
 */
package com.ixdevo.android.qpayappdo.bean;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class PureArea {
    private String area_name;
    private String area_no;

    // The arguments come number first, then name, the reverse of the field order. toString returns
    // only the name, so turning the object into text shows just the name.
    public PureArea(String areNo, String areaName) {
        this.area_no = areNo;
        this.area_name = areaName;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_no() {
        return area_no;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_no(String area_no) {
        this.area_no = area_no;
    }

    @Override
    public String toString() {
        return area_name;
    }
}
