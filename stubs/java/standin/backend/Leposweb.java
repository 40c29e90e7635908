/*
 * Part of the stand-in for the app's servers, which cannot be had (see Backend).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static standin.backend.Backend.err;
import static standin.backend.Backend.str;

/**
 * Part of the backend stand-in: the merchant-level routes under /leposweb (audit data, limits,
 * commissions, quick-pay settings, notices and messages, advert clicks) and the adverts under
 * /leshua. The limits follow the merchant's audit_pass_level through the seed's level table.
 */
class Leposweb {
    private final Backend b;

    Leposweb(Backend b) {
        this.b = b;
    }

    Backend.Reply handle(Backend.Req r) {
        JsonObject m = b.bySession(r);
        if (r.path.equals("/leshua/adv/advInfoList.do")) {
            JsonObject reply = err("0", "");
            JsonArray ads = new JsonArray();
            for (JsonElement e : b.absolute(b.seed.getAsJsonArray("ads"), "ad_pic", "ad_url")) {
                if ("0".equals(r.p("position")) || e.getAsJsonObject().get("ad_position").getAsString().equals(r.p("position"))) {
                    ads.add(e);
                }
            }
            reply.add("ad_list", ads);
            return Backend.Reply.json(reply);
        }
        String id = r.p("merchant_id");
        if (r.path.equals("/leposweb/level/submint_apply_data.do")) {
            JsonObject body = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            id = str(body, "merchant_id");
            if (m == null || !Backend.merchantId(m).equals(id)) {
                return Backend.Reply.json(code(Backend.NO_SESSION, "登录已失效，请重新登录", null));
            }
            return Backend.Reply.json(code("0", "提交成功", applyData(m, body)));
        }
        if (m == null || (id != null && !Backend.merchantId(m).equals(id))) {
            boolean e3 = r.path.startsWith("/leposweb/level/submint_to_check") || r.path.startsWith("/leposweb/level/query_all");
            return Backend.Reply.json(e3 ? code(Backend.NO_SESSION, "登录已失效，请重新登录", null) : err(Backend.NO_SESSION, "登录已失效，请重新登录"));
        }
        switch (r.path) {
            case "/leposweb/level/query_all_data.do":
                return Backend.Reply.json(code("0", "查询成功", dataAndLimit(m)));
            case "/leposweb/level/submint_to_check.do":
                submitToCheck(m, r.p("request_level"));
                return Backend.Reply.json(code("0", "已提交审核", dataAndLimit(m)));
            case "/leposweb/fastpay/query_config_data.do": {
                JsonObject config = b.seed.getAsJsonObject("qpayConfig").deepCopy();
                config.addProperty("onceAmount", String.valueOf(limitOf(m, "once")));
                config.addProperty("dayAmount", String.valueOf(limitOf(m, "day")));
                JsonObject fast = b.seed.getAsJsonObject("commission").getAsJsonObject("fast_commission");
                config.add("t0CreditCardCommission", fast.get("F_t0_credit_card_commission"));
                config.add("t0DebitCardCommission", fast.get("F_t0_debit_card_commission"));
                config.add("t1CreditCardCommission", fast.get("F_t1_credit_card_commission"));
                config.add("t1DebitCardCommission", fast.get("F_t1_debit_card_commission"));
                JsonObject reply = err("0", "");
                reply.add("data", config);
                return Backend.Reply.json(reply);
            }
            case "/leposweb/level/submit_idcardrecognize_log.do":
                System.out.println("[backend] id-card recognition log of " + id + ": " + r.params);
                if (!Backend.empty(r.p("name")) && !Backend.empty(r.p("idNo"))) {
                    m.getAsJsonObject("info").addProperty("applicant", r.p("name"));
                    m.getAsJsonObject("info").addProperty("idcard", r.p("idNo"));
                }
                return Backend.Reply.json(err("0", ""));
            case "/leposweb/adv/ad_dj.do":
                for (JsonElement e : b.seed.getAsJsonArray("ads")) {
                    if (str(e.getAsJsonObject(), "ad_id").equals(r.p("FId"))) {
                        b.adClicks.merge(r.p("FId"), 1, Integer::sum);
                        return Backend.Reply.json(err("0", ""));
                    }
                }
                return Backend.Reply.json(err("-3001", "广告不存在"));
            case "/leposweb/activity/msg_readed.do": {
                String key = "0".equals(r.p("msgtype")) ? "messages" : "notices";
                for (JsonElement e : b.seed.getAsJsonArray(key)) {
                    if (str(e.getAsJsonObject(), "FId").equals(r.p("msgid"))) {
                        b.readMessages.add(Backend.merchantId(m) + "/" + key + "/" + r.p("msgid"));
                        return Backend.Reply.json(messages(m, "0", "已读"));
                    }
                }
                return Backend.Reply.json(messages(m, "-1", "消息不存在"));
            }
            case "/leposweb/activity/msg_list.do":
                return Backend.Reply.json(messages(m, "0", ""));
            default:
                return Backend.Reply.json(err("-404", "接口不存在：" + r.path));
        }
    }

    /** NoticeAndSysNewsBean: both lists, with this merchant's read marks. */
    private JsonObject messages(JsonObject m, String result, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("msg", msg);
        for (String key : new String[]{"notices", "messages"}) {
            JsonArray list = b.absolute(b.seed.getAsJsonArray(key), "FImgUrl", "FJumpUrl", "FQrcodeUrl");
            for (JsonElement e : list) {
                String read = Backend.merchantId(m) + "/" + key + "/" + str(e.getAsJsonObject(), "FId");
                e.getAsJsonObject().addProperty("FIsRead", b.readMessages.contains(read) ? "1" : "0");
            }
            reply.add(key.equals("notices") ? "activityMsgList" : "systemMsgList", list);
        }
        return reply;
    }

