/*
 * Decodes a list of status message configuration items. The layout is a two-octet big-endian
 * length, one skipped octet, then entries each tagged 0xDB and decoded by
 * PNAS_IE_MESSAGE_CONFIG_ITEM. Decoded items are appended to statusMessageConfigItemList in wire
 * order. encode returns 0 without writing anything.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;

public class PNAS_IE_MESSAGE_CONFIG_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_MESSAGE_CONFIG_LIST";
    public ArrayList<PNAS_IE_MESSAGE_CONFIG_ITEM> statusMessageConfigItemList = new ArrayList<>();

    @Override
    public int encode(byte[] buf, int offset) {
        return 0;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length;
        int pos = offset;
        if ((pos + 2) > bufLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int tlvLen = (buf[pos++] & 0xff) << 8 & 0xffff;
        tlvLen |= (buf[pos++] & 0xff);

        if ((pos + tlvLen) > bufLen) {
            return 0;
        }

        // the byte following the length field is skipped
        pos++;
        // The length counts the skipped octet, so the entries end at offset + 2 + tlvLen; a length
        // of 1 yields an empty list.
        int posEnd = pos + tlvLen - 1;
        while (pos < posEnd) {
            // ie is a sign-extended int, so 0xDB on the wire reads as -37, which is the value of
            // (byte) 0xDB in the case label.
            int ie = buf[pos++];
            switch (ie) {
                case (byte) 0xDB: {
                    PNAS_IE_MESSAGE_CONFIG_ITEM config_item = new PNAS_IE_MESSAGE_CONFIG_ITEM();
                    // Any failing item or unexpected tag aborts with 0, but items added before it
                    // remain in the list.
                    if (config_item.decode(buf, pos) == 0) {
                        Logger.e(THIS_FILE, "status message configuration item decode wrong");
                        return 0;
                    } else {
                        statusMessageConfigItemList.add(config_item);
                    }
                    // The item's decodeLen is an absolute index, so it becomes the new position
                    // directly.
                    pos = config_item.decodeLen;
                    break;
                }
                default:
                    Logger.e(THIS_FILE, "err decode: " + ie);
                    return 0;
            }
        }
        decodeLen = pos;
        return 1;
    }
}
