/*
 * Parses an incoming message of type 31 made of a header and optional stun type (tag 0x25) and ESN
 * authorization (tag 0xf1) elements, in either order. decode walks tags from the header's end up
 * to the header's declared length and passes each body to its field. It marks that field present
 * through bitUse and continues from the field's decodeLen. An unknown tag stops decoding with 0.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.ESN_Authorization;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_KILL_STUN_REVIVE_REQUEST  extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_BASE_STUN_REQUEST";

    public PNAS_IE_COMMON_TV stunType;
    public ESN_Authorization ESN_authorization;


    public PNAS_KILL_STUN_REVIVE_REQUEST() {
        super();
        stunType                = new PNAS_IE_COMMON_TV();
        ESN_authorization        = new ESN_Authorization();
        header.MessageType      = 31;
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
            // Guards the tag read when the declared length runs past the array.
            if ((maxLen - offset) <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            // The mask makes 0xf1 compare as 241 instead of a negative byte.
            switch(buffer[offset++]& 0xff)
            {
                case 0xf1:
                {
                    if(0 == ESN_authorization.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "ESN_authorization decode wrong");
                    }
                    ESN_authorization.bitUse = true;
                    offset = ESN_authorization.decodeLen;
                }
                break;
                case 0x25:
                {
                    if(0 == stunType.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "stunType decode wrong");
                    }
                    stunType.bitUse = true;
                    offset = stunType.decodeLen;
                }
                break;
                default:
                {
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
        return 1;
    }
}
