/*
 * Encodes and decodes a message with type 13: a header followed by optional information elements
 * (IEs), each preceded by a one-byte tag. encode writes the header, then writes each IE whose
 * bitUse flag is set, in a fixed order. It moves offset to the end position each IE reports, then
 * puts the final length into the last three header bytes. decode reads the header and walks the
 * tags until MessageLength or the end of the buffer, filling the matching IE and setting its
 * bitUse. The bitUse flags are the shared state: callers set them before encode, and decode sets
 * them for the tags it finds.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_CallIndication;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_SINGLE_CALL_CONNECT extends PNASMsg implements MsgEncodeAndDecode{
    private static final String THIS_FILE = "SINGLE_CALL_CONNECT";
    /**
     * Each IE object is created up front and filled or read in place; its bitUse flag decides
     * whether encode writes it, and decode sets it when the tag appears.
     */
    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
    public PNAS_IE_AudioDescription	AudioDescription = new PNAS_IE_AudioDescription();
    public PNAS_IE_VideoDescription	VideoDescription = new PNAS_IE_VideoDescription();
    public PNAS_IE_COMMON_TV enFloorStatus = new PNAS_IE_COMMON_TV();
    public PNAS_IE_COMMON_TLV SessionType = new PNAS_IE_COMMON_TLV();
    public PNAS_IE_COMMON_TV  CallRole = new PNAS_IE_COMMON_TV();
    public PNAS_IE_CallIndication callIndication = new PNAS_IE_CallIndication();
    public PNAS_SINGLE_CALL_CONNECT()
    {
        // Every instance carries message type 13 in the header; decode does not compare the
        // decoded type with it.
        header.MessageType = 13;
    }

    @Override
    public int encode(byte[] dataBuffer, int offset_in) {
        int offset = offset_in;
        // A header failure returns 0 before any IE is written, so callers must treat 0 as meaning
        // no usable bytes.
        if(0 == header.encode(dataBuffer, offset))
            return 0;
        // encodeLen values of the header and IEs are absolute buffer positions
        offset = header.encodeLen;

        if(true == ulCallid.bitUse){
            // Each present IE is written as a one-byte tag followed by the IE's own encoding,
            // which starts right after the tag.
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
        if(true == SessionType.bitUse){
            // Tags above 127 are stored as signed Java bytes, so -30 here is the byte 0xE2 on the
            // wire, and it must match the -30 case in decode.
            dataBuffer[offset] = -30;
            offset++;
            if(0 == SessionType.encode(dataBuffer,offset))
                return 0;
            offset = SessionType.encodeLen;
        }

        if(true == enFloorStatus.bitUse){
            dataBuffer[offset] = 13;
            offset++;
            if(0 == enFloorStatus.encode(dataBuffer, offset))
                return 0;
            offset = enFloorStatus.encodeLen;
        }
        if(CallRole.bitUse){
            dataBuffer[offset] = -49;
            offset++;
            if(0 == CallRole.encode(dataBuffer, offset))
                return 0;
            offset = CallRole.encodeLen;
        }

        if(true == callIndication.bitUse){
            dataBuffer[offset] = -28;
            offset++;
            if(0 == callIndication.encode(dataBuffer,offset))
                return 0;
            offset = callIndication.encodeLen;
        }

        // offset now points one past the last IE byte, and that absolute position becomes the
        // message length.
        header.MessageLength = offset;
        this.encodeLen = offset;
        // write the 3-byte message length at the end of the header
        int tmp = header.encodeLen - 3;
        // Big-endian: an encodeLen of 300 (0x00012C) becomes 0x00, 0x01, 0x2C, and values of 2^24
        // or more lose their top bits.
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
        // The loop ends at the smaller of the declared length and the array size, so an oversized
        // MessageLength cannot push the tag read past the array.
        int end  = Math.min(header.MessageLength, dataBuffer.length);
        if(rtn == 0)
            return 0;
        // IEs may arrive in any order; bitUse flags are never cleared here, so an object reused
        // for a second decode keeps the flags set by the first.
        while(offset < end)
        {
            // The byte is sign-extended, so wire byte 0xE4 becomes -28 and selects the
            // callIndication case.
            iei = dataBuffer[offset++];
            switch(iei)
            {
                case 5:
                    if(0 == ulCallid.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"ulCallid decode wrong");
                        return 0;
                    }
                    // Presence is marked only after a successful decode, and offset jumps to the
                    // absolute position the IE reports as its end.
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
                case -30:
                    if(0 == SessionType.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"SessionType decode wrong");
                        return 0;
                    }
                    SessionType.bitUse = true;
                    offset = SessionType.decodeLen;
                    break;
                case 13:
                    if(0 == enFloorStatus.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"enFloorStatus decode wrong");
                        return 0;
                    }
                    enFloorStatus.bitUse = true;
                    offset = enFloorStatus.decodeLen;
                    break;
                case -49:
                    if(0 == CallRole.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"CallRole decode wrong");
                        return 0;
                    }
                    CallRole.bitUse = true;
                    offset = CallRole.decodeLen;
                    break;
                case -28:
                    if(0 == callIndication.decode(dataBuffer, offset)) {
                        Logger.e(THIS_FILE,"callIndication decode wrong");
                        return 0;
                    }
                    callIndication.bitUse = true;
                    offset = callIndication.decodeLen;
                    break;
                default:
                    // With no decoder for the tag, the length of its body is unknown, so parsing
                    // cannot resume and the whole message fails.
                    Logger.e(THIS_FILE,"unknown decode IEI: "+iei);
                    return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }


}
