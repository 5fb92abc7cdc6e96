// Stand-in for the rear-view mirror's (RVM) web server that the playback screens talk to: its SD
// card is a folder on this machine. /cgi-bin/Config.cgi answers action=dir (pages of the files of a
// type as XML, or one directory as JSON with format=json) and action=del; /thumb/<path> and
// /SD/<path> give a file's bytes.
package server.rvm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RvmServer {
    private static final Map<String, List<String>> TYPES = new HashMap<>();

    static {
        TYPES.put("Video", Arrays.asList("mp4", "mov", "avi", "ts"));
        TYPES.put("Photo", Arrays.asList("jpg", "jpeg"));
        TYPES.put("Audio", Arrays.asList("aac", "mp3", "wav"));
    }

    private final File sd;
    private HttpServer server;

    /** sd is the folder that stands for the card, seen as /SD. */
    public RvmServer(File sd) {
        this.sd = sd;
    }

    public RvmServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/cgi-bin/Config.cgi")) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String action = q.getOrDefault("action", "");
            if (action.equals("dir") && "json".equals(q.get("format"))) {
                send(ex, 200, "application/json", listJson(q.getOrDefault("property", "/SD/")).getBytes(StandardCharsets.UTF_8));
            } else if (action.equals("dir")) {
                send(ex, 200, "text/xml", listXml(q.getOrDefault("property", ""), intOf(q.get("count"), 16), intOf(q.get("from"), 0)).getBytes(StandardCharsets.UTF_8));
            } else if (action.equals("del")) {
                File f = file(q.getOrDefault("property", ""));
                boolean deleted = f != null && f.isFile() && f.delete();
                send(ex, 200, "text/plain", (deleted ? "0\nOK\n" : "723\nNot Found\n").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/plain", "709\n???\n".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        File f = file(path.startsWith("/thumb") ? path.substring("/thumb".length()) : path);
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        }
    }

    /** A path on the card ("/SD/a/b.jpg", "/a/b.jpg" or "a/b.jpg") as a file inside the folder; null outside it. */
    private File file(String cardPath) throws IOException {
        String rel = cardPath.startsWith("/SD") ? cardPath.substring(3) : cardPath;
        File f = new File(sd, rel).getCanonicalFile();
        return f.getPath().startsWith(sd.getCanonicalPath()) ? f : null;
    }

    private static String time(File f) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(f.lastModified()));
    }

    private static String extension(File f) {
        return f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
    }

    private void collect(File dir, List<File> out, List<String> extensions) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out, extensions);
            } else if (extensions.contains(extension(f))) {
                out.add(f);
            }
        }
    }

    private String listXml(String type, int count, int from) throws IOException {
        List<File> files = new ArrayList<>();
        collect(sd, files, TYPES.getOrDefault(type, new ArrayList<>()));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        String root = sd.getCanonicalPath();
        for (int i = from; i < files.size() && i < from + count; i++) {
            File f = files.get(i);
            xml.append("<file><name>/SD").append(f.getCanonicalPath().substring(root.length()).replace(File.separatorChar, '/'))
                    .append("</name><size>").append(f.length()).append("</size><attr>")
                    .append(f.canWrite() ? "RW" : "RO").append("</attr><time>").append(time(f)).append("</time></file>\n");
        }
        return xml.append("<amount>").append(files.size()).append("</amount>\n</DCIM>\n").toString();
    }

    private String listJson(String dirPath) throws IOException {
        File dir = file(dirPath);
        StringBuilder json = new StringBuilder("{\"listing\":[");
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                json.append(i == 0 ? "" : ",").append("{\"").append(f.getName())
                        .append(f.isDirectory() ? "\\/\":\"" + time(f) : "\":\"" + f.length() + " bytes|" + time(f)).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** java server.rvm.RvmServer <folder standing for the SD card> [port] */
    public static void main(String[] args) throws IOException {
        RvmServer s = new RvmServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("RVM stand-in on port " + s.port());
    }
}
