/*
 * Holds one province as a number and a name, the same shape as PureCity and PureArea.
 */
package com.ixdevo.android.qpayappdo.bean;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class PureProvince {
    private String province_name;
    private String province_no;

    // The number comes first, the name second. Both are Strings, so a swapped call still compiles.
    public PureProvince(String provinceNo, String provinceName) {
        this.province_no = provinceNo;
        this.province_name = provinceName;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_no() {
        return province_no;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setProvince_no(String province_no) {
        this.province_no = province_no;
    }

    @Override
    public String toString() {
        // Only the name is returned, so two provinces with the same name but different numbers
        // print alike.
        return province_name;
    }
}
