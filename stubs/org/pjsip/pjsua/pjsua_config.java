/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsua_config {
    private int app_type;
    private int cb;
    private int nat_type_in_sdp;
    private int srtp_secure_signaling;
    private long thread_cnt;
    private pjsip_timer_setting timer_setting = new pjsip_timer_setting();
    private pjmedia_srtp_use use_srtp;
    private pj_str_t user_agent;

    public void setApp_type(int value) {
        app_type = value;
    }

    public void setCb(int value) {
        cb = value;
    }

    public void setNat_type_in_sdp(int value) {
        nat_type_in_sdp = value;
    }

    public void setSrtp_secure_signaling(int value) {
        srtp_secure_signaling = value;
    }

    public void setThread_cnt(long value) {
        thread_cnt = value;
    }

    public void setTimer_setting(pjsip_timer_setting value) {
        timer_setting = value;
    }

    public pjsip_timer_setting getTimer_setting() {
        return timer_setting;
    }

    public void setUse_srtp(pjmedia_srtp_use value) {
        use_srtp = value;
    }

    public void setUser_agent(pj_str_t value) {
        user_agent = value;
    }
}
