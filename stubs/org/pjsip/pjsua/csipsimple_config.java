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
    }

    public int getUse_compact_form_headers() {
        return use_compact_form_headers;
    }

    public void setUse_compact_form_sdp(int value) {
        use_compact_form_sdp = value;
    }

    public int getUse_compact_form_sdp() {
        return use_compact_form_sdp;
    }

    public void setUse_no_update(int value) {
        use_no_update = value;
    }

    public int getUse_no_update() {
        return use_no_update;
    }

    public void setUse_noise_suppressor(int value) {
        use_noise_suppressor = value;
    }

    public int getUse_noise_suppressor() {
        return use_noise_suppressor;
    }

    public void setUse_zrtp(int value) {
        use_zrtp = value;
    }

    public int getUse_zrtp() {
        return use_zrtp;
    }

    public void setVideo_render_implementation(dynamic_factory value) {
        video_render_implementation = value;
    }

    public dynamic_factory getVideo_render_implementation() {
        return video_render_implementation;
    }

    public void setVideo_capture_implementation(dynamic_factory value) {
        video_capture_implementation = value;
    }

    public dynamic_factory getVideo_capture_implementation() {
        return video_capture_implementation;
    }

    public void setVid_converter(dynamic_factory value) {
        vid_converter = value;
    }

    public dynamic_factory getVid_converter() {
        return vid_converter;
    }

    public void setExtra_vid_codecs(dynamic_factory[] value) {
        extra_vid_codecs = value;
    }

    public dynamic_factory[] getExtra_vid_codecs() {
        return extra_vid_codecs;
    }

    public void setExtra_vid_codecs_destroy(dynamic_factory[] value) {
        extra_vid_codecs_destroy = value;
    }

    public dynamic_factory[] getExtra_vid_codecs_destroy() {
        return extra_vid_codecs_destroy;
    }

    public void setExtra_aud_codecs(dynamic_factory[] value) {
        extra_aud_codecs = value;
    }

    public dynamic_factory[] getExtra_aud_codecs() {
        return extra_aud_codecs;
    }
}
