/*
 * Pairs each bit depth with a code equal to its bytes per sample and the matching AudioFormat
 * encoding constant.
 */
package com.syvivel.utils.recorder;

import android.media.AudioFormat;

public enum PcmBitDepth {
    PCM_8BIT(1, AudioFormat.ENCODING_PCM_8BIT),
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    PcmBitDepth(int code, int encoding) {
        this.code = code;
        this.encoding = encoding;
    }

    final int code;
    final int encoding;
}
