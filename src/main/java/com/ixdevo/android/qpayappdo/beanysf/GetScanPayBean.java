/*
 * Serializable holder for two order ids and a pay URL, each kept as a String behind a plain getter
 * and setter. No value is checked or changed on the way in or out, so a null or empty id is stored
 * as given.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import java.io.Serializable;

public class GetScanPayBean implements Serializable {
    public String getLsOrderId() {
        return lsOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setLsOrderId(String lsOrderId) {
        this.lsOrderId = lsOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    private String lsOrderId;
    private String orderId;
    private String payUrl;
}
