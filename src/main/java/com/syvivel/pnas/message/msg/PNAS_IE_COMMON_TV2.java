/*
 * Reads or writes a 2-byte unsigned big-endian value at pos with no tag or length, so decode
 * yields 0 to 65535. Both methods need two bytes from pos, return 1 or 0, and leave pos + 2 in
 * decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_COMMON_TV2  extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_COMMON_TV2";
    public int msgValue;

    // Constructor
    public PNAS_IE_COMMON_TV2() {
        msgValue = 0x0;
    }

    @Override
    public int decode(byte[] buf, int pos){
        int bufLen = buf.length;
        if ((bufLen -pos) < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        int ptr = pos;

        this.msgValue = 0x0;

        // Masking with 0xFF stops the sign extension of Java bytes. Example: 0x12 0x34 decodes to
        // 0x1234, which is 4660.
        this.msgValue = ((this.msgValue | (0x000000FF&buf[ptr++]))<<8);
        this.msgValue |= (0x000000FF&buf[ptr++]);

        decodeLen = ptr;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos){
        int bufLen = buf.length;
        if ((bufLen -pos) < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        int ptr = pos;

        // Only the low 16 bits of msgValue are written. Example: 300 becomes 0x01 0x2C.
        buf[ptr++] = (byte)((this.msgValue>>8)&0x000000FF);
        buf[ptr++] = (byte)(this.msgValue&0x000000FF);

        encodeLen = ptr;
        return 1;
    }
}
