/*
 * Top-level holder for the province list; each province carries its cities and each city carries
 * its areas.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public class QeuryPCResultBean implements Serializable {


    // Null until it is set, not an empty list.
    private ArrayList<QeuryPCBean> province_city;

    public ArrayList<QeuryPCBean> getProvince_city() {
        return province_city;
    }

    public void setProvince_city(ArrayList<QeuryPCBean> province_city) {
        this.province_city = province_city;
    }

}
