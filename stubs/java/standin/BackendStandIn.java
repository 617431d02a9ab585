/*
 * A small working stand-in for the app's backend server, which can't be had here.
 *
 * It answers every endpoint the app calls (POST <address>/ald/v2/<path>) from state it keeps in
 * memory: users and their tokens (read from the "access-key" header), SMS codes, addresses,
 * orders, balances, red packets and a small seeded catalogue. Every answer is HTTP 200 with
 * {"code":..,"msg":..,"data":..}; code 1 is success.
 * No SMS can be sent, so each code it issues is written to its log as
 *   SMS phone=<phone> useType=<useType> code=<6 digits>
 * and that line is what a user reads. WeChat Pay and Alipay orders stay unpaid (no payment
 * platform is reachable).
 * It also serves one plain web page for any path under /page/ (the pages index/getModuleUrl names)
 * and small images under /img/.
 *
 * Run alone as the README says: java -cp <classes>:<gson jar> standin.BackendStandIn [port, default 8080]
 * Seeded user: 13800138000 / 123456.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Runs a loopback HttpServer whose one context goes through handle, which is synchronized, so
 * requests run one at a time and share the in-memory state under this object's lock. route answers
 * login-free endpoints first; any other path needs an access-key found in tokens, else 403.
 * Handlers build envelopes with ok or fail; bad JSON or a non-object body gives 1000001, other
 * runtime errors are logged and give 3000001. checkCode marks a phone#useType code verified, and
 * register, forgetPassword or bindPhone consume that mark once through takeVerified. Records are
 * JsonObjects matched by string fields via str and eq, with counter-based ids.
 */
public final class BackendStandIn {
    static final String API = "/ald/v2/";
    public static final String RECHARGE_PRODUCT_ID = "5bd12d7707a234bf4c05cff3";

    // Result codes. The app checks 1, 403, 1000002, 1000003, 2000007 and 4000003; the others only carry a msg.
    static final int OK = 1, NO_AUTH = 403, BAD_REQUEST = 1000001, WRONG_PASSWORD = 1000002,
            NOT_REGISTERED = 1000003, WRONG_CODE = 2000007, FAILED = 3000001, TAKEN = 4000003;
    static final long CODE_TTL = 5 * 60, VERIFIED_TTL = 10 * 60; // seconds
    static final BigDecimal RED_PACKET_RATE = new BigDecimal("0.9"); // 9折
    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>社区家政</title></head>"
            + "<body><h1>社区家政</h1><p>欢迎使用社区家政服务。</p></body></html>";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static final class User {
        String id, phone, password, nickname, avatar, sex = "";
        BigDecimal balance = BigDecimal.ZERO;
        int point;
    }

    static final class SmsCode {
        final String code;
        final long issued;
        long verified; // 0 until checkCode accepts it

