/*
 * Part of the stand-in for the app's servers, which cannot be had (see Backend).
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.backend.Backend.str;

/**
 * Part of the backend stand-in: what the app opens outside the JSON calls. The web pages of
 * ApiConfig's URLs (small HTML naming the page and the merchant, with a way back into the app),
 * the customer's payment page of a QR order (opening payUrl pays it), pictures (uploaded ones as
 * stored, the seed's as plain coloured PNGs), the update XML and the APK it names.
 */
class Pages {
    private final Backend b;

    Pages(Backend b) {
        this.b = b;
    }

    Backend.Reply handle(Backend.Req r) {
        String path = r.path;
        if (path.startsWith("/pay/qr/")) {
            JsonObject order = b.orders.get(path.substring("/pay/qr/".length()));
            if (order == null || "5".equals(str(order, "wx_flag"))) {
                return html(404, "订单不存在", "<p>没有这个收款订单。</p>");
            }
            if (!"3".equals(str(order, "state"))) {
                order.addProperty("state", "3");
                order.addProperty("time", Backend.now());
                System.out.println("[backend] customer paid " + str(order, "pay_order_id") + " " + Backend.yuan(str(order, "amount")) + " yuan");
            }
            return html(200, "支付成功", "<p>已向商户付款 ¥" + Backend.yuan(str(order, "amount")) + "</p>");
        }
        if (path.startsWith("/img/seed/")) {
            return new Backend.Reply(200, "image/png", png(path.hashCode()));
        }
        if (path.startsWith("/img/")) {
            byte[] image = b.images.get(path);
            return image == null ? html(404, "图片不存在", "") : new Backend.Reply(200, "image/jpeg", image);
        }
        if (path.equals("/cgi-bin/downloadxml.cgi")) {
            return Backend.Reply.text(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><ysf><apkUrl>"
                    + b.baseUrl() + "/apk/ysfapp_" + b.seed.getAsJsonObject("update").get("versionCode") + ".apk</apkUrl></ysf></root>");
        }
        if (path.startsWith("/apk/") && path.endsWith(".apk")) {
            return new Backend.Reply(200, "application/vnd.android.package-archive", apk(path));
        }
        String title;
        switch (path) {
            case "/portal/customer/info1.html": title = "快速注册"; break;
            case "/portal/customer/info3.html": title = "audit_reject".equals(r.p("s")) ? "审核未通过" : "资料审核中"; break;
            case "/portal/coupon.html": title = "优惠券"; break;
            case "/portal/buyMember.html": title = "开通会员"; break;
            case "/portal/index.html": title = "领取优惠券"; break;
            case "/mall-ui/createCard.html": title = "办理信用卡"; break;
            case "/web/creditcard/isFirstIn.do": title = "信用卡还款"; break;
            case "/docs/quickPayAgreement.html": title = "快捷支付服务协议"; break;
            default: return html(404, "页面不存在", "<p>" + path + "</p>");
        }
        JsonObject m = r.p("customerNo") != null ? b.byField("customerNo", r.p("customerNo"))
                : r.p("merchantId") != null ? b.byMerchantId(r.p("merchantId")) : null;
        String who = m == null ? "" : "<p>商户：" + str(m.getAsJsonObject("profile"), "f_merchant_name") + "（" + str(m, "customerNo") + "）</p>";
        String reason = m == null ? null : str(m.getAsJsonObject("info"), "nopass_reason");
        if (m != null && title.equals("审核未通过")) {
            who += "<p>原因：" + (reason == null ? "资料不完整" : reason) + "</p>";
        }
        String text = path.endsWith("info1.html") ? "请携带身份证和结算银行卡联系业务员办理入网。"
                : path.endsWith("info3.html") ? (title.equals("资料审核中") ? "资料已提交，正在审核，请耐心等待。" : "请修改资料后重新提交。")
                : path.endsWith("quickPayAgreement.html") ? "商户使用快捷支付服务，须遵守本协议及银行卡组织的有关规定。"
                : "此功能暂未开放。";
        return html(200, title, who + "<p>" + text + "</p>");
    }

    private static Backend.Reply html(int status, String title, String body) {
        return Backend.Reply.text(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "<p><a href=\"yeahkalepos://goLoginPage\">返回</a></p></body></html>");
    }

    /** A 120x80 PNG of one colour. */
    private static byte[] png(int colour) {
        byte[] raw = new byte[80 * (1 + 120 * 3)];
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 120; x++) {
                int at = y * (1 + 120 * 3) + 1 + x * 3;
                raw[at] = (byte) (colour >> 16 | 0x40);
                raw[at + 1] = (byte) (colour >> 8 | 0x40);
                raw[at + 2] = (byte) (colour | 0x40);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            idat.write(chunk, 0, deflater.deflate(chunk));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(120).putInt(80).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        byte[] frame = ByteBuffer.allocate(12 + data.length).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII))
                .put(data).putInt((int) crc.getValue()).array();
        out.write(frame, 0, frame.length);
    }

    /** A small zip standing in for the APK download. */
    private static byte[] apk(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/standin.txt"));
            zip.write(("backend stand-in download " + path).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
