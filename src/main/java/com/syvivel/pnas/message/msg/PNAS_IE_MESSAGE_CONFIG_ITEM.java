/*
 * Reads one status message configuration item: a two-octet big-endian length, a status code octet,
 * and the remaining length-1 octets as a UTF-8 description. encode returns 0 without writing
 * anything.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.nio.charset.StandardCharsets;

public class PNAS_IE_MESSAGE_CONFIG_ITEM extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_MESSAGE_CONFIG_ITEM";
    public byte statusCodeByte = 0x00;
    public String descriptionStr = "";

    /**
     * Package-private, so items are created only inside this package, as the list decoder does.
     */
    PNAS_IE_MESSAGE_CONFIG_ITEM() {
    }

    @Override
    public int encode(byte[] buf, int offset) {
        return 0;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        int bLen = buf.length;
        int pos = offset;
        if ((pos + 2) > bLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int tlvLen = ((buf[pos++] & 0xff) << 8) & 0xffff;
        tlvLen |= (buf[pos++] & 0xff);
        // The length must cover at least the status octet. Example: 00 03 05 6F 6B gives length 3,
        // status 5, description "ok", and decodeLen = offset + 5.
        if (tlvLen < 1 || pos + tlvLen > bLen) {
            return 0;
        }
        this.statusCodeByte = buf[pos++];
        // With length 1 there is no text, and descriptionStr keeps its previous value.
        if (tlvLen - 1 > 0) {
            byte[] strVal = new byte[tlvLen - 1];
            System.arraycopy(buf, pos, strVal, 0, strVal.length);
            this.descriptionStr = new String(strVal, 0, strVal.length, StandardCharsets.UTF_8);
        }
        pos += (tlvLen - 1);
        decodeLen = pos;
        return 1;
    }
}
