/*
 * Static string helpers built around one emptiness rule: after trimming, a string counts as empty
 * if it is blank, "undfine" or "null", and a null string is empty too. The helpers strip square
 * brackets, test whether Gson can parse a string as JSON, look up a MIME type by file name, test a
 * URL for video format names, and insert line breaks after semicolons and before a leading "1."
 * item.
 */
package com.cn.talrovo.chinafree.wxz.uitls;

import com.google.gson.Gson;

import java.net.FileNameMap;
import java.net.URLConnection;

public class StringUtils {

    /**
     * 字符串null转空
     * 避免多空哥检查
     */
    public static String getNoNullString(String str) {
        // The trim is only used for the test; a non-empty value comes back untrimmed. For example,
        // "  a " returns "  a ", while " null " returns "".
        if (str == null || str.trim().length() <= 0 || str.trim().equals("undfine") || str.trim().equals("null")) {
            return "";
        } else {
            return str;
        }
    }

    public static String getStringNoKuohao(String s) {
        // Removes every [ and ] anywhere in s, so "[1, 2]" becomes "1, 2". The brackets are
        // escaped because replaceAll takes a regex, and a null s throws NullPointerException.
        return s.replaceAll("\\[", "").replaceAll("\\]", "");
    }

    /**
     * 字符串null转空
     * 避免多空哥检查
     */
    public static String getNoNullString(String str, String defaultStr) {
        // Same emptiness rule as the one-argument form, but returns defaultStr instead of "".
        if (str == null || str.trim().length() <= 0 || str.trim().equals("undfine") || str.trim().equals("null")) {
            return defaultStr;
        } else {
            return str;
        }
    }

    public static boolean isEmpty(String str) {
        // True exactly when getNoNullString(str) would return "".
        return str == null || str.trim().length() <= 0 || str.trim().equals("undfine") || str.trim().equals("null");
    }

    public final static boolean isJSONValid3(String jsonInString) {
        try {
            // Counts as valid whenever Gson can parse the text into an Object; only
            // JsonSyntaxException is caught, so any other exception from Gson propagates.
            new Gson().fromJson(jsonInString, Object.class);
            return true;
        } catch (com.google.gson.JsonSyntaxException ex) {
            return false;
        }
    }

    /**
     * 根据url地址的文件名获取它的MimeType的值
     *
     * @param url :视频url
     * @return MimeType的值,举例：返回video/mp4
     */
    public static String getMimeType(String url) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Looks the type up from the name's extension in the JDK's file-name map, which returns
        // null when it has no entry.
        return fileNameMap.getContentTypeFor(url);
    }

    /**
     * 是否是视频
     *
     * @return : url是否包含视频格式名
     */
    public static Boolean isVodieUrl(String url) {
        // This is a plain substring test anywhere in the url and is case-sensitive except for
        // "MP4". The "rm" format only counts as a ".rm" extension at the end of the path.
        if (url.contains("MP4") || url.contains("mp4") || url.contains("flv") || url.contains("avi")
                || url.matches(".*\\.rm([?#].*)?") || url.contains("rmvb")) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatLineFeed(String s, String Enter) {
        try {
            // Uses the same emptiness rule as getNoNullString and returns "" for such input.
            if (s == null || s.trim().length() <= 0 || s.trim().equals("undfine") || s.trim().equals("null")) {
                return "";
            } else {
                // Appends Enter after every ASCII ';' and full-width '；'. For example, "a;b" with
                // "\n" gives "a;\nb".
                s = s.replace(";", ";" + Enter).replace("；", "；" + Enter);
                // Only a "1." directly after an ASCII or full-width colon is moved to a new line:
                // "x:1.y" becomes "x:\n1.y", while later items such as "2." stay on their line.
                return s.replace(":1.", ":" + Enter + "1.").replace("：1.", "：" + Enter + "1.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block throws.
        return "";

    }

    public static String formatLineFeed(String s) {
        // Uses a newline as the break.
        return formatLineFeed(s, "\n");
    }

}