        SmsCode(String code, long issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    private final HttpServer server;
    private final Consumer<String> log;
    private final String host; // http://127.0.0.1:PORT
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private long lastId;

    // State; every access holds the lock of this object.
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> wechatUsers = new HashMap<>(); // key: the WeChat auth code
    private final Map<String, SmsCode> codes = new HashMap<>(); // key phone#useType
    private final List<JsonObject> addresses = new ArrayList<>(), orders = new ArrayList<>(),
            redPackets = new ArrayList<>(), businesses = new ArrayList<>(), tags = new ArrayList<>(),
            products = new ArrayList<>(), education = new ArrayList<>();

    private BackendStandIn(int port, Consumer<String> log) throws IOException {
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        seed();
    }

    /** Starts a stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendStandIn start(int port, Consumer<String> log) throws IOException {
        BackendStandIn s = new BackendStandIn(port, log == null ? line -> { } : log);
        s.server.start();
        s.log.accept("backend stand-in listening at " + s.baseUrl());
        return s;
    }

    /** The value for net/url.baseUrl, with its trailing slash. */
    public String baseUrl() {
        return host + API;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out::println);
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject res;
                try {
                    JsonElement e = text.trim().isEmpty() ? new JsonObject() : gson.fromJson(text, JsonElement.class);
                    String token = ex.getRequestHeaders().getFirst("access-key");
                    res = route(path.substring(API.length()), e.getAsJsonObject(), token);
                } catch (JsonParseException | IllegalStateException bad) {
                    res = fail(BAD_REQUEST, "请求格式错误");
                } catch (RuntimeException bug) {
                    log.accept("error on " + path + ": " + bug);
                    res = fail(FAILED, "服务器内部错误");
                }
                log.accept(ex.getRequestMethod() + " " + path + " -> " + res.get("code") + " " + res.get("msg").getAsString());
                send(ex, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                send(ex, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, "image/png", PNG);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String p, JsonObject b, String token) {
        switch (p) {
            case "Dayu/sendCode": return sendCode(b);
            case "Dayu/checkCode": return checkCode(b);
            case "user/register": return register(b);
            case "user/login": return login(b);
            case "user/forgetPassword": return forgetPassword(b);
            case "thirdParty/wechat/login": return wechatLogin(b);
            case "index/getModuleUrl": return ok("", moduleUrls());
            case "business/list": return list(b, businesses, x -> eq(x, "type", str(b, "type")), 10);
            case "tag/listTag": return list(b, tags, x -> blank(str(b, "businessId"))
                    ? eq(x, "type", str(b, "type")) : eq(x, "businessId", str(b, "businessId")), 100);
            case "product/list": return list(b, products,
                    x -> eq(x, "businessId", str(b, "businessId")) && eq(x, "tagName", str(b, "tagName")), 100);
            case "product/info": return productInfo(b);
            // Declared by the app but not called; their beans hold code and msg only.
            case "protocol/first":
            case "version/update":
            case "QNtoken/getToken": return ok("", new JsonObject());
            default: break;
        }
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            JsonObject f = fail(NO_AUTH, "登录已失效，请重新登录");
            if (p.equals("order/list")) f.add("data", obj("list", new JsonArray())); // the app reads data.list first
            return f;
        }
        switch (p) {
            case "user/info": return ok("", userJson(u, token));
            case "user/update": return updateUser(u, b);
            case "user/updatePassword": return updatePassword(u, b);
            case "user/bindPhone": return bindPhone(u, b);
            case "product/getHotProductList": return hotProducts();
            case "address/list": return list(b, sortedAddresses(u), x -> true, 100);
            case "address/add": return addAddress(u, b);
            case "address/info": return addressInfo(u, b);
            case "address/update": return updateAddress(u, b);
            case "address/delete": return deleteAddress(u, b);
            case "address/getDefaultAddr": return defaultAddress(u);
            case "user/redPacket/list": return redPacketList(u, b);
            case "order/create": return createOrder(u, b);
            case "order/list": return orderList(u, b);
            case "order/info": return orderInfo(u, b, false);
            case "order/success": return orderInfo(u, b, true);
            default: return fail(BAD_REQUEST, "接口不存在: " + p);
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject sendCode(JsonObject b) {
        String phone = str(b, "phone"), use = str(b, "useType");
        if (!isPhone(phone)) return fail(BAD_REQUEST, "手机号格式不正确");
        if (!"1".equals(use) && !"2".equals(use) && !"3".equals(use)) return fail(BAD_REQUEST, "验证码类型错误");
        User owner = userByPhone(phone);
        if (use.equals("1") && owner != null) return fail(TAKEN, "该号码已注册");
        if (use.equals("2") && owner == null) return fail(NOT_REGISTERED, "该号码未注册");
        if (use.equals("3") && owner != null) return fail(TAKEN, "该号码已绑定其他账号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + use, new SmsCode(code, now()));
        log.accept("SMS phone=" + phone + " useType=" + use + " code=" + code);
        return ok("验证码已发送", new JsonObject());
    }

    private JsonObject checkCode(JsonObject b) {
        SmsCode c = codes.get(str(b, "phone") + "#" + str(b, "useType"));
        if (c == null || now() - c.issued > CODE_TTL) return fail(WRONG_CODE, "验证码已失效，请重新获取");
        if (!c.code.equals(str(b, "code"))) return fail(WRONG_CODE, "验证码错误");
        c.verified = now();
        return ok("验证成功", new JsonObject());
    }

    /** True once per successful checkCode of (phone, useType) within VERIFIED_TTL. */
    private boolean takeVerified(String phone, String use) {
        SmsCode c = codes.get(phone + "#" + use);
        if (c == null || c.verified == 0 || now() - c.verified > VERIFIED_TTL) return false;
        codes.remove(phone + "#" + use);
        return true;
    }

    private JsonObject register(JsonObject b) {
        String phone = str(b, "phone"), password = str(b, "password"), nickname = str(b, "nickname");
        if (!isPhone(phone)) return fail(BAD_REQUEST, "手机号格式不正确");
        if (userByPhone(phone) != null) return fail(TAKEN, "该号码已注册");
        if (password == null || password.length() < 6) return fail(BAD_REQUEST, "密码必须要大于6位");
        if (!takeVerified(phone, "1")) return fail(WRONG_CODE, "请先验证手机号");
        User u = newUser(phone, password, blank(nickname) ? "用户" + phone : nickname);
        return ok("注册成功", obj("token", newToken(u)));
    }

    private JsonObject login(JsonObject b) {
        User u = userByPhone(str(b, "phone"));
        if (u == null) return fail(NOT_REGISTERED, "该号码未注册");
        if (u.password == null || !u.password.equals(str(b, "password"))) return fail(WRONG_PASSWORD, "密码错误");
        return ok("登录成功", obj("token", newToken(u)));
    }

    private JsonObject forgetPassword(JsonObject b) {
        String phone = str(b, "phone"), password = str(b, "password");
        User u = userByPhone(phone);
        if (u == null) return fail(NOT_REGISTERED, "该号码未注册");
        if (password == null || password.length() < 6) return fail(BAD_REQUEST, "密码必须要大于6位");
        if (!takeVerified(phone, "2")) return fail(WRONG_CODE, "请先验证手机号");
        u.password = password;
        tokens.values().removeIf(x -> x == u); // sessions end with the old password
        return ok("密码已重置", new JsonObject());
    }

    /** The auth code stands for a WeChat identity: a new code makes a new WeChat-only user (phone ""). */
    private JsonObject wechatLogin(JsonObject b) {
        String code = str(b, "code");
        if (blank(code)) return fail(BAD_REQUEST, "缺少微信授权码");
        User u = wechatUsers.get(code);
        if (u == null) {
            u = newUser("", null, "微信用户");
            wechatUsers.put(code, u);
            log.accept("new WeChat user " + u.id + " for code " + code);
        }
        return ok("微信登录成功", obj("token", newToken(u), "phone", u.phone));
    }

    private JsonObject bindPhone(User u, JsonObject b) {
        String phone = str(b, "phone") == null ? null : str(b, "phone").trim();
        if (!isPhone(phone)) return fail(BAD_REQUEST, "手机号格式不正确");
        if (!u.phone.isEmpty()) return fail(FAILED, "该账号已绑定手机号");
        if (userByPhone(phone) != null) return fail(TAKEN, "该号码已绑定其他账号");
        if (!takeVerified(phone, "3")) return fail(WRONG_CODE, "请先验证手机号");
        u.phone = phone;
        return ok("绑定成功", new JsonObject());
    }

    private JsonObject updateUser(User u, JsonObject b) {
        String nickname = str(b, "nickname"), password = str(b, "password");
        String avatar = str(b, "profile_image_url"), sex = str(b, "sex");
        if (nickname == null && password == null && avatar == null && sex == null) return fail(BAD_REQUEST, "没有要修改的内容");
        if (nickname != null && nickname.trim().isEmpty()) return fail(BAD_REQUEST, "昵称不能为空");
        if (password != null && password.length() < 6) return fail(BAD_REQUEST, "密码必须要大于6位");
        if (nickname != null) u.nickname = nickname.trim();
        if (password != null) u.password = password;
        if (avatar != null) u.avatar = avatar;
        if (sex != null) u.sex = sex;
        return ok("修改成功", new JsonObject());
    }

    private JsonObject updatePassword(User u, JsonObject b) {
        String next = str(b, "changePassword");
        if (u.password == null) return fail(FAILED, "请先设置密码");
        if (!u.password.equals(str(b, "oldPassword"))) return fail(WRONG_PASSWORD, "原密码错误");
        if (next == null || next.length() < 6) return fail(BAD_REQUEST, "密码必须要大于6位");
        u.password = next;
        return ok("修改成功", new JsonObject());
    }

    private JsonObject userJson(User u, String token) {
        return obj("token", token, "phone", u.phone, "nickname", u.nickname, "profile_image_url", u.avatar,
                "sex", u.sex, "balance", u.balance, "point", u.point, "hasPassword", u.password != null);
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject moduleUrls() {
        return obj("xingqiliu", host + "/page/xingqiliu", "yonghuxieyi", host + "/page/yonghuxieyi",
                "productWebview", host + "/page/product/", "downloadUrl", host + "/page/download");
    }

    private JsonObject hotProducts() {
        JsonObject d = new JsonObject();
        String[] keys = {"communityHousekeeping", "communityLife", "oldHappy"};
        for (int i = 0; i < 3; i++) {
            String type = String.valueOf(4 - i);
            d.add(keys[i], array(products, x -> eq(x, "type", type) && x.get("hot").getAsBoolean()));
        }
        d.add("educationHot", array(education, x -> true));
        return ok("", d);
    }

    private JsonObject productInfo(JsonObject b) {
        JsonObject p = find(products, str(b, "productId"));
        return p == null ? fail(FAILED, "商品不存在") : ok("", p);
    }

    // ------------------------------------------------------------------ addresses

    private List<JsonObject> sortedAddresses(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : addresses) if (eq(a, "userId", u.id)) l.add(a);
        l.sort(Comparator.comparingInt((JsonObject a) -> a.get("isDefault").getAsInt())
                .thenComparingLong(a -> a.get("updateTime").getAsLong()).reversed());
        return l;
    }

    private JsonObject ownAddress(User u, String id) {
        JsonObject a = find(addresses, id);
        return a != null && eq(a, "userId", u.id) ? a : null;
    }

    /** Copies the fields present in the body; isDefault 2 clears the user's other defaults. */
    private void applyAddress(User u, JsonObject a, JsonObject b) {
        for (String k : new String[]{"name", "phone", "houseNumber", "addressDetail"}) {
            if (str(b, k) != null) a.addProperty(k, str(b, k).trim());
        }
        if (b.has("address") && b.get("address").isJsonArray()) {
            JsonArray in = b.getAsJsonArray("address");
            String[] keys = {"province", "city", "area"};
            for (int i = 0; i < 3; i++) {
                JsonElement e = i < in.size() ? in.get(i) : JsonNull.INSTANCE;
                a.addProperty(keys[i], e.isJsonNull() ? "" : e.getAsString());
            }
        }
        if (b.has("latLongItude") && b.get("latLongItude").isJsonArray()) a.add("latLongItude", b.get("latLongItude"));
        if (str(b, "isDefault") != null) {
            int d = "2".equals(str(b, "isDefault")) ? 2 : 1;
            if (d == 2) for (JsonObject o : addresses) if (eq(o, "userId", u.id)) o.addProperty("isDefault", 1);
            a.addProperty("isDefault", d);
        }
        a.addProperty("updateTime", now());
    }

    private JsonObject addAddress(User u, JsonObject b) {
        if (blank(str(b, "name")) || blank(str(b, "phone")) || blank(str(b, "addressDetail"))) {
            return fail(BAD_REQUEST, "请填写完整的联系人、电话和地址");
        }
        JsonObject a = obj("_id", newId(), "userId", u.id, "name", "", "phone", "", "province", "", "city", "",
                "area", "", "houseNumber", "", "addressDetail", "",
                "latLongItude", new JsonArray(), "isDefault", 1);
        applyAddress(u, a, b);
        addresses.add(a);
        return ok("添加成功", a);
    }

    private JsonObject addressInfo(User u, JsonObject b) {
        JsonObject a = ownAddress(u, str(b, "addressId"));
        return a == null ? fail(FAILED, "地址不存在") : ok("", a);
    }

    private JsonObject updateAddress(User u, JsonObject b) {
        JsonObject a = ownAddress(u, str(b, "addressId"));
        if (a == null) return fail(FAILED, "地址不存在");
        applyAddress(u, a, b);
        return ok("保存成功", a);
    }

    private JsonObject deleteAddress(User u, JsonObject b) {
        JsonObject a = ownAddress(u, str(b, "addressId"));
        if (a == null) return fail(FAILED, "地址不存在");
        addresses.remove(a);
        return ok("删除成功", new JsonObject());
    }

    private JsonObject defaultAddress(User u) {
        for (JsonObject a : addresses) {
            if (eq(a, "userId", u.id) && a.get("isDefault").getAsInt() == 2) return ok("", a);
        }
        return fail(FAILED, "您还没有默认地址，请设置");
    }

    // ------------------------------------------------------------------ red packets and orders

    /** Unused (status 1) packets of the user for the product; status "2" lists used ones, no productId all products. */
    private JsonObject redPacketList(User u, JsonObject b) {
        String product = str(b, "productId"), status = blank(str(b, "status")) ? "1" : str(b, "status");
        return list(b, redPackets, x -> eq(x, "userId", u.id) && eq(x, "status", status)
                && (blank(product) || eq(x, "productId", product)), 100);
    }

    private JsonObject createOrder(User u, JsonObject b) {
        JsonObject product = find(products, str(b, "product_id"));
        String type = str(b, "order_type");
        if (product == null) return fail(FAILED, "商品不存在");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) return fail(BAD_REQUEST, "支付方式错误");
        BigDecimal money;
        try {
            money = new BigDecimal(blank(str(b, "order_money")) ? product.get("price").getAsString() : str(b, "order_money").trim());
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST, "金额格式不正确");
        }
        if (money.signum() <= 0) return fail(BAD_REQUEST, "支付金额不能为0");
        JsonObject packet = null;
        if (!blank(str(b, "redpacket_id"))) {
            packet = find(redPackets, str(b, "redpacket_id"));
            if (packet == null || !eq(packet, "userId", u.id) || !eq(packet, "status", "1")
                    || !eq(packet, "productId", product.get("_id").getAsString())) return fail(FAILED, "红包不可用");
            money = money.multiply(new BigDecimal(packet.get("discount").getAsString()));
        }
        money = money.setScale(2, RoundingMode.HALF_UP);
        JsonElement serviceInfo = new JsonPrimitive("");
        if (b.has("order_note") && b.get("order_note").isJsonObject()) {
            JsonObject note = b.getAsJsonObject("order_note"), info = new JsonObject();
            if (note.has("service_address")) {
                JsonObject addr = ownAddress(u, str(note, "service_address"));
                if (addr == null) return fail(FAILED, "请选择服务地址");
                info.addProperty("service_time", str(note, "service_time") == null ? "0" : str(note, "service_time"));
                info.add("service_address", addr.deepCopy());
            }
            if (str(note, "qcode_id") != null) info.addProperty("qcode_id", str(note, "qcode_id"));
            serviceInfo = info;
        }
        if (type.equals("3") && u.balance.compareTo(money) < 0) return fail(FAILED, "余额不足");
        String id = newId();
        JsonObject o = obj("_id", id, "userId", u.id, "productId", product.get("_id").getAsString(),
                "order_type", Integer.parseInt(type), "pay_type", 1, "money", money.toPlainString(), "createTime", now());
        o.add("serviceInfo", serviceInfo);
        orders.add(o);
        if (packet != null) packet.addProperty("status", 2);
        if (type.equals("3")) { // balance orders are paid at once
            u.balance = u.balance.subtract(money);
            o.addProperty("pay_type", 2);
            log.accept("order " + id + " paid " + money.toPlainString() + ", balance of " + u.id + " is " + u.balance.toPlainString());
            return ok("支付成功", obj("order_info", orderJson(o)));
        }
        JsonObject d = obj("order_info", orderJson(o));
        if (type.equals("1")) {
            d.add("pay_params", obj("appid", "wx00standin000000", "partnerid", "1900000109", "prepayid", "wx" + id,
                    "package", "Sign=WXPay", "noncestr", id, "timestamp", String.valueOf(now()), "sign", "standin"));
        } else {
            d.addProperty("pay_params", "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&total_amount=" + money.toPlainString() + "&sign=standin");
        }
        return ok("下单成功", d);
    }

    /** The order as the app reads it: the product embedded as an object. */
    private JsonObject orderJson(JsonObject o) {
        JsonObject out = o.deepCopy(), p = find(products, o.get("productId").getAsString());
        out.remove("userId");
        out.add("productId", p != null ? p : obj("_id", o.get("productId").getAsString(), "name", "已下架商品", "productImgUrl", ""));
        return out;
    }

    private JsonObject orderList(User u, JsonObject b) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : orders) if (eq(o, "userId", u.id)) own.add(orderJson(o));
        own.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return list(b, own, x -> true, 100);
    }

