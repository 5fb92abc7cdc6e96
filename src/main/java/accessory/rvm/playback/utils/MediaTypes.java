package accessory.rvm.playback.utils;

import com.syvivel.pnaslibrary.R;

/**
 * The kinds of the playback list's entries: network streams (named by their URL scheme) and the
 * mirror's file types (named by their extension).
 */
public final class MediaTypes {

    private static final String[] STREAM_SCHEMES = {"rtsp", "rtmp", "http", "https", "udp", "rtp"};

    private MediaTypes() {
    }

    /** True for the scheme of a network stream, e.g. "rtsp"; any case. */
    public static boolean isStreamMedia(String name) {
        for (String scheme : STREAM_SCHEMES) {
            if (scheme.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** The colour of an entry's type badge, from its upper-case type name. */
    public static int colorForType(String type) {
        if (isStreamMedia(type)) {
            return R.color.rvm_type_stream;
        }
        switch (type) {
            case "MP4":
            case "MOV":
            case "AVI":
            case "TS":
            case "YUV":
                return R.color.rvm_type_video;
            case "JPG":
            case "JPEG":
            case "PNG":
                return R.color.rvm_type_photo;
            case "AAC":
            case "MP3":
            case "WAV":
                return R.color.rvm_type_audio;
            default:
                return R.color.rvm_type_other;
        }
    }
}
