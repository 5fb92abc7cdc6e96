/*
 * Carries a message of type 0x70 (decimal 112) in both directions, with an optional stun status
 * under tag 0x24 and an optional BCD subscriber number under tag 0x26. decode walks tags from the
 * header's end to the header's declared length, fills the matching field, sets its bitUse and
 * continues from the field's decodeLen. encode writes the header, then each field whose bitUse is
 * set as tag byte plus body, status first. It finally patches the total size into the header's
 * last three bytes. Since both directions use the same tags, a message this class encodes is one
 * its decode accepts.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_STUN_REPORT_REQUEST extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode{

    private static final String  THIS_FILE   = "STUN_REPORT_REQUEST";
    public PNAS_IE_COMMON_TV stunStatus;
    public PNAS_IE_COMMON_BCD_NUMBER  SubsbriberNumber;

    public PNAS_STUN_REPORT_REQUEST() {
        super();
        header.MessageType    = 0x70;
        stunStatus            = new PNAS_IE_COMMON_TV();
        SubsbriberNumber      = new PNAS_IE_COMMON_BCD_NUMBER();

    }

    @Override
    public int decode(byte[] buffer, int limit) {

        int maxLen = buffer.length;
        int offset = 0;

        // Returns 0 if the header does not parse; limit is used only here.
        if(0 == header.decode(buffer,limit))
        {
            return 0;
        }

        offset = header.decodeLen;
        int end = header.MessageLength;

        while(offset < end)
        {
            // Stops a tag read past the array when the declared length exceeds it.
            if ((maxLen - offset) <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            // The stun status tag 0x24 and the subscriber number tag 0x26 are accepted.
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
                case 0x26:
                {
                    if(0 == SubsbriberNumber.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    }
                    SubsbriberNumber.bitUse = true;
                    offset = SubsbriberNumber.decodeLen;
                }
                break;
                default:
                {
                    // Any other tag aborts decoding with 0; offset is moved back so the tag itself
                    // is logged.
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

        // Skipped fields add nothing, so with neither set the message is the header alone.
        if(stunStatus.bitUse)
        {
            buffer[offset++] = 0x24;

            if(0 == stunStatus.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "encode stunStatus fail");
                return 0;
            }
            Logger.e(THIS_FILE, "encode stunStatus success");
            offset = stunStatus.encodeLen;
        }

        if(SubsbriberNumber.bitUse)
        {
            buffer[offset++] = 0x26;

            if(0 == SubsbriberNumber.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "encode SubsbriberNumber fail");
                return 0;
            }
            Logger.e(THIS_FILE, "encode SubsbriberNumber success");
            offset = SubsbriberNumber.encodeLen;
        }

        header.MessageLength = offset;
        encodeLen = header.MessageLength;

        // The size goes into the header's last three bytes, high byte first; a 20-byte message
        // gives 0x00, 0x00, 0x14.
        int i = (header.encodeLen - 3);

        buffer[i++] = (byte)((encodeLen >> 16 & 0xff));
        buffer[i++] = (byte)((encodeLen >> 8 & 0xff));
        buffer[i++] = (byte)(encodeLen & 0xff);
        PnasLog.printLog(this);
        return 1;
    }
}
