/*
 * Builds and parses a message of type 79. It carries a header followed by two optional tagged
 * elements: a cause under tag 9 and an ESN element under tag -16, the signed byte form of 0xF0.
 * encode writes the header, then writes each element whose bitUse flag is set as a tag byte plus
 * the element's own bytes, and finally patches the total length into the header. decode reads the
 * header, then consumes tag/element pairs until the header's MessageLength is reached, setting
 * bitUse on each element it meets.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.ESN_Authenticate;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_SYNC_RESPONSE extends PNASMsg implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "TRUNKING_SYNC_RESPONSE";

    //0x09
    public PNAS_IE_COMMON_TV enCause = new PNAS_IE_COMMON_TV();

    //0xf0
    public ESN_Authenticate ESN_authenticate = new ESN_Authenticate();

    public PNAS_TRUNKING_SYNC_RESPONSE() {
        header.MessageType = 79;
    }

    @Override
    public int encode(byte[] buffer, int pos) {

        if (0 == header.encode(buffer, pos)) {
            return 0;
        }
        // Each element's encodeLen is taken as the next write position, so the header and elements
        // report absolute offsets into buffer rather than sizes.
        int posadd = header.encodeLen;
        if (enCause.bitUse) {
            buffer[posadd++] = 9;
            if (0 == enCause.encode(buffer, posadd)) {
                return 0;
            }
            posadd = enCause.encodeLen;
        }


        if (ESN_authenticate.bitUse) {
            buffer[posadd++] = -16;
            if (0 == ESN_authenticate.encode(buffer, posadd)) {
                return 0;
            }
            posadd = ESN_authenticate.encodeLen;
        }

        // The end position is written big-endian into the header's last three bytes; for example
        // an end position of 300 is written as 0x00, 0x01, 0x2C.
        encodeLen = posadd;
        //更新消息长度
        buffer[header.encodeLen-3] = (byte) ((encodeLen >> 16) & 0xFF);
        buffer[header.encodeLen-2] = (byte) ((encodeLen >> 8) & 0xFF);
        buffer[header.encodeLen-1] = (byte) ((encodeLen >> 0) & 0xFF);

        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int decode(byte[] buffer, int pos) {

        int tmpPos = header.decode(buffer, pos);
        int curLen = header.decodeLen;
        int maxLen = header.MessageLength;
        if (tmpPos == 0) {
            return 0;
        }
        while (curLen < maxLen) {
            if (curLen >= buffer.length) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            // The tag byte is read signed, which is why the ESN case is -16. A failed element
            // decode is only logged, and parsing resumes at that element's decodeLen.
            int Iei = buffer[curLen++];
            switch (Iei) {
                case 9:
                    enCause.bitUse = true;
                    if (0 == enCause.decode(buffer, curLen) ) {
                        Logger.e(THIS_FILE, "enCause decode wrong");
                    }
                    curLen = enCause.decodeLen;
                    break;
                case -16:
                    ESN_authenticate.bitUse = true;
                    if (0 == ESN_authenticate.decode(buffer, curLen) ) {
                        Logger.e(THIS_FILE, "ESN_authorization decode wrong");
                    }
                    curLen = ESN_authenticate.decodeLen;
                    break;

                default:
                    Logger.e(THIS_FILE,"unknown decode IEI: " + Iei);
                    return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }
}
