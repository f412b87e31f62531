/*
 * Replacement for the app's own backend, which can't be had. One small working server on the JDK's
 * com.sun.net.httpserver and Gson: it answers every path of presenter/ISignModel.java (form-encoded POSTs,
 * replies {"code":0,"msg":"...","rs":...} shaped like the bean classes), keeps its data in memory and does the
 * work each request asks for. Reference data only a backend would hold comes from data.json beside it.
 * This file: the frame (routing, forms, token check, file store) and the account paths.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Server {

    interface Route { JsonElement run(Req r) throws Exception; }

    /** A refused request: answered with this code and message. */
    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static Refusal no(String msg) { return new Refusal(1, msg); }

    /** One request: its form fields and, for a signed-in call, the user. */
    static class Req {
        final Map<String, String> p;
        JsonObject me;
        Req(Map<String, String> p) { this.p = p; }
        int uid() { return i(me, "id"); }
        String s(String k, String d) { String v = p.get(k); return v == null || v.trim().isEmpty() ? d : v.trim(); }
        String need(String k) { String v = s(k, null); if (v == null) throw no("缺少参数 " + k); return v; }
        int n(String k, int d) { try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return d; } }
        int n(String k) { try { return Integer.parseInt(need(k)); } catch (NumberFormatException e) { throw no("参数错误 " + k); } }
        int mid() { return n("m_id", uid()); }
    }

    final Map<String, Route> open = new HashMap<>(), signed = new HashMap<>();
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> ids = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, Integer> hotWords = new LinkedHashMap<>();
    final Random rnd = new SecureRandom();
    final HttpServer http;
    final String base;
    JsonObject data;

    Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/";
    }

    public static Server start(int port, String dataFile) throws IOException {
        Server s = new Server(port);
        s.load(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        s.accountRoutes();
        new Social(s);
        new Plans(s);
        s.http.createContext("/", x -> { try { s.handle(x); } finally { x.close(); } });
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Server s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("backend listening on 127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- frame

    void open(String path, Route r) { open.put(path, r); }

    void auth(String path, Route r) { signed.put(path, r); }

    synchronized void handle(HttpExchange x) throws IOException {
        String path = "/" + x.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = x.getRequestBody().readAllBytes();
        Map<String, String> p = form(x.getRequestURI().getRawQuery());
        if (path.startsWith("/files/")) {
            byte[] f = files.get(path.substring(7));
            if (f == null) { send(x, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8)); return; }
            String type = URLConnection.guessContentTypeFromName(path);
            send(x, 200, type == null ? "application/octet-stream" : type, f);
            return;
        }
        if (path.equals("/qiniu/upload")) {
            if (!uploadTokens.contains(p.get("token"))) { json(x, 401, o("error", "invalid upload token")); return; }
            String hash = sha1(body), key = p.get("key") == null || p.get("key").isEmpty() ? hash : p.get("key");
            files.put(key, body);
            json(x, 200, o("key", key, "hash", hash));
            return;
        }
        p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        Req r = new Req(p);
        Route route = open.get(path);
        JsonObject reply;
        try {
            if (route == null) {
                route = signed.get(path);
                if (route == null) { json(x, 404, o("code", 404, "msg", "no such path " + path)); return; }
                r.me = session(p);
                if (r.me == null) throw new Refusal(105, "登录已失效，请重新登录");
            }
            reply = o("code", 0, "msg", "成功");
            JsonElement rs = route.run(r);
            if (rs != null) reply.add("rs", rs);
        } catch (Refusal e) {
            reply = o("code", e.code, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = o("code", 500, "msg", "服务器错误: " + e);
        }
        json(x, 200, reply);
    }

    JsonObject session(Map<String, String> p) {
        String token = p.get("token"), uid = p.get("u_id");
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : t("users"))
            if (token.equals(s(u, "token"))) return uid == null || uid.isEmpty() || uid.equals(s(u, "id")) ? u : null;
        return null;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) m.put(dec(kv.substring(0, k)), dec(kv.substring(k + 1)));
        }
        return m;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static void json(HttpExchange x, int status, JsonObject o) throws IOException {
        send(x, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        try (OutputStream out = x.getResponseBody()) { out.write(b); }
    }

    // ---------------------------------------------------------------- data

    void load(String text) {
        data = JsonParser.parseString(text).getAsJsonObject();
        data = files(data).getAsJsonObject();
        for (String table : new String[]{"news", "plans", "surveys", "activities"})
            for (JsonElement e : data.getAsJsonArray(table)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                t(table).add(o);
                ids.merge(table, i(o, "id"), Math::max);
            }
        for (JsonObject p : new ArrayList<>(t("plans"))) {
            p.addProperty("type", 1);
            for (JsonElement c : p.remove("contents").getAsJsonArray()) {
                JsonObject content = c.getAsJsonObject();
                content.addProperty("p_id", i(p, "id"));
                add("contents", content);
            }
        }
        for (JsonObject s : t("surveys"))
            for (JsonElement q : s.getAsJsonArray("questions")) {
                q.getAsJsonObject().addProperty("id", next("questions"));
                for (JsonElement op : q.getAsJsonObject().getAsJsonArray("options")) op.getAsJsonObject().addProperty("id", next("options"));
            }
        for (JsonElement w : data.getAsJsonArray("hot_words")) hotWords.put(w.getAsString(), 0);
    }

    /** Data-file image and report names become files in the store, served under /files/. */
    JsonElement files(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), files(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(v -> a.add(files(v)));
            return a;
        }
        String v = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        if (!v.matches("[\\w-]+\\.(png|jpg|pdf)")) return e;
        files.computeIfAbsent(v, k -> k.endsWith(".pdf") ? pdf(k.replace(".pdf", "")) : png(k));
        return new JsonPrimitive(base + v);
    }

    static byte[] png(String name) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** A one-page PDF carrying the given (ASCII) line. */
    static byte[] pdf(String line) {
        String stream = "BT /F1 18 Tf 50 750 Td (" + line + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- helpers

    List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    int next(String table) { return ids.merge(table, 1, Integer::sum); }

    JsonObject add(String table, JsonObject o) {
        o.addProperty("id", next(table));
        t(table).add(o);
        return o;
    }

    JsonObject get(String table, int id) {
        for (JsonObject o : t(table)) if (i(o, "id") == id) return o;
        return null;
    }

    JsonObject must(String table, int id, String what) {
        JsonObject o = get(table, id);
        if (o == null) throw no(what + "不存在");
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> f) {
        return t(table).stream().filter(f).collect(Collectors.toList());
    }

    boolean any(String table, Predicate<JsonObject> f) { return t(table).stream().anyMatch(f); }

    int count(String table, Predicate<JsonObject> f) { return (int) t(table).stream().filter(f).count(); }

    /** One page of a list, as the paged beans carry it. */
    static JsonObject page(Req r, List<JsonObject> all, Function<JsonObject, JsonElement> view) {
        int size = Math.max(1, r.n("pageSize", 10)), num = Math.max(1, r.n("pageNum", 1));
        int total = all.size(), pages = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int k = (num - 1) * size; k < Math.min(total, num * size); k++) list.add(view.apply(all.get(k)));
        return o("list", list, "totalRow", total, "totalPage", pages, "pageNum", num, "pageSize", size, "lastPage", num >= pages);
    }

    static JsonArray arr(Iterable<? extends JsonElement> c) {
        JsonArray a = new JsonArray();
        c.forEach(a::add);
        return a;
    }

    static <T> JsonArray arr(Iterable<T> c, Function<T, JsonElement> view) {
        JsonArray a = new JsonArray();
        c.forEach(v -> a.add(view.apply(v)));
        return a;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v == null ? null : v.toString());
        }
        return o;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<Integer> idList(String s) {
        List<Integer> l = new ArrayList<>();
        for (String v : s == null ? new String[0] : s.split(","))
            if (v.trim().matches("\\d+")) l.add(Integer.parseInt(v.trim()));
        return l;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static LocalDate date(String s) {
        String[] d = s.trim().split("-");
        try { return LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])); }
        catch (Exception e) { throw no("日期格式不正确"); }
    }

    String token() { return String.format("%032x", new java.math.BigInteger(128, rnd)); }

    static String sha1(byte[] b) {
        try { return String.format("%040x", new java.math.BigInteger(1, MessageDigest.getInstance("SHA-1").digest(b))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** A stored file name as a URL; names that already are URLs stay as they are. */
    String url(String name) { return name.isEmpty() || name.startsWith("http") ? name : base + name; }

    JsonObject user(int id) { return get("users", id); }

    JsonObject user(String phone) {
        for (JsonObject u : t("users")) if (s(u, "username").equals(phone)) return u;
        return null;
    }

    boolean follows(int from, int to) { return any("follows", f -> i(f, "from") == from && i(f, "to") == to); }

    /** The family membership row of a user, or null. */
    JsonObject membership(int uid) {
        for (JsonObject m : t("family_members")) if (i(m, "m_id") == uid) return m;
        return null;
    }

    JsonObject relation(int rid) {
        for (JsonElement e : data.getAsJsonArray("relations")) if (i(e.getAsJsonObject(), "id") == rid) return e.getAsJsonObject();
        return new JsonObject();
    }

    /** A member as the family and plan member lists show one. */
    JsonObject familyItem(int uid) {
        JsonObject u = user(uid), m = membership(uid);
        return o("m_id", uid, "id", uid, "nickname", s(u, "nickname"), "head_pic", s(u, "head_pic"),
                "r_id", i(m, "r_id"), "name", s(relation(i(m, "r_id")), "name"), "checked", false);
    }

    /** Ids of the user's family, the user included. */
    List<Integer> family(int uid) {
        JsonObject m = membership(uid);
        if (m == null) return new ArrayList<>(Collections.singletonList(uid));
        return where("family_members", f -> i(f, "f_id") == i(m, "f_id")).stream().map(f -> i(f, "m_id")).collect(Collectors.toList());
    }

    /** Records a message for a member (an @, a comment or a like by someone else). */
    void notify(int to, int from, int operation, int type, int aimId, String aimType) {
        if (to == 0 || to == from) return;
        add("target_messages", o("to", to, "source_id", from, "operation_type", operation, "type", type,
                "aim_id", aimId, "aim_type", aimType, "is_sys", 0, "read", false, "create_time", now()));
    }

    // ---------------------------------------------------------------- account

    JsonObject userInfo(JsonObject u) {
        JsonObject m = membership(i(u, "id"));
        JsonObject info = o("id", i(u, "id"), "username", s(u, "username"), "nickname", s(u, "nickname"), "head_pic", s(u, "head_pic"),
                "token", s(u, "token"), "r_id", m == null ? "" : String.valueOf(i(m, "r_id")), "sex", i(u, "sex"),
                "height", i(u, "height"), "weight", i(u, "weight"), "birthday", s(u, "birthday"), "city", s(u, "city"),
                "desc", s(u, "desc"), "medical_history", s(u, "medical_history"));
        if (s(u, "desc").isEmpty()) info.remove("desc"); // no description set: none answered
        return info;
    }

    JsonObject signIn(JsonObject u) {
        u.addProperty("token", token());
        return userInfo(u);
    }

    void checkCode(String phone, String code) {
        String kept = codes.get(phone);
        if (kept == null || !kept.startsWith(code + ":")) throw no("验证码错误");
        codes.remove(phone);
    }

    JsonObject newUser(String phone, String password, String nickname, int by) {
        return add("users", o("username", phone, "password", password, "nickname", nickname, "head_pic", "",
                "sex", -1, "height", 0, "weight", 0, "birthday", "", "city", "", "desc", "", "medical_history", "",
                "registered_by", by, "notice_seen", 0, "create_time", now()));
    }

    void accountRoutes() {
        open("/api/member/verification_code", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw no("请输入正确手机号");
            if ("1".equals(r.s("type", "0")) && user(phone) != null) throw no("该手机号已注册");
            String code = String.format("%06d", rnd.nextInt(1000000));
            codes.put(phone, code + ":" + r.s("m_id", "0"));
            return o("code", code, "phone", phone);
        });
        open("/api/member/register", r -> {
            String phone = r.need("username"), password = r.need("password");
            if (user(phone) != null) throw no("该手机号已注册");
            String kept = codes.get(phone);
            checkCode(phone, r.need("code"));
            JsonObject u = newUser(phone, password, r.s("nickname", ""), Integer.parseInt(kept.substring(7)));
            return o("id", i(u, "id"), "username", phone);
        });
        open("/api/member/login", r -> {
            JsonObject u = user(r.need("username"));
            if (u == null || !s(u, "password").equals(r.need("password"))) throw no("用户名或密码错误");
            return signIn(u);
        });
        open("/api/member/forgetPassword", r -> {
            String phone = r.need("username"), password = r.need("password");
            JsonObject u = user(phone);
            if (u == null) throw no("该手机号未注册");
            checkCode(phone, r.need("code"));
            u.addProperty("password", password);
            u.remove("token");
            return null;
        });
        open("/api/member/thirdLogin", r -> {
            String key = r.need("type") + ":" + r.need("token");
            for (JsonObject u : t("users")) if (u.has("third_" + key)) return signIn(u);
            return o("token", "", "id", 0, "height", "0", "weight", "0");
        });
        open("/api/member/thirdBind", r -> {
            String phone = r.need("username"), password = r.need("password"), key = r.need("type") + ":" + r.need("token");
            JsonObject u = user(phone);
            if (u != null && !s(u, "password").equals(password)) throw no("密码错误");
            checkCode(phone, r.need("code"));
            if (u == null) u = newUser(phone, password, r.s("nickname", ""), 0);
            u.addProperty("third_" + key, true);
            return signIn(u);
        });
        auth("/api/member/update", r -> {
            JsonObject u = r.me;
            for (String k : new String[]{"nickname", "medical_history", "desc", "birthday", "city", "register_id"})
                if (r.p.containsKey(k)) u.addProperty(k, r.p.get(k).trim());
            for (String k : new String[]{"sex", "height", "weight"})
                if (r.n(k, -1) >= 0) u.addProperty(k, r.n(k, -1));
            if (r.s("headPic", null) != null) u.addProperty("head_pic", url(r.s("headPic", "")));
            return userInfo(u);
        });
        auth("/api/member/details", r -> details(must("users", r.mid(), "用户"), r.uid()));
        open("/api/general/getAgreement", r -> {
            JsonElement text = data.getAsJsonObject("agreements").get(r.need("id"));
            if (text == null) throw no("协议不存在");
            return o("id", r.need("id"), "content", text);
        });
        open("/api/general/checkVersion", r -> data.get("version"));
        open("/api/general/getAd", r -> data.get("ads"));
        open("/api/general/getRegisterAd", r -> data.get("register_ads"));
        open("/api/general/getSupport", r -> data.get("support"));
        open("/api/toutiao/sendToutiaoMessage", r -> {
            add("toutiao", o("event_type", r.s("event_type", ""), "equipment_type", r.s("equipment_type", ""),
                    "imei", r.s("imei", ""), "mac", r.s("mac", ""), "create_time", now()));
            return null;
        });
        auth("/api/general/getQiniuToken", r -> {
            String token = token();
            uploadTokens.add(token);
            return o("token", token);
        });
        auth("/api/member/youzanLogin", r -> {
            r.me.addProperty("youzan_token", token());
            return o("access_token", s(r.me, "youzan_token"), "cookie_key", "open_cookie_" + r.uid(), "cookie_value", token());
        });
        auth("/api/member/youzanLogout", r -> {
            r.me.remove("youzan_token");
            return o("access_token", "", "cookie_key", "", "cookie_value", "");
        });
    }

    JsonObject details(JsonObject u, int viewer) {
        int id = i(u, "id");
        JsonObject m = membership(id), info = userInfo(u);
        info.remove("token");
        List<JsonObject> dynamics = where("dynamics", d -> i(d, "m_id") == id);
        List<JsonObject> collected = where("collections", c -> i(c, "m_id") == id && i(c, "type") == 3);
        JsonArray pics = new JsonArray(), newsPics = new JsonArray();
        for (JsonObject d : dynamics) for (JsonElement f : d.getAsJsonArray("files")) if (pics.size() < 3) pics.add(o("url", f));
        for (JsonObject c : collected) if (newsPics.size() < 3) newsPics.add(o("pic", s(get("news", i(c, "target_id")), "pic")));
        return Social.merge(info, o("my_dynamic", dynamics.size(), "family", m == null ? 0 : family(id).size(),
                "my_attention", count("follows", f -> i(f, "from") == id), "attention_my", count("follows", f -> i(f, "to") == id),
                "is_attention", follows(viewer, id) ? 1 : 0,
                "my_plan_doing", count("plans", p -> Plans.runs(p, id) && !Plans.done(p)),
                "my_plan_complete", count("plans", p -> Plans.runs(p, id) && Plans.done(p)),
                "my_share_plan", count("plans", p -> i(p, "m_id") == id && i(p, "is_share") == 1),
                "newsNum", collected.size(), "dynamic_pics", pics, "collectionPic", newsPics,
                "family_relation", m == null ? JsonNull.INSTANCE : o("id", i(m, "f_id"), "r_id", i(m, "r_id"),
                        "r_name", s(relation(i(m, "r_id")), "name"), "r_pic", s(relation(i(m, "r_id")), "pic"))));
    }
}
