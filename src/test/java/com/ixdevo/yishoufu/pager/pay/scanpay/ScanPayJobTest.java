package com.ixdevo.yishoufu.pager.pay.scanpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdevo.yishoufu.AppDriver;
import com.ixdevo.yishoufu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ScanPayJobTest {

    /** Logs in as the seed merchant 8800000001 (level 3) and opens 扫码收款 with the amount field shown. */
    private static AppDriver scanPay() {
        AppDriver app = AppDriver.login("8800000001", "pay123456");
        app.tap("扫码收款");
        app.waitFor(ScanPayMainActivity.class);
        app.tap("点击输入收款金额");
        return app;
    }

    /** The QR code's text, read from the image the screen shows (white behind its transparent pixels). */
    private static String qrText(AppDriver app) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) app.<ImageView>view(R.id.img_scan_code).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** 12.50 with WeChat: the QR code shown, read back as the customer's pay URL. */
    private static String weChatQr(AppDriver app) throws Exception {
        app.type(R.id.scan_pay_amount, "12.50");
        app.tap("微信");
        app.tap("下一步");
        app.waitFor("微信支付");
        return qrText(app);
    }

    private static void customerPays(String payUrl) throws Exception {
        HttpURLConnection customer = (HttpURLConnection) new URL(payUrl).openConnection();
        assertEquals(200, customer.getResponseCode());
    }

    /** Amount and WeChat give a QR code of the stand-in's order; the customer pays it; the screen says 支付成功. */
    @Test
    public void collectPaymentByQrCode() throws Exception {
        AppDriver app = scanPay();
        String payUrl = weChatQr(app);
        assertTrue(payUrl, payUrl.startsWith(AppDriver.backend().baseUrl() + "/pay/qr/"));

        customerPays(payUrl);
        app.waitFor("支付成功");
    }

    /** The customer pays while the merchant is away from the app; back on the screen it says 支付成功. */
    @Test
    public void paymentMadeWhileAwayShowsOnReturn() throws Exception {
        AppDriver app = scanPay();
        String payUrl = weChatQr(app);
        app.leave();
        customerPays(payUrl);
        app.comeBack();
        app.waitFor("支付成功");
    }

    /** Empty, under the minimum (1 元, 5 元 for UnionPay) and over the single limit: each has its message. */
    @Test
    public void amountChecks() {
        AppDriver app = scanPay();
        app.tap("下一步");
        app.waitFor("请输入金额");
        app.type(R.id.scan_pay_amount, "0.5");
        app.tap("下一步");
        app.waitFor("交易金额最小为1元");
        app.tap("银联二维码");
        app.type(R.id.scan_pay_amount, "3");
        app.tap("下一步");
        app.waitFor("交易金额最小为5元");
        app.type(R.id.scan_pay_amount, "20000.01");
        app.tap("下一步");
        app.waitFor("额度超限");
    }
}
