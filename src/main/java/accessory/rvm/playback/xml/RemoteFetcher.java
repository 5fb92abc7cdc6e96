package accessory.rvm.playback.xml;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/** Commands to the mirror's web server (/cgi-bin/Config.cgi) and the address it is reached at. */
public final class RemoteFetcher {

    /** host[:port] of the mirror, taken from the last listing asked for (PageResult). */
    static String host;

    private RemoteFetcher() {
    }

    /** The command that deletes the file at path on the mirror; null before any listing. */
    public static URL toUrl(String path) {
        if (host == null) {
            return null;
        }
        try {
            return new URL("http://" + host + "/cgi-bin/Config.cgi?action=del&property=" + URLEncoder.encode(path, "UTF-8"));
        } catch (MalformedURLException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    /** The body of the mirror's answer, e.g. "0\nOK\n"; null when it cannot be reached. */
    public static String fetchResponse(URL url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * In AP mode the phone is a client of the mirror's access point, so the mirror is the gateway
     * that handed out the phone's address. Null when WiFi has no gateway.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getDhcpInfo().gateway;
        if (ip == 0) {
            return null;
        }
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }
}
