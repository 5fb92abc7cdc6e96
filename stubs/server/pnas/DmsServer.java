// Stand-in for the PNAS provisioning service (DMS) that com.syvivel.pnas.dms.DmsBusiness talks to over
// HTTPS: POST /MPTTVS/register/ (digest challenge, then the answer), /MPTTVS/SNregister/ (a device's serial
// number gives the number of the user it is bound to) and /MPTTVS/mptt-user-profile (the user's profile and the
// addresses of the signalling and GIS servers).
// It is also the presence server that the signalling stand-in's REGISTER_ACCEPT names: GET
// /grouplist/users/sip:<udn>@... lists the user's groups (ContactSync/GroupListThread).
// Accounts, groups and devices come from pnas.json beside this file; every address it hands out is on this machine.
package server.pnas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DmsServer {
    private final JsonObject data;
    private final Map<String, String> nonces = new ConcurrentHashMap<>();
    private final Map<String, Boolean> registered = new ConcurrentHashMap<>();
    /** The user of each device (by serial number) that SNregister has provisioned. */
    private final Map<String, String> provisioned = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    public DmsServer(JsonObject data) {
        this.data = data;
    }

    /** The accounts beside this class: -Dpnas.data, else stubs/server/pnas/pnas.json from the root or app/. */
    public static JsonObject loadData() throws IOException {
        String p = System.getProperty("pnas.data");
        Path f = p != null ? Paths.get(p) : Files.exists(Paths.get("stubs/server/pnas/pnas.json"))
                ? Paths.get("stubs/server/pnas/pnas.json") : Paths.get("../stubs/server/pnas/pnas.json");
        return JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The TLS key made at build time by keytool (-Dstandin.keystore). */
    static SSLContext tls() throws Exception {
        String p = System.getProperty("standin.keystore", "app/target/standin-key.p12");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(p))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public DmsServer start() throws IOException {
        try {
            int port = data.get("dmsPort").getAsInt();
            server = standin.server.StandIns.bind(() -> HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("no TLS key for the DMS stand-in", e);
        }
        server.createContext("/MPTTVS/", this::handle);
        server.createContext("/grouplist/users/", this::groupList);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    JsonObject user(String udn) {
        for (var u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("udn").getAsString().equals(udn)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject group(String gdn) {
        for (var g : data.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("gdn").getAsString().equals(gdn)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user of a device that SNregister has provisioned, or null. */
    String provisioned(String sn) {
        return provisioned.get(sn);
    }

    /** The groups of the user the path names (sip:<udn>@host:port), in the form TrunkingGroupContact.parse reads. */
    private void groupList(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int at = path.indexOf('@');
        JsonObject user = at < 0 ? null : user(path.substring(path.indexOf("sip:") + 4, at));
        if (user == null || !registered.containsKey(user.get("udn").getAsString())) {
            reply(ex, 404, null);
            return;
        }
        JsonArray list = new JsonArray();
        for (var gdn : user.getAsJsonArray("groups")) {
            JsonObject g = new JsonObject();
            g.addProperty("GDN", gdn.getAsString());
            g.addProperty("GName", group(gdn.getAsString()).get("name").getAsString());
            list.add(g);
        }
        JsonObject body = new JsonObject();
        body.addProperty("version", "1");
        body.addProperty("change", "True");
        body.addProperty("num", String.valueOf(list.size()));
        body.add("group", list);
        JsonObject answer = new JsonObject();
        answer.add("grouplist", body);
        reply(ex, 200, answer);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer a client that knows the password gives to the nonce: MD5(HA1:nonce:HA2). */
    String expectedAuth(JsonObject user, String nonce) {
        return digest(user.get("udn").getAsString(), user.get("password").getAsString(), nonce);
    }

    /** MD5(MD5(name:domain:secret):nonce:MD5("REGISTER:")): a user's secret is the password, a device's its SIM. */
    private String digest(String name, String secret, String nonce) {
        String ha1 = md5(name + ":" + data.get("haDomain").getAsString() + ":" + secret);
        return md5(ha1 + ":" + nonce + ":" + md5("REGISTER:"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String udn = req.has("UDN") ? req.get("UDN").getAsString() : "";
            if (path.startsWith("/MPTTVS/register")) {
                register(ex, udn, req);
            } else if (path.startsWith("/MPTTVS/SNregister")) {
                snRegister(ex, req);
            } else if (path.startsWith("/MPTTVS/mptt-user-profile")) {
                profile(ex, udn);
            } else {
                reply(ex, 404, null);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, null);
        }
    }

    private void register(HttpExchange ex, String udn, JsonObject req) throws IOException {
        JsonObject user = user(udn);
        if (user == null) {
            reply(ex, 404, null);
            return;
        }
        if (!req.has("Authorization")) {
            String nonce = new BigInteger(64, random).toString(16);
            nonces.put(udn, nonce);
            JsonObject challenge = new JsonObject();
            challenge.addProperty("UDN", udn);
            challenge.addProperty("IMSI", "");
            challenge.addProperty("Authenticate", nonce);
            reply(ex, 401, challenge);
            return;
        }
        String nonce = nonces.remove(udn);
        if (nonce == null || !expectedAuth(user, nonce).equals(req.get("Authorization").getAsString())) {
            reply(ex, 403, null);
            return;
        }
        registered.put(udn, true);
        JsonObject ok = new JsonObject();
        ok.addProperty("UDN", udn);
        reply(ex, 200, ok);
    }

    /**
     * Serial-number provisioning: a known device is answered with the number of the user it is bound to. A device
     * bound to a SIM ("imsi") is first challenged as a user is, with its SIM's MD5 and the SIM in the password's
     * place; one bound to none is answered at once (without a SIM the client answers no challenge).
     */
    private void snRegister(HttpExchange ex, JsonObject req) throws IOException {
        String sn = req.has("SN") ? req.get("SN").getAsString() : "";
        JsonObject device = null;
        for (var d : data.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                device = d.getAsJsonObject();
            }
        }
        if (device == null) {
            reply(ex, 404, null);
            return;
        }
        if (device.has("imsi")) {
            String imsi = device.get("imsi").getAsString();
            if (!req.has("Authorization")) {
                String nonce = new BigInteger(64, random).toString(16);
                nonces.put("SN:" + sn, nonce);
                JsonObject challenge = new JsonObject();
                challenge.addProperty("SN", sn);
                challenge.addProperty("IMSI", md5(imsi));
                challenge.addProperty("Authenticate", nonce);
                reply(ex, 401, challenge);
                return;
            }
            String nonce = nonces.remove("SN:" + sn);
            if (nonce == null || !digest(sn, imsi, nonce).equals(req.get("Authorization").getAsString())) {
                reply(ex, 403, null);
                return;
            }
        }
        String udn = device.get("udn").getAsString();
        registered.put(udn, true);
        provisioned.put(sn, udn);
        JsonObject ok = new JsonObject();
        ok.addProperty("UDN", udn);
        reply(ex, 200, ok);
    }

    private void profile(HttpExchange ex, String udn) throws IOException {
        JsonObject user = user(udn);
        if (user == null || !registered.containsKey(udn)) {
            reply(ex, 403, null);
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_name", user.get("name").getAsString());
        info.addProperty("CallPriority", user.get("priority").getAsInt());
        info.addProperty("service_reporting_num", "");
        info.addProperty("emergency_num", "");
        info.addProperty("emergency_group_num", user.getAsJsonArray("groups").get(0).getAsString());
        info.addProperty("emergency_alarm_num", "");
        info.addProperty("DGNA", 0);
        JsonObject servers = new JsonObject();
        servers.addProperty("tcf_server_1", "127.0.0.1:" + data.get("signallingPort").getAsInt());
        servers.addProperty("tcf_server_2", "");
        servers.addProperty("gis_server_1", "127.0.0.1:" + data.get("gisPort").getAsInt());
        servers.addProperty("gis_server_2", "");
        servers.addProperty("log_server", "");
        servers.addProperty("app_version_server", "");
        JsonObject features = new JsonObject();
        features.addProperty("Loc_type", 1);
        features.addProperty("GPS_map", 1);
        features.addProperty("encrypt_algorithm", 0);
        features.addProperty("encrypt_type", 0);
        JsonObject body = new JsonObject();
        body.add("userInfo", info);
        body.add("serverIP", servers);
        body.add("versionFeatures", features);
        body.add("versionOptionFeatures", new JsonArray());
        reply(ex, 200, body);
    }

    private static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        DmsServer dms = new DmsServer(loadData()).start();
        System.out.println("DMS stand-in on https://127.0.0.1:" + dms.port());
    }
}
