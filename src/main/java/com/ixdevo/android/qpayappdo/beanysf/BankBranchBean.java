/*
 * Plain record of one bank branch: province and city, several bank codes, a numeric id and a name,
 * all in public fields.
 */
package com.ixdevo.android.qpayappdo.beanysf;

public class BankBranchBean {
    public String city;

    public String province;

    public String bankOrgCode;

    public String alliedBankCode;

    public String bankCode;

    public String branchId;

    public String optimistic;

    public int id;

    public String name;

    public String localBankCode;

}
