/*
 * Carries the trunking authentication request, whose only IE is ESN_authenticate under tag byte
 * -16. encode writes the header, then the tag and the IE when bitUse is set. It then patches the
 * end position into the 3-byte length field at the header's tail. decode reads the header, then
 * walks tags up to header.MessageLength and returns 0 on any tag other than -16.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.ESN_Authenticate;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_AUTHENTICATION_REQUEST extends PNASMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "AUTHENTICATION_REQUEST";

    public ESN_Authenticate ESN_authenticate;

    public PNAS_TRUNKING_AUTHENTICATION_REQUEST() {
        final int authentication_request = 0x40;
        ESN_authenticate = new ESN_Authenticate();
        header.MessageType = authentication_request;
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

        /*add value flag for encode*/
        if (ESN_authenticate.bitUse) {
            // The post-increment moves past the tag so the IE starts at the next byte; the IE's
            // encodeLen then gives the position after it.
            sendbuffer[currentposition++] = -16;

            encodeLen = ESN_authenticate.encode(sendbuffer, currentposition);
            if (encodeLen == 0) {
                return 0;
            }
            currentposition = ESN_authenticate.encodeLen;
        }

        // Example: a header ending at 10, plus the tag and a 5-byte IE, gives 16, which is written
        // as 0x00, 0x00, 0x10.
        encodeLen = currentposition;

        this.encodeLen = encodeLen;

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
            // The tag is not masked, so it compares as a signed byte and is matched as -16 here.
            iIeType = decodebuffer[currentposition++];
            switch (iIeType) {
                case -16:

                    // bitUse is set before decoding, so it stays true after a logged decode
                    // failure, and the cursor still moves to ESN_authenticate.decodeLen.
                    ESN_authenticate.bitUse = true;

                    if (ESN_authenticate.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "ESN_authenticate decode wrong");
                    }
                    currentposition = ESN_authenticate.decodeLen;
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
