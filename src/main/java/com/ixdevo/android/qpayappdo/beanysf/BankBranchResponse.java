/*
 * Response type whose BaseBeanYsf payload is an ArrayList of BankBranchBean records.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.util.ArrayList;

public class BankBranchResponse extends BaseBeanYsf<ArrayList<BankBranchBean>> {
}
