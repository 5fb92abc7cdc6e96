/*
 * Handles the trunking ESN request. The constructor stamps header type 0x50, and encode hands the
 * whole job to PNASMsg.encode. decode reads the header and then the IE area up to
 * header.MessageLength. The only accepted tag is 38, which decodes the subscriber number; any
 * other tag returns 0.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUKING_ESN_REQUEST extends PNASMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "TRUKING_ESN_REQUEST";

    public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber;

    public PNAS_TRUKING_ESN_REQUEST() {
        SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        final int trunking_ESN_request = 0x50;
        header.MessageType = trunking_ESN_request;
    }

    @Override
    public int encode(byte[] sendbuffer, int startposition) {
        return super.encode(sendbuffer, startposition);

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
            // The byte is not masked, so tags are compared as signed values from -128 to 127.
            iIeType = decodebuffer[currentposition++];
            switch (iIeType) {
                case 38:
                    // A failed decode is only logged: the loop goes on from
                    // SubsbriberNumber.decodeLen, and the method can still return 1.
                    if (SubsbriberNumber.decode(decodebuffer, currentposition) == 0) {
                        /* Error */
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    }
                    currentposition = SubsbriberNumber.decodeLen;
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
