/*
 * Stores a number as a 2-byte big-endian digit count followed by one byte per decimal digit, with
 * the least significant digit first. Encode writes a zero length, produces the digits by repeated
 * division by 10, and then patches the real count in. Decode rebuilds the number by weighting the
 * i-th byte by 10 to the power i. Both methods return 1 on success and 0 on failure, and store the
 * position just past the field in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_CODEC_LIST_PRIORITY  extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_CODEC_LIST_PRIORITY";
    public int codecListPriority = 0x0;
    /**
     * Digit count from the last decode or encode. The two methods use it only as scratch.
     */
    private int msgLen = 0;

    public PNAS_IE_CODEC_LIST_PRIORITY() {
        codecListPriority = 0x0;
    }

    /**
     * Needs the two length bytes plus msgLen digit bytes after pos, or it returns 0.
     */
    @Override
    public int decode(byte[] buf, int pos){
        int bufLen = buf.length;

        if ((bufLen - pos) < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        msgLen = 0x0;
        msgLen = (0x00FF & buf[pos++]) << 8;
        msgLen |= (0x00FF & buf[pos++]);
        if ((bufLen - pos) < msgLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        codecListPriority = 0x0;
        int i = 0;
        while(i < msgLen) {
            // Example: bytes 3, 2, 1 give 3 + 20 + 100 = 123. The compound assignment narrows the
            // double from Math.pow back to int.
            codecListPriority += (0x000000FF & buf[pos++]) * Math.pow(10, i);
            i++;
        }

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos) {
        int bufLen = buf.length;

        if ((bufLen - pos) < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // length will know later
        buf[pos++] = 0x00;
        buf[pos++] = 0x00;

        int tmp = codecListPriority;
        msgLen = 0;
        // Zero or a negative value writes no digits and keeps a length of 0. Example: 123 writes
        // 3, 2, 1 and then patches the length to 0x00 0x03.
        while (tmp > 0) {
            byte tByte = (byte)((tmp%10) & 0x000000FF);
            tmp /= 10;

            if ((bufLen - pos) <= 0) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            buf[pos++] = tByte;
            msgLen += 1;
        }

        // set the real length of this IE
        buf[pos-msgLen-2] = (byte)((msgLen>>8) & 0x000000FF);
        buf[pos-msgLen-1] = (byte)(msgLen & 0x000000FF);

        encodeLen = pos;

        return 1;
    }
}
