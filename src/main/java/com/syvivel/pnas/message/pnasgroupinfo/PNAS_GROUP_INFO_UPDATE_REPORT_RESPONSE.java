/*
 * Handles the group info update report response, with message type 0x4B. decode reads result cause
 * IEs tagged 0x09 up to the header's MessageLength offset and rejects any other tag. encode is a
 * stub that returns 1 without writing anything, leaving both the buffer and encodeLen untouched.
 */
package com.syvivel.pnas.message.pnasgroupinfo;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE extends PNAS_BASE_GROUP_INFO implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE";
    public PNAS_IE_COMMON_TV resultCause;

    public PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE() {
        this.resultCause = new PNAS_IE_COMMON_TV();
        this.header.MessageType = 0x4B;
    }


    @Override
    public int decode(byte[] encodedMsg, int offset) {

        int length = encodedMsg.length;
        int bufptr = this.header.decode(encodedMsg, offset);
        int idx = this.header.decodeLen;
        int msgEnd = this.header.MessageLength;

        if (bufptr == 0) {
            return 0;
        }

        while (idx < msgEnd) {
            if (((length - idx) <= 0)) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            // The signed byte is widened without masking, so tags above 0x7F become negative ints
            // (0xD7 gives -41) and fall into default.
            int iei = encodedMsg[idx++];

            switch (iei) {
                case 0x09: //失败原因Tag
                    // A failed cause decode is only logged; the cause is still flagged present and
                    // parsing resumes at its decodeLen.
                    if (resultCause.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                    }
                    resultCause.bitUse = true;
                    idx = resultCause.decodeLen;
                    break;
                default:
                    String wrongReason = "unknown decode IEI: " + iei;
                    Logger.e(THIS_FILE, wrongReason);
                    return 0;
            }
        }


        /* print the protocol data */
        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] encodedMsg_Self, int bufferIdx) {
        return 1;
    }
}
