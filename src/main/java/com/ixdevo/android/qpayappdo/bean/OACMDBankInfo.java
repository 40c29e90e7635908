/*
 * Extends OACMDBaseBean with a D field that carries a BankInfoBean as the reply payload.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：  返回银行信息Bean
 */
public class OACMDBankInfo extends OACMDBaseBean {

    private BankInfoBean D;

    public BankInfoBean getD() {
        return D;
    }

    public void setD(BankInfoBean d) {
        D = d;
    }
}
