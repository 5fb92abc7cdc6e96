/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum PNAS_VIDEO_SIZE {
    PNAS_VIDEO_SIZE_176_144,
    PNAS_VIDEO_SIZE_320_240,
    PNAS_VIDEO_SIZE_352_288,
    PNAS_VIDEO_SIZE_640_480,
    PNAS_VIDEO_SIZE_704_576,
    PNAS_VIDEO_SIZE_720_576,
    PNAS_VIDEO_SIZE_800_600,
    PNAS_VIDEO_SIZE_1024_768,
    PNAS_VIDEO_SIZE_1280_720,
    PNAS_VIDEO_SIZE_1920_1080;

    public int swigValue() {
        return ordinal();
    }

    public static PNAS_VIDEO_SIZE swigToEnum(int value) {
        return values()[value];
    }
}
