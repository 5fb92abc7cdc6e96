<<<<<<< HEAD
/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_socket_info {
    private long local_ip4;
    private long media_type;
    private int rtcp_port;
    private int rtp_port;

    public void setLocal_ip4(long value) {
        local_ip4 = value;
    }

    public long getLocal_ip4() {
        return local_ip4;
    }

    public void setMedia_type(long value) {
        media_type = value;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: a media socket's description (media type 1 audio, 2 video; local
// IPv4 as an int, RTP/RTCP ports).
package org.pjsip.pjsua;

public class pnas_socket_info {
    private long media_type;
    private int local_ip4;
    private int rtp_port;
    private int rtcp_port;

    public void setMedia_type(long media_type) {
        this.media_type = media_type;
>>>>>>> nonuistubs
    }

    public long getMedia_type() {
        return media_type;
    }

<<<<<<< HEAD
    public void setRtcp_port(int value) {
        rtcp_port = value;
    }

    public int getRtcp_port() {
        return rtcp_port;
    }

    public void setRtp_port(int value) {
        rtp_port = value;
=======
    public void setLocal_ip4(int local_ip4) {
        this.local_ip4 = local_ip4;
    }

    public int getLocal_ip4() {
        return local_ip4;
    }

    public void setRtp_port(int rtp_port) {
        this.rtp_port = rtp_port;
>>>>>>> nonuistubs
    }

    public int getRtp_port() {
        return rtp_port;
    }
<<<<<<< HEAD
=======

    public void setRtcp_port(int rtcp_port) {
        this.rtcp_port = rtcp_port;
    }

    public int getRtcp_port() {
        return rtcp_port;
    }
>>>>>>> nonuistubs
}
