/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** The audio device parameters the native stack reports. */
public class audio_param {
    private long clock_rate;
    private long channel_count;
    private long capture_type;
    private long play_type;

    public audio_param(long clockRate, long channelCount, long captureType, long playType) {
        clock_rate = clockRate;
        channel_count = channelCount;
        capture_type = captureType;
        play_type = playType;
    }

    public long getClock_rate() {
        return clock_rate;
    }

    public long getChannel_count() {
        return channel_count;
    }

    public long getCapture_type() {
        return capture_type;
    }

    public long getPlay_type() {
        return play_type;
    }
}
