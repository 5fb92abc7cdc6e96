/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public enum pjmedia_dir {
    PJMEDIA_DIR_NONE,
    PJMEDIA_DIR_ENCODING,
    PJMEDIA_DIR_DECODING,
    PJMEDIA_DIR_ENCODING_DECODING;

    public int swigValue() {
        return ordinal();
    }

    public static pjmedia_dir swigToEnum(int value) {
        return values()[value];
    }
}
