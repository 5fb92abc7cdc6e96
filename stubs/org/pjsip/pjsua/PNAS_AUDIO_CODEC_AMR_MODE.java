/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** A native enum, as the SWIG wrapper hands it: a value with its number. */
public final class PNAS_AUDIO_CODEC_AMR_MODE {
    public static final PNAS_AUDIO_CODEC_AMR_MODE PNAS_AUDIO_CODEC_AMR_BANDWIDTH = new PNAS_AUDIO_CODEC_AMR_MODE("PNAS_AUDIO_CODEC_AMR_BANDWIDTH", 0);
    public static final PNAS_AUDIO_CODEC_AMR_MODE PNAS_AUDIO_CODEC_AMR_ALIGN = new PNAS_AUDIO_CODEC_AMR_MODE("PNAS_AUDIO_CODEC_AMR_ALIGN", 1);
    private static final PNAS_AUDIO_CODEC_AMR_MODE[] VALUES = {PNAS_AUDIO_CODEC_AMR_BANDWIDTH, PNAS_AUDIO_CODEC_AMR_ALIGN};
    private final String name;
    private final int value;

    private PNAS_AUDIO_CODEC_AMR_MODE(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static PNAS_AUDIO_CODEC_AMR_MODE swigToEnum(int value) {
        for (PNAS_AUDIO_CODEC_AMR_MODE v : VALUES) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("No enum " + PNAS_AUDIO_CODEC_AMR_MODE.class + " with value " + value);
    }

    @Override
    public String toString() {
        return name;
    }
}
