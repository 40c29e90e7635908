/*
 * Response type whose BaseBeanYsf payload is an ArrayList of AppMenusBean.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.ArrayList;

public class AppMenusResponse extends BaseBeanYsf<ArrayList<AppMenusBean>> {
}
