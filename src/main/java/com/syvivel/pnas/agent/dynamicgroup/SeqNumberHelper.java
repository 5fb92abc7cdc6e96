/*
 * Hands out sequence numbers from one static counter, and accepts a frame only if it ends with a
 * zero byte followed by a sequence byte in the same ranges.
 */
package com.syvivel.pnas.agent.dynamicgroup;

public final class SeqNumberHelper {
    private static int sequence = 0;

    // Cycles through 0-19 and 128-159.
    public static int nextSequence() {
        // The first call returns 1; after 19 comes 128, and after 159 comes 0.
        sequence++;
        if (sequence == 20) {
            sequence = 128;
        } else if (sequence == 160) {
            sequence = 0;
        }
        return sequence;
    }

    public static boolean isValidFrame(byte[] byteArray) {
        if (byteArray.length < 2) {
            return false;
        }
        // Masking with 0xff reads the byte unsigned, so byte -128 counts as 128.
        int ix = byteArray[byteArray.length - 1] & 0xff;
        return byteArray.length >= 2 && byteArray[byteArray.length - 2] == 0x00 && ((ix >= 0 && ix < 20) || (ix >= 128 && ix < 160));
    }
}