    private JsonObject orderInfo(User u, JsonObject b, boolean paidOnly) {
        JsonObject o = find(orders, str(b, "order_id"));
        if (o == null || !eq(o, "userId", u.id)) return fail(FAILED, "订单不存在");
        if (paidOnly && o.get("pay_type").getAsInt() != 2) return fail(FAILED, "订单未支付");
        return ok(paidOnly ? "订单完成" : "", orderJson(o));
    }

    // ------------------------------------------------------------------ seed

    private void seed() {
        String[][][] catalogue = { // {type, business name}, then {tag, product, price, buyStatus, hot}...
                {{"4", "阿姨到家"}, {"日常保洁", "日常保洁2小时", "88", "1", "1"}, {"日常保洁", "日常保洁3小时", "128", "1", "0"},
                        {"深度保洁", "全屋深度保洁", "398", "1", "1"}},
                {{"4", "家电清洗中心"}, {"空调清洗", "挂机空调清洗", "80", "1", "1"}, {"油烟机清洗", "油烟机深度清洗", "150", "-1", "0"}},
                {{"3", "社区便民站"}, {"送菜上门", "新鲜蔬菜套餐", "39.9", "1", "1"}, {"家电维修", "上门维修检测", "50", "1", "1"}},
                {{"2", "老开心活动中心"}, {"健康讲座", "健康养生讲座", "20", "1", "1"}, {"周边游", "郊野一日游", "168", "1", "1"}},
        };
        Set<String> tagNames = new HashSet<>();
        for (String[][] biz : catalogue) {
            String type = biz[0][0], bid = newId();
            businesses.add(obj("_id", bid, "name", biz[0][1], "logoUrl", host + "/img/business-" + bid + ".png", "type", type));
            for (int i = 1; i < biz.length; i++) {
                String[] p = biz[i];
                if (!tagNames.contains(bid + p[0])) {
                    tagNames.add(bid + p[0]);
                    tags.add(obj("name", p[0], "businessId", bid, "type", type));
                }
                String pid = newId();
                products.add(obj("_id", pid, "name", p[1], "productImgUrl", host + "/img/product-" + pid + ".png",
                        "price", p[2], "buyStatus", Integer.parseInt(p[3]), "businessId", bid, "tagName", p[0],
                        "type", type, "hot", p[4].equals("1")));
            }
        }
        // The amount product that top-ups (RechargeActivity) and bills (PayModeActivity) are ordered as.
        products.add(obj("_id", RECHARGE_PRODUCT_ID, "name", "充值缴费", "productImgUrl", host + "/img/recharge.png",
                "price", "0", "buyStatus", -1, "businessId", "", "tagName", "", "type", "0", "hot", false));
        for (String[] e : new String[][]{{"周六亲子自然课", "99"}, {"少儿编程体验课", "59"}}) {
            String id = newId();
            education.add(obj("name", e[0], "attrUrl", host + "/img/education-" + id + ".png",
                    "showPrice", e[1], "link", host + "/page/education/" + id));
        }
        User u = newUser("13800138000", "123456", "用户13800138000");
        u.balance = new BigDecimal("500.00");
        u.point = 100;
        JsonObject a = obj("_id", newId(), "userId", u.id, "latLongItude", new JsonArray(), "isDefault", 1);
        JsonArray region = new JsonArray();
        for (String s : new String[]{"上海市", "上海市", "闵行区"}) region.add(s);
        applyAddress(u, a, obj("name", "张三", "phone", "13800138000", "address", region, "houseNumber", "莲花路100号",
                "addressDetail", "上海市 上海市 闵行区莲花路100号", "isDefault", 2));
        addresses.add(a);
        String promo = products.stream().filter(p -> eq(p, "name", "新鲜蔬菜套餐")).findFirst().get().get("_id").getAsString();
        for (int i = 0; i < 2; i++) {
            redPackets.add(obj("_id", newId(), "userId", u.id, "productId", promo,
                    "discount", RED_PACKET_RATE.toPlainString(), "status", 1));
        }
    }

