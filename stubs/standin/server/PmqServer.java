// Stand-in for the PMQ message server that wxz/im/MessageApi.kt and MessageService.kt talk to
// (MessageApi.baseUrl, handed out as pmqUrl): /app/array, /mq/group/user/add, /mq/group/user,
// /mq/message, /mq/message/take. Answers are framed as MessageApi reads them: six characters, then
// base64 of the GZIP of the JSON. Message data stays in the client's own encoding and is relayed as is.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public class PmqServer {
    public static final int PORT = 20033;

    private final JsonObject conf;
    /** Messages waiting for each uid, in order; each carries its sequence number "seq". */
    private final Map<String, List<JsonObject>> queues = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    /** Uids that have polled; they make up the online groups. */
    private final Set<String> online = new LinkedHashSet<>();
    private long seq;
    private final long pollMillis = Long.getLong("standin.pmq.poll", 8000L);
    private HttpServer server;
    /** Hears what the messages carry (their data decoded), as the app's back end listening on the groups does. */
    public java.util.function.Consumer<JsonObject> listener;

    /** Reads the "pmq" section of the API stand-in's data file: apps, admins, groups, onlineGroups. */
    public PmqServer(JsonObject data) {
        conf = data.getAsJsonObject("pmq");
        JsonObject g = conf.getAsJsonObject("groups");
        for (String gid : g.keySet()) {
            Set<String> members = new LinkedHashSet<>();
            for (JsonElement m : g.getAsJsonArray(gid)) members.add(m.getAsString());
            groups.put(gid, members);
        }
    }

    public void start() throws IOException {
        server = StandIns.bind(() -> HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        HttpServer s = server;
        synchronized (this) {
            server = null;
            notifyAll();
        }
        if (s != null) s.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new PmqServer(JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(ApiServer.dataFile()),
                StandardCharsets.UTF_8)).getAsJsonObject()).start();
        System.out.println("PMQ stand-in on http://127.0.0.1:" + PORT);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject req = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : form(body);
            answer = route(ex.getRequestURI().getPath(), req);
        } catch (Exception e) {
            answer = result(1, String.valueOf(e), null);
        }
        byte[] out = frame(new Gson().toJson(answer));
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The reply framing MessageApi undoes: substring(6), base64 decode, GUNZIP. */
    static byte[] frame(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String b64 = Base64.getEncoder().encodeToString(bytes.toByteArray());
        return (String.format("%06d", b64.length() % 1000000) + b64).getBytes(StandardCharsets.US_ASCII);
    }

    private static JsonObject form(String body) {
        JsonObject p = new JsonObject();
        if (body.isEmpty()) return p;
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            p.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private JsonObject route(String path, JsonObject req) throws InterruptedException {
        if (path.endsWith("/app/array")) {
            for (JsonElement a : conf.getAsJsonArray("admins")) {
                JsonObject admin = a.getAsJsonObject();
                if (ApiServer.str(admin, "uid").equals(ApiServer.str(req, "uid"))
                        && ApiServer.str(admin, "pwd").equals(ApiServer.str(req, "pwd"))) {
                    return result(0, "ok", conf.getAsJsonArray("apps"));
                }
            }
            return result(1, "用户名或密码错误", null);
        }
        if (!authorised(req)) return result(2, "aid或access_token错误", null);
        switch (path) {
            case "/mq/group/user/add":
                synchronized (this) {
                    for (String gid : ApiServer.str(req, "gid").split(",")) {
                        groups.computeIfAbsent(gid, k -> new LinkedHashSet<>()).add(ApiServer.str(req, "id"));
                    }
                }
                return result(0, "ok", null);
            case "/mq/group/user": {
                JsonArray members = new JsonArray();
                for (String m : members(ApiServer.str(req, "gid"))) members.add(m);
                return result(0, "ok", members);
            }
            case "/mq/message":
                return send(req.getAsJsonObject("message"));
            case "/mq/message/take":
                return take(ApiServer.str(req, "uid"), ApiServer.str(req, "confirm"),
                        req.has("size") ? req.get("size").getAsInt() : 10);
            default:
                return result(404, "no such path " + path, null);
        }
    }

    private boolean authorised(JsonObject req) {
        for (JsonElement a : conf.getAsJsonArray("apps")) {
            JsonObject app = a.getAsJsonObject();
            if (ApiServer.str(app, "aid").equals(ApiServer.str(req, "aid"))
                    && ApiServer.str(app, "access_token").equals(ApiServer.str(req, "access_token"))) return true;
        }
        return false;
    }

    /** Members of each listed group; an online group holds every uid that has polled. */
    private synchronized Set<String> members(String gids) {
        Set<String> out = new LinkedHashSet<>();
        List<String> onlineGroups = new ArrayList<>();
        for (JsonElement g : conf.getAsJsonArray("onlineGroups")) onlineGroups.add(g.getAsString());
        for (String gid : gids.split(",")) {
            if (gid.isEmpty()) continue;
            if (onlineGroups.contains(gid)) out.addAll(online);
            Set<String> m = groups.get(gid);
            if (m != null) out.addAll(m);
        }
        return out;
    }

    /** Queues the message for its receiver ("to") or for every member of its groups ("gid"), the sender aside. */
    private JsonObject send(JsonObject message) {
        String from = ApiServer.str(message, "from");
        Set<String> to = new LinkedHashSet<>();
        if (message.has("to")) {
            for (String t : ApiServer.str(message, "to").split(",")) if (!t.isEmpty()) to.add(t);
        }
        to.addAll(members(ApiServer.str(message, "gid")));
        to.remove(from);
        long id;
        synchronized (this) {
            id = ++seq;
            for (String uid : to) {
                JsonObject m = message.deepCopy();
                m.addProperty("seq", id);
                m.addProperty("time", System.currentTimeMillis());
                queues.computeIfAbsent(uid, k -> new ArrayList<>()).add(m);
            }
            notifyAll();
        }
        JsonObject carried = decoded(ApiServer.str(message, "data"));
        if (listener != null && carried != null) listener.accept(carried);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("receivers", to.size());
        return result(0, "ok", data);
    }

    /** A message's data as MessageApi.compile wrote it (each character added to the one before, then JavaScript's escape), read back; null if it is no JSON object. */
    static JsonObject decoded(String data) {
        StringBuilder chars = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {
            boolean wide = data.startsWith("%u", i) && i + 6 <= data.length(), narrow = data.charAt(i) == '%' && i + 3 <= data.length();
            chars.append(wide ? (char) Integer.parseInt(data.substring(i + 2, i + 6), 16)
                    : narrow ? (char) Integer.parseInt(data.substring(i + 1, i + 3), 16) : data.charAt(i));
            i += wide ? 5 : narrow ? 2 : 0;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) text.append((char) (chars.charAt(i) - (i == 0 ? chars.length() : text.charAt(i - 1))));
        try {
            return JsonParser.parseString(text.toString()).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /**
     * Long poll: drops what the client confirmed, then answers the next messages at once or when one
     * arrives, at the latest after standin.pmq.poll ms with none. "confirm" is the last sequence sent.
     */
    private synchronized JsonObject take(String uid, String confirm, int size) throws InterruptedException {
        online.add(uid);
        List<JsonObject> q = queues.computeIfAbsent(uid, k -> new ArrayList<>());
        if (!confirm.isEmpty()) {
            long done = Long.parseLong(confirm);
            q.removeIf(m -> m.get("seq").getAsLong() <= done);
        }
        long until = System.currentTimeMillis() + pollMillis;
        while (q.isEmpty() && server != null && System.currentTimeMillis() < until) {
            wait(Math.max(1, until - System.currentTimeMillis()));
        }
        JsonArray array = new JsonArray();
        String last = confirm;
        for (JsonObject m : q.subList(0, Math.min(size, q.size()))) {
            array.add(m);
            last = m.get("seq").getAsString();
        }
        JsonObject data = new JsonObject();
        data.addProperty("confirm", last);
        data.add("array", array);
        return result(0, "ok", data);
    }
}
