<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class csipsimple_config {
    private int add_bandwidth_tias_in_sdp;
    private dynamic_factory audio_implementation;
    private int disable_rport;
    private int disable_tcp_switch;
    private long extra_aud_codecs_cnt;
    private long extra_vid_codecs_cnt;
    private pj_str_t storage_folder;
    private long tcp_keep_alive_interval;
    private long tls_keep_alive_interval;
    private int tsx_t1_timeout;
    private int tsx_t2_timeout;
    private int tsx_t4_timeout;
    private int tsx_td_timeout;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the PNAS extensions' settings (SIP options, timers, media
// plug-ins).
package org.pjsip.pjsua;

public class csipsimple_config {
>>>>>>> nonuistubs
    private int use_compact_form_headers;
    private int use_compact_form_sdp;
    private int use_no_update;
    private int use_noise_suppressor;
<<<<<<< HEAD
    private int use_zrtp;
    private dynamic_factory video_render_implementation;
    private dynamic_factory video_capture_implementation;
    private dynamic_factory vid_converter;
    private dynamic_factory extra_vid_codecs;
    private dynamic_factory extra_vid_codecs_destroy;
    private dynamic_factory extra_aud_codecs;

    public void setAdd_bandwidth_tias_in_sdp(int value) {
        add_bandwidth_tias_in_sdp = value;
    }

    public int getAdd_bandwidth_tias_in_sdp() {
        return add_bandwidth_tias_in_sdp;
    }

    public void setAudio_implementation(dynamic_factory value) {
        audio_implementation = value;
    }

    public dynamic_factory getAudio_implementation() {
        return audio_implementation;
    }

    public void setDisable_rport(int value) {
        disable_rport = value;
    }

    public int getDisable_rport() {
        return disable_rport;
    }

    public void setDisable_tcp_switch(int value) {
        disable_tcp_switch = value;
    }

    public int getDisable_tcp_switch() {
        return disable_tcp_switch;
    }

    public void setExtra_aud_codecs_cnt(long value) {
        extra_aud_codecs_cnt = value;
    }

    public long getExtra_aud_codecs_cnt() {
        return extra_aud_codecs_cnt;
    }

    public void setExtra_vid_codecs_cnt(long value) {
        extra_vid_codecs_cnt = value;
    }

    public long getExtra_vid_codecs_cnt() {
        return extra_vid_codecs_cnt;
    }

    public void setStorage_folder(pj_str_t value) {
        storage_folder = value;
    }

    public pj_str_t getStorage_folder() {
        return storage_folder;
    }

    public void setTcp_keep_alive_interval(long value) {
        tcp_keep_alive_interval = value;
    }

    public long getTcp_keep_alive_interval() {
        return tcp_keep_alive_interval;
    }

    public void setTls_keep_alive_interval(long value) {
        tls_keep_alive_interval = value;
    }

    public long getTls_keep_alive_interval() {
        return tls_keep_alive_interval;
    }

    public void setTsx_t1_timeout(int value) {
        tsx_t1_timeout = value;
    }

    public int getTsx_t1_timeout() {
        return tsx_t1_timeout;
    }

    public void setTsx_t2_timeout(int value) {
        tsx_t2_timeout = value;
    }

    public int getTsx_t2_timeout() {
        return tsx_t2_timeout;
    }

    public void setTsx_t4_timeout(int value) {
        tsx_t4_timeout = value;
    }

    public int getTsx_t4_timeout() {
        return tsx_t4_timeout;
    }

    public void setTsx_td_timeout(int value) {
        tsx_td_timeout = value;
    }

    public int getTsx_td_timeout() {
        return tsx_td_timeout;
    }

    public void setUse_compact_form_headers(int value) {
        use_compact_form_headers = value;
=======
    private int tcp_keep_alive_interval;
    private int tls_keep_alive_interval;
    private int disable_tcp_switch;
    private int disable_rport;
    private int add_bandwidth_tias_in_sdp;
    private int tsx_t1_timeout;
    private int tsx_t2_timeout;
    private int tsx_t4_timeout;
    private int tsx_td_timeout;
    private int use_zrtp;
    private pj_str_t storage_folder;
    private dynamic_factory[] extra_aud_codecs = factories();
    private long extra_aud_codecs_cnt;
    private dynamic_factory[] extra_vid_codecs = factories();
    private dynamic_factory[] extra_vid_codecs_destroy = factories();
    private int extra_vid_codecs_cnt;
    private dynamic_factory audio_implementation = new dynamic_factory();
    private dynamic_factory video_capture_implementation = new dynamic_factory();
    private dynamic_factory video_render_implementation = new dynamic_factory();
    private dynamic_factory vid_converter = new dynamic_factory();

    public void setUse_compact_form_headers(int use_compact_form_headers) {
        this.use_compact_form_headers = use_compact_form_headers;
>>>>>>> nonuistubs
    }

    public int getUse_compact_form_headers() {
        return use_compact_form_headers;
    }

<<<<<<< HEAD
    public void setUse_compact_form_sdp(int value) {
        use_compact_form_sdp = value;
=======
    public void setUse_compact_form_sdp(int use_compact_form_sdp) {
        this.use_compact_form_sdp = use_compact_form_sdp;
>>>>>>> nonuistubs
    }

    public int getUse_compact_form_sdp() {
        return use_compact_form_sdp;
    }

<<<<<<< HEAD
    public void setUse_no_update(int value) {
        use_no_update = value;
=======
    public void setUse_no_update(int use_no_update) {
        this.use_no_update = use_no_update;
>>>>>>> nonuistubs
    }

    public int getUse_no_update() {
        return use_no_update;
    }

<<<<<<< HEAD
    public void setUse_noise_suppressor(int value) {
        use_noise_suppressor = value;
=======
    public void setUse_noise_suppressor(int use_noise_suppressor) {
        this.use_noise_suppressor = use_noise_suppressor;
>>>>>>> nonuistubs
    }

    public int getUse_noise_suppressor() {
        return use_noise_suppressor;
    }

<<<<<<< HEAD
    public void setUse_zrtp(int value) {
        use_zrtp = value;
=======
    public void setTcp_keep_alive_interval(int tcp_keep_alive_interval) {
        this.tcp_keep_alive_interval = tcp_keep_alive_interval;
    }

    public int getTcp_keep_alive_interval() {
        return tcp_keep_alive_interval;
    }

    public void setTls_keep_alive_interval(int tls_keep_alive_interval) {
        this.tls_keep_alive_interval = tls_keep_alive_interval;
    }

    public int getTls_keep_alive_interval() {
        return tls_keep_alive_interval;
    }

    public void setDisable_tcp_switch(int disable_tcp_switch) {
        this.disable_tcp_switch = disable_tcp_switch;
    }

    public int getDisable_tcp_switch() {
        return disable_tcp_switch;
    }

    public void setDisable_rport(int disable_rport) {
        this.disable_rport = disable_rport;
    }

    public int getDisable_rport() {
        return disable_rport;
    }

    public void setAdd_bandwidth_tias_in_sdp(int add_bandwidth_tias_in_sdp) {
        this.add_bandwidth_tias_in_sdp = add_bandwidth_tias_in_sdp;
    }

    public int getAdd_bandwidth_tias_in_sdp() {
        return add_bandwidth_tias_in_sdp;
    }

    public void setTsx_t1_timeout(int tsx_t1_timeout) {
        this.tsx_t1_timeout = tsx_t1_timeout;
    }

    public int getTsx_t1_timeout() {
        return tsx_t1_timeout;
    }

    public void setTsx_t2_timeout(int tsx_t2_timeout) {
        this.tsx_t2_timeout = tsx_t2_timeout;
    }

    public int getTsx_t2_timeout() {
        return tsx_t2_timeout;
    }

    public void setTsx_t4_timeout(int tsx_t4_timeout) {
        this.tsx_t4_timeout = tsx_t4_timeout;
    }

    public int getTsx_t4_timeout() {
        return tsx_t4_timeout;
    }

    public void setTsx_td_timeout(int tsx_td_timeout) {
        this.tsx_td_timeout = tsx_td_timeout;
    }

    public int getTsx_td_timeout() {
        return tsx_td_timeout;
    }

    public void setUse_zrtp(int use_zrtp) {
        this.use_zrtp = use_zrtp;
>>>>>>> nonuistubs
    }

    public int getUse_zrtp() {
        return use_zrtp;
    }

<<<<<<< HEAD
    public void setVideo_render_implementation(dynamic_factory value) {
        video_render_implementation = value;
    }

    public dynamic_factory getVideo_render_implementation() {
        return video_render_implementation;
    }

    public void setVideo_capture_implementation(dynamic_factory value) {
        video_capture_implementation = value;
=======
    public void setStorage_folder(pj_str_t storage_folder) {
        this.storage_folder = storage_folder;
    }

    public pj_str_t getStorage_folder() {
        return storage_folder;
    }

    public dynamic_factory[] getExtra_aud_codecs() {
        return extra_aud_codecs;
    }

    public void setExtra_aud_codecs_cnt(long extra_aud_codecs_cnt) {
        this.extra_aud_codecs_cnt = extra_aud_codecs_cnt;
    }

    public long getExtra_aud_codecs_cnt() {
        return extra_aud_codecs_cnt;
    }

    public dynamic_factory[] getExtra_vid_codecs() {
        return extra_vid_codecs;
    }

    public dynamic_factory[] getExtra_vid_codecs_destroy() {
        return extra_vid_codecs_destroy;
    }

    public void setExtra_vid_codecs_cnt(int extra_vid_codecs_cnt) {
        this.extra_vid_codecs_cnt = extra_vid_codecs_cnt;
    }

    public int getExtra_vid_codecs_cnt() {
        return extra_vid_codecs_cnt;
    }

    public void setAudio_implementation(dynamic_factory audio_implementation) {
        this.audio_implementation = audio_implementation;
    }

    public dynamic_factory getAudio_implementation() {
        return audio_implementation;
    }

    public void setVideo_capture_implementation(dynamic_factory video_capture_implementation) {
        this.video_capture_implementation = video_capture_implementation;
>>>>>>> nonuistubs
    }

    public dynamic_factory getVideo_capture_implementation() {
        return video_capture_implementation;
    }

<<<<<<< HEAD
    public void setVid_converter(dynamic_factory value) {
        vid_converter = value;
=======
    public void setVideo_render_implementation(dynamic_factory video_render_implementation) {
        this.video_render_implementation = video_render_implementation;
    }

    public dynamic_factory getVideo_render_implementation() {
        return video_render_implementation;
    }

    public void setVid_converter(dynamic_factory vid_converter) {
        this.vid_converter = vid_converter;
>>>>>>> nonuistubs
    }

    public dynamic_factory getVid_converter() {
        return vid_converter;
    }

<<<<<<< HEAD
    public void setExtra_vid_codecs(dynamic_factory value) {
        extra_vid_codecs = value;
    }

    public dynamic_factory getExtra_vid_codecs() {
        return extra_vid_codecs;
    }

    public void setExtra_vid_codecs_destroy(dynamic_factory value) {
        extra_vid_codecs_destroy = value;
    }

    public dynamic_factory getExtra_vid_codecs_destroy() {
        return extra_vid_codecs_destroy;
    }

    public void setExtra_aud_codecs(dynamic_factory value) {
        extra_aud_codecs = value;
    }

    public dynamic_factory getExtra_aud_codecs() {
        return extra_aud_codecs;
=======
    private static dynamic_factory[] factories() {
        dynamic_factory[] factories = new dynamic_factory[64];
        for (int i = 0; i < factories.length; i++) factories[i] = new dynamic_factory();
        return factories;
>>>>>>> nonuistubs
    }
}
