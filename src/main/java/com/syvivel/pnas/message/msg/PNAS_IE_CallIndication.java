package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Three-byte layout: two-byte length, then one flags byte whose bit 0 is the PDT call indication.
 */
public class PNAS_IE_CallIndication extends BaseMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "PNAS_IE_CallIndication";
    public byte pdtCall;
    public int msgLength;

    /**
     * The copy constructor does not set msgLength, so a copy starts with 0 rather than 1.
     */
    public PNAS_IE_CallIndication()
    {
        pdtCall   = 0;
        msgLength = 1;
    }

    public PNAS_IE_CallIndication(PNAS_IE_CallIndication i_ie_CallIndication)
    {
        pdtCall   = i_ie_CallIndication.pdtCall;
    }

    @Override
    public int decode(byte[] msgbuf, int offset)
    {
        if (msgbuf.length - offset < 3)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        msgLength = 0;
        msgLength |= (msgbuf[offset++] & 0xFF) << 8 & 0xFFFF;
        msgLength |= (msgbuf[offset++] & 0xFF);

        int tmp = 0;
        tmp = msgbuf[offset++];
        Logger.debug(THIS_FILE, "tmp:" + tmp);

        // pdt call indication
        if (1 == ((tmp) & (1 << 0)))
        {
            // pdtCall is only ever set to 1 here, never cleared, so a reused instance keeps 1 even
            // after a byte with bit 0 clear.
            pdtCall = 1;
        }

        decodeLen = offset;
        return 1;
    }

    @Override
    public int encode(byte[] msgbuf, int offset)
    {
        if (msgbuf.length - offset < 3)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        // The length written is always 0x0001, covering the single flags byte.
        msgbuf[offset++] = 0; //length;
        msgbuf[offset++] = 1; //length;

        int tmp = 0;
        // pdt call
        if (1 == pdtCall)
        {
            tmp |= 1 << 0;
        }

        msgbuf[offset++] = (byte) tmp;

        encodeLen = offset;

        return 1;
    }
}
