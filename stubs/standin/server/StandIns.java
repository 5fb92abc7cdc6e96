// Starts the stand-in servers together (HTTP API + file hosts, PMQ, GPS sink, the PNAS DMS and
// signalling servers, the GIS XMPP server) for the tests and the start command; see ApiServer, PmqServer,
// GpsSink, server.pnas.DmsServer/SignallingServer and server.gis.GisServer for what each stands in for.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.gis.GisServer;
import server.pnas.DmsServer;
import server.pnas.SignallingServer;

public class StandIns {
    public final ApiServer api;
    public final PmqServer pmq;
    public final GpsSink gps = new GpsSink();
    public final DmsServer dms;
    public final SignallingServer signalling;
    public final GisServer gis;

    public StandIns() throws IOException {
        api = new ApiServer(ApiServer.dataFile());
        pmq = new PmqServer(JsonParser.parseString(new String(Files.readAllBytes(ApiServer.dataFile()),
                StandardCharsets.UTF_8)).getAsJsonObject());
        api.gps = gps;
        pmq.listener = api::relayed;
        JsonObject pnas = DmsServer.loadData();
        dms = new DmsServer(pnas);
        signalling = new SignallingServer(pnas, dms);
        gis = new GisServer(pnas);
    }

    public StandIns start() throws IOException {
        gps.start();
        pmq.start();
        api.start();
        dms.start();
        signalling.start();
        gis.start();
        return this;
    }

    public void stop() {
        gis.stop();
        signalling.stop();
        dms.stop();
        api.stop();
        pmq.stop();
        gps.stop();
    }

    /** A socket that binds to the stand-ins' fixed ports; waits while another run (another worktree's tests) holds them. */
    public interface Binder<T> {
        T bind() throws IOException;
    }

    public static <T> T bind(Binder<T> b) throws IOException {
        long until = System.currentTimeMillis() + Long.getLong("standin.bindWait", 120000L);
        while (true) {
            try {
                return b.bind();
            } catch (BindException busy) {
                if (System.currentTimeMillis() > until) throw busy;
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandIns s = new StandIns().start();
        System.out.println("stand-ins up: API https://api.service.example:" + ApiServer.PORT + ", files :" + ApiServer.FILE_PORT
                + ", PMQ http://127.0.0.1:" + PmqServer.PORT + ", GPS udp 127.0.0.1:" + GpsSink.PORT
                + ", PNAS DMS https://127.0.0.1:" + s.dms.port() + ", signalling tcp 127.0.0.1:" + s.signalling.port()
                + ", GIS xmpp 127.0.0.1:5222");
        Thread.currentThread().join();
    }
}
