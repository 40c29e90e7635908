/*
 * Wraps a list of BankBranceInfoBean in branch_bank_info. getBranck_bank_info and
 * setBranck_bank_info read and replace that same list, which stays null until set.
 */
package com.ixdevo.android.qpayappdo.bean;

import java.util.ArrayList;

public class BankBranceInfoResultBean {

    private ArrayList<BankBranceInfoBean> branch_bank_info;


    public ArrayList<BankBranceInfoBean> getBranck_bank_info() {
        return branch_bank_info;
    }


    public void setBranck_bank_info(ArrayList<BankBranceInfoBean> branck_bank_info) {
        this.branch_bank_info = branck_bank_info;
    }


}
