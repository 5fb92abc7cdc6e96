/*
 * Builds the group info update report request, with message type 0x4A. It carries two optional
 * IEs, subscriberNumber tagged 0x26 and groupUpdateID tagged 0xCB, and writes each only when its
 * bitUse flag is set. encode patches the final end offset into the header's last three bytes.
 * decode is a stub that returns 1 without reading the buffer.
 */
package com.syvivel.pnas.message.pnasgroupinfo;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.pnaslog.PnasLog;

public class PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST extends PNAS_BASE_GROUP_INFO implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST";
    //value Len
    private final int maxVlueLen = 4;
    public PNAS_IE_COMMON_BCD_NUMBER subscriberNumber;
    public PNAS_IE_COMMON_TLV groupUpdateID;

    public PNAS_GROUP_INFO_UPDATE_REPORT_REQUEST() {
        subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        groupUpdateID = new PNAS_IE_COMMON_TLV(maxVlueLen);
        this.header.MessageType = 0x4A;
    }


    @Override
    public int decode(byte[] encodedMsg, int offset) {
        return 1;
    }

    @Override
    public int encode(byte[] encodedMsg_Self, int bufferIdx) {

        int bufptr = header.encode(encodedMsg_Self, bufferIdx);
        if (bufptr == 0) {
            return 0;
        }
        int idx = this.header.encodeLen;

        if (true == this.subscriberNumber.bitUse) {

            encodedMsg_Self[idx++] = 0x26;//IEI
            // IE encode failures return 0 without a log entry, unlike the notify request.
            if (subscriberNumber.encode(encodedMsg_Self, idx) == 0) {
                return 0;
            }
            idx = subscriberNumber.encodeLen;
        }

        if (true == this.groupUpdateID.bitUse) {

            encodedMsg_Self[idx++] = (byte) 0xCB;

            if (groupUpdateID.encode(encodedMsg_Self, idx) == 0) {
                return 0;
            }
            idx = groupUpdateID.encodeLen;
        }

        this.encodeLen = idx;
        int retVal = 1;

        header.MessageLength = this.encodeLen;
        // Back-patch: for an end offset of 20 the three bytes become 00 00 14.
        idx = header.encodeLen - 3;
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x10) & 0xff);
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x08) & 0xff);
        encodedMsg_Self[idx++] = (byte) (this.encodeLen & 0xff);

        /* print the protocol data */
        PnasLog.printLog(this);
        return retVal;
    }


}
