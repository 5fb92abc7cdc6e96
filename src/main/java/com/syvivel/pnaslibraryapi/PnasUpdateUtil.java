/*
 * Fetches the update descriptor `versioninfo.xml` from a version server and parses it into a
 * `PnasUpdateResponse`. The server's host and port come from app settings, and the HTTPS flag
 * comes from `PnasConfigUtil`. `loadOnlineVersionInfo` sends a GET with a custom `Ptt-Extension`
 * header and walks the XML with a pull parser, filling only the tags it recognises. The response's
 * `getDownloadUrl` reuses the same scheme, host and `/MPTTVS/` path to point at the file named by
 * the parsed `versionname`. Both URLs are rebuilt from the settings on every call.
 */
package com.syvivel.pnaslibraryapi;

import android.text.TextUtils;
import android.util.Xml;

import com.syvivel.api.TrunkingManager;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.Logger;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public class PnasUpdateUtil {

    private static final String TAG = "SDK_PnasUpdateUtil";
    /**
     * Volatile so that the double-checked locking in `getInstance` never hands another thread a
     * partly constructed object.
     */
    private static volatile PnasUpdateUtil instance;
    public static final String PTT_EXTENSION_VERSION_DOWNLOAD = TrunkingManager.PTT_EXTENSION_VERSION_DOWNLOAD;

    public static PnasUpdateUtil getInstance() {
        // 双重校验锁
        if (instance == null) {
            synchronized (PnasUpdateUtil.class) {
                if (instance == null) {
                    instance = new PnasUpdateUtil();
                }
            }
        }
        return instance;
    }

    public static class PnasUpdateResponse implements Serializable {
        String md5;
        int version;
        String describe;
        String versionName;

        public String getDescribe() {
            return describe;
        }

        public String getDownloadUrl() {
            return (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + getServerIp() + "/MPTTVS/" + versionName;
        }

        public String getMd5() {
            return md5;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    /**
     * 获取服务器版本号解析xml，加入消息头
     */
    public PnasUpdateResponse loadOnlineVersionInfo() {
        String ip = getServerIp();
        if (!TextUtils.isEmpty(ip)) {
            String updateServer = (PnasConfigUtil.getInstance().getUseHttps() ? "https://" : "http://") + ip + "/MPTTVS/versioninfo.xml";
            Logger.debug(TAG, "updateServer" + updateServer);
            HttpURLConnection connect = null;
            try {
                URL url = new URL(updateServer);
                connect = (HttpURLConnection) url.openConnection();
                connect.setConnectTimeout(5000); // 设置超时
                connect.setRequestMethod("GET");
                // Asks for only the first 1024 bytes. The check below accepts both 200 (range
                // ignored by the server) and 206 (range honoured).
                connect.setRequestProperty("Range", "bytes=0-1023");
                connect.setRequestProperty("Connection", "Keep-Alive");
                connect.setRequestProperty("Ptt-Extension", PTT_EXTENSION_VERSION_DOWNLOAD);
                connect.setRequestProperty("Accept",
                        "application/xml,text/html,image/gif,image/jpeg");
                int responseCode = connect.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    InputStream in = connect.getInputStream(); // 获取输入流
                    XmlPullParser xmlPullParser = Xml.newPullParser();
                    xmlPullParser.setInput(in, "utf-8");
                    int event_type = xmlPullParser.getEventType();
                    PnasUpdateResponse pnasUpdateResponse = new PnasUpdateResponse();
                    // `nextText` consumes each matched element's text. Unrecognised tags are
                    // skipped, and tags absent from the document leave their field null or 0.
                    while (event_type != XmlPullParser.END_DOCUMENT) {
                        if (event_type == XmlPullParser.START_TAG) { // 开始
                            if ("version".equals(xmlPullParser.getName())) {
                                // A non-numeric version throws `NumberFormatException`; it is
                                // caught below, so the whole call returns null.
                                pnasUpdateResponse.setVersion(Integer.parseInt(xmlPullParser.nextText()));
                            } else if ("md5".equals(xmlPullParser.getName())) {
                                pnasUpdateResponse.setMd5(xmlPullParser.nextText());
                            } else if ("log".equals(xmlPullParser.getName())) {
                                pnasUpdateResponse.setDescribe(xmlPullParser.nextText());
                            } else if ("versionname".equals(xmlPullParser.getName())) {
                                pnasUpdateResponse.setVersionName(xmlPullParser.nextText());
                            }
                        }
                        event_type = xmlPullParser.next(); // 更新事件
                    }
                    return pnasUpdateResponse;
                }
            } catch (Exception e) {
                // Any failure here ends up as a null return after the stack trace is printed: a
                // bad URL, a timeout, an I/O error or an XML parse error.
                e.printStackTrace();
            }
        }
        // Also reached when the IP is empty or the response code is neither 200 nor 206.
        return null;
    }

    private static String getServerIp() {
        String serverIp = AppSettings.getInstance().getStringSetting("app_version_server");
        String port = AppSettings.getInstance().getStringSetting("app_version_port");
        // Joins the two stored settings with a colon, e.g. "h" and "p" become "h:p".
        return serverIp + ":" + port;
    }
}
