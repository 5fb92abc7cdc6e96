/*
 * Carries an opaque byte value behind a two-octet big-endian length. decode copies the value into
 * a new msgValue array, and encode writes the length and then the value. Each stores the index
 * just past the value in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Two-byte length followed by the message container value.
 */
public class PNAS_IE_MESSAGE_CONTAINER extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_MESSAGE_CONTAINER";

    public byte[] msgValue = {};

    @Override
    public int decode(byte[] buf, int offset) {
        int bLen = buf.length;
        int pos;
        if ((offset + 2) > bLen) {
            return 0;
        }
        pos = offset;
        // The high octet is not masked before the shift, but & 0xffff removes the sign extension:
        // 0x80 gives -128 << 8, masked to 0x8000, so lengths span 0 to 65535.
        int valueLen = (buf[pos++] << 8 & 0xffff);
        valueLen |= (buf[pos++] & 0xff);
        if ((pos + valueLen) > bLen) {
            return 0;
        }
        msgValue = new byte[valueLen];
        System.arraycopy(buf, pos, msgValue, 0, valueLen);
        pos += valueLen;

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bLen = buf.length;
        int valueLen = msgValue.length;
        int pos = offset;
        // Example: a 3-octet msgValue needs 5 free octets and ends with encodeLen = offset + 5.
        if ((bLen - pos) < (valueLen + 2)) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        buf[pos++] = (byte) ((valueLen >> 8) & 0xff);
        buf[pos++] = (byte) (valueLen & 0xff);

        System.arraycopy(msgValue, 0, buf, pos, valueLen);
        pos += valueLen;
        encodeLen = pos;
        return 1;
    }
}
