/*
 * Encodes a message of type 32 carrying an optional result cause (tag 9) and stun type (tag 0x25),
 * each written as a tag byte followed by the element body only when its bitUse is set.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_KILL_STUN_REVIVE_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_BASE_STUN_RESPONSE";

    public             PNAS_IE_COMMON_TV resultCause;
    public             PNAS_IE_COMMON_TV stunType;

    public PNAS_KILL_STUN_REVIVE_RESPONSE() {
        super();
        resultCause             = new PNAS_IE_COMMON_TV();
        stunType                = new PNAS_IE_COMMON_TV();
        header.MessageType      = 32;
    }

    @Override
    public int decode(byte[] buffer, int limit) {
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int limit) {

        int offset = 0;

        if(0 == header.encode(buffer, limit))
        {
            return 0;
        }

        offset = header.encodeLen;

        // Cause is written before stun type; offset then jumps to the element's encodeLen, the
        // absolute end of its bytes.
        if(resultCause.bitUse)
        {
            buffer[offset++] = 0x9;

            if(0 == resultCause.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "encode Cause fail");
                return 0;
            }
            Logger.e(THIS_FILE, "encode Cause success");
            offset = resultCause.encodeLen;
        }

        if(stunType.bitUse)
        {
            buffer[offset++] = 0x25;

            if(0 == stunType.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "encode stunType fail");
                return 0;
            }
            Logger.e(THIS_FILE, "encode stunType success");
            offset = stunType.encodeLen;
        }

        header.MessageLength = offset;
        encodeLen = header.MessageLength;

        // Overwrites the header's last three bytes with the total size, high byte first; a 12-byte
        // message gives 0x00, 0x00, 0x0C.
        int i = (header.encodeLen - 3);
        buffer[i++] = (byte)((encodeLen >> 16 & 0xff));
        buffer[i++] = (byte)((encodeLen >> 8 & 0xff));
        buffer[i++] = (byte)(encodeLen & 0xff);

        PnasLog.printLog(this);
        return 1;
    }
}
