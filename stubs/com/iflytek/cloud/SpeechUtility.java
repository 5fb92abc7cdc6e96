// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a vendor service that can't be had here: holds the
// app's utility object; it connects to no service.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
