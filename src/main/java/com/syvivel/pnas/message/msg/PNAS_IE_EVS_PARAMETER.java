package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * Three bytes of bit flags: the first byte holds rate bits 5.9 through 32 in bits 0-7, the second
 * holds rates 48 through 128 in bits 0-3, and the third holds ptime 20-120 ms in bits 0-4 plus the
 * EVS-over-PDCP indication in bit 6. Bits 4-7 of the second byte and bits 5 and 7 of the third are
 * ignored on decode.
 */
public class PNAS_IE_EVS_PARAMETER extends BaseMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "PNAS_IE_EVS_PARAMETER";

    public byte bitRate5_9 ;
    public byte bitRate7_2 ;
    public byte bitRate8;
    public byte bitRate9_6;

    public byte bitRate13_2;
    public byte bitRate16_4;
    public byte bitRate24_4;
    public byte bitRate32;

    public byte bitRate48;
    public byte bitRate64;
    public byte bitRate96;
    public byte bitRate128;

    public byte bitPtime20ms;
    public byte bitPtime40ms;
    public byte bitPtime60ms;
    public byte bitPtime80ms;

    public byte bitPtime120ms;
    public byte bitEvsOverPdcpInd;

    public PNAS_IE_EVS_PARAMETER()
    {
        bitRate5_9 = 0;
        bitRate7_2 = 0;
        bitRate8   = 0;
        bitRate9_6 = 0;

        bitRate13_2 = 0;
        bitRate16_4 = 0;
        bitRate24_4 = 0;
        bitRate32   = 0;

        bitRate48   = 0;
        bitRate64   = 0;
        bitRate96   = 0;
        bitRate128  = 0;

        bitPtime20ms  = 0;
        bitPtime40ms  = 0;
        bitPtime60ms  = 0;
        bitPtime80ms  = 0;

        bitPtime120ms = 0;
        bitEvsOverPdcpInd = 0;
    }

    @Override
    public int decode(byte[] msgbuf, int offset)
    {
        if (msgbuf.length - offset < 3)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        int tmp = 0;

        // Masking with 0xFF keeps bit 7 testable after the sign-extending byte-to-int widening.
        tmp = msgbuf[offset++] & 0xFF;
        if (1 == (tmp & (1 << 0)))
        {
            bitRate5_9 = 1;
        }
        else
        {
            bitRate5_9 = 0;
        }

        if (1 == ((tmp >> 1) & (1 << 0)))
        {
            bitRate7_2 = 1;
        }
        else
        {
            bitRate7_2 = 0;
        }

        if (1 == ((tmp >> 2) & (1 << 0)))
        {
            bitRate8 = 1;
        }
        else
        {
            bitRate8 = 0;
        }

        if (1 == ((tmp >> 3) & (1 << 0)))
        {
            bitRate9_6 = 1;
        }
        else
        {
            bitRate9_6 = 0;
        }

        if (1 == ((tmp >> 4) & (1 << 0)))
        {
            bitRate13_2 = 1;
        }
        else
        {
            bitRate13_2 = 0;
        }

        if (1 == ((tmp >> 5) & (1 << 0)))
        {
            bitRate16_4 = 1;
        }
        else
        {
            bitRate16_4 = 0;
        }

        if (1 == ((tmp >> 6) & (1 << 0)))
        {
            bitRate24_4 = 1;
        }
        else
        {
            bitRate24_4 = 0;
        }

        if (1 == ((tmp >> 7) & (1 << 0)))
        {
            bitRate32 = 1;
        }
        else
        {
            bitRate32 = 0;
        }

        /* -------------------------------------------- */
        tmp = msgbuf[offset++] & 0xFF;
        if (1 == (tmp & (1 << 0)))
        {
            bitRate48 = 1;
        }
        else
        {
            bitRate48 = 0;
        }

        if (1 == ((tmp >> 1) & (1 << 0)))
        {
            bitRate64 = 1;
        }
        else
        {
            bitRate64 = 0;
        }

        if (1 == ((tmp >> 2) & (1 << 0)))
        {
            bitRate96 = 1;
        }
        else
        {
            bitRate96 = 0;
        }

        if (1 == ((tmp >> 3) & (1 << 0)))
        {
            bitRate128 = 1;
        }
        else
        {
            bitRate128 = 0;
        }

        /* -------------------------------------------- */
        tmp = msgbuf[offset++] & 0xFF;
        if (1 == (tmp & (1 << 0)))
        {
            bitPtime20ms = 1;
        }
        else
        {
            bitPtime20ms = 0;
        }

        if (1 == ((tmp >> 1) & (1 << 0)))
        {
            bitPtime40ms = 1;
        }
        else
        {
            bitPtime40ms = 0;
        }

        if (1 == ((tmp >> 2) & (1 << 0)))
        {
            bitPtime60ms = 1;
        }
        else
        {
            bitPtime60ms = 0;
        }

        if (1 == ((tmp >> 3) & (1 << 0)))
        {
            bitPtime80ms = 1;
        }
        else
        {
            bitPtime80ms = 0;
        }

        if (1 == ((tmp >> 4) & (1 << 0)))
        {
            bitPtime120ms = 1;
        }
        else
        {
            bitPtime120ms = 0;
        }

        if (1 == ((tmp >> 6) & (1 << 0)))
        {
            bitEvsOverPdcpInd = 1;
        }
        else
        {
            bitEvsOverPdcpInd = 0;
        }

        decodeLen = offset;
        return 1;
    }

    @Override
    public int encode(byte[] msgbuf, int offset)
    {
        int tmp = 0;
        byte tmp_b;

        if (msgbuf.length - offset < 3)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }

        // Each field is ORed in shifted, so the fields are expected to hold only 0 or 1; a larger
        // value would spill into the neighbouring bits.
        tmp = bitRate5_9 | (bitRate7_2<<1)| (bitRate8<<2) | (bitRate9_6<<3)
                | (bitRate13_2<<4) | (bitRate16_4<<5) | (bitRate24_4<<6) | (bitRate32<<7);
        msgbuf[offset++] = (byte)tmp;

        tmp = bitRate48 | (bitRate64 << 1)| (bitRate96<<2) | (bitRate128<<3);
        msgbuf[offset++] = (byte)tmp;

        tmp = bitPtime20ms | (bitPtime40ms << 1)| (bitPtime60ms<<2) | (bitPtime80ms<<3)
                | (bitPtime120ms<<4) | (bitEvsOverPdcpInd << 6);

        tmp_b = (byte)tmp;
        // Clears bit 7 so the last byte always goes out with that bit zero, even if
        // bitEvsOverPdcpInd was larger than 1.
        tmp_b &= 0x7F;
        msgbuf[offset++] = tmp_b;

        encodeLen = offset;
        return 1;
    }
}
