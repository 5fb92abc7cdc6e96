<<<<<<< HEAD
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

    public int getDst_address() {
        return dst_address;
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

    public int getLocal_rtp_port() {
        return local_rtp_port;
    }

    public void setLocat_audio_dir(pjmedia_dir value) {
        locat_audio_dir = value;
    }

    public pjmedia_dir getLocat_audio_dir() {
        return locat_audio_dir;
    }

    public void setMedia_type(long value) {
        media_type = value;
=======
// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run. A plain struct: the negotiated audio stream that the media engine would run.
package org.pjsip.pjsua;

public class pnas_remote_audio_info {
    private long media_type;
    private pj_str_t remote_ip;
    private int remote_rtp_port;
    private int remote_rtcp_port;
    private int local_rtp_port;
    private pjmedia_dir locat_audio_dir;
    private PNAS_AUDIO_CODEC_NAME codec_name;
    private PNAS_AUDIO_CODEC_AMR_MODE amr_mode;
    private int bitrate;
    private int ptime;
    private int has_pdt;
    private int source_address;
    private int dst_address;
    private int group_or_single;

    public void setMedia_type(long media_type) {
        this.media_type = media_type;
>>>>>>> nonuistubs
    }

    public long getMedia_type() {
        return media_type;
    }

<<<<<<< HEAD
    public void setPtime(int value) {
        ptime = value;
    }

    public int getPtime() {
        return ptime;
    }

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
    public void setSource_address(int value) {
        source_address = value;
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

    public void setLocat_audio_dir(pjmedia_dir locat_audio_dir) {
        this.locat_audio_dir = locat_audio_dir;
    }

    public pjmedia_dir getLocat_audio_dir() {
        return locat_audio_dir;
    }

    public void setCodec_name(PNAS_AUDIO_CODEC_NAME codec_name) {
        this.codec_name = codec_name;
    }

    public PNAS_AUDIO_CODEC_NAME getCodec_name() {
        return codec_name;
    }

    public void setAmr_mode(PNAS_AUDIO_CODEC_AMR_MODE amr_mode) {
        this.amr_mode = amr_mode;
    }

    public PNAS_AUDIO_CODEC_AMR_MODE getAmr_mode() {
        return amr_mode;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setPtime(int ptime) {
        this.ptime = ptime;
    }

    public int getPtime() {
        return ptime;
    }

    public void setHas_pdt(int has_pdt) {
        this.has_pdt = has_pdt;
    }

    public int getHas_pdt() {
        return has_pdt;
    }

    public void setSource_address(int source_address) {
        this.source_address = source_address;
>>>>>>> nonuistubs
    }

    public int getSource_address() {
        return source_address;
    }
<<<<<<< HEAD
=======

    public void setDst_address(int dst_address) {
        this.dst_address = dst_address;
    }

    public int getDst_address() {
        return dst_address;
    }

    public void setGroup_or_single(int group_or_single) {
        this.group_or_single = group_or_single;
    }

    public int getGroup_or_single() {
        return group_or_single;
    }
>>>>>>> nonuistubs
}
