/*
 * Handles the group info notify request, with message type 0x48. It carries up to four optional
 * IEs: subscriberNumber (0x26), groupUpdateID (0xCB), reGroupOperate (0xC5) and groupList (0x14).
 * Each IE object keeps its own bitUse flag. decode sets the flag for every tag it meets, and
 * encode emits an IE only when its flag is set, always in that fixed tag order. Both methods move
 * through the buffer by taking each IE's decodeLen or encodeLen as the next index. encode finally
 * back-patches the 24-bit length into the header.
 */
package com.syvivel.pnas.message.pnasgroupinfo;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_LIST;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_GROUP_INFO_NOTIFY_REQUEST extends PNAS_BASE_GROUP_INFO implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_INFO_NOTIFY_REQUEST";
    //value Len
    private final int maxVlueLen = 4;
    public PNAS_IE_COMMON_BCD_NUMBER subscriberNumber;
    public PNAS_IE_COMMON_TLV groupUpdateID;
    public PNAS_IE_COMMON_TV reGroupOperate;
    public PNAS_IE_GROUP_LIST groupList;

    public PNAS_GROUP_INFO_NOTIFY_REQUEST() {

        subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        groupUpdateID = new PNAS_IE_COMMON_TLV(maxVlueLen);
        reGroupOperate = new PNAS_IE_COMMON_TV();
        groupList = new PNAS_IE_GROUP_LIST();
        this.header.MessageType = 0x48;

    }


    @Override
    public int decode(byte[] encodedMsg, int offset) {
        int bufptr = this.header.decode(encodedMsg, offset);
        int idx = this.header.decodeLen;
        int msgEnd = this.header.MessageLength;

        if (bufptr == 0) {
            return 0;
        }

        while (idx < msgEnd) {

            // Masking to 0..255 lets int cases such as 0xCB and 0xC5 match; without it those tags
            // would arrive as negative values.
            int iei = encodedMsg[idx++] & 0xFF;

            switch (iei) {
                case 0x26://用户号码
                    // A failing IE decode is only logged; the IE is still flagged present and
                    // parsing resumes at its decodeLen. A repeated tag decodes into the same
                    // object, so the later occurrence wins.
                    if (subscriberNumber.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    }
                    subscriberNumber.bitUse = true;
                    idx = subscriberNumber.decodeLen;
                    break;

                case 0xCB://组更新ID
                    if (groupUpdateID.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "groupUpdateID decode wrong");
                    }
                    groupUpdateID.bitUse = true;
                    idx = groupUpdateID.decodeLen;
                    break;

                case 0xC5:  //重组退出组标志
                    if (reGroupOperate.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "reGroupOperate decode wrong");
                    }
                    reGroupOperate.bitUse = true;
                    idx = reGroupOperate.decodeLen;
                    break;

                case 0x14://组列表
                    if (groupList.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "groupList decode wrong");
                    }
                    groupList.bitUse = true;
                    idx = groupList.decodeLen;
                    break;
                // Any other tag stops decoding with 0, so unknown IEs cannot be skipped.
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    return 0;
            }
        }

        /* print the protocol data */
        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] encodedMsg_Self, int bufferIdx) {
        int bufptr = header.encode(encodedMsg_Self, bufferIdx);
        if (bufptr == 0) {
            Logger.e(THIS_FILE, "encode header wrong");
            return 0;
        }
        int idx = header.encodeLen;

        // Unlike decode, every IE encode failure here aborts the whole message with 0.
        if (this.subscriberNumber.bitUse == true) {
            encodedMsg_Self[idx++] = 0x26;//IEI
            if (1 != this.subscriberNumber.encode(encodedMsg_Self, idx)) {
                Logger.e(THIS_FILE, "subscriberNumber encode err");
                return 0;
            }
            idx = subscriberNumber.encodeLen;
        }

        if (true == this.groupUpdateID.bitUse) {
            encodedMsg_Self[idx++] = (byte) 0xCB;
            if (groupUpdateID.encode(encodedMsg_Self, idx) == 0) {
                Logger.e(THIS_FILE, "groupUpdateID encode err");
                return 0;
            }
            idx = groupUpdateID.encodeLen;
        }

        if (this.reGroupOperate.bitUse) {
            encodedMsg_Self[idx++] = (byte) 0xC5;
            if (this.reGroupOperate.encode(encodedMsg_Self, idx) == 0) {
                Logger.e(THIS_FILE, "reGroupOperate encode wrong");
                return 0;
            }
            idx = this.reGroupOperate.encodeLen;
        }

        if (this.groupList.bitUse) {
            encodedMsg_Self[idx++] = 0x14;
            if (this.groupList.encode(encodedMsg_Self, idx) == 0) {
                Logger.e(THIS_FILE, "grouplist encode wrong");
                return 0;
            }
            idx = this.groupList.encodeLen;
        }
        this.encodeLen = idx;

        header.MessageLength = this.encodeLen;
        // Length bytes go big-endian into the last three header bytes; an end offset of 300
        // (0x00012C) is written as 00 01 2C.
        idx = header.encodeLen - 3;
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x10) & 0xff);
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x08) & 0xff);
        encodedMsg_Self[idx++] = (byte) (this.encodeLen & 0xff);

        /* print the protocol data */
        PnasLog.printLog(this);
        return 1;
    }
}
