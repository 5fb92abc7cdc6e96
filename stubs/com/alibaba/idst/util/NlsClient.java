// Stand-in for the Alibaba NUI SDK (com.alibaba.idst.util), a vendor speech service that can't be had here: makes
// recognizers that answer "not available".
package com.alibaba.idst.util;

public class NlsClient {
    public SpeechRecognizerWithRecorder createRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        return new SpeechRecognizerWithRecorder(callback);
    }

    public void release() {
        // holds nothing
    }
}
