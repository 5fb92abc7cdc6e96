/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class pjmedia_dir {
    public static final pjmedia_dir PJMEDIA_DIR_NONE = new pjmedia_dir("PJMEDIA_DIR_NONE", 0);
    public static final pjmedia_dir PJMEDIA_DIR_ENCODING = new pjmedia_dir("PJMEDIA_DIR_ENCODING", 1);
    public static final pjmedia_dir PJMEDIA_DIR_DECODING = new pjmedia_dir("PJMEDIA_DIR_DECODING", 2);
    public static final pjmedia_dir PJMEDIA_DIR_ENCODING_DECODING = new pjmedia_dir("PJMEDIA_DIR_ENCODING_DECODING", 3);
    private static final pjmedia_dir[] VALUES = {PJMEDIA_DIR_NONE, PJMEDIA_DIR_ENCODING, PJMEDIA_DIR_DECODING, PJMEDIA_DIR_ENCODING_DECODING};
    private final String name;
    private final int value;

    private pjmedia_dir(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static pjmedia_dir swigToEnum(int value) {
        for (pjmedia_dir v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + pjmedia_dir.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
