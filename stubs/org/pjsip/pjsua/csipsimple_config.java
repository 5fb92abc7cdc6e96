/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class csipsimple_config {
    private static dynamic_factory[] factories(int n) {
        dynamic_factory[] a = new dynamic_factory[n];
        for (int i = 0; i < n; i++) {
            a[i] = new dynamic_factory();
        }
        return a;
    }

    private int add_bandwidth_tias_in_sdp;
    private dynamic_factory audio_implementation = new dynamic_factory();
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
    private int use_compact_form_headers;
    private int use_compact_form_sdp;
    private int use_no_update;
    private int use_noise_suppressor;
    private int use_zrtp;
    private dynamic_factory video_render_implementation = new dynamic_factory();
    private dynamic_factory video_capture_implementation = new dynamic_factory();
    private dynamic_factory vid_converter = new dynamic_factory();
    private dynamic_factory[] extra_vid_codecs = factories(8);
    private dynamic_factory[] extra_vid_codecs_destroy = factories(8);
    private dynamic_factory[] extra_aud_codecs = factories(8);

    public void setAdd_bandwidth_tias_in_sdp(int value) {
        add_bandwidth_tias_in_sdp = value;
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

    public void setDisable_tcp_switch(int value) {
        disable_tcp_switch = value;
    }

    public void setExtra_aud_codecs_cnt(long value) {
        extra_aud_codecs_cnt = value;
    }

    public void setExtra_vid_codecs_cnt(long value) {
        extra_vid_codecs_cnt = value;
    }

    public void setStorage_folder(pj_str_t value) {
        storage_folder = value;
    }

    public void setTcp_keep_alive_interval(long value) {
        tcp_keep_alive_interval = value;
    }

    public void setTls_keep_alive_interval(long value) {
        tls_keep_alive_interval = value;
    }

    public void setTsx_t1_timeout(int value) {
        tsx_t1_timeout = value;
    }

    public void setTsx_t2_timeout(int value) {
        tsx_t2_timeout = value;
    }

    public void setTsx_t4_timeout(int value) {
        tsx_t4_timeout = value;
    }

    public void setTsx_td_timeout(int value) {
        tsx_td_timeout = value;
    }

    public void setUse_compact_form_headers(int value) {
        use_compact_form_headers = value;
    }

    public void setUse_compact_form_sdp(int value) {
        use_compact_form_sdp = value;
    }

    public void setUse_no_update(int value) {
        use_no_update = value;
    }

    public void setUse_noise_suppressor(int value) {
        use_noise_suppressor = value;
    }

    public void setUse_zrtp(int value) {
        use_zrtp = value;
    }

    public dynamic_factory getVideo_render_implementation() {
        return video_render_implementation;
    }

    public dynamic_factory getVideo_capture_implementation() {
        return video_capture_implementation;
    }

    public dynamic_factory getVid_converter() {
        return vid_converter;
    }

    public dynamic_factory[] getExtra_vid_codecs() {
        return extra_vid_codecs;
    }

    public dynamic_factory[] getExtra_vid_codecs_destroy() {
        return extra_vid_codecs_destroy;
    }

    public dynamic_factory[] getExtra_aud_codecs() {
        return extra_aud_codecs;
    }
}
