/*
 * Serializable value holding a QR payment's order number, QR code content and settlement mode. It
 * is logged once as JSON when created.
 */
package com.ixdevo.yishoufu.pager.pay;

import com.google.gson.Gson;
import com.ixdevo.android.network.util.NetworkLogger;

import java.io.Serializable;

public class QrCodeData implements Serializable {

    private String orderNo;
    private String qrCode;
    private T0Mode t0Mode;

    public QrCodeData(String orderNo, String qrCode, T0Mode t0Mode) {
        this.orderNo = orderNo;
        this.qrCode = qrCode;
        this.t0Mode = t0Mode;
        NetworkLogger.logErrorWithTag("mvp", "new QrCodeData  >>>  QrCodeData = " + toString());
    }

    public T0Mode getT0Mode() {
        return t0Mode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getQrCode() {
        return qrCode;
    }


    @Override
    public String toString() {
        // A new Gson per call renders all three fields, with the enum written as its constant
        // name.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
