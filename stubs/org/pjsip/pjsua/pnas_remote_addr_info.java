/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_remote_addr_info {
    private long media_type;
    private pj_str_t remote_ip;
    private int remote_rtcp_port;
    private int remote_rtp_port;

    public void setMedia_type(long value) {
        media_type = value;
    }

    public long getMedia_type() {
        return media_type;
    }

    public void setRemote_ip(pj_str_t value) {
        remote_ip = value;
    }

    public pj_str_t getRemote_ip() {
        return remote_ip;
    }

    public void setRemote_rtcp_port(int value) {
        remote_rtcp_port = value;
    }

    public void setRemote_rtp_port(int value) {
        remote_rtp_port = value;
    }

    public int getRemote_rtp_port() {
        return remote_rtp_port;
    }
}
