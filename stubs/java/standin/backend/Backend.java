/*
 * Stand-in for the app's servers, which cannot be had (see the class comment below).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (every host of ApiConfig), written from the app's calls: one HTTP
 * server on 127.0.0.1 that answers each call with the envelope its bean expects, computed from the
 * request and from in-memory state seeded by stubs/backend-seed.json, plus the one-request
 * province/city socket on the next port (ProvinceSocket). Set ApiConfig.customHost to baseUrl()
 * and the app talks to nothing else. SMS codes are printed to stdout, as a gateway would send
 * them. The routes are split by topic: this class (/lesk, /ncpay), Leposweb (/leposweb,
 * /leshua), Lepos (the /cgi-bin lepos proxy) and Pages (web pages, pictures, update XML, APK,
 * and the customer's payment page).
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String NO_SESSION = "-4001";

    final JsonObject seed;
    final List<JsonObject> merchants = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Set<String> readMessages = new HashSet<>();
    final Map<String, Integer> adClicks = new HashMap<>();
    private final Random random = new Random();
    private int serial;

    private final Leposweb leposweb = new Leposweb(this);
    private final Lepos lepos = new Lepos(this);
    private final Pages pages = new Pages(this);
    private HttpServer http;
    private ProvinceSocket socket;
    private ExecutorService executor;
    private String baseUrl;

    private Backend() throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs", "backend-seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonObject profile = m.getAsJsonObject("profile");
            profile.addProperty("customerNo", str(m, "customerNo"));
            profile.addProperty("f_mobile", str(m, "mobile"));
            profile.addProperty("f_merchant_id", merchantId(m));
            settleTo(m, profile.get("settleBankInfoId").getAsInt());
            m.getAsJsonObject("info").addProperty("merchant_id", merchantId(m));
            m.getAsJsonObject("info").addProperty("mobile", str(m, "mobile"));
            JsonArray cards = new JsonArray();
            for (JsonElement c : m.getAsJsonArray("cards")) {
                JsonObject card = newCard(m, c.getAsJsonObject());
                card.addProperty("state", "3");
                for (String key : new String[]{"card_cvv", "card_valid"}) {
                    if (c.getAsJsonObject().has(key)) {
                        card.add(key, c.getAsJsonObject().get(key));
                    }
                }
                cards.add(card);
            }
            m.add("cards", cards);
            merchants.add(m);
        }
    }

    /**
     * Binds HTTP on a free port P of 127.0.0.1 and the province/city socket on P + 1, trying
     * again until both are free.
     */
    public static Backend start() {
        try {
            Backend b = new Backend();
            while (true) {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                int port = server.getAddress().getPort();
                try {
                    b.socket = new ProvinceSocket(b, port + 1);
                } catch (BindException e) {
                    server.stop(0);
                    continue;
                }
                b.http = server;
                b.baseUrl = "http://127.0.0.1:" + port;
                b.executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-standin");
                    t.setDaemon(true);
                    return t;
                });
                server.setExecutor(b.executor);
                server.createContext("/", b::handle);
                server.start();
                return b;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        socket.close();
        executor.shutdownNow();
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** How many clicks on an advert the app has reported (/leposweb/adv/ad_dj.do). */
    public synchronized int adClicks(String adId) {
        return adClicks.getOrDefault(adId, 0);
    }

    /** The versions the version check (SIGN) offers from now on: the oldest still allowed and the latest. */
    public synchronized void setUpdate(int minVersion, int latestVersion) {
        seed.getAsJsonObject("update").addProperty("minVersion", minVersion);
        seed.getAsJsonObject("update").addProperty("versionCode", latestVersion);
    }

    /** Takes every advert down: the advert list answers an empty ad_list from now on. */
    public synchronized void clearAds() {
        seed.add("ads", new JsonArray());
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query and form fields in params, the raw body, and the headers. */
    static final class Req {
        String method, path;
        final Map<String, String> params = new HashMap<>();
        byte[] body;
        HttpExchange ex;

        String p(String key) {
            return params.get(key);
        }

        String header(String key) {
            return ex.getRequestHeaders().getFirst(key);
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            req.ex = ex;
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            parseParams(req.params, ex.getRequestURI().getRawQuery());
            req.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(req.params, new String(req.body, StandardCharsets.UTF_8));
            }
            synchronized (this) {
                reply = route(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain; charset=utf-8", "stand-in error: " + e);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) {
        String path = r.path;
        if (path.startsWith("/cgi-bin/lepos_") || path.equals("/cgi-bin/login_proxy.cgi") || path.equals("/cgi-bin/proxy.cgi")) {
            return lepos.handle(r);
        }
        if (path.startsWith("/leposweb/") || path.startsWith("/leshua/")) {
            return leposweb.handle(r);
        }
        if (path.startsWith("/lesk/") || path.startsWith("/ncpay/")) {
            return Reply.json(lesk(r));
        }
        return pages.handle(r);
    }

    // ---------------------------------------------------------------- /lesk and /ncpay (Ysf envelope)

    private JsonObject lesk(Req r) {
        String path = r.path;
        if (path.startsWith("/lesk/api/open/")) {
            return open(r, path.substring("/lesk/api/open/".length()));
        }
        JsonObject m = tokens.get(String.valueOf(r.header("token")));
        if (m == null) {
            return err(NO_SESSION, "登录已失效，请重新登录");
        }
        JsonObject profile = m.getAsJsonObject("profile");
        switch (path) {
            case "/lesk/api/getMyMerchantInfo":
                return ok(loginInfo(m));
            case "/lesk/api/loginOut":
                tokens.remove(r.header("token"));
                sessions.values().removeIf(session -> session == m);
                return ok(null);
            case "/lesk/api/updatePassword":
                if (!str(m, "password").equals(r.p("oldPassWord"))) {
                    return err("-1003", "原密码错误");
                }
                if (empty(r.p("password"))) {
                    return err("-1004", "新密码不能为空");
                }
                m.addProperty("password", r.p("password"));
                return ok(null);
            case "/lesk/api/updateMysettleInfo":
                int branchId;
                try {
                    branchId = Integer.parseInt(r.p("bankInfoId"));
                } catch (NumberFormatException e) {
                    branchId = -1;
                }
                if (branch(branchId) == null) {
                    return err("-1101", "开户支行不存在");
                }
                profile.addProperty("settleBankAccountName", r.p("bankAccountName"));
                profile.addProperty("settleBankAccountNo", r.p("bankAccountNo"));
                profile.addProperty("settleMobile", r.p("mobile"));
                profile.addProperty("updateSettleCount", intOf(profile, "updateSettleCount") + 1);
                settleTo(m, branchId);
                return ok(null);
            case "/lesk/api/getAppMenus.do":
                return ok(absolute(seed.getAsJsonArray("menus"), "imgUrl", "url"));
            case "/lesk/api/setInsurance":
            case "/lesk/api/setNocturnalT0":
                if (!"0".equals(r.p("status")) && !"1".equals(r.p("status"))) {
                    return err("-1201", "参数错误");
                }
                profile.addProperty(path.endsWith("Insurance") ? "insurance" : "nocturnal_t0", r.p("status"));
                return ok(null);
            case "/lesk/api/updateMyImg":
                return uploadImage(m, r);
            case "/lesk/api/faceCheck":
            case "/lesk/api/autoPass":
                leposweb.approve(m);
                return ok(leposweb.dataAndLimit(m));
            case "/lesk/api/submintToCheck":
                leposweb.submitToCheck(m, r.p("request_level"));
                return ok(leposweb.dataAndLimit(m));
            case "/ncpay/api/pay/scan":
                return scanPay(m, r);
            case "/ncpay/api/pay/quick":
                return quickPay(m, r);
            default:
                return err("-404", "接口不存在：" + path);
        }
    }

    private JsonObject open(Req r, String name) {
        String phone = r.p("phoneNo");
        switch (name) {
            case "sendAuthCode":
                if (phone == null || !phone.matches("^1\\d{10}$")) {
                    return err("-1001", "手机号格式不正确");
                }
                sendSms(phone, "您的验证码是" + newSmsCode(phone) + "，5分钟内有效。");
                return ok(null);
            case "checkAuthCode":
                return codeMatches(phone, r.p("authCode")) ? ok(null) : err("-1002", "验证码错误");
            case "queryMerchantsByMobileAndAuthCode": {
                if (!codeMatches(phone, r.p("authCode"))) {
                    return err("-1002", "验证码错误");
                }
                JsonArray list = new JsonArray();
                for (JsonObject m : merchants) {
                    if (str(m, "mobile").equals(phone)) {
                        m.addProperty("queryPassword", "Q" + randomDigits(10));
                        JsonObject item = new JsonObject();
                        item.addProperty("CUSTOMERNO", str(m, "customerNo"));
                        item.addProperty("STATUS", str(m, "status"));
                        item.addProperty("QUERYID", nextId("Q"));
                        item.addProperty("PASSWORD", str(m, "queryPassword"));
                        item.addProperty("FULLNAME", str(m.getAsJsonObject("profile"), "f_merchant_name"));
                        list.add(item);
                    }
                }
                return ok(list);
            }
            case "updatePasswordWithoutLogin": {
                JsonObject m = byField("customerNo", r.p("customerNo"));
                if (m == null) {
                    return err("-1005", "商户号不存在");
                }
                if (!codeMatches(str(m, "mobile"), r.p("authCode"))) {
                    return err("-1002", "验证码错误");
                }
                if (empty(r.p("password"))) {
                    return err("-1004", "新密码不能为空");
                }
                m.addProperty("password", r.p("password"));
                smsCodes.remove(str(m, "mobile"));
                return ok(null);
            }
            case "usePasswordGetToken": {
                JsonObject m = byField("customerNo", r.p("customerNo"));
                if (m == null) {
                    return err("-1005", "商户号不存在");
                }
                String pw = r.p("password");
                if (pw == null || !(pw.equals(str(m, "password")) || pw.equals(str(m, "queryPassword")))) {
                    return err("-1006", "商户号或密码错误");
                }
                if (!"TRUE".equals(str(m, "status"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("customerNo", str(m, "customerNo"));
                    data.addProperty("status", str(m, "status"));
                    return ok(data);
                }
                String token = "tk" + randomDigits(16);
                tokens.put(token, m);
                m.addProperty("token", token);
                return ok(loginInfo(m));
            }
            case "queryMainBanks":
                return ok(seed.getAsJsonArray("banks"));
            case "queryAllBanks": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("branches")) {
                    JsonObject b = e.getAsJsonObject();
                    if (str(b, "bankCode").equals(r.p("bankCode")) && str(b, "cityCode").equals(r.p("cityCode"))) {
                        list.add(branchBean(b));
                    }
                }
                return ok(list);
            }
            case "getOrganizationsWithProvinceAndCityAndArea":
                return ok(seed.getAsJsonArray("regions"));
            default:
                return err("-404", "接口不存在：" + name);
        }
    }

    private JsonObject loginInfo(JsonObject m) {
        JsonObject info = m.getAsJsonObject("profile").deepCopy();
        info.addProperty("status", str(m, "status"));
        info.addProperty("token", str(m, "token"));
        return info;
    }

    private JsonObject uploadImage(JsonObject m, Req r) {
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(String.valueOf(r.p("data")));
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        String field;
        switch (String.valueOf(r.p("picNum"))) {
            case "4": field = "idCardFrontPic"; break;
            case "15": field = "idCardBackPic"; break;
            case "16": field = "idCardHandPic"; break;
            case "18": field = "bankCardFrontPic"; break;
            default: return err("-1301", "图片类型错误");
        }
        if (picture.length == 0) {
            return err("-1302", "图片数据为空");
        }
        String url = "img/" + str(m, "customerNo") + "/" + r.p("picNum") + "-" + nextId("") + "." + r.p("ext");
        images.put("/" + url, picture);
        m.getAsJsonObject("profile").addProperty(field, url);
        JsonObject data = new JsonObject();
        data.addProperty("businessNo", nextId("B"));
        data.addProperty("businessType", "MERCHANT_PIC");
        data.addProperty("customerNo", str(m, "customerNo"));
        data.addProperty("id", images.size());
        data.addProperty("pictureNum", Integer.parseInt(r.p("picNum")));
        data.addProperty("url", url);
        return ok(data);
    }

    private JsonObject scanPay(JsonObject m, Req r) {
        String flag;
        switch (String.valueOf(r.p("payType"))) {
            case "WXZF": flag = "1"; break;
            case "ZFBZF": flag = "2"; break;
            case "UPSMZF": flag = "6"; break;
            case "QQZF": flag = "7"; break;
            default: return err("-2001", "不支持的支付方式");
        }
        JsonObject order = newOrder(m, r.p("amount"), r.p("isT0"), flag);
        if (order.has("error_code")) {
            return order;
        }
        String id = str(order, "pay_order_id");
        order.addProperty("payment_source_type", "1");
        order.addProperty("goods_name", "扫码收款");
        JsonObject data = new JsonObject();
        data.addProperty("lsOrderId", id);
        data.addProperty("orderId", nextId("O"));
        data.addProperty("payUrl", baseUrl + "/pay/qr/" + id);
        return ok(data);
    }

    private JsonObject quickPay(JsonObject m, Req r) {
        JsonObject card = null;
        for (JsonElement c : m.getAsJsonArray("cards")) {
            if (str(c.getAsJsonObject(), "bind_id").equals(r.p("bind_id")) && "3".equals(str(c.getAsJsonObject(), "state"))) {
                card = c.getAsJsonObject();
            }
        }
        if (card == null) {
            return err("-1050", "支付卡不存在或未绑定");
        }
        JsonObject order = newOrder(m, r.p("amount"), r.p("isT0"), "5");
        if (order.has("error_code")) {
            return order;
        }
        order.addProperty("payment_source_type", "2");
        order.addProperty("goods_name", empty(r.p("good_name")) ? "快捷收款" : r.p("good_name"));
        order.addProperty("card_id", str(card, "card_mask_id"));
        order.addProperty("phone_no", str(card, "phone_no"));
        if ("3".equals(r.p("quick_pay_type"))) {
            // The UnionPay control takes the customer through the payment with this tn.
            JsonObject status = orderStatus(order);
            status.addProperty("page_jump_type", "QCupSdk");
            status.addProperty("page_jump_data", nextId("TN"));
            return ok(status);
        }
        if ("2".equals(str(card, "card_type")) && (empty(str(card, "card_cvv")) || empty(str(card, "card_valid")))) {
            order.addProperty("state", "4");
            JsonObject status = orderStatus(order);
            status.addProperty("error_code", "-1056");
            status.addProperty("error_msg", "请完善信用卡安全码和有效期");
            return ok(status);
        }
        order.addProperty("state", "2");
        sendSms(str(card, "phone_no"), "您正在进行快捷支付，金额" + yuan(str(order, "amount")) + "元，验证码" + newSmsCode(str(card, "phone_no")) + "。");
        return ok(orderStatus(order));
    }

    /** A new order in state "0", or an error when the merchant or the amount does not allow it. */
    private JsonObject newOrder(JsonObject m, String amount, String isT0, String wxFlag) {
        long fen;
        try {
            fen = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            fen = 0;
        }
        if (fen <= 0) {
            return err("-2002", "金额错误");
        }
        if (Integer.parseInt(str(m.getAsJsonObject("info"), "audit_pass_level")) < 2) {
            return err("-2003", "商户未通过审核，暂不能收款");
        }
        if (fen > leposweb.limitOf(m, "once")) {
            return err("-2004", "超出单笔限额");
        }
        JsonObject order = new JsonObject();
        String id = nextId("P");
        order.addProperty("pay_order_id", id);
        order.addProperty("transaction_id", nextId("T"));
        order.addProperty("merchant_id", merchantId(m));
        order.addProperty("amount", String.valueOf(fen));
        order.addProperty("t0_flag", "1".equals(isT0) ? "1" : "0");
        order.addProperty("wx_flag", wxFlag);
        order.addProperty("state", "0");
        order.addProperty("time", now());
        orders.put(id, order);
        return order;
    }

    /** The order as RespQpayOrderStatusBean (E1). */
    static JsonObject orderStatus(JsonObject order) {
        JsonObject status = new JsonObject();
        for (String key : new String[]{"amount", "goods_name", "merchant_id", "pay_order_id", "state", "t0_flag", "transaction_id"}) {
            status.add(key, order.get(key));
        }
        status.addProperty("trans_time", str(order, "time"));
        status.addProperty("resp_code", "0");
        status.addProperty("failure_msg", "");
        return status;
    }

    // ---------------------------------------------------------------- shared state helpers

    static JsonObject ok(JsonElement data) {
        JsonObject o = err("0", "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject err(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        o.addProperty("error_tip", "");
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String merchantId(JsonObject m) {
        return str(m.getAsJsonObject("lepos"), "merchant_id");
    }

    static String yuan(String fen) {
        return String.format("%.2f", Long.parseLong(fen) / 100.0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JsonObject byField(String key, String value) {
        for (JsonObject m : merchants) {
            if (str(m, key).equals(value)) {
                return m;
            }
        }
        return null;
    }

    JsonObject byMerchantId(String id) {
        for (JsonObject m : merchants) {
            if (merchantId(m).equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The merchant of the lepos session header, else of the token header. */
    JsonObject bySession(Req r) {
        JsonObject m = sessions.get(String.valueOf(r.header("sessionid")));
        return m != null ? m : tokens.get(String.valueOf(r.header("token")));
    }

    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newSmsCode(String phone) {
        String code = randomDigits(6);
        smsCodes.put(phone, code);
        return code;
    }

    boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    void sendSms(String phone, String text) {
        System.out.println("[SMS to " + phone + "] " + text);
    }

    JsonObject branch(int id) {
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** BankBranchBean: the seed's branch with its bank, city and province names. */
    JsonObject branchBean(JsonObject b) {
        JsonObject bean = b.deepCopy();
        for (JsonElement p : seed.getAsJsonArray("regions")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("child")) {
                if (str(c.getAsJsonObject(), "id").equals(str(b, "cityCode"))) {
                    bean.addProperty("city", str(c.getAsJsonObject(), "name"));
                    bean.addProperty("province", str(p.getAsJsonObject(), "name"));
                }
            }
        }
        bean.addProperty("bankOrgCode", str(b, "bankCode"));
        bean.addProperty("branchId", String.valueOf(b.get("id").getAsInt()));
        bean.addProperty("localBankCode", str(b, "alliedBankCode"));
        return bean;
    }

    String bankName(String code) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (str(e.getAsJsonObject(), "bankCode").equals(code)) {
                return str(e.getAsJsonObject(), "bankName");
            }
        }
        return null;
    }

    /**
     * Fills the settlement fields of a merchant's profile that follow from its branch, and the
     * same account in its info (MerchantDataBean's bank_* fields).
     */
    private void settleTo(JsonObject m, int branchId) {
        JsonObject profile = m.getAsJsonObject("profile");
        JsonObject b = branchBean(branch(branchId));
        profile.addProperty("settleBankInfoId", branchId);
        profile.addProperty("settleOpenBankName", str(b, "name"));
        profile.addProperty("settleBankCode", str(b, "bankCode"));
        profile.addProperty("settleBankName", bankName(str(b, "bankCode")));
        profile.addProperty("settleAlliedBankCode", str(b, "alliedBankCode"));
        profile.addProperty("settleCity", str(b, "city"));
        profile.addProperty("settleCityCode", str(b, "cityCode"));
        profile.addProperty("settleProvince", str(b, "province"));
        JsonObject info = m.getAsJsonObject("info");
        info.addProperty("bank_holder", str(profile, "settleBankAccountName"));
        info.addProperty("bank_account", str(profile, "settleBankAccountNo"));
        info.addProperty("bank_phone", str(profile, "settleMobile"));
        info.addProperty("bank_name", bankName(str(b, "bankCode")));
        info.addProperty("bank_name_code", str(b, "bankCode"));
        info.addProperty("bank_province", str(b, "province"));
        info.addProperty("bank_province_code", str(b, "cityCode").substring(0, 2) + "0000");
        info.addProperty("bank_city", str(b, "city"));
        info.addProperty("bank_city_code", str(b, "cityCode"));
        info.addProperty("bank_branch", str(b, "name"));
        info.addProperty("unionpay_code", str(b, "alliedBankCode"));
    }

    /** A bound-card item (BoundQpayBankCardItem) for a full card number, from the BIN table. */
    JsonObject newCard(JsonObject m, JsonObject req) {
        String no = str(req, "card_no");
        JsonObject bin = binOf(no);
        JsonObject card = new JsonObject();
        card.addProperty("card_no", no);
        card.addProperty("bind_id", nextId("BD"));
        card.addProperty("card_mask_id", no.substring(0, 6) + "****" + no.substring(no.length() - 4));
        card.addProperty("bank_code", str(bin, "bank_code"));
        card.addProperty("bank_name", bankName(str(bin, "bank_code")));
        card.addProperty("card_type", str(bin, "card_type"));
        card.addProperty("phone_no", str(req, "phone_no"));
        card.addProperty("auth_mode", empty(str(req, "auth_mode")) ? "3" : str(req, "auth_mode"));
        card.addProperty("support_trade_mode", empty(str(req, "support_trade_mode")) ? str(bin, "card_type") : str(req, "support_trade_mode"));
        card.addProperty("support_business", "2".equals(str(bin, "card_type")) ? "6" : "2");
        card.addProperty("belong_to", "0");
        card.addProperty("model", "600");
        card.addProperty("bind_status", "1");
        card.addProperty("once_limit_min", "100");
        card.addProperty("once_limit_max", String.valueOf(leposweb.limitOf(m, "once")));
        card.addProperty("day_limit", String.valueOf(leposweb.limitOf(m, "day")));
        card.addProperty("state", "1");
        return card;
    }

    /** The BIN table's entry for a card number (longest prefix), or null. */
    JsonObject binOf(String cardNo) {
        JsonObject found = null;
        for (JsonElement e : seed.getAsJsonArray("bins")) {
            String bin = str(e.getAsJsonObject(), "bin");
            if (cardNo != null && cardNo.length() >= 16 && cardNo.startsWith(bin)
                    && (found == null || bin.length() > str(found, "bin").length())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** A copy of the seed items with their server paths made absolute URLs. */
    JsonArray absolute(JsonArray items, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String key : keys) {
                String v = str(o, key);
                if (v != null && v.startsWith("/")) {
                    o.addProperty(key, baseUrl + v);
                }
            }
            list.add(o);
        }
        return list;
    }

    private static void parseParams(Map<String, String> params, String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                params.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
