/*
 * Declares native setup, encode and flush entry points of the lamemp3 library.
 */
package com.syvivel.utils.recorder;

public class SimpleLame
{

    public static native void init(int srcSampleRate, int outChannelCount, int outSampleRate, int outBitrate, int quality);
    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);
    public static native int flush(byte[] mp3buf);

    // 单声道，32kbps，质量 7
    public static void initDefaults(int srcSampleRate, int outSampleRate) {
        init(srcSampleRate, 1, outSampleRate, 32, 7);
    }

    static {
        // Runs on first use of the class; if the library cannot be loaded, class initialization
        // fails.
        System.loadLibrary("lamemp3");
    }
}
