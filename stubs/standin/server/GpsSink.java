// Stand-in for the GPS receiver at the config's gpsUrl (host and port, over UDP): it keeps the
// 48-byte position frames that DjMainActivity/PadMainActivity send every 30 s (MessageUtil.getMessage:
// 0x99 0x99, app id, cmd, 10 BCD-like bytes of the device number, two little-endian doubles,
// speed, bearing, altitude, date and time, 0xAA 0xAA).
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GpsSink {
    public static final int PORT = 20034;

    private final List<JsonObject> received = new ArrayList<>();
    private final Map<String, JsonObject> latest = new HashMap<>();
    private DatagramSocket socket;

    public void start() throws IOException {
        socket = StandIns.bind(() -> new DatagramSocket(PORT, InetAddress.getByName("127.0.0.1")));
        Thread t = new Thread(this::receive, "gps-sink");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        if (socket != null) socket.close();
    }

    public static void main(String[] args) throws Exception {
        new GpsSink().start();
        System.out.println("GPS sink on udp://127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    private void receive() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                continue;
            }
            JsonObject pos = parse(java.util.Arrays.copyOf(p.getData(), p.getLength()));
            if (pos != null) {
                synchronized (this) {
                    received.add(pos);
                    latest.put(ApiServer.str(pos, "gpsbh"), pos);
                }
            }
        }
    }

    /** One frame as {gpsbh, gis_y, gis_x, speed, bearing, altitude, time}; null when it is no position frame. */
    static JsonObject parse(byte[] b) {
        if (b.length != 48 || (b[0] & 0xFF) != 0x99 || (b[1] & 0xFF) != 0x99 || (b[47] & 0xFF) != 0xAA) return null;
        StringBuilder no = new StringBuilder();
        for (int i = 6; i < 16; i++) no.append(String.format("%02d", b[i] & 0xFF));
        String gpsbh = no.toString().replaceFirst("^0+(?=.)", "");
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        JsonObject pos = new JsonObject();
        pos.addProperty("gpsbh", gpsbh);
        // The frame carries latitude first, then longitude.
        pos.addProperty("gis_y", bb.getDouble(16));
        pos.addProperty("gis_x", bb.getDouble(24));
        pos.addProperty("speed", b[33] & 0xFF);
        pos.addProperty("bearing", b[35] & 0xFF);
        pos.addProperty("altitude", b[37] & 0xFF);
        pos.addProperty("time", String.format("%04d-%02d-%02d %02d:%02d:%02d", ((b[38] & 0xFF) << 8) | (b[39] & 0xFF),
                b[40], b[41], b[42], b[43], b[44]));
        return pos;
    }

    /** Every position received, oldest first. */
    public synchronized List<JsonObject> positions() {
        return new ArrayList<>(received);
    }

    /** The last position of one device number, or null. */
    public synchronized JsonObject latest(String gpsbh) {
        return gpsbh == null ? null : latest.get(gpsbh);
    }
}
