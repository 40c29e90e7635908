/*
 * Adds a D payload of type MerchantBaseInfoBean to the OACMDBaseBean fields, read and written
 * through plain accessors.
 */
package com.ixdevo.android.qpayappdo.bean;

/**
 * 功能说明：商户基本信息Bean
 */
public class OACMDMerchantBaseInfo extends OACMDBaseBean {
    /**返回数据统一为"D"*/
    private MerchantBaseInfoBean D;

    public MerchantBaseInfoBean getD() {
        return D;
    }

    public void setD(MerchantBaseInfoBean d) {
        D = d;
    }
}