    /** The E3 envelope: code, msg and data. */
    private static JsonObject code(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** Stores the edited fields of a MerchantDataBean; the level fields the app always sends are not the merchant's to set. */
    private JsonObject applyData(JsonObject m, JsonObject body) {
        JsonObject info = m.getAsJsonObject("info");
        JsonObject profile = m.getAsJsonObject("profile");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            switch (e.getKey()) {
                case "merchant_id": case "request_level": case "audit_pass_level": case "auditting_level":
                case "audit_status": case "quick_pay_layer_switch": case "can_account_modify":
                    break;
                default:
                    info.add(e.getKey(), e.getValue());
            }
        }
        String[][] mirror = {{"applicant", "f_applicant"}, {"idcard", "f_idcard"}, {"address", "f_address"},
                {"province", "f_province"}, {"city", "f_city"}, {"area", "f_area"}};
        for (String[] pair : mirror) {
            if (body.has(pair[0])) {
                profile.add(pair[1], body.get(pair[0]));
            }
        }
        return info;
    }

    /**
     * A request for the next level (or the one asked for) goes into audit; the basic level (2)
     * passes at once when name, ID number, address and settlement account are all filled.
     */
    void submitToCheck(JsonObject m, String level) {
        JsonObject info = m.getAsJsonObject("info");
        int next = Integer.parseInt(str(info, "audit_pass_level")) + 1;
        String asked = Backend.empty(level) ? String.valueOf(Math.min(next, 4)) : level;
        info.addProperty("auditting_level", asked);
        info.addProperty("request_level", asked);
        info.addProperty("audit_status", "0");
        boolean complete = "2".equals(asked);
        for (String key : new String[]{"applicant", "idcard", "address", "bank_account"}) {
            complete &= !Backend.empty(str(info, key));
        }
        if (complete) {
            approve(m);
        }
    }

    /** Passes the level under audit (or the next one), which raises the limits. */
    void approve(JsonObject m) {
        JsonObject info = m.getAsJsonObject("info");
        int level = Math.max(Integer.parseInt(str(info, "auditting_level")), Integer.parseInt(str(info, "audit_pass_level")) + 1);
        level = Math.min(level, 4);
        info.addProperty("audit_pass_level", String.valueOf(level));
        info.addProperty("auditting_level", "0");
        info.addProperty("audit_status", "1");
        m.getAsJsonObject("profile").addProperty("merchant_level", String.valueOf(level));
        if (level >= 2) {
            m.addProperty("status", "TRUE");
        }
    }

    /** MerchantDataAndLimitBean: info, limit and mycommission. */
    JsonObject dataAndLimit(JsonObject m) {
        JsonObject data = new JsonObject();
        data.add("info", m.getAsJsonObject("info").deepCopy());
        JsonObject limit = new JsonObject();
        for (String level : new String[]{"2", "3", "4"}) {
            limit.add("level" + level, levelLimits(level));
        }
        limit.add("mylimit", levelLimits(str(m.getAsJsonObject("info"), "audit_pass_level")));
        data.add("limit", limit);
        data.add("mycommission", b.seed.getAsJsonObject("commission").deepCopy());
        return data;
    }

    /** The merchant's "once", "day" or "month" limit in fen (0 below level 2). */
    long limitOf(JsonObject m, String kind) {
        JsonObject level = b.seed.getAsJsonObject("limits").getAsJsonObject(str(m.getAsJsonObject("info"), "audit_pass_level"));
        return level == null ? 0 : level.get(kind).getAsLong();
    }

    /** LimitDetailBean.cardCodeBean of a level: every channel has the level's amounts. */
    private JsonObject levelLimits(String level) {
        JsonObject amounts = b.seed.getAsJsonObject("limits").getAsJsonObject(level);
        JsonObject leaf = new JsonObject();
        leaf.addProperty("once_amount", amounts == null ? "0" : amounts.get("once").getAsString());
        leaf.addProperty("day_amount", amounts == null ? "0" : amounts.get("day").getAsString());
        leaf.addProperty("month_amount", amounts == null ? "0" : amounts.get("month").getAsString());
        leaf.addProperty("day_volume", amounts == null ? "0" : "100");
        JsonObject union = new JsonObject();
        for (String k : new String[]{"unionCodeBT0", "unionCodeBT1", "unionCodeZT0", "unionCodeZT1"}) {
            union.add(k, leaf);
        }
        JsonObject code = new JsonObject();
        code.add("wechat", leaf);
        code.add("alipay", leaf);
        code.add("unionCode", union);
        JsonObject t0 = new JsonObject();
        t0.add("debit", leaf);
        t0.add("credit", leaf);
        JsonObject card = new JsonObject();
        JsonObject quickpay = new JsonObject();
        for (String k : new String[]{"magneticcard", "debit", "credit", "iccard"}) {
            card.add(k, leaf);
            quickpay.add(k, leaf);
        }
        card.add("t0", t0);
        JsonObject limits = new JsonObject();
        limits.add("code", code);
        limits.add("card", card);
        limits.add("quickpay", quickpay);
        return limits;
    }
}
