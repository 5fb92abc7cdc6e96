/*
 * Builds the user configuration notify response of message type 115, whose body is an optional
 * result cause under IEI 9. encode writes the header, appends the cause only when the caller has
 * set its bitUse flag, and then patches the total length into the last three bytes of the header.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;

public class PNAS_USER_CONFIG_NOTIFY_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_USER_CONFIG_NOTIFY_RESPONSE";

    public PNAS_IE_COMMON_TV resultCause = new PNAS_IE_COMMON_TV();

    public PNAS_USER_CONFIG_NOTIFY_RESPONSE() {
        super();
        header.MessageType = 115;
    }

    @Override
    public int decode(byte[] buffer, int offset) {
        return 1;
    }


    @Override
    public int encode(byte[] buffer, int offset) {
        int i = header.encode(buffer, offset);
        if (i == 0) {
            return 0;
        }
        int Len = header.encodeLen;

        if (resultCause.bitUse == true) {
            buffer[Len++] = 9;
            // A failed cause encode returns 0 without logging, and the length bytes in the header
            // are then not patched.
            if (resultCause.encode(buffer, Len) == 0) {
                return 0;
            }
            Len = resultCause.encodeLen;
        }

        encodeLen = Len;
        header.MessageLength = encodeLen;
        // write the 3-byte message length at the end of the header
        int idx = header.encodeLen - 3;
        buffer[idx++] = (byte) (encodeLen >> 16 & 0xff);
        buffer[idx++] = (byte) (encodeLen >> 8 & 0xff);
        buffer[idx++] = (byte) (encodeLen & 0xff);

        PnasLog.printLog(this);
        return 1;
    }
}
