package accessory.rvm.playback.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One page of the mirror's file list, read from its Config.cgi as XML:
 * {@code <DCIM><file><name>/SD/Normal/a.MP4</name><size>2048</size><attr>RW</attr>
 * <time>2024-05-01 10:00:00</time></file>...<amount>12</amount></DCIM>}, amount being the count of
 * all files of the asked type.
 */
public final class PageResult {

    static final int PAGE_SIZE = 16;

    private final URL configUrl;
    public int offset;
    public boolean complete;
    public final List<XmlFileNode> items = new ArrayList<>();

    public PageResult(URL configUrl) {
        this.configUrl = configUrl;
        RemoteFetcher.host = configUrl.getAuthority();
    }

    /**
     * Reads the page of files of the given type (e.g. "Video") from index from, and gives the index
     * the next page starts at. On a failed request the page is empty and the list complete.
     */
    public int fetchPage(int position, String type, String format, int from) {
        items.clear();
        complete = true;
        int amount = 0;
        try {
            URL url = new URL(configUrl + "?action=dir&property=" + URLEncoder.encode(type, "UTF-8")
                    + "&format=" + format + "&count=" + PAGE_SIZE + "&from=" + from);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                XmlFileNode node = null;
                String tag = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("file".equals(tag)) {
                            node = new XmlFileNode();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("file".equals(parser.getName()) && node != null) {
                            items.add(node);
                            node = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && tag != null) {
                        String text = parser.getText().trim();
                        if ("amount".equals(tag)) {
                            amount = Integer.parseInt(text);
                        } else if (node != null) {
                            readField(node, tag, text);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return from;
        }
        complete = from + items.size() >= amount;
        return from + items.size();
    }

    private static void readField(XmlFileNode node, String tag, String text) {
        switch (tag) {
            case "name":
                node.path = text;
                node.name = text.substring(text.lastIndexOf('.') + 1).toLowerCase();
                break;
            case "size":
                node.size = Long.parseLong(text);
                break;
            case "attr":
                node.attr = text;
                break;
            case "time":
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text, new ParsePosition(0));
                node.time = date == null ? 0 : date.getTime();
                break;
        }
    }
}
