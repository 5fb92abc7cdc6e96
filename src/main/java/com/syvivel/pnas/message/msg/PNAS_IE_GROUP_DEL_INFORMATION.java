/*
 * Carries the group to delete as a single optional group ID under tag 0x12, using
 * PNAS_IE_GROUP_ID_BCD_NUMBER for its six packed bytes. Encoding writes nothing when the ID string
 * is empty, while decoding always expects the tag.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.Objects;

public class PNAS_IE_GROUP_DEL_INFORMATION extends BaseMsg implements MsgEncodeAndDecode {
    private final String THIS_FILE = "PNAS_IE_GROUP_DEL_INFORMATION";

    public PNAS_IE_GROUP_ID_BCD_NUMBER groupID;

    public PNAS_IE_GROUP_DEL_INFORMATION() {
        groupID = new PNAS_IE_GROUP_ID_BCD_NUMBER();
    }

    @Override
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        byte tmpIEI = 0;
        int bufLen = buf.length;
        int i = 0;
        // The loop runs over seven bytes counted from offset, so the body may start anywhere
        // in the buffer.
        for (i = offset; i < offset + 7; ) {
            do {
                if (bufLen - i <= 0) {
                    strMsg = "buf is too short";
                    break;
                }

                tmpIEI = buf[i++];
                switch (tmpIEI) {
                    case 0x12: {
                        // The group ID decoder fails both on a short buffer and when the nibbles
                        // do not come to exactly 11 symbols.
                        if (groupID.decode(buf, i) == 0) {
                            strMsg = "groupID decode wrong";
                            break;
                        }
                        i = groupID.decodeLen;
                        break;
                    }

                    default: {
                        // Any tag other than 0x12 fails the whole decode.
                        strMsg = "unknown decode IEI: " + (int) tmpIEI + "err";
                        break;
                    }
                }
            } while (false);

            if (strMsg != null) {
                Logger.e(THIS_FILE, strMsg);
                return 0;
            }
        }
        offset = i;
        this.decodeLen = offset;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        int bufLen = buf.length;
        int i = offset;

        do {
            // groupID may be empty
            if (!Objects.equals("", this.groupID.strMsgValue)) {
                if (bufLen - i <= 0) {
                    strMsg = "buf is too short";
                    break;
                }

                buf[i++] = 0x12;
                if (groupID.encode(buf, i) == 0) {
                    strMsg = "groupID encode wrong";
                    break;
                }

                i = groupID.encodeLen;
            }

            if (strMsg != null) break;
            offset = i;

            // With an empty group ID, encodeLen equals the starting offset and 1 is still
            // returned, so the element takes zero bytes.
            this.encodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }
}
