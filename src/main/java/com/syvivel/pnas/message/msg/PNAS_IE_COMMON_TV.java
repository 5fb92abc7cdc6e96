/*
 * Reads or writes exactly one value byte at pos, with no tag or length. Both methods return 1, or
 * 0 when no byte remains at pos.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_COMMON_TV  extends BaseMsg implements MsgEncodeAndDecode {
    private final String THIS_FILE = "PNAS_IE_COMMON_TV";
    public byte msgValue;

    public PNAS_IE_COMMON_TV() {
        msgValue = 0x00;
    }

    public PNAS_IE_COMMON_TV(PNAS_IE_COMMON_TV src) {
        msgValue = src.msgValue;
    }

    @Override
    public int decode(byte[] buf, int pos){
        int bufLen = buf.length;
        if ((bufLen -pos) <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        msgValue = buf[pos];

        // decodeLen and encodeLen are absolute positions, here one past pos, so a caller can
        // continue from them.
        decodeLen = pos+1;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos){
        int bufLen = buf.length;
        if ((bufLen -pos) <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        buf[pos] = msgValue;

        encodeLen = pos+1;
        return 1;
    }
}
