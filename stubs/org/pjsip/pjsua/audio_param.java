<<<<<<< HEAD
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
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the sound device parameters the native engine reports.
package org.pjsip.pjsua;

public class audio_param {
    private long clock_rate;
    private long channel_count;
    private int capture_type;
    private int play_type;

    public void setClock_rate(long clock_rate) {
        this.clock_rate = clock_rate;
>>>>>>> nonuistubs
    }

    public long getClock_rate() {
        return clock_rate;
    }

<<<<<<< HEAD
=======
    public void setChannel_count(long channel_count) {
        this.channel_count = channel_count;
    }

>>>>>>> nonuistubs
    public long getChannel_count() {
        return channel_count;
    }

<<<<<<< HEAD
    public long getCapture_type() {
        return capture_type;
    }

    public long getPlay_type() {
=======
    public void setCapture_type(int capture_type) {
        this.capture_type = capture_type;
    }

    public int getCapture_type() {
        return capture_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public int getPlay_type() {
>>>>>>> nonuistubs
        return play_type;
    }
}
