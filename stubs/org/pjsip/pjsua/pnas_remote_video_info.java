/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_remote_video_info {
    private PNAS_VIDEO_FPS fps;
    private int local_rtp_port;
    private pjmedia_dir locat_video_dir;
    private long media_type;
    private pj_str_t remote_ip;
    private int remote_rtcp_port;
    private int remote_rtp_port;
    private PNAS_VIDEO_CODEC_NAME vid_codec_name;
    private PNAS_VIDEO_SIZE video_size;

    public void setFps(PNAS_VIDEO_FPS value) {
        fps = value;
    }

    public PNAS_VIDEO_FPS getFps() {
        return fps;
    }

    public void setLocal_rtp_port(int value) {
        local_rtp_port = value;
    }

    public int getLocal_rtp_port() {
        return local_rtp_port;
    }

    public void setLocat_video_dir(pjmedia_dir value) {
        locat_video_dir = value;
    }

    public void setMedia_type(long value) {
        media_type = value;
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

    public int getRemote_rtcp_port() {
        return remote_rtcp_port;
    }

    public void setRemote_rtp_port(int value) {
        remote_rtp_port = value;
    }

    public int getRemote_rtp_port() {
        return remote_rtp_port;
    }

    public void setVid_codec_name(PNAS_VIDEO_CODEC_NAME value) {
        vid_codec_name = value;
    }

    public PNAS_VIDEO_CODEC_NAME getVid_codec_name() {
        return vid_codec_name;
    }

    public void setVideo_size(PNAS_VIDEO_SIZE value) {
        video_size = value;
    }

    public PNAS_VIDEO_SIZE getVideo_size() {
        return video_size;
    }
}
