/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_AUDIO_CODEC_AMR_MODE {
    PNAS_AUDIO_CODEC_AMR_BANDWIDTH,
    PNAS_AUDIO_CODEC_AMR_ALIGN;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_AUDIO_CODEC_AMR_MODE swigToEnum(int value) {
        return values()[value];
    }
}
