/*
 * Handles the UE capability notification response of message type 121, which holds only an
 * optional result cause under IEI 9. decode scans IEIs up to MessageLength and rejects anything
 * else with 0. encode writes the header, adds the cause when its bitUse flag is set, and then
 * stores the final position as the message length in the last three bytes of the header.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_UE_CAPABILITY_NOTIFY_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "UE_CAPABILITY_NOTIFY_RESPONSE";

    public PNAS_IE_COMMON_TV resultCause = new PNAS_IE_COMMON_TV();

    public PNAS_UE_CAPABILITY_NOTIFY_RESPONSE() {
        header.MessageType = 121;
    }

    @Override
    public int decode(byte[] buffer, int offset) {
        int i = header.decode(buffer, offset);
        int Len = header.decodeLen;
        int MsgLength = header.MessageLength;
        if (0 == i) {
            Logger.e(THIS_FILE, " decode header err " + i);
            return 0;
        }

        while (Len < MsgLength) {
            // Guards the IEI read: if MessageLength says the message runs past the end of the
            // array, decoding stops with 0.
            if (buffer.length - Len <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            int iei = 0xff & buffer[Len++];
            switch (iei) {
                case 9:
                    i = resultCause.decode(buffer, Len);
                    if (0 == i) {
                        Logger.e(THIS_FILE, "decode resultCause err");
                    }
                    // The cause is marked present even when its own decode failed and was only
                    // logged.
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
        if (0 == i) {
            Logger.e(THIS_FILE, "encode header err " + i);
            return 0;
        }
        int Len = header.encodeLen;

        // With bitUse false the response is just the header, and the length patched below equals
        // header.encodeLen.
        if (resultCause.bitUse == true) {
            buffer[Len++] = 9;
            i = resultCause.encode(buffer, Len);
            if (0 == i) {
                Logger.e(THIS_FILE, "encode resultCause err " + i);
                return 0;
            }
            Len = resultCause.encodeLen;
        }

        encodeLen = Len;
        header.MessageLength = encodeLen;
        // write the 3-byte message length at the end of the header
        int idx = header.encodeLen - 3;
        // The length is written big-endian in 24 bits; for example, an encodeLen of 70000 gives
        // 0x01, 0x11, 0x70.
        buffer[idx++] = (byte) (encodeLen >> 16 & 0xff);
        buffer[idx++] = (byte) (encodeLen >> 8 & 0xff);
        buffer[idx++] = (byte) (encodeLen & 0xff);

        PnasLog.printLog(this);
        return 1;
    }
}
