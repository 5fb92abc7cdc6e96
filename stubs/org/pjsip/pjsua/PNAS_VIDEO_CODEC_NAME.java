// Stand-in for pjsua (org.pjsip.pjsua), the SWIG binding of the native PJSIP/PNAS media engine, which no registry
// serves and this host can't run: an enum of the binding.
package org.pjsip.pjsua;

public enum PNAS_VIDEO_CODEC_NAME {
    PNAS_VIDEO_CODEC_H263,
    PNAS_VIDEO_CODEC_H264,
    PNAS_VIDEO_CODEC_H265,
    PNAS_VIDEO_CODEC_MPEG4,
    PNAS_VIDEO_CODEC_VP8
}
