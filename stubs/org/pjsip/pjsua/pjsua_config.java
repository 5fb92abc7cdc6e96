// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the stack's settings.
package org.pjsip.pjsua;

public class pjsua_config {
    private long cb;
    private pj_str_t user_agent;
    private int thread_cnt;
    private int app_type;
    private int nat_type_in_sdp;
    private int srtp_secure_signaling;
    private pjmedia_srtp_use use_srtp;
    private pjsip_timer_setting timer_setting = new pjsip_timer_setting();

    public void setCb(long cb) {
        this.cb = cb;
    }

    public void setUser_agent(pj_str_t user_agent) {
        this.user_agent = user_agent;
    }

    public pj_str_t getUser_agent() {
        return user_agent;
    }

    public void setThread_cnt(int thread_cnt) {
        this.thread_cnt = thread_cnt;
    }

    public int getThread_cnt() {
        return thread_cnt;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setNat_type_in_sdp(int nat_type_in_sdp) {
        this.nat_type_in_sdp = nat_type_in_sdp;
    }

    public int getNat_type_in_sdp() {
        return nat_type_in_sdp;
    }

    public void setSrtp_secure_signaling(int srtp_secure_signaling) {
        this.srtp_secure_signaling = srtp_secure_signaling;
    }

    public int getSrtp_secure_signaling() {
        return srtp_secure_signaling;
    }

    public void setUse_srtp(pjmedia_srtp_use use_srtp) {
        this.use_srtp = use_srtp;
    }

    public pjmedia_srtp_use getUse_srtp() {
        return use_srtp;
    }

    public void setTimer_setting(pjsip_timer_setting timer_setting) {
        this.timer_setting = timer_setting;
    }

    public pjsip_timer_setting getTimer_setting() {
        return timer_setting;
    }
}
