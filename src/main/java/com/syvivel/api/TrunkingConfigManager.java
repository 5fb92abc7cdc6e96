package com.syvivel.api;

import android.net.Uri;

/**
 * Constants for the preferences content provider: URIs, table and column names, and the enumerated
 * setting values.
 */
public class TrunkingConfigManager {

    /**
     * The authority for the preferences provider
     */
    public static final String AUTHORITY = "com.hytera.ocean.prefs";

    private static final String BASE_DIR_TYPE = "vnd.android.cursor.dir/vnd.hytera";
    private static final String BASE_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera";

    /**
     * The MIME type of {@link #PREF_URI} providing a directory of preferences.
     */
    public static final String PREF_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.pref";

    /**
     * The MIME type of a {@link #PREF_URI} sub-directory of a single
     * preference.
     */
    public static final String PREF_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.pref";

    /**
     * The content:// style URL for this table.
     */
    public final static Uri PREF_URI = Uri.parse("content://" + AUTHORITY + "/preferences");

    /**
     * The content:// style URL base for an item in this table.
     */
    public final static Uri PREF_ID_URI_BASE = Uri.parse("content://" + AUTHORITY
            + "/preferences/");

    /**
     * The content:// style URL for the RESET table.
     */
    public final static Uri RAZ_URI = Uri.parse("content://com.hytera.ocean.prefs/raz");

    /**
     * The table name of the RESET table.
     */
    public static final String RESET_TABLE_NAME = "raz";

    /**
     * The table name of the PREFS table.
     */
    public static final String PREFS_TABLE_NAME = "preferences";


    /**
     * The field names (columns) of the PREFS table.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_VALUE = "value";

    public static final String CODEC_NB = "nb";
    public static final String CODEC_WB = "wb";

    /**
     * Builds a preference key from a codec id of the form "name/rate..." plus a band id. Example:
     * "PCMU/8000/1" with "nb" gives "codec_pcmu_8000_nb". Only the first two parts are used, and
     * only the first is lowercased. An id without a "/" returns null, so callers must check for
     * it. A null codecId throws.
     */
    public static String getCodecKey(String codecId, String id) {
        String[] codecParts = codecId.split("/");
        if (codecParts.length >= 2) {
            return "codec_" + codecParts[0].toLowerCase() + "_" + codecParts[1] + "_" + id;
        } else {
            return null;
        }
    }

    public static final String USE_SGS_CALL_HACK = "use_sgs_call_hack";

    //** Setting Id */
    public static final int SETTING_OPTION_VIDEO_RESOLUTION_AND_FPS = 0;
    public static final int SETTING_OPTION_NAT_ENABLE = 1;

    /** DTMF modes */
    public static final int DTMF_MODE_AUTO = 0;
    public static final int DTMF_MODE_RTP = 1;
    public static final int DTMF_MODE_INBAND = 2;
    public static final int DTMF_MODE_INFO = 3;

    /** Echo cancellation modes */
    public static final int ECHO_MODE_AUTO = 0;
    public static final int ECHO_MODE_SIMPLE = 1;
    public static final int ECHO_MODE_SPEEX = 2;
    public static final int ECHO_MODE_WEBRTC_M = 3;
    public static final int ECHO_MODE_SQE = 4;

    /** AUTO, FORCE or PREVENT generic type */
    public static final int GENERIC_TYPE_AUTO = 0;
    public static final int GENERIC_TYPE_FORCE = 1;
    public static final int GENERIC_TYPE_PREVENT = 2;

    /**
     * Headset action on button press
     */
    public static final int HEADSET_ACTION_CLEAR_CALL = 0;
    public static final int HEADSET_ACTION_MUTE = 1;
    public static final int HEADSET_ACTION_HOLD = 2;

    /** Audio implementation */
    public static final int AUDIO_IMPLEMENTATION_JAVA = 0;
    public static final int AUDIO_IMPLEMENTATION_OPENSLES = 1;


    /**
     * Appends the key as one encoded path segment. Characters such as "/" in the key are escaped,
     * so they do not create extra segments.
     */
    private static Uri getPrefUriForKey(String key) {
        return Uri.withAppendedPath(PREF_ID_URI_BASE, key);
    }



}
