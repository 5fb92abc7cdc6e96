package com.syvivel.api;

import android.net.Uri;

/**
 * The call log's place in the trunking provider, and the Ptt-Extension values of the version
 * download and crash-log upload requests.
 */
public final class TrunkingManager {
    public static final String CALLLOG_TABLE_NAME = "calllogs";
    public static final Uri CALLLOG_URI = Uri.parse("content://com.hytera.ocean.db/" + CALLLOG_TABLE_NAME);
    public static final Uri CALLLOG_ID_URI_BASE = Uri.parse("content://com.hytera.ocean.db/" + CALLLOG_TABLE_NAME + "/");
    public static final String PTT_EXTENSION_VERSION_DOWNLOAD = "pttdownload;downloadtype=version";
    public static final String PTT_EXTENSION_CRASHLOG_UPLOAD = "pttupload;uploadtype=crashlog";

    private TrunkingManager() {
    }
}
