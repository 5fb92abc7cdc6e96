<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pjsua_config {
    private int app_type;
    private int cb;
    private int nat_type_in_sdp;
    private int srtp_secure_signaling;
    private long thread_cnt;
    private pjsip_timer_setting timer_setting;
    private pjmedia_srtp_use use_srtp;
    private pj_str_t user_agent;

    public void setApp_type(int value) {
        app_type = value;
=======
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
>>>>>>> nonuistubs
    }

    public int getApp_type() {
        return app_type;
    }

<<<<<<< HEAD
    public void setCb(int value) {
        cb = value;
    }

    public int getCb() {
        return cb;
    }

    public void setNat_type_in_sdp(int value) {
        nat_type_in_sdp = value;
=======
    public void setNat_type_in_sdp(int nat_type_in_sdp) {
        this.nat_type_in_sdp = nat_type_in_sdp;
>>>>>>> nonuistubs
    }

    public int getNat_type_in_sdp() {
        return nat_type_in_sdp;
    }

<<<<<<< HEAD
    public void setSrtp_secure_signaling(int value) {
        srtp_secure_signaling = value;
=======
    public void setSrtp_secure_signaling(int srtp_secure_signaling) {
        this.srtp_secure_signaling = srtp_secure_signaling;
>>>>>>> nonuistubs
    }

    public int getSrtp_secure_signaling() {
        return srtp_secure_signaling;
    }

<<<<<<< HEAD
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
=======
    public void setUse_srtp(pjmedia_srtp_use use_srtp) {
        this.use_srtp = use_srtp;
>>>>>>> nonuistubs
    }

    public pjmedia_srtp_use getUse_srtp() {
        return use_srtp;
    }

<<<<<<< HEAD
    public void setUser_agent(pj_str_t value) {
        user_agent = value;
    }

    public pj_str_t getUser_agent() {
        return user_agent;
=======
    public void setTimer_setting(pjsip_timer_setting timer_setting) {
        this.timer_setting = timer_setting;
    }

    public pjsip_timer_setting getTimer_setting() {
        return timer_setting;
>>>>>>> nonuistubs
    }
}
