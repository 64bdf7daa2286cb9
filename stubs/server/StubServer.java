/*
 * Stand-in for the game's servers (none can be reached from here): the game server (POST /NewCrush_norb/...), the CDN
 * (config JSON, version_info.json, the APK), the account server's "mid" commands (/AdGameServer/client/index.jsp),
 * the real-name server (/GameServer/client/index.jsp) and WeChat's OAuth API (/sns/...). One loopback port
 * (conf.config). Answers are computed from the request and a little in-memory state. The state is kept JVM-wide (in the system properties) so that every test
 * sandbox sees the same server.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class StubServer {
    public static final int PORT = readPort();
    public static final String GAME = "/NewCrush_norb";
    static final File DIR = new File("stubs/server");
    static final Random RANDOM = new Random();

    /** Starts the server once per JVM; returns its base URL. */
    public static synchronized String start() {
        Map<String, Object> s = state();
        if (s.get("server") == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 50);
                server.createContext("/", StubServer::handle);
                server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "StubServer");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                s.put("server", server);
            } catch (IOException e) {
                throw new IllegalStateException("StubServer cannot bind 127.0.0.1:" + PORT, e);
            }
        }
        return "http://127.0.0.1:" + PORT;
    }

    /** The last verification code sent to a phone or e-mail address, or null. */
    public static String lastCode(String account) {
        return (String) map("codes").get(account);
    }

    /** Form fields of the last request to a path, or to an account command ("mid1024"). */
    @SuppressWarnings("unchecked")
    public static Map<String, String> lastRequest(String key) {
        return (Map<String, String>) map("requests").get(key);
    }

    /** The game-server state of one player (gold, diamond, redbagNum, num, info...). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> player(String sid) {
        return (Map<String, Object>) map("players").computeIfAbsent(sid, k -> {
            Map<String, Object> p = new ConcurrentHashMap<>();
            p.put("gold", 1000);
            p.put("diamond", 50);
            p.put("redbagNum", 0);
            p.put("num", 0);
            return p;
        });
    }

    /** Accounts of the account server: phone or e-mail -> password. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> accounts() {
        return (Map<String, String>) (Map<?, ?>) map("accounts");
    }

    /** Server-wide values: "versionCode", "force" override version_info.json. */
    public static Map<String, Object> settings() {
        return map("settings");
    }

    /** Every request with this key (path or "mid" + number) is dropped without an answer until reset(). */
    public static void fail(String key) {
        map("fail").put(key, Boolean.TRUE);
    }

    public static void reset() {
        for (String k : new String[] {"codes", "requests", "players", "accounts", "users", "ages", "settings", "fail", "events", "wxcodes"}) {
            map(k).clear();
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        synchronized (System.getProperties()) {
            return (Map<String, Object>) System.getProperties().computeIfAbsent("server.StubServer.state",
                    k -> new ConcurrentHashMap<String, Object>());
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(String name) {
        return (Map<String, Object>) state().computeIfAbsent(name, k -> new ConcurrentHashMap<String, Object>());
    }

    static int readPort() {
        try {
            for (String line : Files.readAllLines(new File(System.getProperty("assets.dir", "src/main/assets"), "conf.config").toPath())) {
                if (line.startsWith("GameServer:")) {
                    return Integer.parseInt(line.substring(line.lastIndexOf(':') + 1).replaceAll("[^0-9]", ""));
                }
            }
        } catch (Exception ignored) {
        }
        return 18080;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
        form.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String key = form.containsKey("mid") ? "mid" + form.get("mid") : path;
        map("requests").put(path, form);
        map("requests").put(key, form);
        if (map("fail").containsKey(key)) {
            throw new IOException("dropped by the test");
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith(GAME)) {
            body = game(path.substring(GAME.length()), form).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/AdGameServer/client/index.jsp") || path.equals("/GameServer/client/index.jsp")) {
            body = account(form).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/config/") && path.endsWith(".json")) {
            body = Files.readAllBytes(new File(DIR, "config.json").toPath());
        } else if (path.endsWith("/version_info.json")) {
            JSONObject v = JSON.parseObject(new String(Files.readAllBytes(new File(DIR, "version_info.json").toPath()),
                    StandardCharsets.UTF_8).replace("${base}", "http://127.0.0.1:" + PORT));
            v.putAll(settings());
            body = v.toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/sns/oauth2/access_token")) {
            // a code is traded once, for the token that /sns/userinfo then takes
            body = (map("wxcodes").put(String.valueOf(form.get("code")), Boolean.TRUE) != null
                    ? new JSONObject().fluentPut("errcode", 40163).fluentPut("errmsg", "code been used")
                    : new JSONObject().fluentPut("access_token", "at-" + form.get("code")).fluentPut("openid", "wx-" + form.get("code")))
                    .toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/sns/userinfo")) {
            // WeChat's OAuth is reduced here. The access_token branch above checks no appid or
            // secret, and its codes and tokens never expire, while WeChat's codes lapse after
            // minutes and its tokens after two hours. This answer also echoes the request's openid
            // without matching it to the token, and sends only openid, nickname and an empty
            // headimgurl.
            body = (!map("wxcodes").containsKey(String.valueOf(form.get("access_token")).replaceFirst("^at-", ""))
                    ? new JSONObject().fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential")
                    : new JSONObject().fluentPut("openid", form.get("openid")).fluentPut("nickname", "nick-" + form.get("openid"))
                    .fluentPut("headimgurl", "")).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".apk")) {
            body = Files.readAllBytes(new File(DIR, "game.apk").toPath());
            type = "application/vnd.android.package-archive";
        } else {
            body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject game(String path, Map<String, String> f) {
        JSONObject r = new JSONObject();
        r.put("ret", 0);
        if (path.isEmpty()) {
            return login(f);
        }
        String sid = f.get("sid");
        if (sid == null) {
            r.put("ret", 1);
            r.put("msg", "no session");
            return r;
        }
        Map<String, Object> p = player(sid);
        String id = f.get("id");
        switch (path) {
            case "/data/save":
                JSONArray data = JSON.parseArray(f.get("data"));
                for (int i = 0; data != null && i < data.size(); i++) {
                    p.put(data.getJSONObject(i).getString("key"), data.getJSONObject(i).getString("value"));
                }
                p.put("lastIndex", num(f.get("index")) + 1);
                break;
            case "/data/query":
                r.put("data", p.get(f.get("key")));
                break;
            case "/level/win":
                int lv = num(f.get("level"));
                p.put("score" + lv, Math.max(num(p.get("score" + lv)), num(f.get("score"))));
                p.put("star" + lv, Math.max(num(p.get("star" + lv)), num(f.get("star"))));
                break;
            case "/rank/level":
                rankByStar(r, sid, num(f.get("pageno")));
                break;
            case "/rank/score":
                JSONArray list = new JSONArray();
                for (int l = num(f.get("startLevel")); l <= num(f.get("endLevel")); l++) {
                    list.add(rankByScore(sid, l));
                }
                r.put("rankList", list);
                break;
            case "/shop/cost":
                String what = "2".equals(f.get("costType")) ? "diamond" : "gold";
                int value = num(f.get("value"));
                if (num(p.get(what)) < value) {
                    r.put("ret", 1);
                } else {
                    p.put(what, num(p.get(what)) - value);
                }
                r.put("gold", p.get("gold"));
                r.put("diamond", p.get("diamond"));
                break;
            case "/redbag/shop":
                // shop items at the red-packet price of config.json's shop row; paid with diamonds when num is
                // sent (buyItem), else with red packets (buyRedbagItem); adds to the tickets
                int count = f.containsKey("num") ? num(f.get("num")) : 1;
                int cost = shopPrice(num(f.get("itemId"))) * count;
                String purse = f.containsKey("num") ? "diamond" : "redbagNum";
                if (cost <= 0 || num(p.get(purse)) < cost) {
                    r.put("ret", 301);
                } else {
                    p.put(purse, num(p.get(purse)) - cost);
                    p.put("num", num(p.get("num")) + count);
                }
                r.put("redbagNum", p.get("redbagNum"));
                r.put("num", p.get("num"));
                r.put("gold", p.get("gold"));
                r.put("diamond", p.get("diamond"));
                break;
            case "/redbag/levelRnd":
                // a level's red bag opens once
                if (p.putIfAbsent("levelRnd:" + f.get("level"), Boolean.TRUE) != null) {
                    r.put("ret", 1);
                    break;
                }
                int tickets = 1 + RANDOM.nextInt(3);
                p.put("num", num(p.get("num")) + tickets);
                r.put("num", tickets);
                break;
            case "/redbag/level":
            case "/level/redbag":
                int got = num(f.get("star")) * ("true".equals(f.get("ad")) ? 2 : 1);
                p.put("redbagNum", num(p.get("redbagNum")) + got);
                r.put("redbagNum", p.get("redbagNum"));
                r.put("num", got);
                break;
            case "/redbag/dailyTask":
            case "/redbag/weeklyTask":
            case "/redbag/dailyActivity":
            case "/redbag/weeklyActivity":
            case "/redbag/dailySign":
            case "/redbag/starGift":
            case "/redbag/dailyGift":
                // a reward is received once per day and id
                String claim = path + ":" + id + ":" + f.get("type") + ":" + today();
                if (p.putIfAbsent(claim, Boolean.TRUE) != null) {
                    r.put("ret", 1);
                }
                break;
            case "/redbag/withdraw/info":
                JSONArray options = options();
                for (Object o : options) {
                    ((JSONObject) o).put("withdrawn", withdrawn(p, ((JSONObject) o).getString("id")));
                }
                r.put("info", options);
                r.put("redbagNum", p.get("redbagNum"));
                break;
            case "/redbag/withdraw":
                JSONObject option = null;
                for (Object o : options()) {
                    if (((JSONObject) o).getString("id").equals(id)) {
                        option = (JSONObject) o;
                    }
                }
                // "level" is the player's level; "value" is in fen, paid with 100 red-packet units per fen;
                // the payout goes to the WeChat account bound by /login/auth
                if (option == null || num(f.get("level")) < option.getIntValue("level")
                        || option.getBooleanValue("isNew") && withdrawn(p, id)) {
                    r.put("ret", 401);
                } else if (!p.containsKey("auth")) {
                    r.put("ret", 302);
                } else if (num(p.get("redbagNum")) < option.getIntValue("value") * 100) {
                    r.put("ret", 301);
                } else {
                    p.put("redbagNum", num(p.get("redbagNum")) - option.getIntValue("value") * 100);
                    JSONObject h = new JSONObject();
                    h.put("id", option.getIntValue("id"));
                    h.put("status", 2);
                    h.put("reqTime", System.currentTimeMillis());
                    h.put("value", option.getIntValue("value"));
                    p.put("history", history(p).fluentAdd(h).toJSONString());
                }
                r.put("redbagNum", p.get("redbagNum"));
                break;
            case "/redbag/withdraw/history":
                r.put("history", history(p));
                break;
            case "/social/invitedInfo":
                JSONArray invited = new JSONArray();
                for (Object o : map("players").values()) {
                    @SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) o;
                    if (String.valueOf(p.get("roleid")).equals(String.valueOf(q.get("inviterId")))) {
                        invited.add(new JSONObject().fluentPut("id", q.get("roleid")).fluentPut("name", q.get("nickname"))
                                .fluentPut("image", q.get("image")));
                    }
                }
                r.put("info", invited);
                break;
            case "/social/inviteCode":
                Map<String, Object> inviter = byRole(f.get("inviteCode"));
                if (inviter == null || inviter == p) {
                    r.put("ret", 1);
                } else {
                    p.put("inviterId", inviter.get("roleid"));
                }
                break;
            case "/social/delete":
                Map<String, Object> friend = byRole(id);
                if (friend == null) {
                    r.put("ret", 1);
                } else {
                    friend.remove("inviterId");
                }
                break;
            case "/login/auth":
                p.put("nickname", String.valueOf(f.get("nickname")));
                p.put("image", String.valueOf(f.get("image")));
                p.put("auth", true);
                break;
            case "/eventlog/check":
                r.put("isExist", map("events").put(f.get("name") + ":" + id + ":" + f.get("param"), Boolean.TRUE) != null);
                break;
            case "/shop/recharge":
                p.put("order:" + f.get("orderid"), String.valueOf(id));
                break;
            case "/shop/recharge/info":
            case "/timestamp":
            case "/watchAd":
            case "/eventlog":
                r.put("time", System.currentTimeMillis());
                break;
            default:
                r.put("ret", 404);
        }
        return r;
    }

    static JSONObject login(Map<String, String> f) {
        String userId = f.get("userId");
        JSONObject r = new JSONObject();
        if (userId == null || f.get("token") == null) {
            r.put("ret", 1);
            r.put("msg", "userId and token are required");
            return r;
        }
        String sid = "sid" + userId;
        Map<String, Object> p = player(sid);
        boolean fresh = !p.containsKey("roleid");
        if (fresh) {
            p.put("roleid", 10000 + map("players").size());
            p.put("regTime", System.currentTimeMillis());
            if (!"0".equals(f.get("inviterId")) && byRole(f.get("inviterId")) != null) {
                p.put("inviterId", num(f.get("inviterId")));
            }
        }
        p.put("nickname", String.valueOf(f.get("nickname")));
        p.put("image", String.valueOf(f.get("image")));
        Map<String, Object> inviter = byRole(String.valueOf(p.get("inviterId")));
        r.put("ret", 0);
        r.put("sid", sid);
        r.put("roleid", p.get("roleid"));
        r.put("fresh", fresh);
        r.put("lastIndex", p.containsKey("lastIndex") ? p.get("lastIndex") : 0);
        r.put("ny", f.get("nickname"));
        r.put("redbagNum", p.get("redbagNum"));
        r.put("auth", p.containsKey("auth"));
        r.put("serverTime", String.valueOf(System.currentTimeMillis()));
        r.put("inviteCode", String.valueOf(p.get("roleid")));
        r.put("inviterId", p.containsKey("inviterId") ? p.get("inviterId") : 0);
        r.put("inviterName", inviter == null ? "" : inviter.get("nickname"));
        r.put("inviterImage", inviter == null ? "" : inviter.get("image"));
        r.put("clientUrl", "http://127.0.0.1:" + PORT + "/");
        r.put("regTime", p.get("regTime"));
        r.put("signKey", "key" + p.get("roleid"));
        r.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        r.put("gameConfig", p.get("info"));
        return r;
    }

    static JSONObject account(Map<String, String> f) {
        JSONObject r = new JSONObject();
        String mid = String.valueOf(f.get("mid"));
        String account = f.containsKey("email") ? f.get("email") : f.get("phone");
        String type = String.valueOf(f.get("type"));
        String error = null;
        Map<String, String> accounts = accounts();
        if (mid.equals("1000")) {
            return userInfo(r, "mac:" + f.get("MAC"), null);
        } else if (mid.equals("1024")) {
            if (account == null || !String.valueOf(f.get("password")).equals(accounts.get(account))) {
                error = "账号或密码错误";
            } else {
                return userInfo(r, account, account);
            }
        } else if (mid.equals("1055")) {
            int age = age(f.get("cardno"));
            if (age < 0 || f.get("username") == null) {
                error = "身份信息有误";
            } else {
                // verifies the account that the real-name dialog names, else the one logged in on this device
                Object code = f.containsKey("usercode") ? f.get("usercode") : map("users").get("mac:" + f.get("MAC"));
                if (code != null) {
                    map("ages").put(String.valueOf(code), String.valueOf(age));
                }
                r.put("age", age);
                r.put("description", "实名认证成功");
            }
        } else if (type.equals("getverifynum") || type.equals("getchecknum")) {
            if (type.equals("getchecknum") != accounts.containsKey(account)) {
                error = type.equals("getchecknum") ? "账号不存在" : "账号已注册";
            } else {
                map("codes").put(account, String.valueOf(100000 + RANDOM.nextInt(900000)));
            }
        } else if (type.equals("verify")) {
            if (account == null || !String.valueOf(f.get("verify_num")).equals(lastCode(account))) {
                error = "验证码错误";
            }
        } else if ((mid.equals("1023") || mid.equals("1035") || mid.equals("1036")) && account != null
                && f.get("password") != null) {
            accounts.put(account, f.get("password"));
            if (f.get("accountid") != null && !type.equals("lookforPWD")) {
                map("users").put(account, f.get("accountid"));
            }
            return userInfo(r, account, account);
        } else {
            error = "unknown command";
        }
        r.put("status", error == null ? 0 : 2);
        if (error != null) {
            r.put("description", error);
        }
        return r;
    }

    static JSONObject userInfo(JSONObject r, String login, String account) {
        Object code = map("users").get(login);
        boolean isNew = code == null;
        if (isNew) {
            code = String.valueOf(20000 + map("users").size());
            map("users").put(login, code);
        }
        JSONObject u = new JSONObject();
        u.put("usercode", code);
        u.put("nickname", "player" + code);
        u.put("token", "token" + code);
        u.put("isNewUser", String.valueOf(isNew));
        u.put("isBinding", String.valueOf(account != null));
        // an account that has not been verified is asked for its real name, with age 0
        Object age = map("ages").get(String.valueOf(code));
        u.put("RealName", String.valueOf(age == null));
        u.put("isOpenRealName", "true");
        u.put("showkickout", "false");
        u.put("closekickout", "false");
        u.put("age", age == null ? "0" : age);
        u.put("worktype", "0");
        u.put("wxBind", "false");
        if (account != null) {
            u.put(account.contains("@") ? "email" : "phone", account);
            u.put("username", account);
            u.put("userpwd", accounts().get(account));
        }
        r.put("status", 0);
        r.put("content", new JSONObject().fluentPut("user_info", u));
        return r;
    }

    /** Age from an 18-digit ID number (birth date at 6..14), or -1. */
    static int age(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{17}[\\dXx]")) {
            return -1;
        }
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            fmt.setLenient(false);
            Date birth = fmt.parse(cardNo.substring(6, 14));
            int age = Integer.parseInt(fmt.format(new Date())) / 10000 - Integer.parseInt(cardNo.substring(6, 14)) / 10000;
            if (fmt.format(new Date()).substring(4).compareTo(cardNo.substring(10, 14)) < 0) {
                age--;
            }
            return birth.after(new Date()) ? -1 : age;
        } catch (Exception e) {
            return -1;
        }
    }

    static void rankByStar(JSONObject r, String sid, int page) {
        List<Map<String, Object>> all = sorted("star");
        JSONArray rank = new JSONArray();
        for (int i = Math.max(page - 1, 0) * 10; i < all.size() && i < Math.max(page, 1) * 10; i++) {
            Map<String, Object> q = all.get(i);
            rank.add(new JSONObject().fluentPut("rankIndex", i + 1).fluentPut("id", String.valueOf(q.get("roleid")))
                    .fluentPut("name", q.get("nickname")).fluentPut("image", q.get("image"))
                    .fluentPut("level", String.valueOf(total(q, "level"))).fluentPut("star", String.valueOf(total(q, "star"))));
        }
        r.put("selfRankIndex", all.indexOf(player(sid)) + 1);
        r.put("selfStar", total(player(sid), "star"));
        r.put("rank", rank);
    }

    static JSONObject rankByScore(String sid, int level) {
        List<Map<String, Object>> all = sorted("score" + level);
        JSONArray rank = new JSONArray();
        for (int i = 0; i < all.size() && i < 10; i++) {
            Map<String, Object> q = all.get(i);
            rank.add(new JSONObject().fluentPut("rankIndex", i + 1).fluentPut("id", String.valueOf(q.get("roleid")))
                    .fluentPut("name", q.get("nickname")).fluentPut("image", q.get("image"))
                    .fluentPut("score", q.get("score" + level)));
        }
        return new JSONObject().fluentPut("level", level).fluentPut("selfRankIndex", all.indexOf(player(sid)) + 1)
                .fluentPut("selfScore", num(player(sid).get("score" + level))).fluentPut("rank", rank);
    }

    /** Players that have the key (or, for "star", any level played), best first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sorted(String key) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : map("players").values()) {
            Map<String, Object> q = (Map<String, Object>) o;
            if (q.containsKey("roleid") && (key.equals("star") ? total(q, "level") > 0 : q.containsKey(key))) {
                all.add(q);
            }
        }
        all.sort((a, b) -> key.equals("star") ? total(b, "star") - total(a, "star") : num(b.get(key)) - num(a.get(key)));
        return all;
    }

    /** "star": the sum of best stars; "level": the highest level played. */
    static int total(Map<String, Object> q, String what) {
        int sum = 0;
        for (Map.Entry<String, Object> e : q.entrySet()) {
            if (e.getKey().matches("star\\d+")) {
                sum = what.equals("star") ? sum + num(e.getValue()) : Math.max(sum, num(e.getKey().substring(4)));
            }
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> byRole(String roleId) {
        for (Object o : map("players").values()) {
            if (String.valueOf(((Map<String, Object>) o).get("roleid")).equals(roleId)) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    static JSONArray options() {
        try {
            return JSON.parseArray(new String(Files.readAllBytes(new File(DIR, "withdraw.json").toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean withdrawn(Map<String, Object> p, String id) {
        for (Object o : history(p)) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return true;
            }
        }
        return false;
    }

    static JSONArray history(Map<String, Object> p) {
        return p.containsKey("history") ? JSON.parseArray((String) p.get("history")) : new JSONArray();
    }

    /** The red-packet (type 1) price of a product of config.json's shop table; 0 when it has none. */
    static int shopPrice(int productId) {
        try {
            for (Object o : JSON.parseObject(new String(Files.readAllBytes(new File(DIR, "config.json").toPath()),
                    StandardCharsets.UTF_8)).getJSONArray("shop")) {
                JSONObject row = (JSONObject) o;
                int i = row.getJSONArray("types").indexOf(1);
                if (row.getIntValue("productId") == productId && i >= 0) {
                    return row.getJSONArray("values").getIntValue(i);
                }
            }
        } catch (IOException ignored) {
        }
        return 0;
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static int num(Object o) {
        try {
            return o == null ? 0 : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> parse(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
