<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsua_media_config {
    private long audio_frame_ptime;
    private long channel_count;
    private long clock_rate;
    private long ec_options;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the media engine's settings.
package org.pjsip.pjsua;

public class pjsua_media_config {
    private long clock_rate;
    private long channel_count;
    private int audio_frame_ptime;
    private long quality;
    private int ec_options;
>>>>>>> nonuistubs
    private long ec_tail_len;
    private int has_ioqueue;
    private int no_vad;
    private int pnas_cfg;
<<<<<<< HEAD
    private long quality;
    private int snd_auto_close_time;
    private long thread_cnt;

    public void setAudio_frame_ptime(long value) {
        audio_frame_ptime = value;
    }

    public long getAudio_frame_ptime() {
        return audio_frame_ptime;
    }

    public void setChannel_count(long value) {
        channel_count = value;
    }

    public long getChannel_count() {
        return channel_count;
    }

    public void setClock_rate(long value) {
        clock_rate = value;
=======
    private int snd_auto_close_time;
    private int thread_cnt;

    public void setClock_rate(long clock_rate) {
        this.clock_rate = clock_rate;
>>>>>>> nonuistubs
    }

    public long getClock_rate() {
        return clock_rate;
    }

<<<<<<< HEAD
    public void setEc_options(long value) {
        ec_options = value;
    }

    public long getEc_options() {
        return ec_options;
    }

    public void setEc_tail_len(long value) {
        ec_tail_len = value;
    }

    public long getEc_tail_len() {
        return ec_tail_len;
    }

    public void setHas_ioqueue(int value) {
        has_ioqueue = value;
    }

    public int getHas_ioqueue() {
        return has_ioqueue;
    }

    public void setNo_vad(int value) {
        no_vad = value;
    }

    public int getNo_vad() {
        return no_vad;
    }

    public void setPnas_cfg(int value) {
        pnas_cfg = value;
    }

    public int getPnas_cfg() {
        return pnas_cfg;
    }

    public void setQuality(long value) {
        quality = value;
=======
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
>>>>>>> nonuistubs
    }

    public long getQuality() {
        return quality;
    }

<<<<<<< HEAD
    public void setSnd_auto_close_time(int value) {
        snd_auto_close_time = value;
=======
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
>>>>>>> nonuistubs
    }

    public int getSnd_auto_close_time() {
        return snd_auto_close_time;
    }

<<<<<<< HEAD
    public void setThread_cnt(long value) {
        thread_cnt = value;
    }

    public long getThread_cnt() {
=======
    public void setThread_cnt(int thread_cnt) {
        this.thread_cnt = thread_cnt;
    }

    public int getThread_cnt() {
>>>>>>> nonuistubs
        return thread_cnt;
    }
}
