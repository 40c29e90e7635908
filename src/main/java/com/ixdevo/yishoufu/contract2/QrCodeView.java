/*
 * View for the scan-to-collect QR screen; showQrCodeImage receives an already rendered Bitmap,
 * while showQrCode passes only the pay type and T0 mode.
 */
package com.ixdevo.yishoufu.contract2;

import android.graphics.Bitmap;

import com.ixdevo.yishoufu.pager.pay.QrPayType;
import com.ixdevo.yishoufu.pager.pay.T0Mode;

/**
 * 扫码收款View层接口
 */
public interface QrCodeView {
    void refreshQrCode();
    void hideQrCode();
    void getQpayOrderDetail(String res, String time);
    void showQrCodeImage(QrPayType qrPayType, String amount, T0Mode t0Mode, Bitmap qrCodeBitmap);
    void showQrCode(QrPayType qrPayType, T0Mode t0Mode);
}
