/*
 * Encodes a string as a QR code with ZXing and paints it into an ARGB bitmap the size of the
 * matrix. Set modules become opaque black and every other pixel stays 0, which is fully
 * transparent. Encoding failures return null.
 */
package com.ixdevo.yishoufu.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

public abstract class QrCodeUtil {

    private static int codeVersion = 0;
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    /***
     * 生成二维码
     */
    public static Bitmap createQrCode(String url, int qrcodeWidth, int qrcodeHeight) {
        BitMatrix result = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            result = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, qrcodeWidth, qrcodeHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        // Row-major layout: pixel (x, y) sits at index y * w + x.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (result.get(x, y)) {
                    pixels[y * w + x] = 0xff000000;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
