/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_AUDIO_CODEC_NAME {
    public static final PNAS_AUDIO_CODEC_NAME PNAS_AUDIO_CODEC_AMR = new PNAS_AUDIO_CODEC_NAME("PNAS_AUDIO_CODEC_AMR", 0);
    public static final PNAS_AUDIO_CODEC_NAME PNAS_AUDIO_CODEC_AMR_WB = new PNAS_AUDIO_CODEC_NAME("PNAS_AUDIO_CODEC_AMR_WB", 1);
    public static final PNAS_AUDIO_CODEC_NAME PNAS_AUDIO_CODEC_EVS = new PNAS_AUDIO_CODEC_NAME("PNAS_AUDIO_CODEC_EVS", 2);
    public static final PNAS_AUDIO_CODEC_NAME PNAS_AUDIO_CODEC_AMBE = new PNAS_AUDIO_CODEC_NAME("PNAS_AUDIO_CODEC_AMBE", 3);
    public static final PNAS_AUDIO_CODEC_NAME PNAS_AUDIO_CODEC_NVOC = new PNAS_AUDIO_CODEC_NAME("PNAS_AUDIO_CODEC_NVOC", 4);
    private static final PNAS_AUDIO_CODEC_NAME[] VALUES = {PNAS_AUDIO_CODEC_AMR, PNAS_AUDIO_CODEC_AMR_WB, PNAS_AUDIO_CODEC_EVS, PNAS_AUDIO_CODEC_AMBE, PNAS_AUDIO_CODEC_NVOC};
    private final String name;
    private final int value;

    private PNAS_AUDIO_CODEC_NAME(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_AUDIO_CODEC_NAME swigToEnum(int value) {
        for (PNAS_AUDIO_CODEC_NAME v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_AUDIO_CODEC_NAME.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
