/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_VIDEO_CODEC_NAME {
    public static final PNAS_VIDEO_CODEC_NAME PNAS_VIDEO_CODEC_H263 = new PNAS_VIDEO_CODEC_NAME("PNAS_VIDEO_CODEC_H263", 0);
    public static final PNAS_VIDEO_CODEC_NAME PNAS_VIDEO_CODEC_H264 = new PNAS_VIDEO_CODEC_NAME("PNAS_VIDEO_CODEC_H264", 1);
    public static final PNAS_VIDEO_CODEC_NAME PNAS_VIDEO_CODEC_H265 = new PNAS_VIDEO_CODEC_NAME("PNAS_VIDEO_CODEC_H265", 2);
    public static final PNAS_VIDEO_CODEC_NAME PNAS_VIDEO_CODEC_MPEG4 = new PNAS_VIDEO_CODEC_NAME("PNAS_VIDEO_CODEC_MPEG4", 3);
    public static final PNAS_VIDEO_CODEC_NAME PNAS_VIDEO_CODEC_VP8 = new PNAS_VIDEO_CODEC_NAME("PNAS_VIDEO_CODEC_VP8", 4);
    private static final PNAS_VIDEO_CODEC_NAME[] VALUES = {PNAS_VIDEO_CODEC_H263, PNAS_VIDEO_CODEC_H264, PNAS_VIDEO_CODEC_H265, PNAS_VIDEO_CODEC_MPEG4, PNAS_VIDEO_CODEC_VP8};
    private final String name;
    private final int value;

    private PNAS_VIDEO_CODEC_NAME(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_VIDEO_CODEC_NAME swigToEnum(int value) {
        for (PNAS_VIDEO_CODEC_NAME v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_VIDEO_CODEC_NAME.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
