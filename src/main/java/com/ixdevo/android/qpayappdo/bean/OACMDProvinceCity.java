/*
 * Adds a D payload that holds a QeuryPCResultBean to the OACMDBaseBean fields, read and written
 * through plain accessors.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：查询省市信息
 */
public class OACMDProvinceCity extends OACMDBaseBean {

    private QeuryPCResultBean D;

    public QeuryPCResultBean getD() {
        return D;
    }

    public void setD(QeuryPCResultBean provinceCityResult) {
        this.D = provinceCityResult;
    }
}
