/*
 * Maps a file name's extension to a media-type string, appends a caller-supplied suffix and parses
 * the result into an OkHttp MediaType.
 */
package com.syvivel.pnaslibraryapi.okhttpHelper;

import android.text.TextUtils;

import okhttp3.MediaType;

public class MediaTypeUtil {
    // Picks a media type from the file name's extension and appends the given suffix before parsing.
    public static MediaType fetchFileMediaType(String fileName, String suffix) {
        // Null, empty or dot-less names yield null, so callers must handle a null MediaType.
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return null;
        }
        // Only text after the last dot counts, and matching is case-sensitive: "a.tar.PNG" gives
        // "PNG", which matches no branch.
        String type = fileName.substring(fileName.lastIndexOf(".") + 1);
        if ("png".equals(type)) {
            type = "image/png";
        } else if ("jpg".equals(type)) {
            type = "image/jpg";
        } else if ("jpeg".equals(type)) {
            type = "image/jpeg";
        } else if ("gif".equals(type)) {
            type = "image/gif";
        } else if ("bmp".equals(type)) {
            type = "image/bmp";
        } else if ("tiff".equals(type)) {
            type = "image/tiff";
        } else if ("ico".equals(type)) {
            type = "image/ico";
        } else if ("mp4".equals(type)) {
            type = "video/mpeg4";
        } else if ("avi".equals(type)) {
            type = "video/avi";
        } else if ("rmvb".equals(type)) {
            type = "application/vnd.rn-realmdia-bvr";
        } else if ("3gp".equals(type)) {
            type = "video/3gp";
        } else if ("wmv".equals(type)) {
            type = "video/x-ms-wmv";
        } else if ("rm".equals(type)) {
            type = "application/vnd.rn-realmedia";
        } else {
            // For mpeg and mpg this gives video/mpg, and for doc and docx it gives
            // application/msword. For rar it gives an empty string, so only the suffix is parsed.
            // Unlisted extensions fall back to ContentType.FORM_DATA.
            type = !"mpeg".equals(type) && !"mpg".equals(type) ? "swf".equals(type) ? "application/x-shockwave-flash" : "mp3".equals(type) ? "audio/mp3" : "wma".equals(type) ? "audio/x-ms-wma" : "ra".equals(type) ? "audio/vnd.rn-realaudio" : "wav".equals(type) ? "audio/wav" : "au".equals(type) ? "audio/basic" : "txt".equals(type) ? "text/plain" : !"doc".equals(type) ? !"docx".equals(type) ? "pdf".equals(type) ? "application/pdf" : "vsd".equals(type) ? "application/vnd.visio" : !"xlsx".equals(type) ? "xml".equals(type) ? "text/xml" : "rar".equals(type) ? "" : ContentType.FORM_DATA : "application/msword" : "application/msword" : "application/msword" : "video/mpg";
        }
        // The suffix is joined with no separator. OkHttp's parse returns null if the combined
        // string is malformed.
        return MediaType.parse(type + suffix);
    }
}
