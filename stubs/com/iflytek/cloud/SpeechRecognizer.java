// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a vendor service that can't be had here: the
// recognizer's start-up answers the error code "not available", and the recognizer does nothing.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public final class SpeechRecognizer {
    /** The code handed to InitListener: the speech service is not available on this host. */
    private static final int ERROR_NOT_AVAILABLE = 21001;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        Log.w("SpeechRecognizer", "iFlytek speech service not available (stand-in)");
        if (listener != null) listener.onInit(ERROR_NOT_AVAILABLE);
        return new SpeechRecognizer();
    }

    public void cancel() {
        // nothing is listening
    }

    public boolean destroy() {
        return true;
    }
}
