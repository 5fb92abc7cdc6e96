/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_AUDIO_CODEC_NAME {
    PNAS_AUDIO_CODEC_AMR,
    PNAS_AUDIO_CODEC_AMR_WB,
    PNAS_AUDIO_CODEC_EVS,
    PNAS_AUDIO_CODEC_AMBE,
    PNAS_AUDIO_CODEC_NVOC;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_AUDIO_CODEC_NAME swigToEnum(int value) {
        return values()[value];
    }
}
