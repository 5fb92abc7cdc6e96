/*
 * Encodes and decodes a type-14 message whose body can hold three tagged IEs: ulCallid (tag 5),
 * AudioDescription (3) and VideoDescription (47). encode writes the header, then each IE with
 * bitUse set in that fixed order, tag byte before body, and puts the three-byte length into the
 * end of the header. decode walks the tags until MessageLength or the end of the buffer, filling
 * the matching IE and setting its bitUse. It returns 0 on any IE failure or unknown tag.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_SINGLE_CALL_CONNECT_ACK extends PNASMsg implements MsgEncodeAndDecode{
    private static final String THIS_FILE = "SINGLE_CALL_CONNECT_ACK";
    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
    public PNAS_IE_AudioDescription	AudioDescription = new PNAS_IE_AudioDescription();
    public PNAS_IE_VideoDescription	VideoDescription = new PNAS_IE_VideoDescription();
    public PNAS_SINGLE_CALL_CONNECT_ACK()
    {
        // Every instance carries type 14; decode does not compare the decoded type with it.
        header.MessageType = 14;
    }

    @Override
    public int encode(byte[] dataBuffer, int offset_in) {
        int offset = offset_in;
        if(0 == header.encode(dataBuffer, offset))
            return 0;
        // encodeLen values of the header and IEs are absolute buffer positions
        offset = header.encodeLen;

        if(true == ulCallid.bitUse){
            // The tag order here is fixed, though decode accepts these IEs in any order.
            dataBuffer[offset] = 5;
            offset++;
            if(0 == ulCallid.encode(dataBuffer, offset))
                return 0;
            offset = ulCallid.encodeLen;
        }
        if(true == AudioDescription.bitUse){
            dataBuffer[offset] = 3;
            offset++;
            if(0 == AudioDescription.encode(dataBuffer, offset))
                return 0;
            offset = AudioDescription.encodeLen;
        }
        if(true == VideoDescription.bitUse){
            dataBuffer[offset] = 47;
            offset++;
            if(0 == VideoDescription.encode(dataBuffer, offset))
                return 0;
            offset = VideoDescription.encodeLen;
        }
        // MessageLength is the absolute end position, so it equals the byte count only when
        // offset_in is 0.
        header.MessageLength = offset;
        this.encodeLen = offset;
        // write the 3-byte message length at the end of the header
        int tmp = header.encodeLen - 3;
        // Example: an end offset of 40 is written as 0x00, 0x00, 0x28 in the last three header
        // bytes.
        dataBuffer[tmp++] = (byte)((this.encodeLen >> 16) & 0xFF);
        dataBuffer[tmp++] = (byte)((this.encodeLen >> 8) & 0xFF);
        dataBuffer[tmp++] = (byte)(this.encodeLen & 0xFF);
        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int decode(byte[] dataBuffer, int offset_in) {
        int iei =0;
        int offset = offset_in;
        int rtn= header.decode(dataBuffer, offset);
        offset = header.decodeLen;
        // A buffer shorter than MessageLength ends the loop early instead of reading the next tag
        // past the array.
        int end  = Math.min(header.MessageLength, dataBuffer.length);
        if(rtn == 0)
            return 0;
        while(offset < end)
        {
            // Sign extension turns tag bytes into -128..127, and the tags used below are all small
            // positive values.
            iei = dataBuffer[offset++];
            switch(iei)
            {
                case 5:
                    // A failed IE decode is logged and the whole message fails with 0.
                    if(0 == ulCallid.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"ulCallid decode wrong");
                        return 0;
                    }
                    ulCallid.bitUse = true;
                    offset = ulCallid.decodeLen;
                    break;
                case 3:
                    if(0 == AudioDescription.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"AudioDescription decode wrong");
                        return 0;
                    }
                    AudioDescription.bitUse = true;
                    offset = AudioDescription.decodeLen;
                    break;
                case 47:
                    if(0 == VideoDescription.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"VideoDescription decode wrong");
                        return 0;
                    }
                    VideoDescription.bitUse = true;
                    offset = VideoDescription.decodeLen;
                    break;
                // Any tag other than 5, 3 or 47 fails the message, including tags the type-13
                // message accepts, because the body length cannot be known.
                default:
                    Logger.e(THIS_FILE,"unknown decode IEI: "+iei);
                    return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }

}
