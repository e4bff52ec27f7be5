/*
 * Each request goes to handle, which reads the form query and strips leading slashes from the
 * path. Package downloads and the HTML agreement and WeChat pages are answered before the body is
 * read. Otherwise the body is decoded as JSON when the encode header is 1, or, without that
 * header, when the content type is not a URL-encoded form. Query and body are merged into one map
 * with the Game-Version header added, route dispatches on the exact path, and the reply is
 * encrypted only when the request was. Requests find their user through idIn, then a matching
 * token, then a name or mobile number. All handlers share the in-memory maps of the instance last
 * started, and smsCode reads that instance.
 */
package com.brarolin.sdkserver;

import com.brarolin.sdk.utils.AesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * 本机 SDK 后端的替身（a stand-in for the SDK back end that ApiConfig names and ApiService describes）。
 * 说的是客户端的协议：@Body 请求体是 AesUtils 加密的 JSON，回答是 JSON 字符串，其值为加密的 {"code","msg","data"}；
 * 表单（@FieldMap）请求回答明文 JSON。数据都在内存里，种子数据（游戏、礼包、公告……）来自同目录的 seed.json。
 * 支付只生成订单号，订单始终未支付。短信验证码打印在日志里。
 * 启动：java -cp "target/classes:依赖" com.brarolin.sdkserver.SdkServer [端口，默认 8090]
 */
