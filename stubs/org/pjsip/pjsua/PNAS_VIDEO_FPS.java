/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_VIDEO_FPS {
    PNAS_VIDEO_FPS_15,
    PNAS_VIDEO_FPS_20,
    PNAS_VIDEO_FPS_25,
    PNAS_VIDEO_FPS_30;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_VIDEO_FPS swigToEnum(int value) {
        return values()[value];
    }
}
