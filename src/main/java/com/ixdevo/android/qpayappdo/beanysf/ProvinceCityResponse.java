/*
 * Response type whose BaseBeanYsf payload is an ArrayList of ProvinceCityBean provinces.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.ArrayList;

public class ProvinceCityResponse extends BaseBeanYsf<ArrayList<ProvinceCityBean>> {

}