    // ------------------------------------------------------------------ helpers

    private User newUser(String phone, String password, String nickname) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.avatar = host + "/img/avatar-" + u.id + ".png";
        users.add(u);
        return u;
    }

    private String newToken(User u) {
        String t = hex(16);
        tokens.put(t, u);
        return t;
    }

    private User userByPhone(String phone) {
        if (blank(phone)) return null;
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    /** 24 hex digits, like the ids the app was written against. */
    private String newId() {
        return String.format("5c%022x", ++lastId);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A body or record value as a string (numbers too); null when absent or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static JsonObject find(List<JsonObject> l, String id) {
        if (id == null) return null;
        for (JsonObject o : l) if (eq(o, "_id", id)) return o;
        return null;
    }

    private static JsonArray array(List<JsonObject> l, Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) if (keep.test(o)) a.add(o);
        return a;
    }

    /** {"list":[one page]} from the body's page (from 1) and size. */
    private static JsonObject list(JsonObject b, List<JsonObject> l, Predicate<JsonObject> keep, int defaultSize) {
        JsonArray all = array(l, keep), page = new JsonArray();
        int p = Math.max(1, parseInt(str(b, "page"), 1)), size = Math.max(1, parseInt(str(b, "size"), defaultSize));
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) page.add(all.get(i));
        return ok("", obj("list", page));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON object from key/value pairs (String, Number, Boolean or JsonElement values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = obj("code", OK, "msg", msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }
}
