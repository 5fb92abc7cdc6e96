/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsua_media_config {
    private long audio_frame_ptime;
    private long channel_count;
    private long clock_rate;
    private long ec_options;
    private long ec_tail_len;
    private int has_ioqueue;
    private int no_vad;
    private int pnas_cfg;
    private long quality;
    private int snd_auto_close_time;
    private long thread_cnt;

    public void setAudio_frame_ptime(long value) {
        audio_frame_ptime = value;
    }

    public void setChannel_count(long value) {
        channel_count = value;
    }

    public void setClock_rate(long value) {
        clock_rate = value;
    }

    public void setEc_options(long value) {
        ec_options = value;
    }

    public void setEc_tail_len(long value) {
        ec_tail_len = value;
    }

    public void setHas_ioqueue(int value) {
        has_ioqueue = value;
    }

    public void setNo_vad(int value) {
        no_vad = value;
    }

    public void setPnas_cfg(int value) {
        pnas_cfg = value;
    }

    public void setQuality(long value) {
        quality = value;
    }

    public void setSnd_auto_close_time(int value) {
        snd_auto_close_time = value;
    }

    public void setThread_cnt(long value) {
        thread_cnt = value;
    }
}
