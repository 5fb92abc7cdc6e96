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

    public int getApp_type() {
        return app_type;
    }

    public void setCb(int value) {
        cb = value;
    }

    public int getCb() {
        return cb;
    }

    public void setNat_type_in_sdp(int value) {
        nat_type_in_sdp = value;
    }

    public int getNat_type_in_sdp() {
        return nat_type_in_sdp;
    }

    public void setSrtp_secure_signaling(int value) {
        srtp_secure_signaling = value;
    }

    public int getSrtp_secure_signaling() {
        return srtp_secure_signaling;
    }

    public void setThread_cnt(long value) {
        thread_cnt = value;
    }

    public long getThread_cnt() {
        return thread_cnt;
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

    public pjmedia_srtp_use getUse_srtp() {
        return use_srtp;
    }

    public void setUser_agent(pj_str_t value) {
        user_agent = value;
    }

    public pj_str_t getUser_agent() {
        return user_agent;
    }
}
