// Stand-in for the app's HTTP API at FreeApi.Config.BASE_URL (https://api.service.example:8925/):
// the live app's xfjy_app_wglxf/ endpoints (wxz/network/ApiService.kt, PApiService.kt), the older
// tree's {path}-prefixed paths and xfjy_dl_cd/ login service (network/ApiService.kt, FreeApi.kt),
// the upload paths, and the file hosts (https://files.example:10000/...) that serve what was
// uploaded. Records live in memory, seeded from data.json beside this file.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    public static final int PORT = 8925;
    public static final int FILE_PORT = 10000;
    /** Public address of stored files, as the upload answers give it. */
    public static final String FILE_BASE = "https://127.0.0.1:" + FILE_PORT + "/files/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] PREFIXES = {"buz_", "base_", "sys_", "app_", "App_", "bus_", "xfsj_", "znzh_",
            "znzs_", "zhzx_", "xxbs_", "czpb_", "sygl_", "zzbgl_", "fxyj_", "jcj_", "sp_", "Syfp_", "zqxx_", "set_", "xfjy_"};

    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<HttpsServer> servers = new ArrayList<>();
    /** Positions from the GPS sink, when one runs beside this server. */
    public GpsSink gps;

    public ApiServer(Path dataFile) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject f : list("files")) {
            String path = str(f, "path");
            if (f.has("base64")) files.put(path.substring(path.lastIndexOf('/') + 1), Base64.getDecoder().decode(str(f, "base64")));
            if (f.has("made") && Files.exists(built(str(f, "made")))) files.put(path.substring(path.lastIndexOf('/') + 1), Files.readAllBytes(built(str(f, "made"))));
            f.remove("base64");
        }
    }

    /** The data file beside this class: -Dstandin.data, else stubs/standin/server/data.json from the root or app/. */
    public static Path dataFile() {
        String p = System.getProperty("standin.data");
        if (p != null) return Paths.get(p);
        Path f = Paths.get("stubs/standin/server/data.json");
        return Files.exists(f) ? f : Paths.get("../stubs/standin/server/data.json");
    }

    /** A file that the build makes in app/target for the file host (the tutorial's placeholder video, by ffmpeg). */
    private static Path built(String name) {
        Path f = Paths.get("target", name);
        return Files.exists(f) ? f : Paths.get("app/target", name);
    }

    /** The TLS key made at build time by keytool: -Dstandin.keystore, else app/target/standin-key.p12. */
    static SSLContext tls() throws Exception {
        String p = System.getProperty("standin.keystore");
        Path f = p != null ? Paths.get(p) : Files.exists(Paths.get("target/standin-key.p12"))
                ? Paths.get("target/standin-key.p12") : Paths.get("app/target/standin-key.p12");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(f)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public void start() throws IOException {
        SSLContext ctx;
        try {
            ctx = tls();
        } catch (Exception e) {
            throw new IOException("no TLS key for the stand-in", e);
        }
        for (int port : new int[]{PORT, FILE_PORT}) {
            HttpsServer s = StandIns.bind(() -> HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            servers.add(s);
        }
    }

    public void stop() {
        for (HttpsServer s : servers) s.stop(0);
        servers.clear();
    }

    public static void main(String[] args) throws Exception {
        new ApiServer(dataFile()).start();
        System.out.println("API stand-in on https://127.0.0.1:" + PORT + " and :" + FILE_PORT);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path.substring(path.lastIndexOf('/') + 1));
                }
                if (f == null) {
                    reply(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                } else {
                    String mime = java.net.URLConnection.guessContentTypeFromName(path);
                    reply(ex, 200, f, mime == null ? "application/octet-stream" : mime);
                }
                return;
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonElement answer;
            synchronized (this) {
                answer = route(name, path, type, body, ex.getRequestHeaders().getFirst("XFAuth"));
            }
            reply(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 200, GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("msg", "操作成功");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** Request body as JSON: a JSON body as is, a form as its fields, multipart as its text fields plus "_files". */
    private static JsonObject params(String type, byte[] body) {
        JsonObject p = new JsonObject();
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            return multipart(type, body);
        } else if (s.startsWith("{")) {
            return JsonParser.parseString(s).getAsJsonObject();
        } else if (s.startsWith("[")) {
            p.add("list", JsonParser.parseString(s));
        } else if (!s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static JsonObject multipart(String type, byte[] body) {
        JsonObject p = new JsonObject();
        JsonArray fileParts = new JsonArray();
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String field = between(head, "name=\"", "\"");
            String filename = between(head, "filename=\"", "\"");
            if (filename != null) {
                JsonObject f = new JsonObject();
                f.addProperty("field", field);
                f.addProperty("name", filename);
                f.addProperty("base64", Base64.getEncoder().encodeToString(content));
                fileParts.add(f);
            } else if (field != null) {
                p.addProperty(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        p.add("_files", fileParts);
        return p;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return j < 0 ? null : s.substring(i + a.length(), j);
    }

    // ------------------------------------------------------------------ routing

    private JsonElement route(String name, String path, String type, byte[] body, String auth) {
        JsonObject req = params(type, body);
        switch (name) {
            case "login":
            case "xfjy_SysLogin":
                return login(req);
            case "xfjy_GetSystemConfig":
                return systemConfig(req);
            case "xfjy_RegZD":
                return ok(registerDevice(JsonParser.parseString(str(req, "data")).getAsJsonObject()));
            case "xfjy_qhtbInsert":
                return ok(save("qhtb", JsonParser.parseString(str(req, "data")).getAsJsonObject()));
            case "SendQhtb":
                return sms(str(req, "telnos"), str(req, "msg"), null);
            default:
        }
        JsonObject user = auth == null || auth.isEmpty() ? null : find(list("users"), "id", tokens.get(auth));
        if (user == null) {
            return auth == null || auth.isEmpty() ? fail(203, "登录过期，请重新登录") : fail(204, "Token失效需重新登录");
        }
        switch (name) {
            case "uploader":
            case "upload":
            case "upbase64":
            case "uploadbase64":
                return upload(name, req);
            case "GetSysConfig":
                return ok(systemConfig(req));
            case "chat_GetChatLog":
                return ok(chatLog(str(req, "sessionId"), (long) dbl(str(req, "sendTimeStamp"))));
            case "sys_UpdatePassword":
                return changePassword(user, str(req, "oldPwd"), str(req, "newPwd"));
            case "searchNewList":
                return ok(conversations(str(user, "id"), (long) dbl(str(req, "lasttime"))));
            case "sys_Logout":
                tokens.values().remove(str(user, "id"));
                return ok(null);
            case "buz_GetKnowledge":
                return ok(knowledge(req, str(user, "dept_id")));
            case "buz_GetJjbList": {
                String zt = str(req, "zt");
                return ok(page(where(scoped("jjb", str(user, "dept_id")), r -> zt.isEmpty() || zt.equals(str(r, "zt"))), req));
            }
            case "znzh_AddWjgx":
                return ok(shareFiles(req, user));
            case "buz_SaveJjb":
                if (str(req, "data").contains("upzt")) return ok(confirmJjb(JsonParser.parseString(str(req, "data")).getAsJsonObject()));
                break;
            case "buz_NoRecord":
                return ok(toArray(notPlotted(req, str(user, "dept_id"))));
            case "buz_WaterPower":
                // The quick estimate's dictionary: the kinds of fire, each with its kinds under it (children).
                return ok(table("waterpower"));
            case "getJtxx":
                return ok(toArray(traffic(req)));
            case "buz_GetZqxx": {
                // The older tree's incident detail: the incidents that zqids names (ids joined by commas).
                List<String> zqids = java.util.Arrays.asList(str(req, "zqids").split(","));
                return ok(toArray(cases(where(list("zqxx"), r -> zqids.contains(str(r, "id"))))));
            }
            case "buz_getJqxxList":
                return caseList(req, str(user, "dept_id"));
            case "buz_SaveSxh":
                return ok(saveSxh(JsonParser.parseString(str(req, "data")).getAsJsonObject(), user));
            case "xfsj_SaveSy":
                return ok(save("xfsy", withDept(waterSource(JsonParser.parseString(str(req, "data")).getAsJsonObject(),
                        str(req, "tablename")), str(user, "dept_id"))));
            case "znzs_Getdzzdxx": {
                // The incident's interruptions (app_SetDzzdxx) of the types lx lists: traffic (DLZD,QLZD) or resources.
                List<String> types = java.util.Arrays.asList(str(req, "lx").split(","));
                return ok(page(where(scoped("dzzdxx", str(user, "dept_id")), r -> str(r, "zqid").equals(str(req, "zqid"))
                        && java.util.Arrays.stream(str(r, "lx").split(",")).anyMatch(types::contains)), req));
            }
            default:
        }
        JsonElement older = rightsAndReminders(name, user);
        if (older != null) return older;
        JsonElement managed = older(name, req, user);
        if (managed != null) return managed;
        if (path.contains("/xfjy_app_wglxf/")) {
            JsonElement r = wxz(name, req, user);
            if (r != null) return r;
        }
        JsonElement done = action(name, req, user);
        if (done != null) return done;
        JsonElement read = detailsAndPickers(name, req, user);
        if (read != null) return read;
        return generic(name, path, req, user);
    }

    private JsonElement login(JsonObject req) {
        JsonObject u = find(list("users"), "account", str(req, "username"));
        String given = str(req, "password");
        if (u == null || !(given.equalsIgnoreCase(md5(str(u, "password"))) || given.equals(str(u, "password")))) {
            return fail(201, "用户名或密码错误");
        }
        // A terminal type that data.json names logs in only from a device registered (xfjy_RegZD) and enabled.
        if (req.has("sbbh") && db.getAsJsonArray("activatedTerminals").contains(req.get("dlzdlx"))) {
            JsonObject device = find(list("devices"), "sbbh", str(req, "sbbh"));
            if (device == null) return fail(1002, "设备未激活");
            if (!"1".equals(str(device, "zt"))) return fail(1003, "设备已禁用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "id"));
        JsonObject r = u.deepCopy();
        r.remove("password");
        r.addProperty("token", token);
        JsonObject jbxx = new JsonObject();
        for (String k : new String[]{"yddh", "fjtp", "zwmc", "gpsbh"}) jbxx.addProperty(k, str(u, k));
        r.add("jbxx", jbxx);
        JsonObject pmqConf = db.getAsJsonObject("pmq");
        JsonObject app = pmqConf.getAsJsonArray("apps").get(0).getAsJsonObject();
        JsonObject pmq = new JsonObject();
        pmq.addProperty("aid", str(app, "aid"));
        pmq.addProperty("access_token", str(app, "access_token"));
        pmq.addProperty("name", str(app, "name"));
        pmq.addProperty("listener", "");
        pmq.addProperty("gid", str(pmqConf, "gid"));
        pmq.addProperty("uid", str(u, "pmq_uid"));
        r.add("pmq", pmq);
        return ok(r);
    }

    /** Shared files: one record a file uploaded (fileid, filename: comma lists), with its sharer and whom it is shared with. */
    private JsonElement shareFiles(JsonObject req, JsonObject user) {
        List<String> to = new ArrayList<>();
        for (String id : str(req, "userIds").split(",")) {
            JsonObject p = find(list("users"), "id", id);
            if (p != null) to.add(str(p, "name"));
        }
        String[] ids = str(req, "fileid").split(","), names = str(req, "filename").split(",");
        for (int i = 0; i < ids.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("fileid", ids[i]);
            r.addProperty("filename", i < names.length ? names[i] : ids[i]);
            r.addProperty("createuser", str(user, "name"));
            r.addProperty("uploadtime", now());
            r.addProperty("userid", str(user, "id"));
            r.addProperty("authusers", String.join(",", to));
            r.addProperty("iscross", false);
            r.addProperty("pwd", str(req, "pwd"));
            save("wjgx", withDept(r, str(user, "dept_id")));
        }
        return new com.google.gson.JsonPrimitive(true);
    }

    /** A handover's state change (upzt: 0 草稿, 1 待确认, 2 已确认), as the receiver's confirmation sends it. */
    private JsonObject confirmJjb(JsonObject d) {
        String zt = str(d, "upzt");
        d.remove("upzt");
        d.addProperty("zt", zt);
        d.addProperty("ztmc", zt.equals("2") ? "已确认" : zt.equals("1") ? "待确认" : "草稿");
        return save("jjb", d);
    }

    /** Sets the new password (as sent: the live app sends MD5s, the older tree plain text) when the old one matches. */
    private JsonObject changePassword(JsonObject user, String old, String now) {
        if (!(old.equalsIgnoreCase(md5(str(user, "password"))) || old.equals(str(user, "password")))) {
            return fail(201, "原密码错误");
        }
        user.addProperty("password", now);
        return ok(null);
    }

    /** The sections of sysConfig that configType names (all when it names none). */
    private JsonObject systemConfig(JsonObject req) {
        JsonObject all = db.getAsJsonObject("sysConfig");
        String wanted = str(req, "configType");
        if (wanted.isEmpty()) return all;
        JsonObject r = new JsonObject();
        for (String t : wanted.split(",")) {
            String key = t.contains(".") ? t.substring(0, t.indexOf('.')) : t;
            if (all.has(key)) r.add(key, all.get(key));
        }
        return r;
    }

    private JsonElement upload(String name, JsonObject req) {
        JsonArray out = new JsonArray();
        List<JsonObject> saved = new ArrayList<>();
        if (req.has("_files")) {
            for (JsonElement e : req.getAsJsonArray("_files")) {
                JsonObject f = e.getAsJsonObject();
                saved.add(store(str(f, "name"), Base64.getDecoder().decode(str(f, "base64"))));
            }
        } else {
            JsonElement fs = req.get("files");
            JsonArray arr = fs == null ? new JsonArray() : fs.isJsonArray() ? fs.getAsJsonArray()
                    : JsonParser.parseString(fs.getAsString()).getAsJsonArray();
            for (JsonElement e : arr) {
                String uri = e.getAsString();
                String mime = uri.substring(5, uri.indexOf(';'));
                String ext = mime.substring(mime.indexOf('/') + 1);
                byte[] bytes = Base64.getMimeDecoder().decode(uri.substring(uri.indexOf(',') + 1));
                saved.add(store("file." + ext, bytes));
            }
        }
        for (JsonObject f : saved) {
            if ("uploadbase64".equals(name)) out.add(FILE_BASE + str(f, "path"));
            else if ("upload".equals(name)) return ok(f);
            else out.add(str(f, "path"));
        }
        return ok(out);
    }

    /** Keeps a file; answers where it lies (relative to the config's logUrl) with the names UploadFileBean/UpLoadFilesEntity read. */
    private JsonObject store(String original, byte[] bytes) {
        int dot = original.lastIndexOf('.');
        String stored = UUID.randomUUID() + (dot < 0 ? "" : original.substring(dot));
        files.put(stored, bytes);
        JsonObject f = new JsonObject();
        f.addProperty("path", "upload/" + stored);
        f.addProperty("link", FILE_BASE + "upload/" + stored);
        f.addProperty("domain", FILE_BASE);
        f.addProperty("name", "upload/" + stored);
        f.addProperty("originalName", original);
        f.addProperty("fileName", original);
        f.addProperty("newFileName", "upload/" + stored);
        f.addProperty("size", bytes.length);
        list("files").add(f);
        return f;
    }

    /** A chat's log (chatlog): the last ten messages of the session sent before the given time, oldest first. */
    private JsonArray chatLog(String session, long before) {
        List<JsonObject> rows = where(list("chatlog"), r -> str(r, "sessionId").equals(session)
                && Long.parseLong(str(r, "sendTimeStamp")) < before);
        rows.sort(java.util.Comparator.comparingLong(r -> Long.parseLong(str(r, "sendTimeStamp"))));
        return toArray(rows.subList(Math.max(0, rows.size() - 10), rows.size()));
    }

    /**
     * The old app's message list (searchNewList): one row per conversation of the chat log that the user wrote in,
     * newest first, each with its last message time; "lasttime" (when not 0) gives the conversations before it.
     * An incident's group ("group|<zqid>") is a case conversation (class 2) with the incident's type, level and time.
     */
    private JsonArray conversations(String userId, long before) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject r : list("chatlog")) {
            if (!str(r, "sendId").equals(userId) && !last.containsKey(str(r, "sessionId"))) continue;
            JsonObject prev = last.get(str(r, "sessionId"));
            if (prev == null || Long.parseLong(str(r, "sendTimeStamp")) > Long.parseLong(str(prev, "sendTimeStamp"))) last.put(str(r, "sessionId"), r);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : last.values()) {
            long time = Long.parseLong(str(m, "sendTimeStamp"));
            if (before > 0 && time >= before) continue;
            JsonObject c = new JsonObject();
            c.addProperty("lasttime", time);
            JsonObject zq = str(m, "receiveId").startsWith("group|") ? find(list("zqxx"), "id", str(m, "sessionId")) : null;
            if (zq != null) {
                c.addProperty("class", 2);
                c.addProperty("id", str(m, "sessionId"));
                c.addProperty("cf_zqxx_id", str(zq, "id"));
                c.addProperty("ajlx", str(zq, "ajlxdm"));
                c.addProperty("ajdjbh", str(zq, "ajdjdm"));
                c.addProperty("bjsj", str(zq, "bjsj"));
                c.addProperty("mc", str(m, "receiveName"));
                // The user's own name and picture for the group (buz_SaveChatsSz).
                JsonObject sz = find(where(list("chartssz"), r -> str(r, "uid").equals(userId)), "gid", str(m, "sessionId"));
                if (sz != null) {
                    if (!str(sz, "gnc").isEmpty()) c.addProperty("mc", str(sz, "gnc"));
                    c.addProperty("gtx", str(sz, "gtx"));
                }
            } else {
                c.addProperty("class", 1);
                c.addProperty("uid", userId);
                c.addProperty("fid", str(m, "receiveId"));
                c.addProperty("fname", str(m, "receiveName"));
            }
            rows.add(c);
        }
        rows.sort((a, b) -> Long.compare(b.get("lasttime").getAsLong(), a.get("lasttime").getAsLong()));
        return toArray(rows);
    }

    /**
     * The older app's main screen: the user's button rights (RoleFunBean, the rows of btnrole), the unit's overdue
     * incidents (CzcsInfo) and the vehicles of its reports (clbbxx) not back by their return time (BbWgdClxxInfo).
     */
    private JsonElement rightsAndReminders(String name, JsonObject user) {
        JsonArray out = new JsonArray();
        switch (name) {
            case "buz_GetBtnRole":
                return ok(toArray(where(list("btnrole"), r -> str(r, "userid").equals(str(user, "id")))));
            case "buz_GetCzcs":
                for (JsonObject zq : overdue(str(user, "dept_id"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("cf_zqxx_id", str(zq, "id"));
                    r.addProperty("ajlx", str(zq, "ajlxdm"));
                    r.addProperty("czzt", str(zq, "ajztbh"));
                    copy(zq, r, "ajlxmc", "ajdjbh", "ajztbh", "bjsj", "ddsj", "cdsj", "dcsj", "ddxcsj", "sfdz", "bz");
                    out.add(r);
                }
                return ok(out);
            case "buz_GetBbWgdClxx":
                for (JsonObject bb : where(scoped("clbbxx", str(user, "dept_id")), r -> str(r, "gdsj").compareTo(now()) < 0)) {
                    for (JsonElement cl : bb.getAsJsonArray("cllist")) {
                        JsonObject r = new JsonObject();
                        r.addProperty("bbid", str(bb, "id"));
                        copy(cl.getAsJsonObject(), r, "clid", "cphm");
                        copy(bb, r, "cdsy", "ddgb", "cdsj", "gdsj");
                        out.add(r);
                    }
                }
                return ok(out);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ older tree: incidents

    /**
     * The older tree's incident list (buz_getJqxxList): the user's station's incidents whose state (ajztbh) is
     * among ajzt (any when none is sent), of type ajlx, called between startDate and endDate, holding the
     * keyword; cjid asks for one.
     */
    private JsonObject caseList(JsonObject req, String dept) {
        List<String> states = java.util.Arrays.asList(str(req, "ajzt").split(","));
        String start = str(req, "startDate"), end = str(req, "endDate"), kw = str(req, "keyword");
        List<JsonObject> rows = where(incidents(dept), r -> (!req.has("ajzt") || states.contains(str(r, "ajztbh")))
                && matches(r, "ajlxdm", str(req, "ajlx")) && matches(r, "zgdwid", str(req, "deptid"))
                && matches(r, "id", str(req, "cjid")) && (kw.isEmpty() || r.toString().contains(kw))
                && (start.isEmpty() || str(r, "bjsj").compareTo(start) >= 0) && (end.isEmpty() || str(r, "bjsj").compareTo(end) <= 0));
        JsonObject r = ok(page(cases(sorted(rows, "bjsj")), req));
        r.addProperty("current", Math.max(1, num(str(req, "current"))));
        return r;
    }

    /** Incidents as the older tree reads them: the main station's name, and the incident's log (sxh) as sxxx, oldest first. */
    private List<JsonObject> cases(List<JsonObject> zqs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject zq : zqs) {
            JsonObject c = zq.deepCopy();
            c.addProperty("deptname", str(zq, "zgdwmc"));
            // The safety template chosen for it on the detail's 安情感知 tab (sys_Save zh_zq_fbxx).
            JsonObject fb = find(list("zh_zq_fbxx"), "zqid", str(zq, "id"));
            if (fb != null) {
                c.addProperty("mbid", str(fb, "mbid"));
                c.addProperty("fbxxid", str(fb, "id"));
            }
            List<JsonObject> log = sorted(where(list("sxh"), s -> str(s, "zqid").equals(str(zq, "id")) && s.has("czlx")), "create_time");
            java.util.Collections.reverse(log);
            JsonArray sxxx = new JsonArray();
            for (JsonObject s : log) {
                JsonObject x = new JsonObject();
                copy(s, x, "id", "czlx", "sxhbt", "ly", "content", "ryid", "dept_id", "dept_name");
                x.addProperty("time", str(s, "create_time"));
                x.addProperty("jqxxly", str(s, "lymc"));
                sxxx.add(x);
            }
            c.add("sxxx", sxxx);
            out.add(c);
        }
        return out;
    }

    /**
     * An entry of the incident's log from the older tree (buz_SaveSxh: zqid, czlx, ly, content {lx, text, links}),
     * kept with its sender and, for the live app's log, its title and text.
     */
    private JsonObject saveSxh(JsonObject d, JsonObject user) {
        JsonObject content = d.getAsJsonObject("content");
        JsonObject s = new JsonObject();
        copy(d, s, "zqid", "czlx", "ly");
        s.addProperty("content", content.toString());
        s.addProperty("sxhbt", str(content, "lx"));
        s.addProperty("cznr", str(content, "text"));
        s.addProperty("create_time", now());
        s.addProperty("fksj", now());
        s.addProperty("account", str(user, "real_name"));
        s.addProperty("lymc", "app".equals(str(d, "ly")) ? "App端" : str(d, "ly"));
        s.addProperty("ryid", str(user, "cf_ryjbxx_id"));
        s.addProperty("dept_id", str(user, "dept_id"));
        s.addProperty("dept_name", str(user, "dept_name"));
        return save("sxh", s);
    }

    // ------------------------------------------------------------------ live app (wxz)

    private JsonElement wxz(String name, JsonObject req, JsonObject user) {
        String dept = str(user, "dept_id");
        String id = str(req, "id");
        switch (name) {
            case "gl_save_device_info":
                return ok(save("devices", req));
            case "Xgmm":
                return changePassword(user, str(req, "jmm"), str(req, "xmm"));
            case "GetYjxx":
                return ok(page(scoped("yjxx", dept), req));
            case "GetCzGps":
                return ok(carGps(dept));
            case "GetDmList":
                return ok(page(sorted(filter(scoped("dmjl", dept), req, "dmsj"), "dmsj"), req));
            case "GetZd":
                return ok(dict(str(req, "code")));
            case "FkXcqk": {
                JsonObject fk = new JsonObject();
                fk.addProperty("zqid", id);
                copy(req, fk, "xcqkms", "xczp", "fkdz", "gis_x", "gis_y", "ly");
                fk.addProperty("fksj", System.currentTimeMillis());
                fk.addProperty("fkr", str(user, "real_name"));
                save("xcqk", fk);
                log(id, Sxh.XCFK, str(req, "xcqkms"), str(req, "xczp"), user, req);
                return ok(null);
            }
            case "GetXfz":
                return ok(find(list("xfz"), "id", dept));
            case "GetXcqk":
                return ok(toArray(sorted(where(list("xcqk"), r -> str(r, "zqid").equals(id)), "fksj")));
            case "GetSxh":
                return ok(toArray(sorted(where(list("sxh"), r -> str(r, "zqid").equals(id)), "create_time")));
            case "XzXcrwfk": {
                JsonObject fk = new JsonObject();
                fk.addProperty("xcrw_id", str(req, "xcrwid"));
                copy(req, fk, "fknr", "dz", "gis_x", "gis_y", "fkfj");
                fk.addProperty("dept_id", dept);
                fk.addProperty("create_time", now());
                return ok(save("xcrwfk", fk));
            }
            case "GetZbgqxx":
                return ok(expired(dept));
            case "XgXfzBt": {
                JsonObject xfz = find(list("xfz"), "id", dept);
                if (xfz == null) return fail(500, "消防站不存在");
                xfz.addProperty("btzt", Integer.parseInt(str(req, "zt")));
                return ok(null);
            }
            case "XgSyzt": {
                JsonObject sy = find(list("zbzy"), "id", id);
                if (sy == null) return fail(500, "水源不存在");
                sy.addProperty("kyzt", str(req, "zt"));
                return ok(null);
            }
            case "BsZbxx": {
                JsonObject bs = new JsonObject();
                bs.addProperty("bssj", now());
                bs.addProperty("bssl", str(req, "sl"));
                copy(req, bs, "bz", "fjtp", "shyy");
                bs.addProperty("dept_id", dept);
                bs.addProperty("pc_id", id);
                bs.addProperty("zblxdm", str(req, "zblx"));
                bs.addProperty("zblxmc", dictName("ZBQCLB", str(req, "zblx")));
                JsonObject zb = find(list("equipment"), "id", id);
                if (zb != null) zb.addProperty("bszs", String.valueOf(num(str(zb, "bszs")) + num(str(req, "sl"))));
                return ok(save("zbbsjl", bs));
            }
            case "XgZbxx": {
                JsonArray items = req.has("param") ? JsonParser.parseString(str(req, "param")).getAsJsonArray() : single(req);
                for (JsonElement e : items) {
                    JsonObject zb = e.getAsJsonObject();
                    if (!zb.has("dept_id")) zb.addProperty("dept_id", dept);
                    names(zb, "zblxbm", "ZBQCLB", "zblxmc", "dw", "JLDW", "dwmc");
                    if (str(zb, "id").isEmpty()) zb.addProperty("lrrq", now());
                    save("equipment", zb);
                }
                return ok(null);
            }
            case "GetZblxtj":
                return ok(typeCounts(dept, str(req, "lx")));
            case "GetZbxx":
                return ok(page(byType(dept, req), req));
            case "GetZbPcxx":
                return ok(page(where(scoped("equipment", dept), r -> str(r, "zblxbm").equals(str(req, "zblxdm"))), req));
            case "GetZbbsxx":
                return ok(page(sorted(where(filter(scoped("zbbsjl", dept), req, "bssj"),
                        r -> matches(r, "pc_id", str(req, "pcid"))), "bssj"), req));
            case "GetPbxx":
                return ok(rosters(dept, str(req, "startTime"), str(req, "endTime")));
            case "XgPbxx":
                setRosters(dept, str(req, "startTime"), str(req, "endTime"), str(req, "ryIds"));
                return ok(null);
            case "GetRyxx":
                return ok(page(filter(scoped("ryxx", dept), req, null), req));
            case "GetRyxq":
                return ok(find(list("ryxx"), "id", id));
            case "XgRyxx":
                names(req, "gw", "GW", "gwmc", "zt", "RYZK", "ztmc", "xb", "XB", "xbmc", "mz", "MZ", "mzmc",
                        "zzmm", "ZZMM", "zzmmmc", "xl", "XL", "xlmc");
                return ok(save("ryxx", withDept(req, dept)));
            case "ScRyxx":
                return ok(remove("ryxx", id));
            case "GetLdlqxx":
                return ok(page(filter(scoped("ldlq", dept), req, null), req));
            case "XgLdlqxx":
                return ok(save("ldlq", withDept(req, dept)));
            case "ScLdlqxx":
                return ok(remove("ldlq", id));
            case "GetClxx":
                return ok(page(filter(scoped("clxx", dept), req, null), req));
            case "GetClxq":
                return ok(find(list("clxx"), "id", id));
            case "ScClxx":
                return ok(remove("clxx", id));
            case "XgClxx":
                names(req, "lx", "CLLX", "lxmc", "dj", "CLDJ", "djmc", "zt", "CLSYZT", "ztmc");
                return ok(save("clxx", withDept(req, dept)));
            case "XgClBt": {
                JsonObject cl = find(list("clxx"), "id", str(req, "clid"));
                if (cl == null) return fail(500, "车辆不存在");
                cl.addProperty("btzt", str(req, "zt"));
                return ok(null);
            }
            case "GetYaxx": {
                // GetYaFjxx (onlyfj "1") reads a bare list, GetYaxx a page.
                boolean fj = "1".equals(str(req, "onlyfj"));
                List<JsonObject> yas = where(filter(list("yaxx"), req, null), r -> fj != str(r, "yafj").isEmpty());
                return ok(fj ? toArray(paged(yas, req)) : page(yas, req));
            }
            case "GetZqList": {
                List<JsonObject> zq = filter(incidents(dept), req, "bjsj");
                // zt is a tab of the pad's list: "0" 未处置, "1" in hand (签收/到场), "3" done (处置/归队).
                String zt = str(req, "zt");
                zq = where(zq, r -> matches(r, "ajlxdm", str(req, "lx")) && matches(r, "ajdjdm", str(req, "dj"))
                        && (zt.isEmpty() || !str(r, "ajztdm").isEmpty() && ("1".equals(zt) ? "12" : "3".equals(zt) ? "34" : zt).contains(str(r, "ajztdm"))));
                JsonObject r = ok(page(sorted(zq, "bjsj"), req));
                r.addProperty("current", Math.max(1, num(str(req, "current"))));
                return r;
            }
            case "GetZqxq":
                return ok(find(list("zqxx"), "id", str(req, "zqid")));
            case "GetZbzy":
                return ok(nearby(find(list("zqxx"), "id", str(req, "zqid"))));
            case "GetXcrw":
                return ok(page(where(filter(scoped("xcrw", dept), req, "start_time"), r -> matches(r, "id", id)), req));
            case "XgXcrwzt": {
                JsonObject rw = find(list("xcrw"), "id", id);
                if (rw == null) return fail(500, "任务不存在");
                String zt = str(req, "zt");
                rw.addProperty("status", zt);
                rw.addProperty("statusMc", "1".equals(zt) ? "已签收" : "2".equals(zt) ? "已完成" : "未签收");
                return ok(null);
            }
            case "GetXcrwfk":
                return ok(page(sorted(where(list("xcrwfk"), r -> str(r, "xcrw_id").equals(str(req, "xcrwid"))), "create_time"), req));
            case "GetXfzCsTx":
                return ok(toArray(overdue(dept)));
            case "GetCzya": {
                JsonObject zq = find(list("zqxx"), "id", id);
                String lx = zq == null ? "" : str(zq, "ajlxdm");
                return ok(toArray(where(list("czya"), r -> str(r, "zqid").equals(id) || str(r, "czdxdm").equals(lx))));
            }
            case "XgJqzt": {
                JsonObject zq = find(list("zqxx"), "id", id);
                if (zq == null) return fail(500, "警情不存在");
                String zt = str(req, "zt");
                if (zt.isEmpty()) zt = String.valueOf(Math.min(4, num(str(zq, "ajztdm")) + 1));
                zq.addProperty("ajztdm", zt);
                zq.addProperty("ajztmc", Sxh.statusName(zt));
                log(id, Sxh.JQZTBG, Sxh.statusName(zt), Sxh.statusName(zt), user, req);
                return ok(null);
            }
            case "GetAppBb": {
                // The older tree's GetAppBb sends no body: the phone app's entries (type 0).
                String kind = str(req, "type").isEmpty() ? "0" : str(req, "type");
                return ok(toArray(where(list("appbb"), r -> str(r, "type").equals(kind))));
            }
            default:
                return null;
        }
    }

    /** Names of the incident-log kinds (Sxh.TYPE_*) and statuses (DjCJXX.JQ_STATUS_*). */
    private static final class Sxh {
        static final String JQZTBG = "jqztbg";
        static final String XCFK = "xcfk";

        static String statusName(String zt) {
            switch (zt) {
                case "0": return "待签收";
                case "1": return "已签收";
                case "2": return "已到场";
                case "3": return "已处置";
                default: return "已归队";
            }
        }
    }

    private void log(String zqid, String type, String title, String content, JsonObject user, JsonObject req) {
        JsonObject s = new JsonObject();
        s.addProperty("zqid", zqid);
        s.addProperty("type", type);
        s.addProperty("sxhbt", title);
        s.addProperty("cznr", content);
        s.addProperty("create_time", now());
        s.addProperty("fksj", now());
        s.addProperty("account", str(user, "real_name"));
        s.addProperty("ly", str(req, "ly"));
        s.addProperty("lymc", "sc".equals(str(req, "ly")) ? "手持" : str(req, "ly"));
        copy(req, s, "gis_x", "gis_y", "fkdz");
        save("sxh", s);
    }

    /** Overdue: not yet handled (status below 已处置) this many minutes after the call. */
    private List<JsonObject> overdue(String dept) {
        long limit = System.currentTimeMillis() - db.get("overdueMinutes").getAsLong() * 60000L;
        String before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(limit));
        return where(incidents(dept), r -> num(str(r, "ajztdm")) < 3 && str(r, "bjsj").compareTo(before) < 0);
    }

    private List<JsonObject> incidents(String dept) {
        return where(list("zqxx"), r -> str(r, "zgdwid").equals(dept));
    }

    private JsonArray carGps(String dept) {
        JsonArray out = new JsonArray();
        for (JsonObject cl : scoped("clxx", dept)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", str(cl, "id"));
            p.addProperty("cphm", str(cl, "cphm"));
            p.addProperty("gis_x", str(cl, "gis_x"));
            p.addProperty("gis_y", str(cl, "gis_y"));
            JsonObject last = gps == null ? null : gps.latest(str(cl, "gpsbh"));
            if (last != null) {
                p.addProperty("gis_x", str(last, "gis_x"));
                p.addProperty("gis_y", str(last, "gis_y"));
            }
            if (!str(p, "gis_x").isEmpty()) out.add(p);
        }
        return out;
    }

    private JsonArray dict(String code) {
        JsonArray out = new JsonArray();
        JsonElement d = db.getAsJsonObject("dictionaries").get(code);
        if (d != null) for (JsonElement e : d.getAsJsonArray()) out.add(e.deepCopy());
        return out;
    }

    private String dictName(String code, String key) {
        String name = dictField(code, key, "value");
        return name == null ? "" : name;
    }

    /** A field of the dictionary's entry with that key (an equipment type's unit dw, say); null without the entry. */
    private String dictField(String code, String key, String field) {
        for (JsonElement e : dict(code)) if (str(e.getAsJsonObject(), "key").equals(key)) return str(e.getAsJsonObject(), field);
        return null;
    }

    /**
     * Fills the names of the codes a record was sent with from the dictionaries, in triples (code field,
     * dictionary, name field); a code that was not sent leaves the stored name as it is.
     */
    private void names(JsonObject r, String... triples) {
        for (int i = 0; i + 2 < triples.length; i += 3) {
            String name = str(r, triples[i]).isEmpty() ? "" : dictName(triples[i + 1], str(r, triples[i]));
            if (!name.isEmpty()) r.addProperty(triples[i + 2], name);
        }
    }

    /** True when type key sits at or below ancestor in the dictionary's parent_key tree. */
    private boolean under(String code, String key, String ancestor) {
        Map<String, String> parent = new HashMap<>();
        for (JsonElement e : dict(code)) parent.put(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "parent_key"));
        for (String k = key; k != null && !k.isEmpty(); k = parent.get(k)) if (k.equals(ancestor)) return true;
        return false;
    }

    private JsonArray typeCounts(String dept, String lx) {
        JsonArray out = new JsonArray();
        for (JsonElement e : dict("ZBQCLB")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "parent_key").equals(lx)) continue;
            int n = 0;
            for (JsonObject zb : scoped("equipment", dept)) if (under("ZBQCLB", str(zb, "zblxbm"), str(t, "key"))) n += num(str(zb, "sl"));
            JsonObject c = new JsonObject();
            c.addProperty("lx", str(t, "key"));
            c.addProperty("mc", str(t, "value"));
            c.addProperty("count", String.valueOf(n));
            out.add(c);
        }
        return out;
    }

    /** One row per equipment type with the summed quantity of its batches. */
    private List<JsonObject> byType(String dept, JsonObject req) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        String lx = str(req, "lx");
        for (JsonObject zb : filter(scoped("equipment", dept), req, null)) {
            String t = str(zb, "zblxbm");
            if (!lx.isEmpty() && !under("ZBQCLB", t, lx)) continue;
            JsonObject row = rows.get(t);
            if (row == null) {
                row = new JsonObject();
                copy(zb, row, "zblxbm", "zblxmc", "dw", "dwmc");
                // The types list shows its unit by name in dw.
                row.addProperty("dw", str(zb, "dwmc").isEmpty() ? dictName("JLDW", str(zb, "dw")) : str(zb, "dwmc"));
                row.addProperty("id", t);
                row.addProperty("sl", 0);
                rows.put(t, row);
            }
            row.addProperty("sl", row.get("sl").getAsInt() + num(str(zb, "sl")));
        }
        return new ArrayList<>(rows.values());
    }

    private JsonObject expired(String dept) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String soon = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 30L * 86400000L));
        JsonArray jjgq = new JsonArray();
        JsonArray ygq = new JsonArray();
        for (JsonObject zb : scoped("equipment", dept)) {
            String gq = str(zb, "gqsj");
            if (gq.isEmpty() || gq.compareTo(soon) > 0) continue;
            JsonObject item = zb.deepCopy();
            item.addProperty("zsl", num(str(zb, "sl")));
            boolean past = gq.compareTo(today) < 0;
            item.addProperty("gqmc", past ? "已过期" : "即将过期");
            (past ? ygq : jjgq).add(item);
        }
        JsonObject r = new JsonObject();
        r.add("jjgq", jjgq);
        r.add("ygq", ygq);
        return r;
    }

    private JsonArray rosters(String dept, String start, String end) {
        JsonArray out = new JsonArray();
        List<JsonObject> days = scoped("pbxx", dept);
        days.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        for (JsonObject pb : days) {
            String d = str(pb, "date");
            if ((!start.isEmpty() && d.compareTo(start.substring(0, Math.min(10, start.length()))) < 0)
                    || (!end.isEmpty() && d.compareTo(end.substring(0, Math.min(10, end.length()))) > 0)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("date", d);
            r.addProperty("id", str(pb, "id"));
            JsonArray zbry = new JsonArray();
            for (String ry : str(pb, "ryIds").split(",")) {
                JsonObject p = find(list("ryxx"), "id", ry);
                if (p != null) zbry.add(p);
            }
            r.add("zbry", zbry);
            out.add(r);
        }
        return out;
    }

    private void setRosters(String dept, String start, String end, String ryIds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long from = f.parse(start).getTime();
            long to = end.isEmpty() ? from : f.parse(end).getTime();
            for (long t = from; t <= to; t += 86400000L) {
                String d = f.format(new Date(t));
                JsonObject pb = null;
                for (JsonObject r : scoped("pbxx", dept)) if (str(r, "date").equals(d)) pb = r;
                if (pb == null) {
                    pb = new JsonObject();
                    pb.addProperty("date", d);
                    pb.addProperty("dept_id", dept);
                    pb = save("pbxx", pb);
                }
                pb.addProperty("ryIds", ryIds == null ? "" : ryIds);
            }
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Water points and stations within 5 km of the incident. */
    private JsonArray nearby(JsonObject zq) {
        JsonArray out = new JsonArray();
        if (zq == null) return out;
        double x = dbl(str(zq, "gis_x")), y = dbl(str(zq, "gis_y"));
        for (JsonObject p : list("zbzy")) {
            double dx = (dbl(str(p, "gis_x")) - x) * 111320 * Math.cos(Math.toRadians(y));
            double dy = (dbl(str(p, "gis_y")) - y) * 110540;
            if (Math.sqrt(dx * dx + dy * dy) <= 5000) out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ older tree (actions)

    /**
     * The older tree's endpoints that do more than read or save one table: each changes the records that
     * the app's lists and details read (vehicles clxx, incidents zqxx, rosters pbxx, approvals spxx, the
     * incident's people ryjklb_jcsj, ...). Null for any other endpoint.
     */
    private JsonElement action(String name, JsonObject req, JsonObject user) {
        String dept = str(user, "dept_id");
        JsonObject data = str(req, "data").startsWith("{") ? JsonParser.parseString(str(req, "data")).getAsJsonObject() : req;
        switch (name) {
            case "buz_ArrangeDuty":
                return arrangeDuty(dept, day(str(req, "date")), "true".equals(str(req, "isSmart")));
            case "buz_Updatezbr":
                return ok(setPost(dept, day(str(req, "date")), str(req, "gwid"), str(req, "userid")));
            case "buz_SetClzt": {
                JsonObject cl = JsonParser.parseString(str(req, "cldata")).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("upclxx", setCarState(str(cl, "clid"), str(cl, "clzzzt"), str(cl, "zqid")));
                return ok(r);
            }
            case "buz_PubUpCarStatus":
                return ok(setCarState(str(req, "clid"), str(req, "clzt"), ""));
            case "buz_NewPubUpCarStatus":
                return carReport(data, user);
            case "buz_ShSpxx":
                return approve(data, user);
            case "app_Zqdjsjsh": {
                JsonObject sxxx = data.getAsJsonObject("sxxx");
                JsonObject zq = find(list("zqxx"), "id", str(data, "zqid"));
                if (zq == null) return fail(404, "警情不存在");
                JsonArray spnr = new JsonArray();
                spnr.add(item("申请等级", dictName("AJDJ", str(sxxx, "ajdjbh"))));
                spnr.add(item("申请理由", str(data, "sqly")));
                return ok(application(str(data, "splx"), str(zq, "id"), str(zq, "id"), sxxx, str(data, "sqly"), spnr, user).get("id"));
            }
            case "zhzx_SjZqdj":
                return ok(levelToOffer(find(list("zqxx"), "id", str(req, "zqid")), req));
            case "set_Clzt_ztfd": {
                JsonObject sh = new JsonObject();
                copy(data, sh, "zqid", "clids");
                sh.addProperty("lx", num(str(data, "tzlx")));
                sh.addProperty("bt", "3".equals(str(data, "tzlx")) ? "返场" : "中途返队");
                sh.addProperty("nr", str(data, "fdyy"));
                sh.addProperty("shzt", 1);
                sh.addProperty("dept_id", dept);
                sh = save("tzsh", sh);
                sh.addProperty("pid", str(sh, "id"));
                return ok(sh);
            }
            case "buz_ShTzxx": {
                JsonObject sh = find(list("tzsh"), "pid", str(data, "id"));
                if (sh == null) return fail(404, "审核记录不存在");
                copy(data, sh, "issh", "shzt", "sfdc");
                return ok(sh);
            }
            case "buz_SetJqzt": {
                JsonObject zq = find(list("zqxx"), "id", str(data, "zqid"));
                if (zq == null) return fail(404, "警情不存在");
                zq.addProperty("ajztbh", str(data, "zzzt"));
                zq.addProperty("ajztmc", dictName("AJZT", str(data, "zzzt")));
                return ok(zq);
            }
            case "buz_UpdateCjxx":
                for (JsonObject zq : list("zqxx")) {
                    JsonObject cj = zq.has("cjxx") ? find(toList(zq.getAsJsonArray("cjxx")), "id", str(data, "id")) : null;
                    if (cj == null) continue;
                    for (Map.Entry<String, JsonElement> e : data.entrySet()) cj.add(e.getKey(), e.getValue());
                    return ok(cj);
                }
                return fail(404, "出警记录不存在");
            case "jcj_tydp":
                return dispatch(str(req, "data"), user);
            case "znzh_PlFszl":
                return ok(instruct(req, user));
            case "znzh_AddRwdt": {
                JsonObject rw = find(list("zqrw"), "id", str(data, "rwid"));
                if (rw == null) return fail(404, "任务不存在");
                JsonObject dt = data.deepCopy();
                dt.addProperty("fkrymc", str(user, "name"));
                dt.addProperty("fksj", now());
                if (!rw.has("rwdt")) rw.add("rwdt", new JsonArray());
                rw.getAsJsonArray("rwdt").add(dt);
                return ok(dt);
            }
            case "App_Ryjchc":
                return ok(inOrOut(req));
            case "GetZqRylb_hc":
                return ok(toArray(where(incidentPeople(str(req, "zqid"), str(req, "xfjgid")),
                        r -> str(r, "sfzhc").equals(str(req, "sfzhc")))));
            case "GetHcRyjklb_sssj":
                return ok(toArray(incidentPeople(str(req, "zqid"), str(req, "xfjgid"))));
            case "app_sendMsg":
                return sms(str(req, "dh"), str(req, "content"), user);
            case "buz_CheckChartsJY": {
                String t = now();
                return ok(new com.google.gson.JsonPrimitive(!where(list("chartsjy"), r -> str(r, "uid").equals(str(req, "uid"))
                        && matches(r, "gid", str(req, "gid")) && str(r, "kssj").compareTo(t) <= 0 && str(r, "jssj").compareTo(t) >= 0).isEmpty()));
            }
            case "buz_SaveChatsSz": {
                JsonObject sz = find(where(list("chartssz"), r -> str(r, "uid").equals(str(data, "uid"))), "gid", str(data, "gid"));
                if (sz != null) data.addProperty("id", str(sz, "id"));
                return ok(save("chartssz", data));
            }
            case "znzh_UpdateYjzt": {
                JsonObject yj = find(list("fxyj"), "id", str(req, "id"));
                if (yj == null) return fail(404, "预警不存在");
                yj.addProperty("ywx", str(req, "zt"));
                yj.addProperty("ywxzt", num(str(req, "zt")));
                return ok(new com.google.gson.JsonPrimitive(true));
            }
            case "Syfp_Syfpcl":
                return allot(req);
            case "Syfp_Wfpcl":
                return ok(toArray(unallotted(str(req, "zqid"))));
            case "base_GetXzqh":
                return ok(tree(str(req, "xzqbh"), "XZQH"));
            case "base_GetXzqhJd":
                return ok(tree(str(req, "xzqbh"), "XZQH", "XZQHJD"));
            case "base_GetAqts":
                return ok(grouped("aqts", req));
            case "base_GetCzyd":
                return ok(grouped("czya", req));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ older tree: management, duty

    /**
     * The older tree's management and duty reads and its vehicle state report, in the shapes its screens read
     * (ManagementActivity's vehicles, equipment and people, the duty posts and rosters); null for other paths.
     */
    private JsonElement older(String name, JsonObject req, JsonObject user) {
        String dept = str(user, "dept_id");
        switch (name) {
            case "base_GetSjzd":
                return ok(sjzd(str(req, "code"), "true".equals(str(req, "istree")), false));
            case "base_GetZbjldw":
                return ok(sjzd("ZBQCLB", true, true));
            case "base_GetClxx": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : filter(scoped("clxx", dept), req, null)) if (matches(r, "id", str(req, "clid"))) rows.add(vehicle(r));
                return ok(toArray(paged(rows, req)));
            }
            case "buz_GetZbqcxx": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : filter(scoped("equipment", dept), req, null)) rows.add(equipmentRow(r));
                return ok(page(rows, req));
            }
            case "buz_GetRyxxByDept": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : filter(scoped("ryxx", str(req, "deptId").isEmpty() ? dept : str(req, "deptId")), req, null)) rows.add(person(r));
                return ok(toArray(paged(rows, req)));
            }
            case "base_GetYhxx": {
                // The station's accounts as people (dxlb RY): the handover's and the duty report's pickers.
                String d = str(req, "deptid").isEmpty() ? dept : str(req, "deptid");
                JsonArray out = new JsonArray();
                for (JsonObject u : where(list("users"), r -> str(r, "dept_id").equals(d))) {
                    JsonObject c = u.deepCopy();
                    c.remove("password");
                    c.addProperty("dxlb", "RY");
                    out.add(c);
                }
                return ok(out);
            }
            case "base_GetZbGwxx":
            case "buz_GetGwList":
                return ok(toArray(posts(str(req, "deptId").isEmpty() ? dept : str(req, "deptId"))));
            case "buz_GetDutyByDate":
            case "buz_GetDutyByCode":
                return ok(duty(req, str(req, "deptId").isEmpty() ? dept : str(req, "deptId"), name.endsWith("Date")));
            case "getHistoryMsg":
                return ok(history(req));
            case "searchRoomAndRoomUser":
                return ok(rooms(str(req, "roomid")));
            case "buz_GetZjxx": {
                // The experts, one group a kind (zjlx).
                Map<String, JsonObject> kinds = new LinkedHashMap<>();
                for (JsonObject zj : list("zjxx")) {
                    JsonObject k = kinds.computeIfAbsent(str(zj, "zjlx"), t -> new JsonObject());
                    k.addProperty("zjlx", str(zj, "zjlx"));
                    if (!k.has("data")) k.add("data", new JsonArray());
                    k.getAsJsonArray("data").add(zj);
                }
                return ok(toArray(new ArrayList<>(kinds.values())));
            }
            case "znzh_GetWjgx": {
                // The files the user shared and those shared with him (by name), a page at a time.
                List<JsonObject> mine = where(list("wjgx"), r -> str(r, "userid").equals(str(user, "id"))
                        || java.util.Arrays.asList(str(r, "authusers").split(",")).contains(str(user, "name")));
                JsonObject at = new JsonObject();
                at.add("current", req.get("pageCurrent"));
                at.add("size", req.get("pageSize"));
                return ok(toArray(paged(sorted(mine, "uploadtime"), at)));
            }
            case "GetRyjklb_jcsj": {
                // The command screen's people (PersonMonitoring): the station's people with their post and state.
                String d = str(req, "xfjgid").isEmpty() ? dept : str(req, "xfjgid");
                JsonArray ry = new JsonArray();
                for (JsonObject p : scoped("ryxx", d)) {
                    JsonObject m = new JsonObject();
                    for (String k : new String[]{"clzzzt", "clzzztmc", "cphm", "djdh", "hcms", "ztms"}) m.addProperty(k, "");
                    m.addProperty("id", str(p, "id"));
                    m.addProperty("mc", str(p, "xm"));
                    m.addProperty("user_id", str(p, "userid"));
                    m.addProperty("dept_id", d);
                    m.addProperty("dept_name", stationName(d));
                    m.addProperty("gw", person(p).get("gw").getAsString());
                    m.addProperty("zw", person(p).get("gw").getAsString());
                    m.addProperty("lxdh", str(p, "dh"));
                    m.addProperty("lx", "ry");
                    m.addProperty("ztmc", dictName("RYZK", str(p, "zt")));
                    m.add("hcjkxx", new JsonArray());
                    m.add("xl", new JsonArray());
                    ry.add(m);
                }
                JsonObject g = new JsonObject();
                g.addProperty("dept_id", d);
                g.addProperty("dept_name", stationName(d));
                g.add("ry", ry);
                return ok(single(g));
            }
            case "buz_SaveJjb":
                return ok(saveJjb(JsonParser.parseString(str(req, "data")).getAsJsonObject(), user));
            case "buz_GetZbbbList": {
                // stype 1 lists the reports the user hands over (jiaobr), 2 those the user takes over (jiebr), a page at a time.
                String by = str(req, "stype").equals("1") ? "jiaobr" : str(req, "stype").equals("2") ? "jiebr" : "";
                return ok(toArray(paged(where(filter(scoped("zbbb", dept), req, null), r -> by.isEmpty() || str(r, by).equals(str(user, "id"))), req)));
            }
            case "buz_SaveZbbb": {
                // A duty report names its post and its two people by id; the list reads their names.
                JsonObject d = str(req, "data").startsWith("{") ? JsonParser.parseString(str(req, "data")).getAsJsonObject() : req;
                if (str(d, "gwmc").isEmpty()) d.addProperty("gwmc", dictName("GW", str(d, "zbgw")));
                if (str(d, "jiaobrmc").isEmpty()) d.addProperty("jiaobrmc", str(find(list("users"), "id", str(d, "jiaobr")), "real_name"));
                if (str(d, "jiebrmc").isEmpty()) d.addProperty("jiebrmc", str(find(list("users"), "id", str(d, "jiebr")), "real_name"));
                if (str(d, "id").isEmpty() && str(d, "zt").isEmpty()) {
                    d.addProperty("zt", "1");
                    d.addProperty("ztmc", "待接班人确认");
                }
                return ok(save("zbbb", withDept(d, dept)));
            }
            default:
                return null;
        }
    }

    /** "2026-3-5" as the calendar sends it, as "2026-03-05". */
    private static String day(String d) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return f.format(f.parse(d));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("日期有误：" + d, e);
        }
    }

    /**
     * 排班: the rosters (pbxx) of the station from the date to the end of its month, one person of each post (GW)
     * a day, the people of a post taking turns; a smart arrangement leaves out the people not in post (RYZK 1).
     */
    private JsonObject arrangeDuty(String dept, String date, boolean smart) {
        List<JsonObject> people = where(scoped("ryxx", dept), r -> !smart || "1".equals(str(r, "zt")));
        Map<String, List<String>> byPost = new LinkedHashMap<>();
        for (JsonElement gw : dict("GW")) byPost.put(str(gw.getAsJsonObject(), "key"), new ArrayList<>());
        for (JsonObject p : people) byPost.computeIfAbsent(str(p, "gw"), k -> new ArrayList<>()).add(str(p, "id"));
        byPost.values().removeIf(List::isEmpty);
        if (byPost.isEmpty()) return fail(201, "无可排班人员");
        java.time.LocalDate d = java.time.LocalDate.parse(date);
        JsonArray out = new JsonArray();
        for (int i = 0; d.plusDays(i).getMonth() == d.getMonth(); i++) {
            List<String> onDuty = new ArrayList<>();
            for (List<String> post : byPost.values()) onDuty.add(post.get(i % post.size()));
            out.add(roster(dept, d.plusDays(i).toString(), String.join(",", onDuty)));
        }
        return ok(out);
    }

    /** 修改值班人员: the people of post gwid on the date become the ones given (ryxx ids, comma list). */
    private JsonObject setPost(String dept, String date, String gwid, String ids) {
        JsonObject pb = find(scoped("pbxx", dept), "date", date);
        List<String> onDuty = new ArrayList<>();
        for (String id : pb == null ? new String[0] : str(pb, "ryIds").split(",")) {
            JsonObject p = find(list("ryxx"), "id", id);
            if (!id.isEmpty() && (p == null || !str(p, "gw").equals(gwid))) onDuty.add(id);
        }
        for (String id : ids.split(",")) if (!id.isEmpty() && !onDuty.contains(id)) onDuty.add(id);
        return roster(dept, date, String.join(",", onDuty));
    }

    private JsonObject roster(String dept, String date, String ryIds) {
        JsonObject pb = find(scoped("pbxx", dept), "date", date);
        if (pb == null) {
            pb = new JsonObject();
            pb.addProperty("date", date);
            pb.addProperty("dept_id", dept);
            pb = save("pbxx", pb);
        }
        pb.addProperty("ryIds", ryIds);
        return pb;
    }

    /**
     * Sets the state (CLZZZT) of the vehicles clids names and, with an incident, their row in its vehicle list;
     * answers the changed vehicles as the app's status message carries them (upclxx).
     */
    private JsonArray setCarState(String clids, String state, String zqid) {
        JsonArray up = new JsonArray();
        JsonObject zq = zqid.isEmpty() ? null : find(list("zqxx"), "id", zqid);
        for (String id : clids.split(",")) {
            JsonObject cl = find(list("clxx"), "id", id);
            if (cl == null) continue;
            cl.addProperty("clzzzt", state);
            cl.addProperty("clzzztmc", dictName("CLZZZT", state));
            if (zq != null) {
                if (!zq.has("clxx")) zq.add("clxx", new JsonArray());
                JsonObject row = find(toList(zq.getAsJsonArray("clxx")), "clid", id);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("clid", id);
                    row.addProperty("clmc", str(cl, str(cl, "clmc").isEmpty() ? "lxmc" : "clmc"));
                    copy(cl, row, "cphm", "dept_id");
                    zq.getAsJsonArray("clxx").add(row);
                }
                copy(cl, row, "clzzzt", "clzzztmc");
            }
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("cllxdm", str(cl, str(cl, "cllxdm").isEmpty() ? "lx" : "cllxdm"));
            copy(cl, u, "clzzzt", "dept_id");
            up.add(u);
        }
        return up;
    }

    /**
     * 车辆状态上报 (buz_NewPubUpCarStatus): type 1 sets the state, type 3 sets it and ends the vehicles' report
     * (bbid), type 2 reports the change for approval: a report (clbbxx) and its application (spxx, splx CL); the
     * vehicles keep their state and show the reported one (cllszt, lsztmc) until it is approved.
     */
    private JsonElement carReport(JsonObject d, JsonObject user) {
        String type = str(d, "type"), clids = str(d, "clids"), state = str(d, "clzt");
        JsonObject r = new JsonObject();
        switch (type) {
            case "1":
                r.add("upclxx", setCarState(clids, state, ""));
                break;
            case "3": {
                r.add("upclxx", setCarState(clids, state, ""));
                reported(clids, null);
                JsonObject bb = find(list("clbbxx"), "id", str(d, "bbid"));
                if (bb != null) bb.addProperty("jssj", now());
                break;
            }
            case "2": {
                JsonObject bb = new JsonObject();
                copy(d, bb, "cdsy", "cdrs", "cdsj", "gdsj", "ddgb", "ddspld", "zdspld", "clids");
                bb.addProperty("clid", clids);
                bb.addProperty("clzzzt", state);
                List<String> leaders = new ArrayList<>();
                for (String id : str(d, "ddgb").split(",")) {
                    JsonObject p = find(list("ryxx"), "id", id);
                    if (p != null) leaders.add(str(p, "xm"));
                }
                bb.addProperty("ddgbmc", String.join(",", leaders));
                JsonArray cars = new JsonArray();
                List<String> plates = new ArrayList<>();
                for (String id : clids.split(",")) {
                    JsonObject cl = find(list("clxx"), "id", id);
                    if (cl == null) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("clid", id);
                    c.addProperty("cphm", str(cl, "cphm"));
                    c.addProperty("cllxmc", str(cl, str(cl, "cllxmc").isEmpty() ? "lxmc" : "cllxmc"));
                    cars.add(c);
                    plates.add(str(cl, "cphm"));
                }
                if (cars.size() == 0) return fail(404, "车辆不存在");
                bb.add("cllist", cars);
                bb.addProperty("cjsj", now());
                bb.addProperty("cjr", str(user, "name"));
                copy(user, bb, "dept_id", "dept_name");
                bb = save("clbbxx", bb);
                reported(clids, bb);
                JsonArray spnr = new JsonArray();
                spnr.add(item("车牌号码", String.join(",", plates)));
                spnr.add(item("报备状态", dictName("CLZZZT", state)));
                // The report's list shows its 备注 alone: what the form sent.
                spnr.add(item("备注", "出动事由：" + str(d, "cdsy") + "\n带队干部：" + String.join("、", leaders) + "\n出动人数："
                        + str(d, "cdrs") + "\n大队审批领导：" + str(d, "ddspld") + "\n出动时间：" + str(d, "cdsj") + "\n归队时间：" + str(d, "gdsj")));
                JsonObject sxxx = new JsonObject();
                sxxx.addProperty("clids", clids);
                sxxx.addProperty("clzt", state);
                application("CL", str(bb, "id"), "", sxxx, str(d, "cdsy"), spnr, user);
                r.add("upclxx", new JsonArray());
                break;
            }
            default:
                return fail(400, "未知的上报类型：" + type);
        }
        return ok(single(r));
    }

    /** Marks the vehicles as under report bb (its state waits for approval), or clears that mark. */
    private void reported(String clids, JsonObject bb) {
        for (String id : clids.split(",")) {
            JsonObject cl = find(list("clxx"), "id", id);
            if (cl == null) continue;
            cl.addProperty("cllszt", bb == null ? "" : str(bb, "clzzzt"));
            cl.addProperty("lsztmc", bb == null ? "" : dictName("CLZZZT", str(bb, "clzzzt")));
            cl.addProperty("bbid", bb == null ? "" : str(bb, "id"));
        }
    }

    /** An application for approval (spxx, state SPZT 01) of kind splx about record glid. */
    private JsonObject application(String splx, String glid, String zqid, JsonObject sxxx, String sqly, JsonArray spnr, JsonObject user) {
        JsonObject sp = new JsonObject();
        sp.addProperty("splx", splx);
        sp.addProperty("glid", glid);
        sp.addProperty("zqid", zqid);
        sp.addProperty("sxxx", sxxx.toString());
        sp.addProperty("spnr", spnr.toString());
        sp.addProperty("sqly", sqly);
        sp.addProperty("sqjgid", str(user, "dept_id"));
        sp.addProperty("sqjgmc", str(user, "dept_name"));
        sp.addProperty("sqryid", str(user, "id"));
        sp.addProperty("sqrymc", str(user, "name"));
        sp.addProperty("create_user", str(user, "id"));
        sp.addProperty("create_username", str(user, "name"));
        sp.addProperty("sqsj", now());
        sp.addProperty("spzt", "01");
        sp.addProperty("spztmc", dictName("SPZT", "01"));
        sp.addProperty("dept_id", str(user, "dept_id"));
        return save("spxx", sp);
    }

    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("keyName", key);
        o.addProperty("valueName", value);
        return o;
    }

    /**
     * 审批 (buz_ShSpxx): records the decision (spzt 02 approved, 03 rejected); an approved vehicle report sets
     * the vehicles' reported state, an approved level raise (ZQDJSJ) the incident's level; a decided report
     * clears the vehicles' reported state.
     */
    private JsonElement approve(JsonObject d, JsonObject user) {
        JsonObject sp = find(list("spxx"), "id", str(d, "id"));
        if (sp == null) return fail(404, "审批不存在");
        if (!"01".equals(str(sp, "spzt"))) return fail(201, "该申请已审批");
        String spzt = str(d, "spzt");
        sp.addProperty("spzt", spzt);
        sp.addProperty("spztmc", dictName("SPZT", spzt));
        sp.addProperty("spyj", str(d, "spyj"));
        sp.addProperty("sprid", str(user, "id"));
        sp.addProperty("sprmc", str(user, "name"));
        sp.addProperty("spsj", now());
        JsonObject sxxx = str(sp, "sxxx").startsWith("{") ? JsonParser.parseString(str(sp, "sxxx")).getAsJsonObject() : new JsonObject();
        if ("CL".equals(str(sp, "splx"))) {
            if ("02".equals(spzt)) setCarState(str(sxxx, "clids"), str(sxxx, "clzt"), "");
            reported(str(sxxx, "clids"), null);
        } else if ("ZQDJSJ".equals(str(sp, "splx")) && "02".equals(spzt)) {
            JsonObject zq = find(list("zqxx"), "id", str(sp, "glid"));
            if (zq != null) {
                String level = str(sxxx, "ajdjbh");
                for (String k : new String[]{"ajdjbh", "ajdjdm"}) zq.addProperty(k, level);
                zq.addProperty("ajdjmc", dictName("AJDJ", level));
            }
        }
        return ok(sp);
    }

    /**
     * 灾情等级判定 (zhzx_SjZqdj): the highest level (levelThresholds of data.json) whose trapped people (rybksl),
     * dead (ryswsl) or vehicles (cls) the disaster site reaches, when above the incident's level; null for none.
     */
    private JsonArray levelToOffer(JsonObject zq, JsonObject req) {
        String best = null;
        for (JsonElement e : db.getAsJsonArray("levelThresholds")) {
            JsonObject t = e.getAsJsonObject();
            boolean reached = false;
            for (String k : new String[]{"rybksl", "ryswsl", "cls"}) reached |= t.has(k) && num(str(req, k)) >= t.get(k).getAsInt();
            if (reached && (best == null || str(t, "ajdjbh").compareTo(best) > 0)) best = str(t, "ajdjbh");
        }
        if (zq == null || best == null || best.compareTo(str(zq, "ajdjbh")) <= 0) return null;
        JsonObject r = new JsonObject();
        r.addProperty("ajdjbh", best);
        r.addProperty("ajdjmc", dictName("AJDJ", best));
        return single(r);
    }

    /** 统一调度 (jcj_tydp): the approved dispatch (ddnr: zqid, clids) sends the vehicles out to the incident. */
    private JsonElement dispatch(String ddnr, JsonObject user) {
        JsonObject d = ddnr.startsWith("{") ? JsonParser.parseString(ddnr).getAsJsonObject() : new JsonObject();
        JsonObject zq = find(list("zqxx"), "id", str(d, "zqid"));
        if (zq == null || str(d, "clids").isEmpty()) return fail(400, "调度内容有误");
        JsonArray up = setCarState(str(d, "clids"), "0300", str(zq, "id")); // 出动
        log(str(zq, "id"), "tydp", "统一调度", "调派车辆" + up.size() + "辆", user, d);
        return ok(up);
    }

    /** 下发指令 (znzh_PlFszl): one instruction (zl) to each receiver of jsdws; answers its id and the receivers. */
    private JsonObject instruct(JsonObject req, JsonObject user) {
        JsonObject content = JsonParser.parseString(str(req, "data")).getAsJsonObject();
        JsonObject jsdws = JsonParser.parseString(str(req, "jsdws")).getAsJsonObject();
        String zlid = "zl" + ids.incrementAndGet();
        JsonArray objs = new JsonArray();
        for (String kind : new String[]{"clxx", "ryxx"}) {
            if (!jsdws.has(kind)) continue;
            for (JsonElement e : jsdws.getAsJsonArray(kind)) {
                JsonObject to = e.getAsJsonObject();
                JsonObject zl = content.deepCopy();
                zl.addProperty("zlid", zlid);
                zl.addProperty("zqid", str(req, "zqid"));
                zl.addProperty("lx", str(req, "lx"));
                zl.addProperty("fssj", now());
                zl.addProperty("jsdwid", str(to, "ryid"));
                JsonObject u = find(list("users"), "id", str(to, "ryid"));
                zl.addProperty("jsdwmc", !str(to, "name").isEmpty() ? str(to, "name") : str(u, "name"));
                zl.addProperty("zlzt", 1);
                zl.addProperty("type", 1);
                save("zl", withDept(zl, str(user, "dept_id")));
                JsonObject o = new JsonObject();
                copy(zl, o, "jsdwid", "jsdwmc");
                objs.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("zlid", zlid);
        r.add("objs", objs);
        return r;
    }

    /** The incident's people (ryjklb_jcsj) of a station, each with whether it is in the fire zone (sfzhc). */
    private List<JsonObject> incidentPeople(String zqid, String dept) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject jk : where(list("ryjklb_jcsj"), r -> str(r, "zqid").equals(zqid) && matches(r, "dept_id", dept))) {
            for (JsonElement p : jk.getAsJsonArray("ry")) out.add(p.getAsJsonObject());
        }
        return out;
    }

    /** 进出火场 (App_Ryjchc): ryids enter (hczt jhc, for ychcsj minutes) or leave (chc) the fire zone. */
    private JsonArray inOrOut(JsonObject req) {
        boolean in = "jhc".equals(str(req, "hczt"));
        JsonArray changed = new JsonArray();
        List<String> ids = java.util.Arrays.asList(str(req, "ryids").split(","));
        for (JsonObject p : incidentPeople(str(req, "zqid"), str(req, "xfjgid"))) {
            if (!ids.contains(str(p, "id"))) continue;
            p.addProperty("sfzhc", in ? "1" : "0");
            p.addProperty("hcms", in ? "在火场" : "未在火场");
            p.addProperty("hczt", in ? "90" : "");
            p.addProperty("hcztms", in ? dictName("HCZT", "90") : "");
            p.addProperty("jrhcsj", in ? now() : "");
            p.addProperty("ychcsj", in ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + num(str(req, "ychcsj")) * 60000L)) : "");
            changed.add(p);
        }
        return changed;
    }

    /** Keeps each text for the numbers it names (an outbox, dxfs); refused without a number. */
    private JsonObject sms(String numbers, String text, JsonObject user) {
        JsonArray sent = new JsonArray();
        for (String dh : numbers.split(",")) {
            if (dh.trim().isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.addProperty("dh", dh.trim());
            m.addProperty("content", text);
            m.addProperty("fsr", str(user, "name"));
            m.addProperty("fssj", now());
            sent.add(save("dxfs", m));
        }
        return sent.size() == 0 ? fail(201, "未指定接收号码") : ok(sent);
    }

    /** 激活设备 (xfjy_RegZD): registers the device (enabled, zt 1) or updates a registered one, keeping its state. */
    private JsonObject registerDevice(JsonObject d) {
        JsonObject old = find(list("devices"), "sbbh", str(d, "sbbh"));
        if (old != null) d.addProperty("id", str(old, "id"));
        else d.addProperty("zt", "1");
        return save("devices", d);
    }

    /** 水源分配车辆 (Syfp_Syfpcl): vehicles clids take water from source syid (fpzt fp) or no longer (qxfp). */
    private JsonElement allot(JsonObject req) {
        JsonObject sy = find(list("zbsy"), "id", str(req, "syid"));
        if (sy == null) return fail(404, "水源不存在");
        if (!sy.has("cldata")) sy.add("cldata", new JsonArray());
        JsonArray cars = sy.getAsJsonArray("cldata");
        List<String> ids = java.util.Arrays.asList(str(req, "clids").split(","));
        for (int i = cars.size() - 1; i >= 0; i--) if (ids.contains(str(cars.get(i).getAsJsonObject(), "id"))) cars.remove(i);
        if ("fp".equals(str(req, "fpzt"))) {
            for (JsonObject c : incidentCars(str(req, "zqid"))) {
                if (!ids.contains(str(c, "id"))) continue;
                c.addProperty("syid", str(sy, "id"));
                cars.add(c);
            }
        }
        sy.addProperty("cls", String.valueOf(cars.size()));
        return ok(sy);
    }

    /** The incident's vehicles (cljklb_jcsj) in the shape of the water allotment (CarEntity). */
    private List<JsonObject> incidentCars(String zqid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject jk : where(list("cljklb_jcsj"), r -> str(r, "zqid").equals(zqid))) {
            for (JsonElement e : jk.getAsJsonArray("cl")) {
                JsonObject cl = e.getAsJsonObject(), c = new JsonObject();
                copy(cl, c, "id", "clmc", "cphm");
                c.addProperty("cljc", str(cl, "clmc"));
                c.addProperty("deptId", str(cl, "dept_id"));
                c.addProperty("deptName", str(cl, "dept_name"));
                out.add(c);
            }
        }
        return out;
    }

    /**
     * A dictionary as base_GetSjzd answers it (DictEntity: dict_key, dict_value, code the entry's own code,
     * parent_key), or with types as the equipment types that base_GetZbjldw answers (BaseQczblxBean, with the
     * type's unit); nested in children by parent_key when tree, the roots with parent_id "0".
     */
    private JsonArray sjzd(String code, boolean tree, boolean types) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, String> parents = new HashMap<>();
        for (JsonElement e : dict(code)) {
            JsonObject d = e.getAsJsonObject(), r = new JsonObject();
            r.addProperty("id", code + "_" + str(d, "key"));
            if (types) {
                r.addProperty("zbqclbdm", str(d, "key"));
                r.addProperty("zbqcmc", str(d, "value"));
                r.addProperty("jldwdm", str(d, "dw"));
                r.addProperty("jldwmc", dictName("JLDW", str(d, "dw")));
            } else {
                r.addProperty("code", str(d, "key"));
                r.addProperty("dict_key", str(d, "key"));
                r.addProperty("dict_value", str(d, "value"));
                r.addProperty("parent_key", str(d, "parent_key"));
            }
            r.add("children", new JsonArray());
            rows.put(str(d, "key"), r);
            parents.put(str(d, "key"), str(d, "parent_key"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
            JsonObject parent = rows.get(parents.get(e.getKey()));
            e.getValue().addProperty("parent_id", parent == null ? "0" : str(parent, "id"));
            if (tree && parent != null) parent.getAsJsonArray("children").add(e.getValue());
            else out.add(e.getValue());
        }
        return out;
    }

    private String stationName(String id) {
        return str(find(list("xfz"), "id", id), "mc");
    }

    /** A vehicle as the older tree reads it: its type, state and report state named, with its station's name. */
    private JsonObject vehicle(JsonObject cl) {
        JsonObject r = cl.deepCopy();
        r.addProperty("dept_name", stationName(str(cl, "dept_id")));
        if (str(r, "cllxmc").isEmpty()) r.addProperty("cllxmc", dictName("ZBQCLB", str(cl, "cllxdm")));
        r.addProperty("clzzztmc", dictName("CLZZZT", str(cl, "clzzzt")));
        if (!str(cl, "cllszt").isEmpty()) r.addProperty("lsztmc", dictName("CLZZZT", str(cl, "cllszt")));
        return r;
    }

    /** Equipment as the older tree reads it (MedicamentBean): type code, quantity and unit under its names. */
    private JsonObject equipmentRow(JsonObject zb) {
        JsonObject r = zb.deepCopy();
        r.addProperty("zblxdm", str(zb, "zblxbm"));
        r.addProperty("sykysl", str(zb, "sl"));
        r.addProperty("jldwdm", str(zb, "dw"));
        r.addProperty("jldwmc", str(zb, "dwmc"));
        r.addProperty("dept_name", stationName(str(zb, "dept_id")));
        return r;
    }

    /** A person as the older tree reads it (PersonnelBean): sex and post by name beside their codes, the phone as yddh. */
    private JsonObject person(JsonObject ry) {
        JsonObject r = ry.deepCopy();
        r.addProperty("xbdm", str(ry, "xb"));
        r.addProperty("xb", str(ry, "xbmc").isEmpty() ? dictName("XB", str(ry, "xb")) : str(ry, "xbmc"));
        r.addProperty("gwdm", str(ry, "gw"));
        r.addProperty("gw", str(ry, "gwmc").isEmpty() ? dictName("GW", str(ry, "gw")) : str(ry, "gwmc"));
        r.addProperty("yddh", str(ry, "dh"));
        r.addProperty("dept_name", stationName(str(ry, "dept_id")));
        return r;
    }

    /** An older-tree save of a person or of equipment (sent as person() and equipmentRow() read) in the fields the store keeps. */
    private JsonObject toStore(String table, JsonObject d) {
        if (table.equals("ryxx") && d.has("xbdm")) {
            d.addProperty("xbmc", str(d, "xb"));
            d.addProperty("xb", str(d, "xbdm"));
            d.addProperty("gwmc", str(d, "gw"));
            d.addProperty("gw", str(d, "gwdm"));
            d.addProperty("dh", str(d, "yddh"));
            d.addProperty("mc", str(d, "xm"));
            for (String k : new String[]{"xbdm", "gwdm", "yddh", "dept_name"}) d.remove(k);
        } else if (table.equals("equipment") && d.has("zblxdm")) {
            String type = str(d, "zblxdm");
            d.addProperty("zblxbm", type);
            d.addProperty("zblxmc", dictName("ZBQCLB", type));
            d.addProperty("sl", num(str(d, "sykysl")));
            String dw = dictField("ZBQCLB", type, "dw");
            d.addProperty("dw", dw);
            d.addProperty("dwmc", dictName("JLDW", dw));
            if (str(d, "id").isEmpty()) d.addProperty("lrrq", now());
            for (String k : new String[]{"zblxdm", "sykysl", "jldwdm", "jldwmc", "dept_name"}) d.remove(k);
        }
        return d;
    }

    /**
     * A water source as its form sends it (xfsj_SaveSy: its fields flat, its kind only as tablename, cf_tc_xhs),
     * kept as the lists (by sylx) and the detail (its kind's fields in xq, over those stored) read it.
     */
    private JsonObject waterSource(JsonObject d, String tablename) {
        String kind = tablename.replaceFirst("^cf_tc_", "").toUpperCase(Locale.ROOT);
        d.addProperty("sylx", kind);
        d.addProperty("sylxmc", dictName("SYLX", kind));
        JsonObject old = find(list("xfsy"), "id", str(d, "id"));
        JsonObject xq = old != null && old.has("xq") ? old.getAsJsonObject("xq") : new JsonObject();
        for (String k : new String[]{"gwxs", "ll", "rl", "sybgc", "tcsl", "tcwz", "trsyid", "trsymc", "gwid", "jkxs", "mc",
                "yl", "zj", "szxs", "cls", "shgd", "sfysb"}) {
            if (d.has(k)) xq.add(k, d.remove(k));
        }
        d.add("xq", xq);
        return d;
    }

    /**
     * A handover as AddHandoverActivity sends it (ids and names of both sides), kept as the lists read it: the
     * handing-over names (jbr), the receivers' ids, names and phones as JSON lists, 待确认 until one confirms.
     */
    private JsonObject saveJjb(JsonObject d, JsonObject user) {
        JsonObject r = new JsonObject();
        if (!str(d, "id").isEmpty()) r.addProperty("id", str(d, "id"));
        JsonArray names = new JsonArray();
        List<String> phones = new ArrayList<>();
        for (JsonElement id : d.has("jiebr") ? d.getAsJsonArray("jiebr") : new JsonArray()) {
            JsonObject u = find(list("users"), "id", id.getAsString());
            names.add(str(u, "real_name"));
            phones.add(str(u, "yddh"));
        }
        r.addProperty("zbrq", str(d, "zbrq"));
        r.addProperty("tjryid", str(user, "id"));
        r.addProperty("jbr", str(d, "jbrmc"));
        r.addProperty("phone", str(user, "yddh"));
        r.addProperty("gznr", str(d, "gznr"));
        r.addProperty("fj", str(d, "fileList"));
        r.addProperty("dept_id", str(d, "deptid").isEmpty() ? str(user, "dept_id") : str(d, "deptid"));
        r.addProperty("zbxfjgid", str(r, "dept_id"));
        r.addProperty("zbxfjgmc", stationName(str(r, "dept_id")));
        r.addProperty("jiebr", str(d, "jiebr"));
        r.addProperty("jiebrxm", names.toString());
        r.addProperty("jiebrPhone", String.join(",", phones));
        r.addProperty("zt", "1");
        r.addProperty("ztmc", "待确认");
        return save("jjb", r);
    }

    /**
     * The older tree's chat history (getHistoryMsg, ChatViewModel): a room's messages (type 0, groupid) or those
     * between two people (type 1, userone and usertwo), newest first, the text as it was typed, its type by number.
     */
    private JsonArray history(JsonObject req) {
        List<String> two = java.util.Arrays.asList(str(req, "userone"), str(req, "usertwo"));
        List<JsonObject> rows = where(list("chatlog"), r -> "0".equals(str(req, "type")) ? str(r, "sessionId").equals(str(req, "groupid"))
                : two.contains(str(r, "sendId")) && two.contains(str(r, "receiveId")) && !str(r, "sendId").equals(str(r, "receiveId")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "sendTimeStamp")), Long.parseLong(str(a, "sendTimeStamp"))));
        List<String> types = java.util.Arrays.asList("TEXT", "IMAGE", "AUDIO", "VIDEO", "FILE");
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject m = r.deepCopy();
            String content = str(r, "content");
            if (content.startsWith("{")) m.addProperty("content", str(JsonParser.parseString(content).getAsJsonObject(), "txt"));
            m.addProperty("contentType", String.valueOf(types.indexOf(str(r, "contentType")) + 1));
            out.add(m);
        }
        return out;
    }

    /**
     * What the PMQ stand-in relayed: a chat message (the config's CHAT_CHATMSG command, as the live room sends it
     * or as the older tree's MessageApi.sendMessage does: from, room or person, content, type, time) is kept in the chat log.
     */
    public synchronized void relayed(JsonObject carried) {
        JsonObject cmds = db.getAsJsonObject("sysConfig").getAsJsonObject("jcj_pmqEnum").getAsJsonObject("JCJ_Cmd");
        JsonElement msg = carried.get("msg");
        if (!str(cmds, "CHAT_CHATMSG").equals(str(carried, "cmd")) || msg == null || !msg.isJsonObject()) return;
        JsonObject m = msg.getAsJsonObject();
        if (m.has("sendId")) {
            // The live room's form (MessageListProxy): the chat log's own fields, its content an object.
            JsonObject kept = m.deepCopy();
            kept.addProperty("content", str(m, "content"));
            table("chatlog").add(kept);
            return;
        }
        if (!m.has("fromid")) return;
        JsonObject r = new JsonObject();
        boolean room = "2".equals(str(m, "class"));
        long time = (long) dbl(str(m, "time"));
        String[] types = {"TEXT", "IMAGE", "AUDIO", "VIDEO", "FILE"};
        int type = Math.abs(num(str(m, "type")));
        JsonObject text = new JsonObject();
        text.addProperty("txt", str(m, "content"));
        r.addProperty("sessionId", room ? str(m, "roomid") : str(m, "toid"));
        r.addProperty("receiveId", room ? "group|" + str(m, "roomid") : str(m, "toid"));
        r.addProperty("receiveName", room ? str(m, "roomname") : str(m, "toname"));
        r.addProperty("sendId", str(m, "fromid"));
        r.addProperty("sendName", str(m, "fromname"));
        r.addProperty("chatType", room ? 1 : 0);
        r.addProperty("contentType", type >= 1 && type <= 5 ? types[type - 1] : "TEXT");
        r.addProperty("content", type <= 1 ? text.toString() : str(m, "content"));
        r.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
        r.addProperty("sendTimeStamp", time);
        table("chatlog").add(r);
    }

    /** The station's duty posts (GwEntity): the posts (GW) that its people hold. */
    private List<JsonObject> posts(String dept) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : dict("GW")) {
            JsonObject gw = new JsonObject();
            gw.addProperty("id", str(e.getAsJsonObject(), "key"));
            gw.addProperty("gwmc", str(e.getAsJsonObject(), "value"));
            gw.addProperty("gwlx", out.size() + 1);
            gw.addProperty("ssxfjgid", dept);
            out.add(gw);
        }
        return out;
    }

    /**
     * The roster by post (DutyListBean): for the day that date names (buz_GetDutyByDate) every post with the
     * people on duty in it, for date's month (ByCode) each day's posts that hold someone. The people are the
     * station's roster (pbxx) in their post, filtered by name, keyword and the posts gwid lists.
     */
    private JsonArray duty(JsonObject req, String dept, boolean day) {
        String name = str(req, "name"), kw = str(req, "keyword"), gwid = str(req, "gwid");
        // The calendar sends its dates unpadded (2026-1-5).
        String[] ymd = (str(req, "date") + "-0-0").split("[- ]");
        String when = day ? String.format("%s-%02d-%02d", ymd[0], num(ymd[1]), num(ymd[2])) : String.format("%s-%02d", ymd[0], num(ymd[1]));
        List<JsonObject> days = where(scoped("pbxx", dept), r -> str(r, "date").startsWith(when));
        days.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject pb : days) {
            for (JsonObject gw : posts(dept)) {
                if (!gwid.isEmpty() && !java.util.Arrays.asList(gwid.split(",")).contains(str(gw, "id"))) continue;
                JsonArray people = new JsonArray();
                for (String ry : str(pb, "ryIds").split(",")) {
                    JsonObject p = find(list("ryxx"), "id", ry);
                    if (p == null || !str(p, "gw").equals(str(gw, "id")) || !matches(p, "xm", name) || !str(p, "xm").contains(kw)) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("id", str(p, "userid").isEmpty() ? ry : str(p, "userid"));
                    m.addProperty("name", str(p, "xm"));
                    m.addProperty("userId", str(p, "userid"));
                    m.addProperty("user_id", str(p, "userid"));
                    m.addProperty("positionOndutyId", str(gw, "id"));
                    m.addProperty("position_onduty_id", str(gw, "id"));
                    m.addProperty("ondutyDate", str(pb, "date"));
                    m.addProperty("zbrq", str(pb, "date"));
                    m.addProperty("dh", str(p, "dh"));
                    m.addProperty("lxdh", str(p, "dh"));
                    m.addProperty("zwmc", str(gw, "gwmc"));
                    people.add(m);
                }
                if (!day && people.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.addProperty("code", str(gw, "id"));
                g.addProperty("value", str(gw, "gwmc"));
                g.addProperty("date", str(pb, "date"));
                g.add("data", people);
                out.add(g);
            }
        }
        return out;
    }

    /** The incident's vehicles that no water source has been given (Syfp_Wfpcl). */
    private List<JsonObject> unallotted(String zqid) {
        List<String> allotted = new ArrayList<>();
        for (JsonObject sy : list("zbsy")) {
            if (sy.has("cldata")) for (JsonElement c : sy.getAsJsonArray("cldata")) allotted.add(str(c.getAsJsonObject(), "id"));
        }
        return where(incidentCars(zqid), c -> !allotted.contains(str(c, "id")));
    }

    /** Dictionaries as one tree (dict_key, dict_value, parent_key, children), below the entry root names or from the top. */
    private JsonArray tree(String root, String... codes) {
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        for (String code : codes) for (JsonElement e : dict(code)) {
            JsonObject d = e.getAsJsonObject(), n = new JsonObject();
            n.addProperty("dict_key", str(d, "key"));
            n.addProperty("dict_value", str(d, "value"));
            n.addProperty("parent_key", str(d, "parent_key"));
            n.add("children", new JsonArray());
            nodes.put(str(d, "key"), n);
        }
        JsonArray top = new JsonArray();
        for (JsonObject n : nodes.values()) {
            JsonObject parent = nodes.get(str(n, "parent_key"));
            if (parent != null) parent.getAsJsonArray("children").add(n);
            else top.add(n);
        }
        return nodes.containsKey(root) ? nodes.get(root).getAsJsonArray("children") : top;
    }

    /** The records of a table grouped by their object of disposal (czdxdm), of the kind znlx, holding the keyword. */
    private JsonObject grouped(String table, JsonObject req) {
        JsonObject out = new JsonObject();
        for (JsonObject r : filter(list(table), req, null)) {
            if (!out.has(str(r, "czdxdm"))) out.add(str(r, "czdxdm"), new JsonArray());
            out.getAsJsonArray(str(r, "czdxdm")).add(r);
        }
        return out;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    // ------------------------------------------------------------------ older tree: detail tabs, pickers, duty summary, chat room

    /**
     * The older tree's reads that its incident detail (the map's assembly points and water sources, the safety
     * templates), the resource-interruption form (its dictionary, the villages it covers), the duty summary and
     * the group chat's members make; null for any other path.
     */
    private JsonElement detailsAndPickers(String name, JsonObject req, JsonObject user) {
        String dept = str(user, "dept_id");
        switch (name) {
            case "buz_GetZqJjdSyd": {
                // The station's assembly points (jjd) and usable water sources (xfsy) near the incident.
                JsonObject zq = find(list("zqxx"), "id", str(req, "zqid"));
                if (zq == null) return fail(404, "警情不存在");
                JsonArray sy = new JsonArray();
                for (JsonObject s : near(where(scoped("xfsy", dept), r -> "1".equals(str(r, "kyzt"))), zq)) {
                    JsonObject r = s.deepCopy();
                    r.addProperty("mc", str(s, "symc"));
                    sy.add(r);
                }
                JsonObject r = new JsonObject();
                r.add("sylist", sy);
                r.add("jjdlist", toArray(near(scoped("jjd", dept), zq)));
                return ok(r);
            }
            case "app_GetAqgkzb":
                return ok(toArray(paged(safetyTemplates(req), req)));
            case "znzh_GetTfsjDict":
                return ok(sjzd("TFSJ", false, false));
            case "app_Getzbczxx": {
                // Villages and communities (xzcz): those that id lists, else those of the kinds lx within distance
                // metres of gis_x, gis_y.
                if (req.has("id")) {
                    List<String> ids = java.util.Arrays.asList(str(req, "id").split(","));
                    return ok(toArray(where(list("xzcz"), r -> ids.contains(str(r, "id")))));
                }
                List<String> kinds = java.util.Arrays.asList(str(req, "lx").split(","));
                return ok(toArray(where(list("xzcz"), r -> kinds.contains(str(r, "lx"))
                        && metres(r, dbl(str(req, "gis_x")), dbl(str(req, "gis_y"))) <= dbl(str(req, "distance")))));
            }
            case "buz_GetHxzbr": {
                // The station's people in post (RYZK 1), as the duty pickers read them (DutyPersonBean, by ryxx id).
                JsonArray out = new JsonArray();
                for (JsonObject p : where(scoped("ryxx", str(req, "deptId").isEmpty() ? dept : str(req, "deptId")), r -> "1".equals(str(r, "zt")))) {
                    JsonObject m = new JsonObject();
                    for (String k : new String[]{"id", "user_id", "userId"}) m.addProperty(k, str(p, "id"));
                    m.addProperty("name", str(p, "xm"));
                    m.addProperty("dh", str(p, "dh"));
                    m.addProperty("lxdh", str(p, "dh"));
                    m.addProperty("zwmc", dictName("GW", str(p, "gw")));
                    out.add(m);
                }
                return ok(out);
            }
            case "buz_GetZbhzxx":
                return ok(toArray(paged(dutySummary(str(req, "deptid").isEmpty() ? dept : str(req, "deptid"), str(req, "ksrq"), str(req, "jsrq")), req)));
            case "addOrDelRoomUser": {
                // Only joining (type add) has a caller: the people of userlist become members of the room.
                if (!"add".equals(str(req, "type"))) return fail(400, "不支持的操作：" + str(req, "type"));
                if (rooms(str(req, "roomid")).size() == 0) return fail(404, "群聊不存在");
                for (JsonElement e : req.getAsJsonArray("userlist")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("roomid", str(req, "roomid"));
                    table("roomuser").add(m);
                }
                return ok(rooms(str(req, "roomid")));
            }
            default:
                return null;
        }
    }

    /** Metres between a record's gis_x, gis_y and a point. */
    private static double metres(JsonObject r, double x, double y) {
        double dx = (dbl(str(r, "gis_x")) - x) * 111320 * Math.cos(Math.toRadians(y));
        double dy = (dbl(str(r, "gis_y")) - y) * 110540;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The records within 3 km of the incident, nearest first. */
    private static List<JsonObject> near(List<JsonObject> rows, JsonObject zq) {
        double x = dbl(str(zq, "gis_x")), y = dbl(str(zq, "gis_y"));
        List<JsonObject> out = where(rows, r -> metres(r, x, y) <= 3000);
        out.sort(java.util.Comparator.comparingDouble(r -> metres(r, x, y)));
        return out;
    }

    /**
     * 安全管控模板 (aqgkmb), named from the dictionaries: without mbid in the request the list the template picker
     * shows; with it the template asked for, else (mbid empty) those of the incident's type (ajlx), object (czdx)
     * and level (zqdj) that were sent, none when none was.
     */
    private List<JsonObject> safetyTemplates(JsonObject req) {
        String mbid = str(req, "mbid"), lx = str(req, "ajlx"), dx = str(req, "czdx"), dj = str(req, "zqdj");
        boolean asked = !req.has("mbid") || !(mbid + lx + dx + dj).isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("aqgkmb")) {
            if (!asked || !(mbid.isEmpty() ? matches(t, "ajlxdm", lx) && matches(t, "czdxdm", dx) && matches(t, "ajdjbh", dj)
                    : str(t, "id").equals(mbid))) continue;
            JsonObject r = t.deepCopy();
            r.addProperty("ajlxmc", dictName("JQLX", str(t, "ajlxdm")));
            r.addProperty("ajdjmc", dictName("AJDJ", str(t, "ajdjbh")));
            for (JsonElement e : r.getAsJsonArray("zbmbxx")) {
                JsonObject zb = e.getAsJsonObject();
                zb.addProperty("zblxmc", dictName("ZBQCLB", str(zb, "zblxdm")));
                String dw = dictField("ZBQCLB", str(zb, "zblxdm"), "dw");
                if (dw != null) zb.addProperty("jldwmc", dictName("JLDW", dw));
            }
            out.add(r);
        }
        return out;
    }

    /**
     * 值班汇总 (SummaryOnDutyReportData): each day of the station's rosters (pbxx) from ksrq to jsrq, every post
     * (GW) with the people on duty in it.
     */
    private List<JsonObject> dutySummary(String dept, String from, String to) {
        List<JsonObject> days = where(scoped("pbxx", dept), r -> (from.isEmpty() || str(r, "date").compareTo(from) >= 0)
                && (to.isEmpty() || str(r, "date").compareTo(to) <= 0));
        days.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pb : days) {
            JsonArray list = new JsonArray();
            for (JsonObject gw : posts(dept)) {
                JsonArray people = new JsonArray();
                for (String id : str(pb, "ryIds").split(",")) {
                    JsonObject p = find(list("ryxx"), "id", id);
                    if (p == null || !str(p, "gw").equals(str(gw, "id"))) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("id", str(pb, "id") + "_" + id);
                    m.addProperty("zbrq", str(pb, "date"));
                    m.addProperty("position_onduty_id", str(gw, "id"));
                    m.addProperty("zbryid", id);
                    m.addProperty("name", str(p, "xm"));
                    copy(gw, m, "gwlx", "gwmc");
                    people.add(m);
                }
                JsonObject g = gw.deepCopy();
                g.add("data", people);
                list.add(g);
            }
            JsonObject day = new JsonObject();
            day.addProperty("rq", str(pb, "date"));
            day.add("list", list);
            out.add(day);
        }
        return out;
    }

    /**
     * An incident's group chat as a list of its one room (none for an incident the store does not hold): its members
     * (userList) are the incident's station's accounts, those who wrote in it and those who joined it (roomuser).
     */
    private JsonArray rooms(String roomid) {
        JsonObject zq = find(list("zqxx"), "id", roomid);
        JsonArray out = new JsonArray();
        if (zq == null) return out;
        List<String> writers = new ArrayList<>();
        for (JsonObject m : list("chatlog")) if (str(m, "sessionId").equals(roomid)) writers.add(str(m, "sendId"));
        JsonArray members = new JsonArray();
        List<String> in = new ArrayList<>();
        for (JsonObject u : where(list("users"), r -> str(r, "dept_id").equals(str(zq, "zgdwid")) || writers.contains(str(r, "id")))) {
            JsonObject m = new JsonObject();
            m.addProperty("uid", str(u, "id"));
            m.addProperty("uname", str(u, "real_name"));
            m.addProperty("udept", str(u, "dept_name"));
            m.addProperty("utel", str(u, "yddh"));
            members.add(m);
            in.add(str(u, "id"));
        }
        for (JsonObject m : where(list("roomuser"), r -> str(r, "roomid").equals(roomid))) {
            if (!in.contains(str(m, "uid"))) members.add(m.deepCopy());
            in.add(str(m, "uid"));
        }
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("_id", str(m, "uid"));
            m.addProperty("id", str(m, "uid"));
            m.addProperty("roomid", roomid);
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomid", roomid);
        room.addProperty("roomname", str(zq, "sfdz"));
        room.add("userList", members);
        out.add(room);
        return out;
    }

    // ------------------------------------------------------------------ older tree (generic)

    /**
     * The older tree's paths name a table and a verb: buz_GetJjbList, buz_SaveJjb, buz_deleteJjb
     * all work on "jjb". Reads filter by the request's fields and page when asked; saves insert or
     * update by id; deletes remove by id. data.json's "aliases" maps a path's table to the one that
     * holds its records (jqxx to zqxx), and "shapes" names the paths whose callers read a
     * page ("page": PageData, "pageLoad": PageLoadEntity) or one record ("one").
     */
    private JsonElement generic(String name, String path, JsonObject req, JsonObject user) {
        String n = name;
        if (path.contains("/blade-")) {
            // blade-base/zqxx/page, blade-system/tcwwgjz/tcList: the table is the segment before the verb.
            String[] seg = path.split("/");
            String verb = name.equals("submit") ? "Save" : name.equals("remove") ? "Del" : "Get";
            n = verb + seg[seg.length - 2];
        }
        for (String p : PREFIXES) if (n.startsWith(p)) n = n.substring(p.length());
        // sys_Save, sys_Del: the generic save and delete name their table in the body (cf_mhdw: table mhdw).
        if ((n.equals("Save") || n.equals("Del")) && req.has("tablename")) n = n + str(req, "tablename").replaceFirst("^cf_", "");
        String verb = "get";
        for (String v : new String[]{"Get", "get", "Save", "save", "Update", "Upadte", "update", "Set", "set", "Add", "add",
                "Insert", "insert", "Delete", "delete", "Del", "del", "Sh", "No"}) {
            if (n.startsWith(v) && n.length() > v.length()) {
                verb = v.toLowerCase(Locale.ROOT);
                n = n.substring(v.length());
                break;
            }
        }
        for (String suffix : new String[]{"List", "list", "Lb", "lb", "ById", "Xq", "Detail"}) {
            if (n.endsWith(suffix) && n.length() > suffix.length()) n = n.substring(0, n.length() - suffix.length());
        }
        String table = n.toLowerCase(Locale.ROOT);
        JsonObject aliases = db.getAsJsonObject("aliases");
        if (aliases.has(table)) table = aliases.get(table).getAsString();
        JsonObject data = req.has("data") && req.get("data").isJsonPrimitive() && str(req, "data").startsWith("{")
                ? JsonParser.parseString(str(req, "data")).getAsJsonObject() : req;
        // Only the tables data.json holds are served; any other endpoint is refused.
        if (!(db.has(table) && db.get(table).isJsonArray()) && !name.startsWith("buz_TJ_")) return fail(404, "未提供的接口：" + name);
        switch (verb) {
            case "del":
            case "delete":
                for (String id : (data.has("ids") ? str(data, "ids") : str(data, "id")).split(",")) remove(table, id);
                return ok(null);
            case "save":
            case "update":
            case "upadte":
            case "set":
            case "add":
            case "insert":
            case "sh":
            case "no":
                if (data.has("list") && data.get("list").isJsonArray()) {
                    for (JsonElement e : data.getAsJsonArray("list")) save(table, withDept(e.getAsJsonObject(), str(user, "dept_id")));
                    return ok(null);
                }
                return ok(save(table, withDept(toStore(table, data), str(user, "dept_id"))));
            default:
        }
        if (name.startsWith("buz_TJ_")) return ok(stats(data));
        List<JsonObject> rows = filter(scoped(table, str(user, "dept_id")), data, null);
        JsonObject shapes = db.getAsJsonObject("shapes");
        String shape = shapes.has(name) ? shapes.get(name).getAsString() : "list";
        // A detail read (one record, or a path ending in Detail, Xq or ById) answers the record with the id asked for.
        if (!str(data, "id").isEmpty() && (shape.equals("one") || name.toLowerCase(Locale.ROOT).matches(".*(detail|xq|byid)"))) {
            List<JsonObject> byId = where(rows, r -> str(r, "id").equals(str(data, "id")));
            if (!byId.isEmpty()) rows = byId;
        }
        switch (shape) {
            case "one": {
                // The user's own station when the table holds stations, else the first match.
                JsonObject own = find(rows, "id", str(user, "dept_id"));
                return ok(own != null ? own : rows.isEmpty() ? null : rows.get(0));
            }
            case "page":
                return ok(page(rows, data));
            case "pageEntity": {
                JsonObject p = page(rows, data);
                JsonObject r = ok(p.get("data"));
                for (String k : new String[]{"size", "current", "pages", "total"}) r.add(k, p.get(k));
                return r;
            }
            case "listOrOne":
            case "listPage": {
                // One path lists, a page ("page" or "pageCurrent", "size") at a time, and, asked for an id, answers that one record (the case library);
                // listPage answers a bare list even then (the data management layer lists, whose detail read reads a list).
                JsonObject at = data.deepCopy();
                if (at.has("page")) at.add("current", at.get("page"));
                if (at.has("pageCurrent")) at.add("current", at.get("pageCurrent"));
                return str(data, "id").isEmpty() || shape.equals("listPage") ? ok(toArray(paged(rows, at))) : ok(find(rows, "id", str(data, "id")));
            }
            case "pageLoad": {
                JsonObject r = ok(page(rows, data));
                r.addProperty("current", num(str(data, "current")) == 0 ? 1 : num(str(data, "current")));
                return r;
            }
            default:
                return ok(toArray(rows));
        }
    }

    /**
     * The traffic query (getJtxx): the records of the kind that lx names (city, cp ships, hc trains, qc coaches,
     * baidu flights) whose start (cfd) and end (ddd) hold the places sent, on the date sent (rq).
     */
    private List<JsonObject> traffic(JsonObject req) {
        return where(list("jtxx"), r -> str(r, "lx").equals(str(req, "lx")) && str(r, "cfd").contains(str(req, "cfd"))
                && str(r, "ddd").contains(str(req, "ddd")) && (str(req, "rq").isEmpty() || str(req, "rq").equals(str(r, "rq"))));
    }

    /**
     * The incident's forces that no plot (record, by glid) of the incident shows yet: lllx "cl" its vehicles
     * (cljklb_jcsj), else the people of the user's unit.
     */
    private List<JsonObject> notPlotted(JsonObject req, String dept) {
        String zqid = str(req, "zqid");
        List<String> plotted = new ArrayList<>();
        for (JsonObject r : list("record")) if (str(r, "sszqid").equals(zqid)) plotted.add(str(r, "glid"));
        List<JsonObject> forces = new ArrayList<>();
        if ("cl".equals(str(req, "lllx"))) {
            for (JsonObject jk : list("cljklb_jcsj")) {
                if (!str(jk, "zqid").equals(zqid) || !jk.has("cl")) continue;
                for (JsonElement cl : jk.getAsJsonArray("cl")) forces.add(cl.getAsJsonObject());
            }
        } else {
            forces = scoped("ryxx", dept);
        }
        return where(forces, r -> !plotted.contains(str(r, "id")));
    }

    /**
     * 知识库 (buz_GetKnowledge): for each type in queryType (1 key units, 2 disposal plans, 3 basic knowledge,
     * 4 laws, 5 chemicals, 6 cases) the page of its table whose records hold the keyword.
     */
    private JsonObject knowledge(JsonObject req, String dept) {
        String[] tables = {"", "mhdw", "czfa", "xfjczs", "xfflfg", "wxp", "zqxx"};
        JsonObject out = new JsonObject();
        for (String t : str(req, "queryType").split(",")) {
            if (num(t) < 1 || num(t) >= tables.length) continue;
            out.add(t, page(filter(scoped(tables[num(t)], dept), req, null), req));
        }
        return out;
    }

    /**
     * Incident statistics (FljqtjData): the incidents of the day rq names, or of its month or year by lx (a
     * prefix of bjsj), or of startTime..endTime, counted in all, by type (charlist, every type) and by station (pmlist).
     */
    private JsonObject stats(JsonObject req) {
        String rq = str(req, "rq"), start = str(req, "startTime"), end = str(req, "endTime"), dept = str(req, "deptid");
        // lx "m" or "y" asks for the month or the year of the day rq.
        rq = rq.substring(0, Math.min(rq.length(), "m".equals(str(req, "lx")) ? 7 : "y".equals(str(req, "lx")) ? 4 : rq.length()));
        Map<String, JsonObject> byType = new LinkedHashMap<>(), byDept = new LinkedHashMap<>();
        // Every kind of incident (JQLX), those with none counted 0.
        for (JsonElement e : dict("JQLX")) {
            JsonObject c = new JsonObject();
            c.addProperty("key", str(e.getAsJsonObject(), "key"));
            c.addProperty("lxmc", str(e.getAsJsonObject(), "value"));
            c.addProperty("count", 0);
            byType.put(str(c, "key"), c);
        }
        int count = 0;
        for (JsonObject zq : list("zqxx")) {
            String t = str(zq, "bjsj");
            if (!t.startsWith(rq) || (!start.isEmpty() && t.compareTo(start) < 0)
                    || (!end.isEmpty() && t.substring(0, Math.min(t.length(), end.length())).compareTo(end) > 0)
                    || (!dept.isEmpty() && !str(zq, "zgdwid").equals(dept))) continue;
            count++;
            JsonObject c = byType.computeIfAbsent(str(zq, "ajlxdm"), k -> new JsonObject());
            c.addProperty("key", str(zq, "ajlxdm"));
            c.addProperty("lxmc", str(zq, "ajlxmc"));
            c.addProperty("count", (c.has("count") ? c.get("count").getAsInt() : 0) + 1);
            JsonObject d = byDept.computeIfAbsent(str(zq, "zgdwid"), k -> new JsonObject());
            d.addProperty("id", str(zq, "zgdwid"));
            d.addProperty("dept_name", str(zq, "zgdwmc"));
            JsonObject xfz = find(list("xfz"), "id", str(zq, "zgdwid"));
            d.addProperty("jgxzdm", xfz == null ? "" : str(xfz, "jgxzdm"));
            d.addProperty("count", (d.has("count") ? d.get("count").getAsInt() : 0) + 1);
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", count);
        r.add("charlist", toArray(new ArrayList<>(byType.values())));
        r.add("pmlist", toArray(new ArrayList<>(byDept.values())));
        return r;
    }

    // ------------------------------------------------------------------ store

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The records of a table that belong to the user's station (those without dept_id belong to all). */
    private List<JsonObject> scoped(String name, String dept) {
        return where(list(name), r -> !r.has("dept_id") || str(r, "dept_id").equals(dept));
    }

    private static JsonObject withDept(JsonObject r, String dept) {
        if (str(r, "dept_id").isEmpty()) r.addProperty("dept_id", dept);
        return r;
    }

    /** Inserts a record (giving it an id) or updates the stored one with the same id. */
    private JsonObject save(String name, JsonObject rec) {
        JsonObject r = rec.deepCopy();
        r.remove("_files");
        JsonObject old = str(r, "id").isEmpty() ? null : find(list(name), "id", str(r, "id"));
        if (old != null) {
            for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!e.getValue().isJsonNull()) old.add(e.getKey(), e.getValue());
            return old;
        }
        if (str(r, "id").isEmpty()) r.addProperty("id", name + ids.incrementAndGet());
        if (!r.has("create_time")) r.addProperty("create_time", now());
        table(name).add(r);
        return r;
    }

    private JsonObject remove(String name, String id) {
        JsonArray t = table(name);
        for (int i = 0; i < t.size(); i++) {
            if (str(t.get(i).getAsJsonObject(), "id").equals(id)) return t.remove(i).getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        if (value == null) return null;
        for (JsonObject r : rows) if (str(r, key).equals(value)) return r;
        return null;
    }

    private static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (p.test(r)) out.add(r);
        return out;
    }

    private static boolean matches(JsonObject r, String key, String value) {
        return value.isEmpty() || str(r, key).equals(value);
    }

    private static final java.util.Set<String> PAGING = new java.util.HashSet<>(java.util.Arrays.asList(
            "current", "size", "page", "pageNum", "pageSize", "rows", "limit", "keyword", "startTime", "endTime", "id",
            "isApp", "clientType", "onlyfj", "lx", "dj", "zt", "XFAuth", "router", "data", "systemCode", "systemName",
            "location", "optionUser", "optionIdc", "optionPhone", "terminalType"));

    /**
     * Keeps the rows whose fields equal the request's other plain fields, that contain the keyword
     * in any field, and whose dateField lies between startTime and endTime.
     */
    private static List<JsonObject> filter(List<JsonObject> rows, JsonObject req, String dateField) {
        // The search word comes as keyword, or as key (the water source lists, the sentiments, the linked units).
        String kw = req.has("keyword") ? str(req, "keyword") : str(req, "key");
        String start = str(req, "startTime"), end = str(req, "endTime");
        return where(rows, r -> {
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (PAGING.contains(e.getKey()) || !e.getValue().isJsonPrimitive() || !r.has(e.getKey())) continue;
                String v = e.getValue().getAsString();
                if (!v.isEmpty() && !v.equals(str(r, e.getKey()))) return false;
            }
            if (!kw.isEmpty() && !r.toString().contains(kw)) return false;
            if (dateField != null) {
                String d = str(r, dateField);
                if (!start.isEmpty() && d.compareTo(start) < 0) return false;
                if (!end.isEmpty() && d.compareTo(end) > 0) return false;
            }
            return true;
        });
    }

    /** Newest first by the given field. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> str(b, field).compareTo(str(a, field)));
        return out;
    }

    private static List<JsonObject> paged(List<JsonObject> rows, JsonObject req) {
        int size = num(str(req, "size")) > 0 ? num(str(req, "size")) : 10;
        int current = Math.max(1, num(str(req, "current")));
        return rows.subList(Math.min(rows.size(), (current - 1) * size), Math.min(rows.size(), current * size));
    }

    /** A page as BasePageBean/PageData read it: data and records both carry the rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = num(str(req, "size")) > 0 ? num(str(req, "size")) : 10;
        JsonObject p = new JsonObject();
        p.addProperty("current", Math.max(1, num(str(req, "current"))));
        p.addProperty("size", size);
        p.addProperty("total", rows.size());
        p.addProperty("pages", (rows.size() + size - 1) / size);
        JsonArray part = toArray(paged(rows, req));
        p.add("data", part);
        p.add("records", part);
        return p;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
