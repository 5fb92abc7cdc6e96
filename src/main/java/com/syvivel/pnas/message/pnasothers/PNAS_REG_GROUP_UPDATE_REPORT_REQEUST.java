/*
 * Encodes a message of type 122 from an optional BCD subscriber number (tag 0x26) and an optional
 * group update ID (tag 0xcb). Each is written in that order as tag byte plus element body when
 * bitUse is set. The total size is then patched into the header's last three bytes.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.pnaslog.PnasLog;

public class PNAS_REG_GROUP_UPDATE_REPORT_REQEUST extends PNAS_BASE_OTHERS  implements MsgEncodeAndDecode {

    private static final String THIS_FILE   = "PNAS_REG_GROUP_UPDATE_REPORT_REQEUST";
    /**
     * Passed to the TLV constructor for the group update ID.
     */
    private final int maxVlueLen            = 4;
    public PNAS_IE_COMMON_BCD_NUMBER subscriberNumber;
    public PNAS_IE_COMMON_TLV groupUpdateID;

    public PNAS_REG_GROUP_UPDATE_REPORT_REQEUST() {
        super();

        subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        groupUpdateID    = new PNAS_IE_COMMON_TLV(maxVlueLen);

        header.MessageType = 122;
    }

    @Override
    public int decode(byte[] buffer, int limit) {
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int limit) {

        int offset = 0;
        if(0 == header.encode(buffer, limit))
        {
            return 0;
        }

        offset  = header.encodeLen;
        if(true == subscriberNumber.bitUse) {
            buffer[offset++] = (byte)0x26;
            // A failed element encode returns 0 with no log entry, leaving the buffer partly
            // written.
            if(0 == subscriberNumber.encode(buffer, offset)) {
                return 0;
            }
            offset =  subscriberNumber.encodeLen;
        }

        if(true == groupUpdateID.bitUse) {
            buffer[offset++] = (byte)0xcb;
            if(0 == groupUpdateID.encode(buffer, offset)) {
                return 0;
            }
            offset =  groupUpdateID.encodeLen;
        }

        header.MessageLength = offset;
        encodeLen = header.MessageLength;

        int i = (header.encodeLen - 3);
        buffer[i++] = (byte)((encodeLen >> 16 & 0xff));
        buffer[i++] = (byte)((encodeLen >> 8 & 0xff));
        buffer[i++]  = (byte)(encodeLen & 0xff);
        PnasLog.printLog(this);

        return 1;
    }
}
