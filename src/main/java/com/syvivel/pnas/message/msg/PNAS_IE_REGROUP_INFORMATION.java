/*
 * Decodes and encodes regroup information: a one-octet length followed by optional sub-IEs. Each
 * sub-IE is an identifier octet (0x10 group number, 0x16 group name, 0x26 creator) followed by
 * that member's own encoding. decode passes each identifier to the matching member's decode, sets
 * that member's bitUse and resumes at its decodeLen. encode writes only members that have bitUse
 * set and a strMsgValue other than the empty string, in the fixed order number, name, creator, and
 * then fills in the length octet.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.Objects;

public class PNAS_IE_REGROUP_INFORMATION extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_REGROUP_INFORMATION";
    public PNAS_IE_GROUP_BCD_NUMBER groupNumber = new PNAS_IE_GROUP_BCD_NUMBER();
    public PNAS_IE_GROUP_NAME groupName = new PNAS_IE_GROUP_NAME();
    public PNAS_IE_COMMON_BCD_NUMBER_STR creator = new PNAS_IE_COMMON_BCD_NUMBER_STR();
    /**
     * Length octet read by decode; it counts the octets after itself.
     */
    private int msgLength;

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length;
        int pos = offset;
        if ((bufLen - pos) > 0) {
            this.msgLength = buf[pos++] & 0xff;
            // A length reaching past the buffer fails before any sub-IE is read.
            if (pos + this.msgLength > bufLen)
                return 0;
        } else {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // The loop runs until offset + 1 + msgLength, the index just past the IE. Example: length
        // 7 at offset 10 ends at 18.
        while (pos < this.msgLength + offset + 1) {
            int ie = buf[pos++] & 0xff;
            switch (ie) {
                case 0x10:
                    // Each member's decodeLen is an absolute index, so it replaces pos directly.
                    if (this.groupNumber.decode(buf, pos) != 0) {
                        this.groupNumber.bitUse = true;
                        pos = this.groupNumber.decodeLen;
                    } else {
                        Logger.e(THIS_FILE, "groupNumber decode wrong");
                        return 0;
                    }
                    break;
                case 0x16:
                    if (this.groupName.decode(buf, pos) != 0) {
                        this.groupName.bitUse = true;
                        pos = this.groupName.decodeLen;
                    } else {
                        Logger.e(THIS_FILE, "groupName decode wrong");
                        return 0;
                    }
                    break;
                case 0x26:
                    if (this.creator.decode(buf, pos) != 0) {
                        this.creator.bitUse = true;
                        pos = this.creator.decodeLen;
                    } else {
                        Logger.e(THIS_FILE, "creator decode wrong");
                        return 0;
                    }
                    break;
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + ie);
                    // skip the rest of this IE
                    pos = this.msgLength + offset + 1;
                    break;
            }
        }

        this.decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bufLen = buf.length;
        int pos = offset;
        if ((bufLen - pos) > 0) {
            // Placeholder for the length octet, overwritten once the sub-IEs are written and their
            // total is known.
            buf[pos++] = 0;
        } else {
            Logger.e(THIS_FILE, "bufLen is too short " + bufLen + "-" + pos);
            return 0;
        }

        // A member is skipped when it is not in use or when its value equals the empty string, so
        // no 0x10 tag is written without a group number after it.
        if (this.groupNumber.bitUse && !Objects.equals("", this.groupNumber.strMsgValue)) {
            if ((bufLen - pos) > 0)
                buf[pos++] = 0x10;
            else {
                Logger.e(THIS_FILE, "encode groupNumber bufLen is too short " + bufLen + "-" + pos);
                return 0;
            }

            // The sub-encoder's encodeLen is an absolute index and becomes the new pos.
            if (this.groupNumber.encode(buf, pos) != 0) {
                pos = this.groupNumber.encodeLen;
            } else {
                Logger.e(THIS_FILE, "groupNumber encode wrong");
                return 0;
            }
        }

        if (this.groupName.bitUse && !Objects.equals("", this.groupName.strMsgValue)) {
            if ((bufLen - pos) > 0)
                buf[pos++] = 0x16;
            else {
                Logger.e(THIS_FILE, "encode groupName bufLen is too short " + bufLen + "-" + pos);
                return 0;
            }

            if (this.groupName.encode(buf, pos) != 0) {
                pos = this.groupName.encodeLen;
            } else {
                Logger.e(THIS_FILE, "groupName encode wrong");
                return 0;
            }
        }

        if (this.creator.bitUse && !Objects.equals("", this.creator.strMsgValue)) {
            if ((bufLen - pos) > 0)
                buf[pos++] = 0x26;
            else {
                Logger.e(THIS_FILE, "encode creator bufLen is too short " + bufLen + "-" + pos);
                return 0;
            }

            if (this.creator.encode(buf, pos) != 0) {
                pos = this.creator.encodeLen;
            } else {
                Logger.e(THIS_FILE, "creator encode wrong");
                return 0;
            }
        }

        // The stored length excludes the length octet itself; the mask keeps only the low 8 bits,
        // so more than 255 written octets do not fit.
        buf[offset] = (byte) ((pos - offset - 1) & 0xff);
        // Example: with only a group name whose encoding takes 5 octets, encodeLen is offset + 7
        // and the length octet written above holds 6.
        this.encodeLen = pos;
        return 1;
    }
}
