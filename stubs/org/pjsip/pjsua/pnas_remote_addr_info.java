<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the remote address that UDP packets of a media type go to.
>>>>>>> nonuistubs
package org.pjsip.pjsua;

public class pnas_remote_addr_info {
    private long media_type;
    private pj_str_t remote_ip;
<<<<<<< HEAD
    private int remote_rtcp_port;
    private int remote_rtp_port;

    public void setMedia_type(long value) {
        media_type = value;
=======
    private int remote_rtp_port;
    private int remote_rtcp_port;

    public void setMedia_type(long media_type) {
        this.media_type = media_type;
>>>>>>> nonuistubs
    }

    public long getMedia_type() {
        return media_type;
    }

<<<<<<< HEAD
    public void setRemote_ip(pj_str_t value) {
        remote_ip = value;
=======
    public void setRemote_ip(pj_str_t remote_ip) {
        this.remote_ip = remote_ip;
>>>>>>> nonuistubs
    }

    public pj_str_t getRemote_ip() {
        return remote_ip;
    }

<<<<<<< HEAD
    public void setRemote_rtcp_port(int value) {
        remote_rtcp_port = value;
    }

    public int getRemote_rtcp_port() {
        return remote_rtcp_port;
    }

    public void setRemote_rtp_port(int value) {
        remote_rtp_port = value;
=======
    public void setRemote_rtp_port(int remote_rtp_port) {
        this.remote_rtp_port = remote_rtp_port;
>>>>>>> nonuistubs
    }

    public int getRemote_rtp_port() {
        return remote_rtp_port;
    }
<<<<<<< HEAD
=======

    public void setRemote_rtcp_port(int remote_rtcp_port) {
        this.remote_rtcp_port = remote_rtcp_port;
    }

    public int getRemote_rtcp_port() {
        return remote_rtcp_port;
    }
>>>>>>> nonuistubs
}
