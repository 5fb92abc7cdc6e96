/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_VIDEO_SIZE {
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_176_144 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_176_144", 0);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_320_240 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_320_240", 1);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_352_288 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_352_288", 2);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_640_480 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_640_480", 3);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_704_576 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_704_576", 4);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_720_576 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_720_576", 5);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_800_600 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_800_600", 6);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_1024_768 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_1024_768", 7);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_1280_720 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_1280_720", 8);
    public static final PNAS_VIDEO_SIZE PNAS_VIDEO_SIZE_1920_1080 = new PNAS_VIDEO_SIZE("PNAS_VIDEO_SIZE_1920_1080", 9);
    private static final PNAS_VIDEO_SIZE[] VALUES = {PNAS_VIDEO_SIZE_176_144, PNAS_VIDEO_SIZE_320_240, PNAS_VIDEO_SIZE_352_288, PNAS_VIDEO_SIZE_640_480, PNAS_VIDEO_SIZE_704_576, PNAS_VIDEO_SIZE_720_576, PNAS_VIDEO_SIZE_800_600, PNAS_VIDEO_SIZE_1024_768, PNAS_VIDEO_SIZE_1280_720, PNAS_VIDEO_SIZE_1920_1080};
    private final String name;
    private final int value;

    private PNAS_VIDEO_SIZE(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_VIDEO_SIZE swigToEnum(int value) {
        for (PNAS_VIDEO_SIZE v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_VIDEO_SIZE.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
