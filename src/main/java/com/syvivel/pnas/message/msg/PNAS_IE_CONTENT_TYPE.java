package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Fixed four-byte layout: two-byte big-endian length, then one type byte and one charset byte.
 */
public class PNAS_IE_CONTENT_TYPE extends BaseMsg implements MsgEncodeAndDecode 
{
    private static final String THIS_FILE = "PNAS_IE_CONTENT_TYPE";
    public byte msgType = 0;
    public byte msgCharset = 0;
    private int msgLength;

    @Override
    public int decode(byte[] msgbuf, int offset) 
    {
        if ((offset + 4) > msgbuf.length) 
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        msgLength = 0;
        // Length is big-endian; for bytes 0x01 0x02 msgLength becomes 0x0102 = 258. It is read but
        // never checked against the two bytes that follow.
        msgLength |= (msgbuf[offset++] & 0xFF) << 8 & 0xFFFF;
        msgLength |= (msgbuf[offset++] & 0xFF);

        msgType = (byte)msgbuf[offset++];
        msgCharset = (byte)msgbuf[offset++];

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

        // The length field always goes out as 2, covering just the type and charset bytes.
        msgLength = 2;
        msgbuf[offset++] = (byte)((msgLength >> 8) & 0xFF);
        msgbuf[offset++] = (byte)((msgLength) & 0xFF);
        msgbuf[offset++] = msgType;
        msgbuf[offset++] = msgCharset;
        

        encodeLen = offset;
        return 1;
    }
}
