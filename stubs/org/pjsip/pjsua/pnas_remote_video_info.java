<<<<<<< HEAD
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

    public pjmedia_dir getLocat_video_dir() {
        return locat_video_dir;
    }

    public void setMedia_type(long value) {
        media_type = value;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the negotiated video stream that the media engine would run.
package org.pjsip.pjsua;

public class pnas_remote_video_info {
    private long media_type;
    private pj_str_t remote_ip;
    private int remote_rtp_port;
    private int remote_rtcp_port;
    private int local_rtp_port;
    private pjmedia_dir locat_video_dir;
    private PNAS_VIDEO_CODEC_NAME vid_codec_name;
    private PNAS_VIDEO_SIZE video_size;
    private PNAS_VIDEO_FPS fps;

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
    public void setVid_codec_name(PNAS_VIDEO_CODEC_NAME value) {
        vid_codec_name = value;
=======
    public void setRemote_rtcp_port(int remote_rtcp_port) {
        this.remote_rtcp_port = remote_rtcp_port;
    }

    public int getRemote_rtcp_port() {
        return remote_rtcp_port;
    }

    public void setLocal_rtp_port(int local_rtp_port) {
        this.local_rtp_port = local_rtp_port;
    }

    public int getLocal_rtp_port() {
        return local_rtp_port;
    }

    public void setLocat_video_dir(pjmedia_dir locat_video_dir) {
        this.locat_video_dir = locat_video_dir;
    }

    public pjmedia_dir getLocat_video_dir() {
        return locat_video_dir;
    }

    public void setVid_codec_name(PNAS_VIDEO_CODEC_NAME vid_codec_name) {
        this.vid_codec_name = vid_codec_name;
>>>>>>> nonuistubs
    }

    public PNAS_VIDEO_CODEC_NAME getVid_codec_name() {
        return vid_codec_name;
    }

<<<<<<< HEAD
    public void setVideo_size(PNAS_VIDEO_SIZE value) {
        video_size = value;
=======
    public void setVideo_size(PNAS_VIDEO_SIZE video_size) {
        this.video_size = video_size;
>>>>>>> nonuistubs
    }

    public PNAS_VIDEO_SIZE getVideo_size() {
        return video_size;
    }
<<<<<<< HEAD
=======

    public void setFps(PNAS_VIDEO_FPS fps) {
        this.fps = fps;
    }

    public PNAS_VIDEO_FPS getFps() {
        return fps;
    }
>>>>>>> nonuistubs
}
