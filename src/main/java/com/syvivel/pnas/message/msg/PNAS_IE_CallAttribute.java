package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Two flag bytes: bits 0-4 of the first carry emergency, pre-occupied, E2EE, floor and answer;
 * only bit 7 of the second carries floor request. Every flag is stored as 0 or 1.
 */
public class PNAS_IE_CallAttribute extends BaseMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "PNAS_IE_CallAttribute";

    public byte bEmergency;
    public byte bPreOccupied;
    public byte bE2EE;
    public byte bFloor;
    public byte bAnswer;
    public byte bFloorReq;

    public PNAS_IE_CallAttribute()
    {
        bEmergency    = 0;
        bPreOccupied  = 0; 
        bE2EE         = 0;
        bFloor        = 0;
        bAnswer       = 0;
        bFloorReq     = 0;
    }

    /**
     * bFloorReq is not copied here and keeps its default 0 in the new object.
     */
    public PNAS_IE_CallAttribute(PNAS_IE_CallAttribute i_ie_CallAttribute)
    {
        bEmergency     = i_ie_CallAttribute.bEmergency;
        bPreOccupied   = i_ie_CallAttribute.bPreOccupied;
        bE2EE          = i_ie_CallAttribute.bE2EE;
        bFloor         = i_ie_CallAttribute.bFloor;
        bAnswer        = i_ie_CallAttribute.bAnswer;
    }    

    @Override
    public int decode(byte[] msgbuf, int offset) 
    {
        if (msgbuf.length - offset < 2) 
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        int tmp = 0;

        // The byte is sign-extended, but each test shifts and masks down to a single bit first, so
        // the sign does not change the result.
        tmp = msgbuf[offset++];       
        // emergency
        if (1 == (tmp & (1 << 0)))  
        {
            bEmergency = 1;
        }
        else
        { 
            bEmergency = 0;
        }

        // pre-occupied
        if (1 == ((tmp >> 1) & (1 << 0)))  
        {
            bPreOccupied = 1;
        }
        else
        {
            bPreOccupied = 0;
        }
        // E2EE encrypt
        if (1 == ((tmp >> 2) & (1 << 0)))  
        {
            bE2EE = 1;
        }
        else
        { 
            bE2EE = 0;
        }
        // floor
        if (1 == ((tmp >> 3) & (1 << 0)))  
        {
            bFloor = 1;
        }
        else
        {
            bFloor = 0;
        }
        
        // answer
        if (1 == ((tmp >> 4) & (1 << 0)))  
        {
            bAnswer = 1;
        }
        else
        { 
            bAnswer = 0;
        }   

        // Only bit 7 matters here; e.g. 0x80 sets bFloorReq and 0x7F leaves it 0.
        tmp = msgbuf[offset++];  
        // floor request
        if (1 == ((tmp >> 7) & (1 << 0)))  
        {
            bFloorReq = 1;
        }
        else
        { 
            bFloorReq = 0;
        }   

        decodeLen = offset;
        return 1; 
    }

    @Override
    public int encode(byte[] msgbuf, int offset)
    {
        if (msgbuf.length - offset < 2)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        int tmp = 0;
        // A flag is set only when its field is exactly 1; any other nonzero value encodes as 0.
        if (1 == bEmergency) 
        {
            tmp |= 1 << 0;
        }

        if (1 == bPreOccupied) 
        {
            tmp |= 1 << 1;
        }

        if (1 == bE2EE) 
        {
            tmp |= 1 << 2;
        }

        if (1 == bFloor) 
        {
            tmp |= 1 << 3;
        }

        if (1 == bAnswer) 
        {
            tmp |= 1 << 4;
        }
        
        msgbuf[offset++] = (byte)tmp;

        tmp = 0;
        if (1 == bFloorReq) 
        {
            tmp |= 1 << 7;
        }

        msgbuf[offset++] = (byte)tmp;

        encodeLen = offset;
        return 1;
    }
}
