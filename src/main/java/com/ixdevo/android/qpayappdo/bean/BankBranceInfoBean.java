/*
 * Holds one bank branch as two strings, branch_name and branch_no, each with a plain getter and
 * setter and no checks.
 */
package com.ixdevo.android.qpayappdo.bean;

public class BankBranceInfoBean {

    private String branch_name;
    private String branch_no;


    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }
}
