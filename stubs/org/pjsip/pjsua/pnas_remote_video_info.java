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
    }

    public long getMedia_type() {
        return media_type;
    }

    public void setRemote_ip(pj_str_t remote_ip) {
        this.remote_ip = remote_ip;
    }

    public pj_str_t getRemote_ip() {
        return remote_ip;
    }

    public void setRemote_rtp_port(int remote_rtp_port) {
        this.remote_rtp_port = remote_rtp_port;
    }

    public int getRemote_rtp_port() {
        return remote_rtp_port;
    }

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
    }

    public PNAS_VIDEO_CODEC_NAME getVid_codec_name() {
        return vid_codec_name;
    }

    public void setVideo_size(PNAS_VIDEO_SIZE video_size) {
        this.video_size = video_size;
    }

    public PNAS_VIDEO_SIZE getVideo_size() {
        return video_size;
    }

    public void setFps(PNAS_VIDEO_FPS fps) {
        this.fps = fps;
    }

    public PNAS_VIDEO_FPS getFps() {
        return fps;
    }
}
