/*
 * Reads and writes a four-octet SSRC value in little-endian order, least significant octet first.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_SSRC extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_SSRC";
    public int ssrc = 0;

    /**
     * Package-private, and the IE is marked as not in use until a caller sets bitUse.
     */
    PNAS_IE_SSRC() {
        this.bitUse = false;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length;
        int pos = offset;
        if ((pos + 4) > bufLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // Each octet is ORed into ssrc starting from its current value, which is 0 on a fresh
        // object. Example: 01 02 03 04 gives 0x04030201.
        for (int i = 0; i < 4; i++) {
            ssrc |= ((buf[pos++] & 0xff) << (i * 8));
        }
        this.decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bufLen = buf.length;
        int pos = offset;
        if ((bufLen - pos) < 4) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // The right shift of a negative ssrc is arithmetic, but & 0xff keeps one octet, so encode
        // writes the octets in the order decode reads them.
        for (int i = 0; i < 4; i++) {
            buf[pos++] = (byte) (((ssrc >> (i * 8)) & 0xff));
        }
        this.encodeLen = pos;
        return 1;
    }

}
