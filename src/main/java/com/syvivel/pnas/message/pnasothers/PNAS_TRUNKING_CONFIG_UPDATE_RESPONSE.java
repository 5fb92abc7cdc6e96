/*
 * Decodes and encodes the trunking configuration update response of message type 86, whose body
 * carries at most one optional result cause element behind IEI 9. Decoding walks IEIs from the end
 * of the header up to MessageLength. Encoding writes the header, then the cause when its bitUse
 * flag is set, and finally patches the total length into the header.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE";

    public PNAS_IE_COMMON_TV resultCause = new PNAS_IE_COMMON_TV();

    public PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE() {
        super();
        header.MessageType = 86;
    }

    @Override
    public int decode(byte[] buffer, int offset) {
        int msgLen = buffer.length;
        int i = header.decode(buffer, offset);
        int Len = header.decodeLen;
        int MsgLength = header.MessageLength;
        if (i == 0) {
            return 0;
        }

        while (Len < MsgLength) {
            if (msgLen - Len <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            int iei = buffer[Len++];
            switch (iei) {

                case 9:
                    if (resultCause.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                    }
                    // bitUse is set even when the element decode failed, so a later encode of this
                    // same object would write the cause back out.
                    resultCause.bitUse = true;
                    Len = resultCause.decodeLen;
                    break;
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    return 0;

            }
        }

        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int offset) {
        int i = header.encode(buffer, offset);
        if (i == 0) {
            return 0;
        }
        int Len = header.encodeLen;

        // Callers must set bitUse before encoding; with it false the message is header only, and
        // the length written below equals header.encodeLen.
        if (resultCause.bitUse) {
            buffer[Len++] = 9;
            i = resultCause.encode(buffer, Len);
            if (i == 0) {
                return 0;
            }
            Len = resultCause.encodeLen;
        }

        encodeLen = Len;
        header.MessageLength = encodeLen;
        // write the 3-byte message length at the end of the header
        int idx = header.encodeLen - 3;
        // The masks drop any bits above 24; for example, an encodeLen of 300 is written as 0x00,
        // 0x01, 0x2C.
        buffer[idx++] = (byte) (encodeLen >> 16 & 0xff);
        buffer[idx++] = (byte) (encodeLen >> 8 & 0xff);
        buffer[idx++] = (byte) (encodeLen & 0xff);

        PnasLog.printLog(this);
        return 1;
    }
}
