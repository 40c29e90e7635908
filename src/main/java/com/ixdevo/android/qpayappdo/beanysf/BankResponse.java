/*
 * Response type whose BaseBeanYsf payload is an ArrayList of BankBean records.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.ArrayList;

public class BankResponse extends BaseBeanYsf<ArrayList<BankBean>> {

}
