/*
 * Holds shared settings: server URLs and tokens read from EasySharedPreferences, fixed request
 * paths, and default timing, status and report constants. The URL builders join a relative path to
 * a base URL and can add a query string taken from sysParamsForGetUploadUrl. The preference-backed
 * fields are public, non-final statics. They are read once when the class is first initialized, so
 * later preference changes only show if code assigns the fields again.
 */
package com.galsafen.im_middleware.conn;

import com.haoge.easyandroid.easy.EasySharedPreferences;

/**
 * <pre>
 *     desc   : 配置组
 * </pre>
 */
public class IMSConfig {
    /**
     * Unlike the other preference fields, which fall back to an empty string, this one falls back
     * to "data".
     */
    public static String ImBasePMQURl =  EasySharedPreferences.getSPValue("pmq.inter.url", "data");

    /**
     * These are relative paths, meant to be joined to a base URL.
     */
    public static String getMsg = "/mq/message/take";
    public static String uploadMsg = "blade-resource/accessories/upload";



    public static String webUrl = EasySharedPreferences.getSPValue("webUrl", "");


    public static String ttsPlayUrl =  EasySharedPreferences.getSPValue("ttsPlayUrl", "");//播报

    public static String resourceUrl =  EasySharedPreferences.getSPValue("resource.server.inter.url", "");//上传

    public static String resourceDownloadUrl =  EasySharedPreferences.getSPValue("resourceDownloadUrl.server.inter.url", "");

    public static String gpsUrl =  EasySharedPreferences.getSPValue("gpsUrl", "");//上传gps

    public static String cityNo =  EasySharedPreferences.getSPValue("cityNo", "");


    public static String caseUrl =   EasySharedPreferences.getSPValue("caseUrl", "");//案件

    /**
     * Reads the same preference key as resourceUrl, so both start with the same value.
     */
    public static String resourceCtiUrl = EasySharedPreferences.getSPValue("resource.server.inter.url", "");

    public static String proxyUrl =  EasySharedPreferences.getSPValue("proxyUrl", "");


    public static String qjUrl =   EasySharedPreferences.getSPValue("qjUrl", "");//请假
    public static String  DCJT =  EasySharedPreferences.getSPValue("DCJT", "");
    public static String  QYZNZH =  EasySharedPreferences.getSPValue("QYZNZH", "");

    public static  String aid = EasySharedPreferences.getSPValue("pmq.aid", "");
    public static  String access_token =  EasySharedPreferences.getSPValue("pmq.token", "");
    public static  String PMQ = "PMQ/gz" ;
    public static  String web_file_url = "";
    public static  String seeJqUrl = "";

    public static  String isShowRecord = EasySharedPreferences.getSPValue("mobile.play.bjly.flag", "");

    /**
     * Same as the two-argument form with the system parameters added.
     */
    public static String getUploadFormatUrl(String orginpath) {
        return getUploadFormatUrl(orginpath, true);
    }

    public static String getUploadFormatUrl(String path, Boolean isNeedSysParams) {
        try {
            // Null, empty or the text "null" in any case all give an empty string rather than a
            // URL.
            if (path == null || path.length() == 0 || path.toLowerCase().equals("null"))
                return "";
            String sysParams="";
            // A null Boolean throws on unboxing here; the catch below then returns the path
            // unchanged.
            if (isNeedSysParams) {
                sysParams = "?"+sysParamsForGetUploadUrl;
            }

            // A path that already starts with "http", including "https", is kept as is, with only
            // the query appended.
            if (path.startsWith("http")) {
                return path+sysParams;
            }
            String baseUrl = IMSConfig.resourceUrl;
            // Makes sure exactly one slash joins the two parts: base "res/" with path "/a.png" and
            // params "t=1" gives "res/a.png?t=1"; base "res" with "a.png" gives "res/a.png?t=1".
            if (path.startsWith("/") && baseUrl.endsWith("/")) {
                return baseUrl + path.substring(1)+sysParams;
            } else if (path.startsWith("/") || baseUrl.endsWith("/")) {
                return baseUrl + path+sysParams;
            } else {
                return baseUrl + "/" + path+sysParams;
            }
        } catch (Exception e) {
            // On any error the path is returned as given, without the base or params.
            return path;
        }
    }

    /**
     * Uses resourceDownloadUrl as the base, unlike the upload builder, which uses resourceUrl.
     */
    public static String getDownloadFormatUrl(String orginpath) {
        return getDownloadFormatUrl(orginpath, true,IMSConfig.resourceDownloadUrl);
    }
    public static String getDownloadFormatUrl(String orginpath, String baseurl) {
        return getDownloadFormatUrl(orginpath, true,baseurl);
    }
    /**
     * Follows the same rules as getUploadFormatUrl but with the base given by the caller, so a
     * null base throws and the path comes back unchanged.
     */
    public static String getDownloadFormatUrl(String path, Boolean isNeedSysParams,String baseUrl) {
        try{
            if (path == null || path.length() == 0 || path.toLowerCase().equals("null"))
                return "";
            String sysParams="";
            if (isNeedSysParams) {
                sysParams = "?"+sysParamsForGetUploadUrl;
            }
            if (path.startsWith("http")) {
                return path + sysParams;
            }

            if (path.startsWith("/") && baseUrl.endsWith("/")) {
                return baseUrl + path.substring(1) + sysParams;
            } else if (path.startsWith("/") || baseUrl.endsWith("/")) {
                return baseUrl + path + sysParams;
            } else {
                return baseUrl + "/" + path + sysParams;
            }
        } catch (Exception e) {
            return path;
        }

    }

    /**
     * Appended after a "?" by both URL builders whenever they add system parameters.
     */
    public static String sysParamsForGetUploadUrl = "";


    /**
     * All intervals and timeouts in this group are in milliseconds: 10000, 3000, 30000, 0 and
     * 8000.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
    public static final int DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND = 3 * 1000;
    public static final int DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND = 30 * 1000;
    /**
     * Zero means no wait before reconnecting.
     */
    public static final int DEFAULT_RECONNECT_INTERVAL = 0 * 1000;
    public static final int DEFAULT_RESEND_INTERVAL = 8 * 1000;
    public static final int DEFAULT_RESEND_COUNT = 3;

    public static final int DEFAULT_REPORT_SERVER_SEND_MSG_SUCCESSFUL = -100;      //向服务端上报发送成功
    public static final int DEFAULT_REPORT_SERVER_SEND_MSG_FAILURE = -99;           //向服务端上报发送失败
    /**
     * This report code and the two above are negative, one apart, from -100 to -98.
     */
    public static final int DEFAULT_REPORT_SERVER_RECEIVE_NEW_MESSAGE = -98;

    /**
     * Connection states: -1 for failure, 0 for connecting, 1 for connected.
     */
    public static final int CONNECT_STATE_FAILURE = -1;
    public static final int CONNECT_STATE_CONNECTING = 0;
    public static final int CONNECT_STATE_SUCCESSFUL = 1;

    /**
     * Background is -1 and foreground is 0.
     */
    public static final int APP_STATUS_BACKGROUND = -1;
    public static final int APP_STATUS_FOREGROUND = 0;

    public static final String KEY_APP_STATUS = "key_app_status";

    public static final String DEFAULT_LOGIN_TAG = "DEFAULT_LOGIN_TAG";

    public static final int DEFAULT_RECONNECT_COUNT = 3;

    public static final int DEFAULT_RECONNECT_BASE_DELAY_TIME = 3000;
}
