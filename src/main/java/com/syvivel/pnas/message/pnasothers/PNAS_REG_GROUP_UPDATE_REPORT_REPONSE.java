/*
 * Parses a message of type 123 whose only accepted element is the result cause under tag 9. decode
 * walks tags from the header's end to its declared length and stores the cause with bitUse set. It
 * returns 0 on a header failure, an overrun of the array or any other tag.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_REG_GROUP_UPDATE_REPORT_REPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_REG_GROUP_UPDATE_REPORT_REPONSE";

    public PNAS_IE_COMMON_TV resultCause;


    public PNAS_REG_GROUP_UPDATE_REPORT_REPONSE() {
        super();
        resultCause         = new PNAS_IE_COMMON_TV();
        header.MessageType  = 123;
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

        while(offset < end)
        {
            if ((maxLen - offset) <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            switch(buffer[offset++]& 0xff)
            {
                case 0x9:
                {
                    if(0 == resultCause.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                    }
                    resultCause.bitUse = true;
                    offset = resultCause.decodeLen;
                }
                break;
                default:
                {
                    // offset-1 points back at the tag byte just consumed, so the logged value is
                    // the unrecognised tag as 0 to 255.
                    Logger.e(THIS_FILE, "unknown decode IEI: " + (buffer[offset-1]& 0xff));
                    return 0;
                }

            }
        }

        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int limit) {
        return 1;
    }
}
