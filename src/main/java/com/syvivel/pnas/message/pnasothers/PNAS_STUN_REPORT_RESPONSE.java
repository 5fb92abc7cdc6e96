/*
 * Carries a message of type 113 in both directions whose only element is an optional stun status
 * under tag 0x24. decode reads it into stunStatus with bitUse set. encode writes it as the tag
 * byte plus body when bitUse is set.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_STUN_REPORT_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode{

    private static final String  THIS_FILE   = "STUN_REPORT_RESPONSE";
    public PNAS_IE_COMMON_TV stunStatus;

    public PNAS_STUN_REPORT_RESPONSE() {
        super();
        header.MessageType    = 113;
        stunStatus            = new PNAS_IE_COMMON_TV();

    }

    @Override
    public int decode(byte[] buffer, int limit) {

        int maxLen = buffer.length;
        int offset = 0;

        if(0 == header.decode(buffer,limit))
        {
            return 0;
        }

        offset = header.decodeLen;
        int end = header.MessageLength;

        // end is an absolute offset, since offset starts at the header's decodeLen.
        while(offset < end)
        {
            if ((maxLen - offset) <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            switch(buffer[offset++]& 0xff)
            {
                case 0x24:
                {
                    if(0 == stunStatus.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "stunStatus decode wrong");
                    }
                    stunStatus.bitUse = true;
                    offset = stunStatus.decodeLen;
                }
                break;
                default:
                {
                    // Tags other than 0x24 abort decoding with 0.
                    Logger.e(THIS_FILE, "unknown decode IEI: " + buffer[--offset]);
                    return 0;
                }
            }
        }

        PnasLog.printLog(this);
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

        if(stunStatus.bitUse)
        {
            buffer[offset++] = 0x24;
            if(0 == stunStatus.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "encode stunStatus fail");
                return 0;
            }
            Logger.e(THIS_FILE, "encode stunStatus success");
            // encodeLen is the absolute end of the element, so it replaces offset.
            offset = stunStatus.encodeLen;
        }


        header.MessageLength = offset;
        encodeLen = header.MessageLength;

        // Overwrites the header's last three bytes with the total size, high byte first; a 9-byte
        // message gives 0x00, 0x00, 0x09.
        int i = (header.encodeLen - 3);
        buffer[i++] = (byte)((encodeLen >> 16 & 0xff));
        buffer[i++] = (byte)((encodeLen >> 8 & 0xff));
        buffer[i++] = (byte)(encodeLen & 0xff);
        PnasLog.printLog(this);
        return 1;
    }
}
