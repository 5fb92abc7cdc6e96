// Stand-in for the Alibaba NUI SDK (com.alibaba.idst.util), a vendor speech service that can't be had here: start()
// records nothing and reports onTaskFailed with "not available".
package com.alibaba.idst.util;

public class SpeechRecognizerWithRecorder {
    /** The status handed to onTaskFailed: the speech service is not available on this host. */
    private static final int STATUS_NOT_AVAILABLE = -1;

    private final SpeechRecognizerWithRecorderCallback callback;

    SpeechRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
    }

    public void setAppkey(String appkey) {
    }

    public void enableInverseTextNormalization(boolean enable) {
    }

    public void enablePunctuationPrediction(boolean enable) {
    }

    public void enableIntermediateResult(boolean enable) {
    }

    public int start() {
        if (callback != null) callback.onTaskFailed("speech service not available", STATUS_NOT_AVAILABLE);
        return STATUS_NOT_AVAILABLE;
    }

    public int stop() {
        return 0;
    }
}
