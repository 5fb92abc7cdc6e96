/*
 * Reads and writes a group information element: one length byte, then tagged sub-elements for
 * group ID (0x12), group number (0x10), short number (0x19) and group name (0x16), each handled by
 * its own decoder or encoder. Decoding accepts the tags in any order and marks each one found
 * through its bitUse flag. Encoding writes only the fields whose strMsgValue is non-empty, always
 * in the order ID, number, short number, name. It then back-fills the length byte.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.Objects;

public class PNAS_IE_GROUP_INFORMATION extends BaseMsg implements MsgEncodeAndDecode {
    private final String THIS_FILE = "PNAS_IE_GROUP_INFORMATION";

    public PNAS_IE_GROUP_ID_BCD_NUMBER groupID;
    public PNAS_IE_GROUP_BCD_NUMBER groupNumber;
    public PNAS_IE_COMMON_BCD_NUMBER_STR groupShortNumber;
    public PNAS_IE_GROUP_NAME groupName;

    /**
     * All four sub-elements are created here, so encode can read strMsgValue on each without a
     * null check.
     */
    public PNAS_IE_GROUP_INFORMATION() {
        groupID = new PNAS_IE_GROUP_ID_BCD_NUMBER();
        groupNumber = new PNAS_IE_GROUP_BCD_NUMBER();
        groupShortNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
        groupName = new PNAS_IE_GROUP_NAME();
    }

    @Override
    public int decode(byte[] buf, int offset) {
        do {
            int bufLen = buf.length;
            if (bufLen - offset <= 0) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            // The length counts only the tagged sub-elements, not this length byte.
            int IeiLen = buf[offset++] & 0xff;

            if (bufLen - offset < IeiLen) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            String strMsg = null;
            byte tmpIEI = 0;
            // Absolute end of the body; a sub-decoder that reads past it just ends the loop.
            int deLen = IeiLen + offset;
            for (; offset < deLen; ) {
                if (bufLen - offset <= 0) {
                    // Fails without a log line.
                    return 0;
                }

                tmpIEI = buf[offset++];
                switch (tmpIEI) {
                    case 0x16: {
                        if (groupName.decode(buf, offset) == 0) {
                            strMsg = "groupName decode wrong";
                            break;
                        }
                        // bitUse is only set here, never cleared, so on a reused instance a flag
                        // from an earlier decode stays true when the tag is absent. A repeated tag
                        // overwrites the earlier value.
                        groupName.bitUse = true;
                        offset = groupName.decodeLen;
                        break;
                    }

                    case 0x10: {
                        if (groupNumber.decode(buf, offset) == 0) {
                            strMsg = "groupNumber decode wrong";
                            break;
                        }
                        groupNumber.bitUse = true;
                        offset = groupNumber.decodeLen;
                        break;
                    }

                    case 0x12: {
                        if (groupID.decode(buf, offset) == 0) {
                            strMsg = "groupID decode wrong";
                            break;
                        }
                        groupID.bitUse = true;
                        offset = groupID.decodeLen;
                        break;
                    }

                    case 0x19: {
                        if (groupShortNumber.decode(buf, offset) == 0) {
                            strMsg = "groupShortNumber decode wrong";
                            break;
                        }
                        groupShortNumber.bitUse = true;
                        offset = groupShortNumber.decodeLen;
                        break;
                    }

                    default: {
                        // Any other tag stops the decode with 0, even inside a valid length.
                        strMsg = "unknown decode IEI: " + (int) tmpIEI + "err";
                        break;
                    }
                }

                if (strMsg != null) {
                    Logger.e(THIS_FILE, strMsg);
                    return 0;
                }
            }
            decodeLen = offset;
            return 1;
        } while (false);
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        do {
            int bufLen = buf.length;
            if (bufLen - offset <= 0) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            byte IEIsLen = 0;
            // The length byte's position is kept so it can be filled in after the sub-elements are
            // written.
            int IEIsLenoffset = offset++;
            buf[IEIsLenoffset] = 0;
            // groupID may be empty
            if (!Objects.equals("", this.groupID.strMsgValue)) {
                if (bufLen - offset <= 0) {
                    return 0;
                }

                buf[offset++] = 0x12;
                if (groupID.encode(buf, offset) == 0) {
                    strMsg = "groupID encode wrong";
                    break;
                }

                offset = groupID.encodeLen;
            }

            if (!Objects.equals("", this.groupNumber.strMsgValue)) {
                if (bufLen - offset <= 0) {
                    Logger.e(THIS_FILE, "buf is too short");
                    return 0;
                }

                buf[offset++] = 0x10;
                if (groupNumber.encode(buf, offset) == 0) {
                    strMsg = "groupNumber encode wrong";
                    break;
                }

                offset = groupNumber.encodeLen;
            }

            if (!Objects.equals("", this.groupShortNumber.strMsgValue)) {
                if (bufLen - offset <= 0) {
                    return 0;
                }

                buf[offset++] = 0x19;
                if (groupShortNumber.encode(buf, offset) == 0) {
                    strMsg = "groupShortNumber encode wrong";
                    break;
                }

                offset = groupShortNumber.encodeLen;
            }

            if (!Objects.equals("", this.groupName.strMsgValue)) {
                if (bufLen - offset <= 0) {
                    return 0;
                }

                buf[offset++] = 0x16;
                if (groupName.encode(buf, offset) == 0) {
                    strMsg = "groupName encode wrong";
                    break;
                }

                offset = groupName.encodeLen;
            }

            // With only a group ID set, 1 tag byte plus 6 ID bytes gives 7. Adding the name "ab"
            // adds a tag, a length byte and two bytes, giving 11. The cast keeps only the low
            // eight bits of the body size.
            IEIsLen = (byte) (offset - IEIsLenoffset - 1);
            buf[IEIsLenoffset] = (byte) (IEIsLen & 0xff);
            // encodeLen is the starting offset plus the length byte plus the body.
            encodeLen = offset;
            return 1;
        } while (false);

        // Only sub-encoder failures reach here; buffer-space failures above return 0 directly,
        // some of them without a log line.
        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

}
