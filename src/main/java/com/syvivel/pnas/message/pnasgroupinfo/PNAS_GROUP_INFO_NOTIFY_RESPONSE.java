/*
 * Handles the group info notify response, with message type 0x49; its only IE is the result cause
 * tagged 0x09. decode reads IEs up to the header's MessageLength offset and fails on any other
 * tag. encode writes the cause only when its bitUse flag is set, then back-patches the 24-bit
 * length into the header.
 */
package com.syvivel.pnas.message.pnasgroupinfo;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_GROUP_INFO_NOTIFY_RESPONSE extends PNAS_BASE_GROUP_INFO implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_INFO_NOTIFY_RESPONSE";
    public PNAS_IE_COMMON_TV resultCause;

    public PNAS_GROUP_INFO_NOTIFY_RESPONSE() {
        this.resultCause = new PNAS_IE_COMMON_TV();
        this.header.MessageType = 0x49;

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
            // Returns 0 rather than indexing past the array when MessageLength exceeds what was
            // received.
            if (((length - idx) <= 0)) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            // The tag stays a signed byte. 0x09 is positive, so it matches directly, but unknown
            // tags above 0x7F are logged as negative numbers, for example 0xD7 as -41.
            byte iei = encodedMsg[idx++];

            switch (iei) {
                case 0x09: //失败原因Tag
                    // A cause that fails to decode is logged but still marked present.
                    if (resultCause.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                    }
                    resultCause.bitUse = true;
                    idx = resultCause.decodeLen;
                    break;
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
            return 0;
        }
        int idx = this.header.encodeLen;

        // Without a cause the message is the header alone, and its length field then equals
        // header.encodeLen.
        if (true == resultCause.bitUse) {
            encodedMsg_Self[idx++] = 0x09;
            if (1 != resultCause.encode(encodedMsg_Self, idx)) {
                Logger.e(THIS_FILE, "result Cause decode wrong");
                return 0;
            }
            idx = resultCause.encodeLen;
        }

        this.encodeLen = idx;
        int retVal = 1;

        header.MessageLength = this.encodeLen;
        idx = header.encodeLen - 3;
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x10) & 0xff);
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x08) & 0xff);
        encodedMsg_Self[idx++] = (byte) (this.encodeLen & 0xff);


        /* print the protocol data */
        PnasLog.printLog(this);
        return retVal;
    }


}
