/*
 * Serializable record of one merchant with five String fields, each reached through a getter and
 * setter that keep the field's upper-case spelling. QueryMerchantsResponse carries a list of these
 * records.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.io.Serializable;

public class MerchantBean implements Serializable {
    public String getCUSTOMERNO() {
        return CUSTOMERNO;
    }

    public String getFULLNAME() {
        return FULLNAME;
    }

    /**
     * The stored text is returned as is; nothing in this class hides or transforms it.
     */
    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getQUERYID() {
        return QUERYID;
    }

    /**
     * Every field is a String, so the status is kept exactly as received, with no parsing against
     * a set of allowed values.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setCUSTOMERNO(String CUSTOMERNO) {
        this.CUSTOMERNO = CUSTOMERNO;
    }

    public void setFULLNAME(String FULLNAME) {
        this.FULLNAME = FULLNAME;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setQUERYID(String QUERYID) {
        this.QUERYID = QUERYID;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * CUSTOMERNO : 商编
     * STATUS : 商户状态
     * QUERYID : 进件编号
     * PASSWORD : 初始密码
     * FULLNAME : 商户名称
     */
    private String CUSTOMERNO;
    private String STATUS;
    private String QUERYID;
    private String PASSWORD;
    private String FULLNAME;

}
