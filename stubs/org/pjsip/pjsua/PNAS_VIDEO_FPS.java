/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_VIDEO_FPS {
    public static final PNAS_VIDEO_FPS PNAS_VIDEO_FPS_15 = new PNAS_VIDEO_FPS("PNAS_VIDEO_FPS_15", 0);
    public static final PNAS_VIDEO_FPS PNAS_VIDEO_FPS_20 = new PNAS_VIDEO_FPS("PNAS_VIDEO_FPS_20", 1);
    public static final PNAS_VIDEO_FPS PNAS_VIDEO_FPS_25 = new PNAS_VIDEO_FPS("PNAS_VIDEO_FPS_25", 2);
    public static final PNAS_VIDEO_FPS PNAS_VIDEO_FPS_30 = new PNAS_VIDEO_FPS("PNAS_VIDEO_FPS_30", 3);
    private static final PNAS_VIDEO_FPS[] VALUES = {PNAS_VIDEO_FPS_15, PNAS_VIDEO_FPS_20, PNAS_VIDEO_FPS_25, PNAS_VIDEO_FPS_30};
    private final String name;
    private final int value;

    private PNAS_VIDEO_FPS(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_VIDEO_FPS swigToEnum(int value) {
        for (PNAS_VIDEO_FPS v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_VIDEO_FPS.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
