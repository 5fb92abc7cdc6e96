/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

public class pnas_remote_audio_info {
    private PNAS_AUDIO_CODEC_AMR_MODE amr_mode;
    private int bitrate;
    private PNAS_AUDIO_CODEC_NAME codec_name;
    private int dst_address;
    private int group_or_single;
    private int has_pdt;
    private int local_rtp_port;
    private pjmedia_dir locat_audio_dir;
    private long media_type;
    private int ptime;
    private pj_str_t remote_ip;
    private int remote_rtcp_port;
    private int remote_rtp_port;
    private int source_address;

    public void setAmr_mode(PNAS_AUDIO_CODEC_AMR_MODE value) {
        amr_mode = value;
    }

    public PNAS_AUDIO_CODEC_AMR_MODE getAmr_mode() {
        return amr_mode;
    }

    public void setBitrate(int value) {
        bitrate = value;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setCodec_name(PNAS_AUDIO_CODEC_NAME value) {
        codec_name = value;
    }

    public PNAS_AUDIO_CODEC_NAME getCodec_name() {
        return codec_name;
    }

    public void setDst_address(int value) {
        dst_address = value;
    }

    public void setGroup_or_single(int value) {
        group_or_single = value;
    }

    public int getGroup_or_single() {
        return group_or_single;
    }

    public void setHas_pdt(int value) {
        has_pdt = value;
    }

    public int getHas_pdt() {
        return has_pdt;
    }

    public void setLocal_rtp_port(int value) {
        local_rtp_port = value;
    }

    public void setLocat_audio_dir(pjmedia_dir value) {
        locat_audio_dir = value;
    }

    public void setMedia_type(long value) {
        media_type = value;
    }

    public void setPtime(int value) {
        ptime = value;
    }

    public int getPtime() {
        return ptime;
    }

    public void setRemote_ip(pj_str_t value) {
        remote_ip = value;
    }

    public void setRemote_rtcp_port(int value) {
        remote_rtcp_port = value;
    }

    public void setRemote_rtp_port(int value) {
        remote_rtp_port = value;
    }

    public void setSource_address(int value) {
        source_address = value;
    }
}
