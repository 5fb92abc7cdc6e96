/*
 * Holds a length-prefixed byte value: a 2-byte big-endian length, then that many bytes, with no
 * tag. Decode reads the length, checks that the value fits in buf, and copies it into msgValue,
 * growing the array only when needed. Encode writes msgLength and the first msgLength bytes of
 * msgValue. Both return 1 on success or 0 on failure and leave the end position in decodeLen or
 * encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_COMMON_TLV extends BaseMsg implements MsgEncodeAndDecode {
    private  static final String THIS_FILE = "PNAS_IE_COMMON_TLV";
    public int msgLength;
    /**
     * May be longer than msgLength; only the first msgLength bytes are meaningful.
     */
    public byte[] msgValue;

    public PNAS_IE_COMMON_TLV() {
        msgLength = 0;
        msgValue = new byte[10];
    }

    /**
     * Presizes the value array to len, so decoding values up to that size allocates nothing.
     */
    public PNAS_IE_COMMON_TLV(int len) {
        msgLength = 0;
        msgValue = new byte[len];
    }

    /**
     * Deep copy of the value array, so the copy and src can change independently.
     */
    public PNAS_IE_COMMON_TLV(PNAS_IE_COMMON_TLV src) {
        msgLength = src.msgLength;
        msgValue = new byte[src.msgValue.length];
        System.arraycopy(src.msgValue, 0, msgValue, 0, msgValue.length);
    }

    @Override
    public int decode(byte[] buf, int pos){
        int pnasIeTlvMinSize = 2;
        int bufLen = buf.length;
        int ptr = pos;

        if ((ptr+pnasIeTlvMinSize) > bufLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        msgLength = 0x0;

        msgLength = ((0x0 |  (0xFF&buf[ptr++]))<<8)&0xFFFF;
        msgLength |= (0xFF&buf[ptr++]);

        if ((ptr + msgLength)>bufLen)
        {
            return 0;
        }

        // The current array is reused when it is long enough, so bytes past msgLength may be
        // left from earlier data.
        if (msgLength > msgValue.length) {
            msgValue = new byte[msgLength];
        }
        System.arraycopy(buf, ptr, msgValue, 0, msgLength);

        decodeLen = msgLength + ptr;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos){
        // Space left after the two length bytes; pos + 2 + msgLength must stay within buf.
        int bufLen = buf.length - pos-2;

        if (bufLen < msgLength) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        int ptr = pos;
        buf[ptr++] = (byte)((msgLength>>8)&0xFF);
        buf[ptr++] = (byte)(msgLength&0xFF);

        /* set value if it's not empty */
        if (msgLength > 0) {
            // msgLength must not exceed msgValue.length, or System.arraycopy throws
            // IndexOutOfBoundsException. Example: msgLength 2 with value 0xAB 0xCD writes 00 02 AB
            // CD.
            System.arraycopy(msgValue, 0, buf, ptr, msgLength);
        }

        encodeLen = msgLength + ptr;
        return 1;
    }

}
