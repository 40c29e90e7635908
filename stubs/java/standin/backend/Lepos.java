/*
 * Part of the stand-in for the app's servers, which cannot be had (see Backend).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static standin.backend.Backend.err;
import static standin.backend.Backend.str;

/**
 * Part of the backend stand-in: the lepos proxy CGIs. The parameter p is Base64 of the framing
 * that stubs/native/lepos.c builds: a 4-byte head, 4 more bytes (sequence or length) for the
 * framed kinds, then UTF-8 JSON. SIGN (version check) and DEVI (device info) get the binary frame
 * of five little-endian ints and a note; LOGN, LP1T/LP1U (card, order and pay operations), TLST,
 * TDTL (transactions) and QRST (QR order status) get Base64 of JSON.
 */
class Lepos {
    private final Backend b;

    Lepos(Backend b) {
        this.b = b;
    }

    Backend.Reply handle(Backend.Req r) {
        byte[] frame;
        try {
            frame = Base64.getDecoder().decode(String.valueOf(r.p("p")));
        } catch (IllegalArgumentException e) {
            frame = new byte[0];
        }
        if (frame.length < 4) {
            return answer(err("-9001", "请求格式错误"));
        }
        String head = new String(frame, 0, 4, StandardCharsets.US_ASCII);
        int skip = head.equals("SIGN") || head.equals("DEVI") ? 4 : 8;
        String body = new String(frame, Math.min(skip, frame.length), Math.max(frame.length - skip, 0), StandardCharsets.UTF_8);
        System.out.println("[backend] lepos " + head + " " + body);
        switch (head) {
            case "SIGN": {
                JsonObject update = b.seed.getAsJsonObject("update");
                int latest = update.get("versionCode").getAsInt();
                int asked = json(body).get("version").getAsInt();
                return replyFrame(update.get("minVersion").getAsInt(), latest, 0, latest > asked ? str(update, "note") : "0");
            }
            case "DEVI":
                return replyFrame(0, 0, Backend.empty(str(json(body), "sn")) ? 1 : 0, "0");
            case "LOGN":
                return answer(login(json(body)));
            default:
        }
        JsonObject m = b.bySession(r);
        if (m == null) {
            return answer(err(Backend.NO_SESSION, "会话已失效，请重新登录"));
        }
        switch (head) {
            case "LP1T":
            case "LP1U": {
                int bar = body.indexOf('|');
                if (bar < 0 || !body.substring(0, bar).equals(Backend.merchantId(m))) {
                    return answer(err(Backend.NO_SESSION, "会话与商户不符，请重新登录"));
                }
                JsonObject req = json(body.substring(bar + 1));
                return answer(head.equals("LP1T") ? qpay(m, req) : authCenter(m, req));
            }
            case "TLST":
                return answer(transactions(m, json(body)));
            case "TDTL": {
                JsonObject req = json(body);
                JsonObject order = b.orders.get(str(req, "order_id"));
                JsonObject reply = err("0", "");
                JsonArray list = new JsonArray();
                if (order != null && str(order, "merchant_id").equals(Backend.merchantId(m)) && "3".equals(str(order, "state"))) {
                    list.add(transaction(order));
                }
                reply.add("query_result", list);
                return answer(reply);
            }
            case "QRST": {
                JsonObject order = b.orders.get(str(json(body), "order_id"));
                if (order == null || !str(order, "merchant_id").equals(Backend.merchantId(m))) {
                    return answer(err("-1061", "订单不存在"));
                }
                JsonObject reply = Backend.orderStatus(order);
                reply.addProperty("error_code", "0");
                reply.addProperty("error_msg", "");
                reply.addProperty("result", "3".equals(str(order, "state")) ? "2" : "0");
                return answer(reply);
            }
            default:
                return answer(err("-9001", "不支持的请求：" + head));
        }
    }

    private JsonObject login(JsonObject req) {
        for (JsonObject m : b.merchants) {
            JsonObject profile = m.getAsJsonObject("profile");
            if (str(profile, "f_user_name").equals(str(req, "account"))) {
                if (!str(profile, "f_password").equals(str(req, "password"))) {
                    break;
                }
                String session = "S" + b.randomDigits(20);
                b.sessions.put(session, m);
                JsonObject reply = m.getAsJsonObject("lepos").deepCopy();
                reply.addProperty("error_code", "0");
                reply.addProperty("error_msg", "");
                reply.addProperty("session_id", session);
                reply.addProperty("user_name", str(profile, "f_user_name"));
                reply.addProperty("phone_no", str(m, "mobile"));
                reply.addProperty("bank_holder", str(profile, "settleBankAccountName"));
                return reply;
            }
        }
        return err("-1006", "用户名或密码错误");
    }

