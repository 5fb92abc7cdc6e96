/*
 * Handles the group affiliation notify response, with message type 0x4D. decode walks the IEs
 * after the header up to the header's MessageLength offset. It accepts only a group affiliation
 * list (0xD7) and a result cause (0x09) and rejects any other tag. encode writes only the result
 * cause, when its bitUse flag is set, and back-patches the 24-bit length as the request does. So
 * this class reads the group list but never writes it.
 */
package com.syvivel.pnas.message.pnasgroupaffiliation;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_AFFILIATION_LIST;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

import java.util.ArrayList;

public class PNAS_GROUP_AFFI_NOTIFY_RESPONSE extends PNAS_BASE_GROUP_AFFILIATION implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_AFFI_NOTIFY_RESPONSE";
    public ArrayList<String> affiGroupList;
    public PNAS_IE_COMMON_TV resultCause;

    public PNAS_GROUP_AFFI_NOTIFY_RESPONSE() {
        this.resultCause = new PNAS_IE_COMMON_TV();
        this.affiGroupList = new ArrayList<>();
        this.header.MessageType = 0x4D;
    }

    @Override
    public int decode(byte[] encodedMsg, int offset) {
        int length = encodedMsg.length;
        int bufptr = header.decode(encodedMsg, offset);
        int idx = header.decodeLen;
        int msgEnd = header.MessageLength;
        if (bufptr == 0) {
            return 0;
        }

        while (idx < msgEnd) {
            // Stops with 0 when MessageLength points past the received array, instead of reading
            // beyond it.
            if (((length - idx) <= 0)) {
                String wrongReason = "message Len is err";
                Logger.e(THIS_FILE, wrongReason);
                return 0;
            }

            // iei is a signed byte, which is why the 0xD7 case is cast to byte (-41) so that it
            // can match.
            byte iei = (byte) (encodedMsg[idx++] & 0xff);

            switch (iei) {
                case (byte) 0xD7:  //附着用户群组ID列表 可有可无
                    PNAS_IE_GROUP_AFFILIATION_LIST ie = new PNAS_IE_GROUP_AFFILIATION_LIST();
                    if (ie.decode(encodedMsg, idx) == 0)
                        return 0;
                    // A decoded list that is empty leaves the list already held, which starts out
                    // empty, in place.
                    if (!ie.affiGroupList.isEmpty()) {
                        this.affiGroupList = ie.affiGroupList;
                    }
                    idx = ie.decodeLen;
                    break;
                case 0x09: //失败原因Tag 可有可无
                    // A failed cause decode is only logged; the cause is still marked present and
                    // parsing continues from its decodeLen.
                    if (resultCause.decode(encodedMsg, idx) == 0) {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                    }
                    resultCause.bitUse = true;
                    idx = resultCause.decodeLen;
                    break;
                // Any unrecognised tag fails the whole decode with 0, so a new IE type needs its
                // own case here.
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

    /*
    编码回复消息：失败原因
     */
    @Override
    public int encode(byte[] encodedMsg_Self, int bufferIdx) {
        int bufptr = header.encode(encodedMsg_Self, bufferIdx);
        if (bufptr == 0) {
            return 0;
        }
        int idx = header.encodeLen;
        //失败原因Tag 可有可无
        if (true == resultCause.bitUse) {
            encodedMsg_Self[idx++] = 0x09;
            if (resultCause.encode(encodedMsg_Self, idx) == 0) {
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
