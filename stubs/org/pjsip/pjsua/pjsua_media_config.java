// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the media engine's settings.
package org.pjsip.pjsua;

public class pjsua_media_config {
    private long clock_rate;
    private long channel_count;
    private int audio_frame_ptime;
    private long quality;
    private int ec_options;
    private long ec_tail_len;
    private int has_ioqueue;
    private int no_vad;
    private int pnas_cfg;
    private int snd_auto_close_time;
    private int thread_cnt;

    public void setClock_rate(long clock_rate) {
        this.clock_rate = clock_rate;
    }

    public long getClock_rate() {
        return clock_rate;
    }

    public void setChannel_count(long channel_count) {
        this.channel_count = channel_count;
    }

    public long getChannel_count() {
        return channel_count;
    }

    public void setAudio_frame_ptime(int audio_frame_ptime) {
        this.audio_frame_ptime = audio_frame_ptime;
    }

    public int getAudio_frame_ptime() {
        return audio_frame_ptime;
    }

    public void setQuality(long quality) {
        this.quality = quality;
    }

    public long getQuality() {
        return quality;
    }

    public void setEc_options(int ec_options) {
        this.ec_options = ec_options;
    }

    public int getEc_options() {
        return ec_options;
    }

    public void setEc_tail_len(long ec_tail_len) {
        this.ec_tail_len = ec_tail_len;
    }

    public long getEc_tail_len() {
        return ec_tail_len;
    }

    public void setHas_ioqueue(int has_ioqueue) {
        this.has_ioqueue = has_ioqueue;
    }

    public int getHas_ioqueue() {
        return has_ioqueue;
    }

    public void setNo_vad(int no_vad) {
        this.no_vad = no_vad;
    }

    public int getNo_vad() {
        return no_vad;
    }

    public void setPnas_cfg(int pnas_cfg) {
        this.pnas_cfg = pnas_cfg;
    }

    public int getPnas_cfg() {
        return pnas_cfg;
    }

    public void setSnd_auto_close_time(int snd_auto_close_time) {
        this.snd_auto_close_time = snd_auto_close_time;
    }

    public int getSnd_auto_close_time() {
        return snd_auto_close_time;
    }

    public void setThread_cnt(int thread_cnt) {
        this.thread_cnt = thread_cnt;
    }

    public int getThread_cnt() {
        return thread_cnt;
    }
}
