/*
 * Parses a type-10 message: after the header comes a sequence of one-byte tags, each followed by
 * an IE body, accepted in any order, for the eight IE fields declared below. decode sends each tag
 * to its IE, marks that IE present through bitUse and moves to the end position the IE reports. An
 * IE decode failure is logged but parsing continues, while an unknown tag returns 0.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallAttribute;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_SINGLE_CALL_PROCEEDING extends PNASMsg implements MsgEncodeAndDecode{
    private static final String THIS_FILE = "SINGLE_CALL_PROCEEDING";
    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
    /**
     * enCallType, ucPriority and enFloorStatus share the TV IE type, and E2EEkey uses the TLV
     * type, so decode tells them apart only by their tags.
     */
    public PNAS_IE_COMMON_TV enCallType = new PNAS_IE_COMMON_TV();
    public PNAS_IE_CallAttribute CallAttribute = new PNAS_IE_CallAttribute();
    public PNAS_IE_COMMON_TV	ucPriority = new PNAS_IE_COMMON_TV();
    public PNAS_IE_COMMON_TV	enFloorStatus = new PNAS_IE_COMMON_TV();
    public PNAS_IE_AudioDescription	AudioDescription = new PNAS_IE_AudioDescription();
    public PNAS_IE_VideoDescription	VideoDescription = new PNAS_IE_VideoDescription();
    public PNAS_IE_COMMON_TLV  E2EEkey = new PNAS_IE_COMMON_TLV();
    public PNAS_SINGLE_CALL_PROCEEDING()
    {
        // decode does not compare the header's type with 10.
        header.MessageType = 10;
    }

    @Override
    public int decode(byte[] dataBuffer, int offset_in) {
        int iei =0;
        int offset = offset_in;
        int rtn= header.decode(dataBuffer, offset);
        offset = header.decodeLen;
        // Parsing stops at the smaller of the declared length and the array size.
        int end  = Math.min(header.MessageLength, dataBuffer.length);
        if(rtn == 0)
            return 0;
        while(offset < end)
        {
            // This is a signed byte read; every tag handled here lies in 0..127, so all eight
            // cases are positive.
            iei = dataBuffer[offset++];
            switch(iei)
            {
                case 5:
                    // A failed IE decode only logs; bitUse is still set and offset is still taken
                    // from decodeLen, so the next tag is read wherever that IE left its end mark.
                    if(0 == ulCallid.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"ulCallid decode wrong");
                    ulCallid.bitUse = true;
                    offset = ulCallid.decodeLen;
                    break;
                case 6:
                    if(0 == enCallType.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"enCallType decode wrong");
                    enCallType.bitUse = true;
                    offset = enCallType.decodeLen;
                    break;
                case 4:
                    if(0 == CallAttribute.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"CallAttribute decode wrong");
                    CallAttribute.bitUse = true;
                    offset = CallAttribute.decodeLen;
                    break;
                case 13:
                    if(0 == enFloorStatus.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"enFloorStatus decode wrong");
                    enFloorStatus.bitUse = true;
                    offset = enFloorStatus.decodeLen;
                    break;
                case 3:
                    if(0 == AudioDescription.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"AudioDescription decode wrong");
                    AudioDescription.bitUse = true;
                    offset = AudioDescription.decodeLen;
                    break;
                case 47:
                    if(0 == VideoDescription.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"VideoDescription decode wrong");
                    VideoDescription.bitUse = true;
                    offset = VideoDescription.decodeLen;
                    break;
                // Tag 10 in the body is read on its own terms, separately from the header's
                // message type, which is also 10.
                case 10:
                    if(0 == E2EEkey.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"E2EEkey decode wrong");
                    E2EEkey.bitUse = true;
                    offset = E2EEkey.decodeLen;
                    break;
                // Tag 34 fills ucPriority; the order of cases in the switch has no effect on which
                // IE order is accepted.
                case 34:
                    if(0 == ucPriority.decode(dataBuffer, offset))
                        Logger.e(THIS_FILE,"ucPriority decode wrong");
                    ucPriority.bitUse = true;
                    offset = ucPriority.decodeLen;
                    break;
                default:
                    // An unknown tag has no decoder to find its length, so the whole message fails
                    // with 0 even after earlier IEs were filled.
                    Logger.e(THIS_FILE,"unknown decode IEI: "+iei);
                    return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] dataBuffer, int length) {
        return 1;
    }
}