    /** qpay_cmd operations (head LP1T). */
    private JsonObject qpay(JsonObject m, JsonObject req) {
        String cmd = String.valueOf(str(req, "qpay_cmd"));
        switch (cmd) {
            case "9": {
                JsonObject bin = b.binOf(str(req, "card_id"));
                if (bin == null) {
                    return err("-10001", "暂不支持该银行卡");
                }
                JsonObject reply = err("0", "");
                reply.addProperty("card_bank_code", str(bin, "bank_code"));
                reply.addProperty("card_bank_name", b.bankName(str(bin, "bank_code")));
                reply.addProperty("card_type", str(bin, "card_type"));
                return reply;
            }
            case "13": {
                JsonObject card = card(m, "card_mask_id", str(req, "card_id"));
                card = card != null ? card : card(m, "card_no", str(req, "card_id"));
                if (card == null) {
                    return err("-1050", "银行卡不存在");
                }
                if (!String.valueOf(str(req, "card_cvv")).matches("\\d{3}") || !String.valueOf(str(req, "card_valid")).matches("\\d{4}")) {
                    return err("-1056", "CVN2或有效期格式错误");
                }
                card.addProperty("card_cvv", str(req, "card_cvv"));
                card.addProperty("card_valid", str(req, "card_valid"));
                return err("0", "");
            }
            case "7": {
                String phone = verifyPhone(m, str(req, "verify_type"), str(req, "verify_id"));
                if (phone == null) {
                    return err("-1036", "验证信息不存在");
                }
                b.sendSms(phone, "您的验证码是" + b.newSmsCode(phone) + "，5分钟内有效。");
                return err("0", "");
            }
            case "3":
                return confirm(m, str(req, "verify_type"), str(req, "verify_id"), str(req, "verify_code"));
            case "8": {
                JsonObject order = b.orders.get(str(req, "order_id"));
                if (order == null || !str(order, "merchant_id").equals(Backend.merchantId(m))) {
                    return err("-1061", "订单不存在");
                }
                JsonObject reply = Backend.orderStatus(order);
                reply.addProperty("error_code", "0");
                reply.addProperty("error_msg", "");
                return reply;
            }
            default:
                return err("-9002", "不支持的操作 qpay_cmd=" + cmd);
        }
    }

    /** auth_center_cmd operations (head LP1U): bind, unbind, list. */
    private JsonObject authCenter(JsonObject m, JsonObject req) {
        String cmd = String.valueOf(str(req, "auth_center_cmd"));
        JsonArray cards = m.getAsJsonArray("cards");
        switch (cmd) {
            case "1": {
                JsonObject card;
                if ("1".equals(str(req, "upgrade_card"))) {
                    card = card(m, "bind_id", str(req, "bind_id"));
                    if (card == null) {
                        return err("-1050", "银行卡不存在");
                    }
                    card.addProperty("auth_mode", Backend.empty(str(req, "auth_mode")) ? "3" : str(req, "auth_mode"));
                    card.addProperty("phone_no", Backend.empty(str(req, "phone_no")) ? str(card, "phone_no") : str(req, "phone_no"));
                    card.addProperty("state", "1");
                } else {
                    if (b.binOf(str(req, "card_id")) == null) {
                        return err("-10001", "暂不支持该银行卡");
                    }
                    if (!String.valueOf(str(req, "phone_no")).matches("^1\\d{10}$")) {
                        return err("-1034", "预留手机号格式不正确");
                    }
                    card = card(m, "card_no", str(req, "card_id"));
                    if (card != null && "3".equals(str(card, "state"))) {
                        return err("-1035", "该卡已绑定");
                    }
                    if (card != null) {
                        cards.remove(card);
                    }
                    req.addProperty("card_no", str(req, "card_id"));
                    card = b.newCard(m, req);
                    card.addProperty("belong_to", String.valueOf(str(req, "account_name")).equals(str(m.getAsJsonObject("info"), "applicant")) ? "0" : "1");
                    cards.add(card);
                }
                if (str(req, "card_cvv") != null) {
                    card.addProperty("card_cvv", str(req, "card_cvv"));
                    card.addProperty("card_valid", str(req, "card_valid"));
                }
                b.sendSms(str(card, "phone_no"), "您正在绑定银行卡" + str(card, "card_mask_id") + "，验证码" + b.newSmsCode(str(card, "phone_no")) + "。");
                return item(card);
            }
            case "2": {
                JsonObject card = card(m, "bind_id", str(req, "bind_id"));
                if (card == null) {
                    return err("-1050", "银行卡不存在");
                }
                cards.remove(card);
                return err("0", "");
            }
            case "3": {
                JsonArray list = new JsonArray();
                for (JsonElement c : cards) {
                    list.add(item(c.getAsJsonObject()));
                }
                JsonObject result = new JsonObject();
                result.add("card_list", list);
                JsonObject reply = err("0", "");
                reply.add("query_result", result);
                return reply;
            }
            default:
                return err("-9002", "不支持的操作 auth_center_cmd=" + cmd);
        }
    }

