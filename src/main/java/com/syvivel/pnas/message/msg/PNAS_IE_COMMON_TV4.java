package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Four-byte big-endian value carried as a long so values up to 0xFFFFFFFF read as non-negative.
 */
public class PNAS_IE_COMMON_TV4 extends BaseMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "PNAS_IE_COMMON_TV4";

    public long msgValue = 0;

    @Override
    public int decode(byte[] msgbuf, int offset) 
    {
        if (msgbuf.length - offset < 4)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        // decode ORs into msgValue without clearing it first, so decoding twice into the same
        // instance merges the old bits with the new.
        msgValue |= (msgbuf[offset++] & 0xFFL) << 24;
        msgValue |= (msgbuf[offset++] & 0xFF) << 16;
        msgValue |= (msgbuf[offset++] & 0xFF) << 8;
        msgValue |= msgbuf[offset++] & 0xFF;

        // decodeLen is the absolute offset just past the value, not a length; callers continue
        // parsing from it.
        decodeLen = offset;

        return 1;
    }

    @Override
    public int encode(byte[] msgbuf, int offset) 
    {
        if (msgbuf.length - offset < 4)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        // Only the low 32 bits of msgValue are written, most significant byte first; higher bits
        // are dropped.
        msgbuf[offset++] = (byte)((msgValue >> 24) & 0xFF);
        msgbuf[offset++] = (byte)((msgValue >> 16) & 0xFF);
        msgbuf[offset++] = (byte)((msgValue >> 8) & 0xFF);
        msgbuf[offset++] = (byte)(msgValue & 0xFF);

        encodeLen = offset;

        return 1;
    }
}
