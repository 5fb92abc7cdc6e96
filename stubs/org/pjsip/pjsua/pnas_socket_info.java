/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_socket_info {
    private int local_ip4;
    private long media_type;
    private int rtcp_port;
    private int rtp_port;

    public void setLocal_ip4(int value) {
        local_ip4 = value;
    }

    public int getLocal_ip4() {
        return local_ip4;
    }

    public void setMedia_type(long value) {
        media_type = value;
    }

    public long getMedia_type() {
        return media_type;
    }

    public void setRtcp_port(int value) {
        rtcp_port = value;
    }

    public int getRtcp_port() {
        return rtcp_port;
    }

    public void setRtp_port(int value) {
        rtp_port = value;
    }

    public int getRtp_port() {
        return rtp_port;
    }
}