public class SdkServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] UID = {"userId", "uid", "user_id"};
    static final String[] NAME = {"username", "userName", "account", "acount", "user_name", "loginKey"};
    static final String[] PWD = {"password", "pwd", "psd", "passWord"};
    static final String[] PHONE = {"mobile", "phone", "tel"};
    static final String[] CODE = {"code", "smsCode", "vCode", "verifyCode", "sms_code"};

    static class User {
        String id, username, password, mobile, cps, token, realname = "", idCard = "", defaultAlt = "";
        int realStatus, ptb;
        long created, mark, played;
        String day = "";
        final List<String[]> alts = new ArrayList<>(); // {id, username, nickname}
        final Map<String, Map<String, String>> roles = new LinkedHashMap<>();
    }

    final JsonObject seed;
    final long start = System.currentTimeMillis() / 1000;
    final Random rnd = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), changeTokens = new HashMap<>(), groupOf = new HashMap<>();
    final Map<String, Map<String, String>> giftCodes = new HashMap<>();   // 礼包id -> 用户id -> 礼包码
    final Map<String, Set<String>> couponTaken = new HashMap<>(), noticeRead = new HashMap<>();
    final Map<String, List<Map<String, Object>>> packetTakes = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, String>> events = new ArrayList<>();
    int nextId = 10001, nextAlt = 1;
    static SdkServer last; // 最近启动的服务（测试读验证码用）

    SdkServer(JsonObject seed) {
        this.seed = seed;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        log("SDK 服务已启动：http://127.0.0.1:" + port + "/");
    }

    /** 在本机 port 端口启动（0 为任一空闲端口）；返回的 HttpServer 用 stop(0) 停止，getAddress().getPort() 为端口。 */
    public static HttpServer start(int port) throws IOException {
        String text;
        try (InputStream in = SdkServer.class.getResourceAsStream("seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/com/brarolin/sdkserver/seed.json")), StandardCharsets.UTF_8);
        }
        SdkServer s = new SdkServer(JsonParser.parseString(text).getAsJsonObject());
        last = s;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", s::handle);
        http.start();
        return http;
    }

    /** 最近启动的服务发给该号码的短信验证码：日志之外，测试从这里读。 */
    public static String smsCode(String phone) {
        return last == null ? null : last.smsCodes.get(phone);
    }

    static void log(String s) {
        System.out.println("[sdk-server] " + s);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("v1/Toolbox/file")) { // 文件名在 name 参数里，或在路径末段（下载器按末段给文件命名）
                file(ex, path.length() > 16 ? path.substring(16) : q.getOrDefault("name", ""));
                return;
            }
            if (path.equals("v1/Agreement/index") || path.equals("v1/Pay/wx")) {
                String text = path.equals("v1/Pay/wx") ? "订单 " + q.getOrDefault("tradeNo", "") + " 未支付（本机服务不收款）" : seed.get("agreement").getAsString();
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><pre>" + text + "</pre></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String encode = ex.getRequestHeaders().getFirst("encode");
            boolean enc = encode != null ? "1".equals(encode.trim()) : !type.startsWith("application/x-www-form-urlencoded");
            q.putAll(enc ? json(body) : form(body));
            String version = ex.getRequestHeaders().getFirst("Game-Version");
            q.put("Game-Version", version == null ? "" : version);
            Map<String, Object> r = route(path, q, base);
            log(path + " -> " + r.get("code") + " " + r.get("msg"));
            String out = GSON.toJson(r);
            if (enc) {
                out = GSON.toJson(AesUtils.getInstance().encrypt(out));
            }
            send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** 更多游戏、盒子与更新包的下载文件：只认种子里的包名。 */
    void file(HttpExchange ex, String name) throws IOException {
        Set<String> names = new HashSet<>();
        for (JsonElement g : seed.getAsJsonArray("games")) {
            names.add(s(g, "apkname") + ".apk");
        }
        names.add(seed.get("box").getAsString());
        names.add(s(seed.get("update"), "apk"));
        if (!names.contains(name)) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", ("local package " + name + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** 加密的 JSON 请求体（也收明文 JSON，便于 curl 调试）。 */
    static Map<String, String> json(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body.startsWith("\"")) {
            body = JsonParser.parseString(body).getAsString();
        }
        String plain = body.isEmpty() || body.startsWith("{") ? body : AesUtils.getInstance().decrypt(body);
        if (plain == null || plain.isEmpty()) {
            return m;
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(plain).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
        return m;
    }

    static String p(Map<String, String> q, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    /** 请求里任一取值若是 ids 中的编号就取它（各类编号前缀不同：用户为数字，礼包 g、券 c、公告 n、群 grp、红包 rp、订单 T）。 */
    static String idIn(Map<String, String> q, Set<String> ids) {
        for (String v : q.values()) {
            if (ids.contains(v)) {
                return v;
            }
        }
        return "";
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data, String msg) {
        return m("code", 200, "msg", msg, "data", data);
    }

    static Map<String, Object> err(int code, String msg) {
        return m("code", code, "msg", msg, "data", null);
    }

    static String s(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int i(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null ? 0 : v.getAsInt();
    }

    int game(String k) {
        return i(seed.get("game"), k);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static <T> List<T> page(List<T> all, Map<String, String> q) {
        int pg = Math.max(1, num(p(q, "page", "pageIndex", "p"), 1)), size = Math.max(1, num(p(q, "pageSize", "limit", "size", "rows"), 10));
        int from = (pg - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Set<String> ids(String array, String key) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : seed.getAsJsonArray(array)) {
            set.add(s(e, key));
        }
        return set;
    }

    JsonObject seedItem(String array, String key, String id) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (s(e, key).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Map<String, Object> route(String path, Map<String, String> q, String base) {
        switch (path) {
            case "v1/Login/checkUser": {
                String n = p(q, NAME);
                return n.isEmpty() ? err(400, "请输入账号") : find(n) == null ? ok(null, "账号可用") : err(201, "账号已存在");
            }
            case "v1/Login/accountRegister": return accountRegister(q);
            case "v1/Login/mobileRegister": return mobileRegister(q);
            case "v1/Login/accountLogin": return accountLogin(q);
            case "v1/Login/mobileLogin": return mobileLogin(q);
            case "v1/Login/autoLogin": {
                String t = p(q, "token", "autoToken", "auto_token");
                for (User u : users.values()) {
                    if (u.token.equals(t)) {
                        return ok(userBean(u), "登录成功");
                    }
                }
                return err(400, "登录已失效，请重新登录");
            }
            case "v1/Login/changePassword":
            case "v1/Login/changePasswordSms": return password(q);
            case "v1/Login/changeSmsCheck":
            case "v1/Login/changeMobileSmsCheck": return smsCheck(q);
            case "v1/Login/changeMobile": return changeMobile(q);
            case "v1/Login/sendSms":
            case "v1/Toolbox/send": return sendCode(p(q, PHONE));
            case "v1/Login/forceUpdate": {
                JsonElement up = seed.get("update");
                String latest = s(up, "version"), have = q.get("Game-Version");
                int status = !have.isEmpty() && compare(have, latest) < 0 ? (i(up, "force") == 1 ? 2 : 1) : 0;
                return ok(m("status", status, "version", latest, "content", s(up, "content"),
                        "downUrl", base + "v1/Toolbox/file?name=" + s(up, "apk")), "");
            }
            case "v1/RealName/getRealName":
            case "v1/RealName/check": return realName(user(q), q);
            case "v1/RealName/login": {
                // 带姓名与身份证号时是实名提交，否则是防沉迷上线上报
                if (!p(q, "realname", "realName", "name", "trueName").isEmpty()) {
                    return realName(user(q), q);
                }
                User u = user(q);
                if (u == null) {
                    return err(400, "用户不存在");
                }
                tick(u);
                u.mark = System.currentTimeMillis();
                return ok(null, "上线成功");
            }
            case "v1/RealName/out": {
                User u = user(q);
                if (u == null) {
                    return err(400, "用户不存在");
                }
                tick(u);
                u.mark = 0;
                return ok(null, "下线成功");
            }
            case "v1/RealName/setTime": return setTime(user(q));
            case "v1/AltAccount/list": {
                User u = owner(q);
                if (u == null) {
                    return err(400, "用户不存在");
                }
                List<Object> list = new ArrayList<>();
                for (String[] a : u.alts) {
                    list.add(altItem(u, a));
                }
                return ok(m("list", page(list, q)), "");
            }
            case "v1/AltAccount/add": return addAlt(owner(q), p(q, "nickname", "nickName", "altName", "name", "password"));
            case "v1/AltAccount/setDefault": return setDefault(owner(q), q);
            case "v1/Role/set": {
                User u = user(q);
                if (u == null) {
                    return err(400, "用户不存在");
                }
                u.roles.put(p(q, "zoneId") + "/" + p(q, "roleId"), new LinkedHashMap<>(q));
                log("角色 " + u.username + "：" + p(q, "zoneName") + " " + p(q, "roleName") + " Lv" + p(q, "roleLevel"));
                return ok(null, "角色上报成功");
            }
            case "v1/Gift/index": return gifts(q);
            case "v1/Gift/take": return takeGift(user(q), idIn(q, ids("gifts", "id")));
            case "v1/Gift/tips": {
                User u = user(q);
                int status = 0;
                for (JsonElement g : seed.getAsJsonArray("gifts")) {
                    if (u != null && !codes(s(g, "id")).containsKey(u.id) && remain(g) > 0 && i(g, "is_vip") == 0) {
                        status = 1;
                    }
                }
                return ok(m("status", status), "");
            }
            case "v1/Coupon/index": return coupons(q);
            case "v1/Coupon/take": return takeCoupon(user(q), idIn(q, ids("coupons", "id")));
            case "v1/Pay/getMoney": {
                User u = user(q);
                if (!idIn(q, orders.keySet()).isEmpty()) {
                    return pay(q, base);
                }
                return u == null ? err(400, "用户不存在") : ok(m("ptb", money(u.ptb / 100.0), "djq", money(djq(u))), "");
            }
            case "v1/Pay/index":
            case "v1/Pay/getTradeNo": return pay(q, base);
            case "v1/game/index": {
                List<Object> list = new ArrayList<>();
                for (JsonElement g : seed.getAsJsonArray("games")) {
                    JsonObject it = g.getAsJsonObject().deepCopy();
                    it.addProperty("downUrl", base + "v1/Toolbox/file/" + s(g, "apkname") + ".apk");
                    list.add(it);
                }
                return ok(m("list", page(list, q)), "");
            }
            case "v1/Toolbox/downBox": return ok(m("downUrl", base + "v1/Toolbox/file?name=" + seed.get("box").getAsString()), "");
            case "v1/Service/index": return ok(seed.get("service"), "");
            case "v1/Notice/index": return notices(q);
            case "v1/Notice/setStatus": {
                User u = user(q);
                String id = idIn(q, ids("notices", "id"));
                if (u == null || id.isEmpty()) {
                    return err(400, u == null ? "用户不存在" : "公告不存在");
                }
                noticeRead.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
                return ok(null, "");
            }
            case "v1/ChatTools/noticeList": {
                String topic = p(q, "topicId", "topic_id");
                List<Object> list = new ArrayList<>();
                for (JsonElement a : seed.getAsJsonArray("announcements")) {
                    if (topic.isEmpty() || topic.equals(s(a, "topicId"))) {
                        list.add(a);
                    }
                }
                return ok(m("list", page(list, q)), "");
            }
            case "v1/ChatTools/getGroup": return ok(chatStatus(q), "");
            case "v1/ChatTools/updateUser": return updateChatUser(q);
            case "v1/ChatTools/packets": {
                String gid = idIn(q, ids("groups", "groupId"));
                List<Object> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("packets")) {
                    if (gid.isEmpty() || gid.equals(s(e, "groupId"))) {
                        list.add(packetInfo(user(q), e.getAsJsonObject(), q));
                    }
                }
                return ok(m("list", page(list, q)), "");
            }
            case "v1/ChatTools/takePackets": return takePacket(user(q), idIn(q, ids("packets", "packets_id")));
            case "v1/ChatTools/takePacketsInfo": {
                JsonObject pk = seedItem("packets", "packets_id", idIn(q, ids("packets", "packets_id")));
                return pk == null ? err(400, "福包不存在") : ok(packetInfo(user(q), pk, q), "");
            }
            case "v1/DataStream/report": {
                if (p(q, "event").isEmpty()) {
                    return err(400, "事件为空");
                }
                events.add(q);
                log("事件 " + p(q, "event") + " 渠道 " + p(q, "cpsName") + " 金额 " + p(q, "money"));
                return ok(null, "上报成功");
            }
            case "v1/DataStream/sdkConfig": {
                String cps = p(q, "cpsName");
                JsonArray promo = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("promotion")) {
                    if (cps.isEmpty() || cps.equals(s(e, "channelStr"))) {
                        promo.add(e);
                    }
                }
                JsonObject c = seed.getAsJsonObject("config").deepCopy();
                c.add("promotion", promo);
                return ok(c, "");
            }
            default:
                return err(404, "接口不存在：" + path);
        }
    }

    // ---------- 账号 ----------

    User find(String key) {
        for (User u : users.values()) {
            if (key.equals(u.username) || key.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User user(Map<String, String> q) {
        String id = idIn(q, users.keySet());
        if (!id.isEmpty()) {
            return users.get(id);
        }
        for (User u : users.values()) {
            if (q.containsValue(u.token)) {
                return u;
            }
        }
        String n = p(q, NAME);
        return n.isEmpty() ? null : find(n);
    }

    /** 用户本人，或按小号名找到的小号主人。 */
    User owner(Map<String, String> q) {
        User u = user(q);
        for (User o : users.values()) {
            for (String[] a : o.alts) {
                if (u == null && q.containsValue(a[1])) {
                    u = o;
                }
            }
        }
        return u;
    }

    User newUser(String username, String password, String mobile, Map<String, String> q) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.username = username;
        u.password = password;
        u.mobile = mobile;
        u.cps = p(q, "cpsName");
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.created = now();
        users.put(u.id, u);
        addAlt(u, "");
        log("新用户 " + u.id + " " + username);
        return u;
    }

    Map<String, Object> userBean(User u) {
        int unread = 0;
        for (JsonElement n : seed.getAsJsonArray("notices")) {
            if (!noticeRead.getOrDefault(u.id, new HashSet<>()).contains(s(n, "id"))) {
                unread++;
            }
        }
        Object alt = null;
        for (String[] a : u.alts) {
            if (a[1].equals(u.defaultAlt)) {
                alt = altItem(u, a);
            }
        }
        return m("id", u.id, "username", u.username, "avatar", "", "nicename", u.username, "mobile", u.mobile,
                "cpsName", u.cps, "money", "0.00", "realname", mask(u.realname, 1), "vip_expiry_time", 0,
                "isrealname", u.realStatus, "id_card", mask(u.idCard, 4), "userSig", md5(u.id + s(seed.get("game"), "appKey")),
                "expire", now() + 7 * 86400, "auto_token", u.token, "create_time", u.created, "ptb", money(u.ptb / 100.0),
                "djq", money(djq(u)), "realType", game("realType"), "noticeStatus", unread > 0 ? 1 : 0, "altaccount", alt);
    }

    static String mask(String s, int keep) {
        return s.length() <= keep ? s : s.substring(0, keep) + "*".repeat(s.length() - keep);
    }

    Map<String, Object> accountRegister(Map<String, String> q) {
        String n = p(q, NAME), pw = p(q, PWD);
        if (n.isEmpty()) { // 一键注册：账号由服务生成
            do {
                n = "sy" + (100000 + rnd.nextInt(900000));
            } while (find(n) != null);
        } else if (find(n) != null) {
            return err(201, "账号已存在");
        }
        if (!n.matches("[A-Za-z0-9_]{4,20}")) {
            return err(400, "账号需为4-20位字母、数字或下划线");
        }
        if (pw.length() < 6) {
            return err(400, "密码至少6位");
        }
        return ok(userBean(newUser(n, pw, "", q)), "注册成功");
    }

    Map<String, Object> mobileRegister(Map<String, String> q) {
        String ph = p(q, PHONE), code = p(q, CODE), pw = p(q, PWD);
        if (find(ph) != null) {
            return err(201, "该手机号已注册");
        }
        if (code.isEmpty()) {
            return sendCode(ph);
        }
        if (!codeOk(ph, code)) {
            return err(400, "验证码错误");
        }
        if (!pw.isEmpty() && pw.length() < 6) {
            return err(400, "密码至少6位");
        }
        return ok(userBean(newUser(ph, pw, ph, q)), "注册成功");
    }

    Map<String, Object> accountLogin(Map<String, String> q) {
        String key = p(q, NAME);
        User u = find(key.isEmpty() ? p(q, PHONE) : key);
        if (u == null) {
            return err(400, "账号不存在");
        }
        if (u.password.isEmpty() || !u.password.equals(p(q, PWD))) {
            return err(400, "密码错误");
        }
        return ok(userBean(u), "登录成功");
    }

    Map<String, Object> mobileLogin(Map<String, String> q) {
        String ph = p(q, PHONE), code = p(q, CODE);
        if (code.isEmpty()) {
            return p(q, PWD).isEmpty() ? sendCode(ph) : accountLogin(q);
        }
        if (!codeOk(ph, code)) {
            return err(400, "验证码错误");
        }
        User u = find(ph);
        return ok(userBean(u != null ? u : newUser(ph, "", ph, q)), "登录成功");
    }

    Map<String, Object> sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return err(400, "请输入正确的手机号");
        }
        String code = String.format("%06d", rnd.nextInt(1000000));
        smsCodes.put(phone, code);
        log("短信验证码 " + phone + "：" + code);
        return ok(null, "验证码已发送");
    }

    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** 校验短信：通过后发 changeToken（找回密码、换绑用）；已登录且未绑手机的用户就此绑定。 */
    Map<String, Object> smsCheck(Map<String, String> q) {
        User u = user(q);
        String ph = p(q, PHONE), code = p(q, CODE);
        if (ph.isEmpty() && u != null) {
            ph = u.mobile;
        }
        if (code.isEmpty()) {
            return sendCode(ph);
        }
        if (!codeOk(ph, code)) {
            return err(400, "验证码错误");
        }
        User holder = find(ph);
        if (u != null && u.mobile.isEmpty()) {
            if (holder != null) {
                return err(400, "该手机号已被绑定");
            }
            u.mobile = ph;
        } else if (holder == null) {
            return err(400, "该手机号未绑定账号");
        }
        String t = UUID.randomUUID().toString();
        changeTokens.put(t, ph);
        return ok(m("changeToken", t, "mobile", ph), "验证成功");
    }

    Map<String, Object> changeMobile(Map<String, String> q) {
        User u = user(q);
        if (u == null) {
            return err(400, "用户不存在");
        }
        // 换绑：第一步（smsCheck）验过原手机才有它的 changeToken；未绑手机的是首次绑定
        if (!u.mobile.isEmpty() && !changeTokens.containsValue(u.mobile)) {
            return err(400, "请先验证原手机号");
        }
        String ph = p(q, "newMobile", "newPhone", "new_mobile", "mobile", "phone"), code = p(q, CODE);
        if (code.isEmpty()) {
            return sendCode(ph);
        }
        if (!codeOk(ph, code)) {
            return err(400, "验证码错误");
        }
        User holder = find(ph);
        if (holder != null && holder != u) {
            return err(400, "该手机号已被绑定");
        }
        changeTokens.values().removeIf(u.mobile::equals);
        u.mobile = ph;
        return ok(m("changeToken", "", "mobile", ph), "手机号绑定成功");
    }

    /** 改密码（原密码）与找回密码（changeToken 或手机验证码）。 */
    Map<String, Object> password(Map<String, String> q) {
        String np = p(q, "newPassword", "newPwd", "new_password", "newPsd"), t = p(q, "changeToken", "change_token"), code = p(q, CODE);
        User u;
        if (!t.isEmpty() || !code.isEmpty()) {
            String ph = t.isEmpty() ? p(q, PHONE) : changeTokens.get(t);
            if (ph == null || (t.isEmpty() && !codeOk(ph, code))) {
                return err(400, t.isEmpty() ? "验证码错误" : "验证已失效，请重新获取验证码");
            }
            u = find(ph);
        } else {
            u = user(q);
            if (u != null && !u.password.equals(p(q, "oldPassword", "oldPwd", "old_password", "password", "pwd"))) {
                return err(400, "原密码错误");
            }
        }
        np = np.isEmpty() ? p(q, PWD) : np;
        if (u == null) {
            return err(400, "账号不存在");
        }
        if (np.length() < 6) {
            return err(400, "新密码至少6位");
        }
        u.password = np;
        u.token = UUID.randomUUID().toString().replace("-", "");
        return ok(null, "密码修改成功");
    }

    // ---------- 实名与防沉迷 ----------

    Map<String, Object> realName(User u, Map<String, String> q) {
        if (u == null) {
            return err(400, "用户不存在");
        }
        String name = p(q, "realname", "realName", "name", "trueName"), card = p(q, "idCard", "id_card", "idcard", "idNumber", "card").toUpperCase();
        if (!name.isEmpty() || !card.isEmpty()) {
            if (u.realStatus == 1) {
                return err(400, "已完成实名认证");
            }
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
                return err(400, "请输入正确的姓名");
            }
            if (!idOk(card)) {
                return err(400, "请输入正确的身份证号");
            }
            u.realname = name;
            u.idCard = card;
            u.realStatus = 1;
            log("实名 " + u.username + " 成年：" + (age(u) >= 18));
        }
        // 不需实名的游戏（realType 2）一律按已实名答复
        int status = game("realType") == 2 ? 1 : u.realStatus;
        return ok(m("status", status, "realname", mask(u.realname, 1), "id_card", mask(u.idCard, 4)), name.isEmpty() ? "" : "实名认证成功");
    }

    static boolean idOk(String c) {
        if (!c.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (c.charAt(k) - '0') * w[k];
        }
        try {
            LocalDate birth = LocalDate.parse(c.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return "10X98765432".charAt(sum % 11) == c.charAt(17) && birth.isBefore(LocalDate.now());
        } catch (Exception e) {
            return false;
        }
    }

    static int age(User u) {
        if (u.realStatus != 1) {
            return 99;
        }
        LocalDate birth = LocalDate.parse(u.idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        return java.time.Period.between(birth, LocalDate.now()).getYears();
    }

    /** 累计当日在线秒数；两次上报相隔超过 10 分钟视为离线。 */
    void tick(User u) {
        long t = System.currentTimeMillis();
        String d = LocalDate.now().toString();
        if (!d.equals(u.day)) {
            u.day = d;
            u.played = 0;
        }
        if (u.mark > 0 && t - u.mark <= 10 * 60 * 1000) {
            u.played += (t - u.mark) / 1000;
        }
        u.mark = t;
    }

    /** 防沉迷时长上报：status 1 可继续，0 不能再玩（宵禁时段 22 点至 8 点，或当日时长已用完；2 是封禁，这里没有）；只限制已实名的未成年人。 */
    Map<String, Object> setTime(User u) {
        if (u == null) {
            return err(400, "用户不存在");
        }
        tick(u);
        int limit = game("minorMinutes") * 60, status = 1, h = LocalTime.now().getHour();
        String msg = "";
        if (age(u) < 18) {
            if (h >= 22 || h < 8) {
                status = 0;
                msg = "未成年人22点至次日8点不能游戏";
            } else if (u.played >= limit) {
                status = 0;
                msg = "今日游戏时长已用完";
            }
        }
        return ok(m("status", status, "time", u.played, "remain", Math.max(0, limit - u.played)), msg);
    }

    // ---------- 小号 ----------

    Map<String, Object> altItem(User u, String[] a) {
        long t = now();
        return m("id", a[0], "username", a[1], "nickname", a[2], "show_username", a[1], "login_time", t,
                "sign", md5(a[1] + t + s(seed.get("game"), "appKey")), "defaultSelect", a[1].equals(u.defaultAlt));
    }

    Map<String, Object> addAlt(User u, String nickname) {
        if (u == null) {
            return err(400, "用户不存在");
        }
        if (u.alts.size() >= game("altMax")) {
            return err(400, "小号数量已达上限");
        }
        int n = nextAlt++;
        String[] a = {String.valueOf(n), "xh" + u.id + "_" + (u.alts.size() + 1), nickname.isEmpty() ? "小号" + (u.alts.size() + 1) : nickname};
        u.alts.add(a);
        return ok(altItem(u, a), "添加成功");
    }

    Map<String, Object> setDefault(User u, Map<String, String> q) {
        if (u == null) {
            return err(400, "用户不存在");
        }
        for (String[] a : u.alts) {
            if (q.containsValue(a[1])) {
                u.defaultAlt = a[1];
                return ok(null, "设置成功");
            }
        }
        u.defaultAlt = ""; // 未给出本人的小号即取消默认
        return ok(null, "");
    }

    // ---------- 礼包、代金券、公告 ----------

    Map<String, String> codes(String giftId) {
        return giftCodes.computeIfAbsent(giftId, k -> new LinkedHashMap<>());
    }

    int remain(JsonElement g) {
        return i(g, "card_num") - codes(s(g, "id")).size();
    }

    /** status/type 0 为可领取，1 为已领取（带礼包码 card_info）。 */
    Map<String, Object> gifts(Map<String, String> q) {
        User u = user(q);
        boolean mine = "1".equals(p(q, "status", "type"));
        List<Object> list = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            String code = u == null ? null : codes(s(g, "id")).get(u.id);
            if (mine == (code != null)) {
                JsonObject it = g.getAsJsonObject().deepCopy();
                it.addProperty("remain_num", remain(g));
                it.addProperty("card_info", code == null ? "" : code);
                it.addProperty("end_time", start + i(g, "valid_days") * 86400L);
                list.add(it);
            }
        }
        return ok(m("list", page(list, q)), "");
    }

    Map<String, Object> takeGift(User u, String id) {
        JsonObject g = seedItem("gifts", "id", id);
        if (u == null || g == null) {
            return err(400, u == null ? "用户不存在" : "礼包不存在");
        }
        String code = codes(id).get(u.id);
        if (code != null) {
            return ok(m("giftCode", code), "已领取过该礼包");
        }
        if (remain(g) <= 0) {
            return err(400, "礼包已领完");
        }
        if (i(g, "is_vip") == 1) {
            return err(400, "VIP专属礼包，开通VIP后可领取");
        }
        code = Long.toString(Math.abs(rnd.nextLong()), 36).toUpperCase().substring(0, 10);
        codes(id).put(u.id, code);
        return ok(m("giftCode", code), "领取成功");
    }

    double djq(User u) {
        double sum = 0;
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            if (couponTaken.getOrDefault(s(c, "id"), new HashSet<>()).contains(u.id)) {
                sum += Double.parseDouble(s(c, "money"));
            }
        }
        return sum;
    }

    Map<String, Object> coupons(Map<String, String> q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            Set<String> taken = couponTaken.computeIfAbsent(s(c, "id"), k -> new HashSet<>());
            JsonObject it = c.getAsJsonObject().deepCopy();
            it.addProperty("create_id", s(c, "id"));
            it.addProperty("djq_num", i(c, "djq_num") - taken.size());
            it.addProperty("is_receive", u != null && taken.contains(u.id) ? 1 : 0);
            it.addProperty("due_time", start + i(c, "valid_days") * 86400L);
            it.addProperty("create_time", start);
            list.add(it);
        }
        return ok(m("list", page(list, q)), "");
    }

    Map<String, Object> takeCoupon(User u, String id) {
        JsonObject c = seedItem("coupons", "id", id);
        if (u == null || c == null) {
            return err(400, u == null ? "用户不存在" : "代金券不存在");
        }
        Set<String> taken = couponTaken.computeIfAbsent(id, k -> new HashSet<>());
        if (taken.contains(u.id)) {
            return err(400, "已领取过该代金券");
        }
        if (taken.size() >= i(c, "djq_num")) {
            return err(400, "代金券已领完");
        }
        taken.add(u.id);
        return ok(null, "领取成功");
    }

    Map<String, Object> notices(Map<String, String> q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        for (JsonElement n : seed.getAsJsonArray("notices")) {
            JsonObject it = n.getAsJsonObject().deepCopy();
            it.addProperty("addtime", start - i(n, "days_ago") * 86400L);
            it.addProperty("status", u != null && noticeRead.getOrDefault(u.id, new HashSet<>()).contains(s(n, "id")) ? 1 : 0);
            list.add(it);
        }
        return ok(m("list", page(list, q)), "");
    }

    // ---------- 支付：只建单，始终未支付 ----------

    Map<String, Object> pay(Map<String, String> q, String base) {
        String no = idIn(q, orders.keySet());
        Map<String, Object> o = orders.get(no);
        if (o == null) {
            User u = user(q);
            if (u == null) {
                return err(400, "用户不存在");
            }
            no = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + rnd.nextInt(9000));
            String amount = p(q, "money", "amount", "price", "originalPrice");
            o = m("tradeNo", no, "payStatus", 0, "userId", u.id, "money", amount, "payWay", p(q, "payWay", "payway", "payType", "pay_type"),
                    "aliPay", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + p(q, "productName", "subject"),
                    "weChatPay", base + "v1/Pay/wx?tradeNo=" + no, "unionPay", no.substring(1));
            orders.put(no, o);
            log("订单 " + no + " 用户 " + u.id + " 金额 " + amount + "（未支付）");
            return ok(o, "下单成功");
        }
        return ok(o, "订单未支付");
    }

    // ---------- 群聊与红包 ----------

    Map<String, Object> chatStatus(Map<String, String> q) {
        User u = user(q);
        String joined = u == null ? null : groupOf.get(u.id);
        List<Object> list = new ArrayList<>();
        String name = "";
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            JsonObject it = g.getAsJsonObject().deepCopy();
            it.addProperty("memberCount", i(g, "memberCount") + java.util.Collections.frequency(groupOf.values(), s(g, "groupId")));
            list.add(it);
            if (s(g, "groupId").equals(joined)) {
                name = s(g, "name");
            }
        }
        return m("isAdd", joined == null ? 0 : 1, "groupId", joined == null ? "" : joined, "name", name, "list", list);
    }

    Map<String, Object> updateChatUser(Map<String, String> q) {
        User u = user(q);
        JsonObject g = seedItem("groups", "groupId", idIn(q, ids("groups", "groupId")));
        if (u == null || g == null) {
            return err(400, u == null ? "用户不存在" : "群组不存在");
        }
        if (q.containsValue("quit") || q.containsValue("out")) {
            groupOf.remove(u.id);
        } else {
            groupOf.put(u.id, s(g, "groupId"));
        }
        return ok(chatStatus(q), "");
    }

    Map<String, Object> takePacket(User u, String id) {
        JsonObject pk = seedItem("packets", "packets_id", id);
        if (u == null || pk == null) {
            return err(400, u == null ? "用户不存在" : "福包不存在");
        }
        List<Map<String, Object>> takes = packetTakes.computeIfAbsent(id, k -> new ArrayList<>());
        for (Map<String, Object> t : takes) {
            if (u.id.equals(t.get("userId"))) {
                return ok(m("isReceive", 1, "money", t.get("money")), "已领取过该福包");
            }
        }
        int left = i(pk, "num") - takes.size(), rest = i(pk, "money") * 100 - cents(takes);
        if (left <= 0) {
            return err(400, "手慢了，福包已领完");
        }
        // 剩余金额按分随机拆：最后一个拿走余下的，其余在 1 分到两倍均值之间
        int amount = left == 1 ? rest : Math.max(1, Math.min(rest - (left - 1), 1 + rnd.nextInt(Math.max(1, 2 * rest / left))));
        u.ptb += amount;
        takes.add(m("userId", u.id, "username", u.username, "avatar", "", "money", money(amount / 100.0), "create_time", now(), "cents", amount));
        return ok(m("isReceive", 1, "money", money(amount / 100.0)), "领取成功");
    }

    static int cents(List<Map<String, Object>> takes) {
        int sum = 0;
        for (Map<String, Object> t : takes) {
            sum += (Integer) t.get("cents");
        }
        return sum;
    }

    /** 福包状态与领取记录（RedStatusBean 与 RedRecordBean 共用）。 */
    Map<String, Object> packetInfo(User u, JsonObject pk, Map<String, String> q) {
        List<Map<String, Object>> takes = packetTakes.computeIfAbsent(s(pk, "packets_id"), k -> new ArrayList<>());
        Object mine = null;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : takes) {
            list.add(m("username", t.get("username"), "avatar", t.get("avatar"), "money", t.get("money"), "create_time", t.get("create_time")));
            if (u != null && u.id.equals(t.get("userId"))) {
                mine = m("money", t.get("money"));
            }
        }
        int left = i(pk, "num") - takes.size();
        // rest_money 按整数平台币给（RedRecordBean 读作 int，小数会解析失败）
        return m("packets_id", s(pk, "packets_id"), "groupId", s(pk, "groupId"), "isLog", takes.isEmpty() ? 0 : 1,
                "isAllReceive", left <= 0 ? 1 : 0, "isReceive", mine == null ? 0 : 1, "avatar", s(pk, "avatar"),
                "username", s(pk, "username"), "bless_text", s(pk, "bless_text"), "num", i(pk, "num"), "receive_num", left,
                "money", i(pk, "money"), "rest_money", (i(pk, "money") * 100 - cents(takes)) / 100, "myReceive", mine, "list", page(list, q));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = num(k < x.length ? x[k].replaceAll("\\D", "") : "0", 0) - num(k < y.length ? y[k].replaceAll("\\D", "") : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
