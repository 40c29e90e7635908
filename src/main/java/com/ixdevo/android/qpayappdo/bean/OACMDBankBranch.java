/*
 * Extends OACMDBaseBean with a D field that holds a BankBranceInfoResultBean for the branch-list
 * reply.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：  返回支行列表
 */
public class OACMDBankBranch  extends OACMDBaseBean{

    private BankBranceInfoResultBean D;

    public BankBranceInfoResultBean getD() {
        return D;
    }

    public void setD(BankBranceInfoResultBean branchResult) {
        this.D = branchResult;
    }
}