    /** Where an SMS code for a verification goes: "0" a card being bound, "1" a quick-pay order. */
    private String verifyPhone(JsonObject m, String type, String id) {
        if ("0".equals(type)) {
            JsonObject card = card(m, "bind_id", id);
            return card == null ? null : str(card, "phone_no");
        }
        if ("1".equals(type)) {
            JsonObject order = orderByTransaction(m, id);
            return order == null ? null : str(order, "phone_no");
        }
        return null;
    }

    private JsonObject confirm(JsonObject m, String type, String id, String code) {
        String phone = verifyPhone(m, type, id);
        if (phone == null) {
            return err("-1036", "验证信息不存在");
        }
        if (!b.codeMatches(phone, code)) {
            JsonObject reply = err("-1037", "短信验证码错误");
            if ("1".equals(type)) {
                reply = Backend.orderStatus(orderByTransaction(m, id));
                reply.addProperty("error_code", "-1037");
                reply.addProperty("error_msg", "短信验证码错误");
            }
            return reply;
        }
        b.smsCodes.remove(phone);
        if ("0".equals(type)) {
            JsonObject card = card(m, "bind_id", id);
            card.addProperty("state", "3");
            return item(card);
        }
        JsonObject order = orderByTransaction(m, id);
        order.addProperty("state", "3");
        order.addProperty("time", Backend.now());
        JsonObject reply = Backend.orderStatus(order);
        reply.addProperty("error_code", "0");
        reply.addProperty("error_msg", "");
        return reply;
    }

    /** Paid orders of the merchant in [begin, end], newest first, one page. */
    private JsonObject transactions(JsonObject m, JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : b.orders.values()) {
            String time = str(order, "time");
            if (str(order, "merchant_id").equals(Backend.merchantId(m)) && "3".equals(str(order, "state"))
                    && time.compareTo(String.valueOf(str(req, "begin"))) >= 0 && time.compareTo(String.valueOf(str(req, "end"))) <= 0) {
                found.add(0, order);
            }
        }
        int size = Math.max(req.get("page_size").getAsInt(), 1);
        int from = Math.max(req.get("page_no").getAsInt() - 1, 0) * size;
        JsonArray list = new JsonArray();
        for (JsonObject order : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            list.add(transaction(order));
        }
        JsonObject reply = err("0", "");
        reply.add("query_result", list);
        return reply;
    }

    /** TransactionItemBean of a paid order. */
    private JsonObject transaction(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"amount", "time", "pay_order_id", "transaction_id", "t0_flag", "wx_flag",
                "payment_source_type", "card_id", "goods_name", "merchant_id"}) {
            if (order.has(key)) {
                item.add(key, order.get(key));
            }
        }
        item.addProperty("create_time", str(order, "time"));
        item.addProperty("trade_date", str(order, "time").substring(0, 10));
        item.addProperty("state", "1");
        item.addProperty("settle_status", "1".equals(str(order, "t0_flag")) ? "1" : "0");
        return item;
    }

    private JsonObject orderByTransaction(JsonObject m, String transactionId) {
        for (JsonObject order : b.orders.values()) {
            if (str(order, "transaction_id").equals(transactionId) && str(order, "merchant_id").equals(Backend.merchantId(m))) {
                return order;
            }
        }
        return null;
    }

    private JsonObject card(JsonObject m, String key, String value) {
        for (JsonElement c : m.getAsJsonArray("cards")) {
            if (value != null && value.equals(str(c.getAsJsonObject(), key))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** BoundQpayBankCardItem as the app sees it: without the full number and the card data. */
    private static JsonObject item(JsonObject card) {
        JsonObject item = card.deepCopy();
        item.remove("card_no");
        item.remove("card_cvv");
        item.remove("card_valid");
        item.addProperty("error_code", "0");
        item.addProperty("error_msg", "");
        return item;
    }

    private static JsonObject json(String text) {
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Backend.Reply answer(JsonObject json) {
        String base64 = Base64.getEncoder().encodeToString(Backend.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        return Backend.Reply.text(200, "text/plain; charset=utf-8", base64);
    }

    /** The binary answer: min version, latest version, apdu seq, return code, seq (LE32 each), then the note. */
    private static Backend.Reply replyFrame(int min, int latest, int code, String note) {
        byte[] text = note.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(20 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(min).putInt(latest).putInt(0).putInt(code).putInt(0).put(text);
        return Backend.Reply.text(200, "text/plain; charset=utf-8", Base64.getEncoder().encodeToString(frame.array()));
    }
}
