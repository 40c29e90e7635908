/*
 * Holds one city as a number and a name with plain accessors.
 */
package com.ixdevo.android.qpayappdo.bean;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class PureCity {

    private String city_no;
    private String city_name;

    // Takes the number first and the name second. Swapping them still compiles but stores each
    // value in the wrong field.
    public PureCity(String cityNo, String cityName) {
        this.city_no = cityNo;
        this.city_name = cityName;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    @Override
    public String toString() {
        // Returns only the name, which is null if it was never set.
        return city_name;
    }
}
