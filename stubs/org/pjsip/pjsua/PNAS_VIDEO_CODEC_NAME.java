/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_VIDEO_CODEC_NAME {
    PNAS_VIDEO_CODEC_H263,
    PNAS_VIDEO_CODEC_H264,
    PNAS_VIDEO_CODEC_H265,
    PNAS_VIDEO_CODEC_MPEG4,
    PNAS_VIDEO_CODEC_VP8;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_VIDEO_CODEC_NAME swigToEnum(int value) {
        return values()[value];
    }
}
