/*
 * Three-level region tree in which each province lists its cities in child and each city lists its
 * areas in its own child list. Every node has a String id and name.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityBean {
    public String id;

    public String name;

    public ArrayList<CityBean> child;

    public static class CityBean {
        public String id;

        public String name;

        public List<AreaBean> child;

        public static class AreaBean {
            public String id;

            public String name;
        }
    }

}
