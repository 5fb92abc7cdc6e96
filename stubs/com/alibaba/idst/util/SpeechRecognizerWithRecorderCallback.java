// Stand-in for the Alibaba NUI SDK (com.alibaba.idst.util), a vendor speech service that can't be had here: the
// recognizer's callbacks.
package com.alibaba.idst.util;

public interface SpeechRecognizerWithRecorderCallback {
    void onRecognizedStarted(String result, int status);

    void onRecognizedCompleted(String result, int status);

    void onTaskFailed(String result, int status);

    void onChannelClosed(String result, int status);

    void onRecognizedResultChanged(String result, int status);

    void onVoiceVolume(int volume);

    void onVoiceData(byte[] data, int length);
}
