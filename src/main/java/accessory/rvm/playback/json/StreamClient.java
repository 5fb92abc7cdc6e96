package accessory.rvm.playback.json;

import accessory.rvm.playback.PlaybackActivity;
import accessory.rvm.playback.PlaybackBaseFragment;
import accessory.rvm.playback.utils.FileKeys;
import accessory.rvm.playback.xml.RemoteFetcher;

import com.syvivel.utils.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The playback screen's client of the mirror's file server: directory listings as JSON
 * ({@code Config.cgi?action=dir&format=json&property=<dir>}), thumbnails from /thumb, files by
 * their path, deletes through Config.cgi. Requests run one at a time on a worker thread and their
 * results reach the listener as PlaybackCallback messages.
 */
public final class StreamClient {

    private static final String TAG = "StreamClient";

    private final PlaybackActivity activity;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final String rootPath = "/SD";
    public PlaybackCallback.OnMessageListener listener;
    public boolean configured;
    public int fragmentIndex;
    private String hostAddress;
    private String mac;
    private String ssid;
    private String ip;
    private int operationMode;
    private volatile String cancelledUrl;

    public StreamClient(PlaybackActivity activity) {
        this.activity = activity;
    }

    public void setOnMessageListener(PlaybackCallback.OnMessageListener listener) {
        this.listener = listener;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOperationMode(int mode) {
        this.operationMode = mode;
    }

    public void setSSID(String ssid) {
        this.ssid = ssid;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    private void post(int msgId, Object param) {
        PlaybackCallback.OnMessageListener l = listener;
        if (l != null) {
            l.onMessage(msgId, param);
        }
    }

    /** Opens the session: once the mirror answers, message 17 starts the listing. */
    public void requestFileList() {
        Logger.debug(TAG, "session " + ssid + " " + ip + " " + mac + " mode " + operationMode);
        worker.execute(() -> {
            if (configured && get("/cgi-bin/Config.cgi?action=dir&format=json&property=" + encode(rootPath + "/")) != null) {
                post(17, null);
            }
        });
    }

    /** Lists one directory of the mirror; the answer comes as message 5. */
    public void listDirectory(final String dir) {
        worker.execute(() -> {
            String body = get("/cgi-bin/Config.cgi?action=dir&format=json&property=" + encode(dir));
            try {
                post(5, new JSONObject(body == null ? "{}" : body));
            } catch (Exception e) {
                post(5, new JSONObject());
            }
        });
    }

    /** The preview stream (/liveRTSP/av4) is always on; there is nothing to ask for. */
    public void sendPreviewRequest() {
        Logger.debug(TAG, "preview stream rtsp://" + hostAddress + "/liveRTSP/av4");
    }

    /** Downloads the file into the fragment's folder with messages 512, 513 and 514. */
    public void openMedia(final String url, final int index) {
        fragmentIndex = index;
        cancelledUrl = null;
        final String target = activity.getFragment(index).getFilePath(FileKeys.getPrefix(url) + "_" + FileKeys.getSuffix(url));
        worker.execute(() -> {
            if (copy(url, url, target, true)) {
                post(514, null);
            }
        });
    }

    /** Fetches the file's thumbnail into the fragment's thumb folder; message 519 gives its path. */
    public void requestFile(final String path, final int index) {
        fragmentIndex = index;
        cancelledUrl = null;
        PlaybackBaseFragment fragment = activity.getFragment(index);
        final String target = fragment.getThumbPath(FileKeys.getPrefix(path) + "_" + FileKeys.getSuffix(path));
        worker.execute(() -> {
            if (copy("/thumb" + path, path, target, false)) {
                post(519, target);
            }
        });
    }

    /** Deletes the file on the mirror; message 6 confirms it. */
    public void removeFromList(final String path) {
        worker.execute(() -> {
            String response = get("/cgi-bin/Config.cgi?action=del&property=" + encode(path));
            if (response != null && response.startsWith("0")) {
                post(6, path);
            }
        });
    }

    /** Stops the transfer of url at its next block. */
    public void cancelDownload(String url) {
        cancelledUrl = url;
    }

    public void disconnect() {
        listener = null;
        worker.shutdownNow();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String get(String path) {
        try {
            return RemoteFetcher.fetchResponse(new URL("http://" + hostAddress + path));
        } catch (Exception e) {
            return null;
        }
    }

    private boolean copy(String remote, String key, String target, boolean report) {
        File file = new File(target);
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + hostAddress + remote).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                if (report) {
                    post(512, (long) connection.getContentLength());
                }
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (key.equals(cancelledUrl)) {
                        throw new java.io.InterruptedIOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (report) {
                        post(513, done);
                    }
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            Logger.error(TAG, remote + ": " + e);
            file.delete();
            return false;
        }
    }
}
