// The GIS XMPP server that com.syvivel.xmpplib (XmppManager, Smack 4.3 over plain TCP) logs in to: Debian's
// prosody (the package "prosody"), run with stubs/xmpp/prosody.cfg.lua and its module in a data folder of
// its own, the PNAS users (pnas.json) and the GIS locator's account registered with prosodyctl, and the GIS
// locator (GisLocator) logged in. As root, prosody runs as "nobody" (it refuses root), so the folder is a
// temporary one that it can reach. Without prosody on the machine the other stand-ins still start and the
// GIS login fails.
package server.gis;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import standin.server.StandIns;

public class GisServer {
    static final String DOMAIN = "127.0.0.1";
    static final String LOCATOR = "gislocator";
    static final String LOCATOR_PASSWORD = "gislocator-pwd";

    private final JsonObject data;
    private Process prosody;
    public final GisLocator locator = new GisLocator();

    public GisServer(JsonObject data) {
        this.data = data;
    }

    /** stubs/xmpp: -Dstandin.xmpp, else from the root or app/. */
    static Path configDir() {
        String p = System.getProperty("standin.xmpp");
        if (p != null) return Paths.get(p);
        return Files.exists(Paths.get("stubs/xmpp")) ? Paths.get("stubs/xmpp") : Paths.get("../stubs/xmpp");
    }

    private Path dir;

    private ProcessBuilder command(String... args) {
        List<String> cmd = new ArrayList<>();
        if ("root".equals(System.getProperty("user.name"))) {
            cmd.addAll(Arrays.asList("setpriv", "--reuid=nobody", "--regid=nogroup", "--clear-groups"));
        }
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(dir.resolve("console.log").toFile()));
        pb.environment().put("PROSODY_DATA", dir.toString());
        pb.environment().put("PROSODY_PLUGINS", dir.toString());
        return pb;
    }

    public GisServer start() throws IOException {
        int port = data.get("gisPort").getAsInt();
        // Waits while another run (another worktree's tests) holds the ports.
        StandIns.bind(() -> new ServerSocket(port, 1, InetAddress.getByName(DOMAIN))).close();
        dir = Files.createTempDirectory("prosody");
        Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxrwxrwx"));
        for (String f : new String[] {"prosody.cfg.lua", "mod_gis_report.lua"}) {
            Files.copy(configDir().resolve(f), dir.resolve(f));
        }
        String cfg = dir.resolve("prosody.cfg.lua").toString();
        try {
            for (JsonElement u : data.getAsJsonArray("users")) {
                // Smack logs in with the user's number and no password, which its SASL PLAIN sends as "null".
                register(cfg, u.getAsJsonObject().get("udn").getAsString(), "null");
            }
            register(cfg, LOCATOR, LOCATOR_PASSWORD);
            prosody = command("prosody", "--config", cfg, "-F").start();
            Runtime.getRuntime().addShutdownHook(new Thread(this::stop));
            locator.start(port, DOMAIN, LOCATOR, LOCATOR_PASSWORD);
        } catch (IOException notInstalled) {
            System.err.println("GIS XMPP server not started (is Debian's prosody installed?): " + notInstalled);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return this;
    }

    private void register(String cfg, String user, String password) throws IOException, InterruptedException {
        command("prosodyctl", "--config", cfg, "register", user, DOMAIN, password).start().waitFor();
    }

    public void stop() {
        locator.stop();
        if (prosody != null) {
            prosody.destroy();
            try {
                // prosody 0.12 can hang in its shutdown while a client that never logged in (the redirect query's
                // stream) is still connected
                if (!prosody.waitFor(3, TimeUnit.SECONDS)) prosody.destroyForcibly().waitFor();
            } catch (InterruptedException ignored) {
            }
            prosody = null;
        }
        if (dir != null) {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            } catch (IOException ignored) {
            }
            dir = null;
        }
    }
}
