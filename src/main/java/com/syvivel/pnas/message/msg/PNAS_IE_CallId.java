package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Four-byte call id, most significant byte first; the raw bytes are kept in msgValue and the
 * numeric form in outerCallIdValue.
 */
public class PNAS_IE_CallId extends BaseMsg implements MsgEncodeAndDecode
{
    private final String THIS_FILE = "PNAS_IE_CallId";

    private final byte[] msgValue;
    public int outerCallIdValue = 0;

    public PNAS_IE_CallId()
    {
        this.msgValue = new byte[4];
    }

    public PNAS_IE_CallId(PNAS_IE_CallId i_ie_CallId)
    {
        this.msgValue = i_ie_CallId.msgValue.clone();
        this.outerCallIdValue = i_ie_CallId.outerCallIdValue;
    }

    @Override
    public int decode(byte[] msgbuf, int offset) 
    {
        if (msgbuf.length - offset < 4)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        System.arraycopy(msgbuf, offset, msgValue, 0, 4);
        // Bytes 0x80 0x00 0x00 0x01 give 0x80000001, which is negative as an int.
        outerCallIdValue = (msgValue[3] & 0xFF);
        outerCallIdValue |= (msgValue[2] & 0xFF) << 8;
        outerCallIdValue |= (msgValue[1] & 0xFF) << 16;
        outerCallIdValue |= (msgValue[0] & 0xFF) << 24;

        // Returns the absolute offset past the four bytes, as the other IEs do.
        decodeLen = offset + 4;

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

        msgValue[3] = (byte) (outerCallIdValue & 0xFF);
        msgValue[2] = (byte) ((outerCallIdValue >> 8) & 0xFF);
        msgValue[1] = (byte) ((outerCallIdValue >> 16) & 0xFF);
        msgValue[0] = (byte) ((outerCallIdValue >> 24) & 0xFF);

        System.arraycopy(msgValue, 0, msgbuf, offset, 4);

        encodeLen = offset + 4;

        return 1;
    }
}
