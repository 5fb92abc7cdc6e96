/*
 * Carries the trunking deregister accept, a register message whose only IE is enCause under tag 9.
 * The constructor stamps type 0x06. encode writes the header and the cause when its bitUse is set,
 * then stores the end position both in header.MessageLength and in the 3-byte length field closing
 * the header. decode reads the header, walks tags up to header.MessageLength and returns 0 on any
 * tag other than 9.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_DEREGISTER_ACCEPT extends PNAS_BASE_REGISTER implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "DEREGISTER_ACCEPT";

    public PNAS_IE_COMMON_TV enCause;

    public PNAS_TRUNKING_DEREGISTER_ACCEPT() {
        enCause = new PNAS_IE_COMMON_TV();
        final int deregister_accept = 0x06;

        header.MessageType = deregister_accept;
    }

    @Override
    public int encode(byte[] sendbuffer, int startposition) {
        int encodeLen = 0;
        int currentposition = startposition;

        encodeLen = header.encode(sendbuffer, currentposition);
        if (0 == encodeLen) {
            return 0;
        }

        currentposition = header.encodeLen;

        if (enCause.bitUse) {
            sendbuffer[currentposition++] = 9;
            encodeLen = enCause.encode(sendbuffer, currentposition);
            if (0 == encodeLen) {
                Logger.e(THIS_FILE, "encode Cause fail");
                return 0;
            }
            // Success is also logged at error level, so each encoded cause shows in the error log.
            Logger.e(THIS_FILE, "encode Cause success");
            currentposition = enCause.encodeLen;
        }

        encodeLen = currentposition;

        this.encodeLen = encodeLen;
        // The same value goes into header.MessageLength and into the wire bytes below, so a later
        // read of the header field matches what was sent.
        header.MessageLength = encodeLen;

        // the 3-byte length field ends the header
        int lengthposition = header.encodeLen;
        lengthposition -= 3;

        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 16) & 0xFF);
        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 8) & 0xFF);
        sendbuffer[lengthposition] = (byte) (encodeLen & 0xFF);

        PnasLog.printLog(this);

        return 1;
    }

    @Override
    public int decode(byte[] decodebuffer, int startposition) {
        int iIeType = 0x00;
        int decodeLen = 0;
        int currentposition = startposition;

        decodeLen = header.decode(decodebuffer, currentposition);
        if (decodeLen == 0) {
            return 0;
        }

        currentposition = header.decodeLen;
        decodeLen = header.MessageLength;
        if (decodeLen > decodebuffer.length) {
            Logger.e(THIS_FILE, "message length exceeds buffer: " + decodeLen);
            return 0;
        }

        while (currentposition < decodeLen) {
            // The byte is read as signed, and only tag 9 is accepted.
            iIeType = decodebuffer[currentposition++];
            switch (iIeType) {
                case 9:

                    // A failed decode is logged, yet bitUse is still set and the loop moves on
                    // from enCause.decodeLen.
                    if (enCause.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "enCause decode wrong");
                    }
                    enCause.bitUse = true;
                    currentposition = enCause.decodeLen;
                    break;

                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iIeType);
                    return 0;
            }
        }

        PnasLog.printLog(this);

        return 1;
    }
}
