/*
 * Maps the one-octet supported audio codec list to six flag fields, one per codec bit. decode sets
 * each field to 1 or 0 from its bit, and encode rebuilds the octet from the fields. Each stores
 * the index just past the octet in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST, 1 octet
 * Bit 1: UMTS-AMR
 * Bit 2: NVOC
 * Bit 3: AMR wideband
 * Bit 4: ACELP
 * Bit 7: AMBE
 * Bit 8: EVS
 */
public class PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST";
    public byte bitUmtsAmr = 0x00;
    public byte bitNvoc = 0x00;
    public byte bitAmrWb = 0x00;
    public byte bitAcelp = 0x00;
    public byte bitAmbe = 0x00;
    public byte bitEvs = 0x00;

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length - offset;
        int pos = offset;
        if (bufLen <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        // Bits 5 and 6 have no field, so decode drops their values and encode writes them as 0.
        byte temp = buf[pos++];
        if (0b1 == (temp & 0b1))
            this.bitUmtsAmr = 1;
        else
            this.bitUmtsAmr = 0;
        if (0b1 == ((temp >> 1) & 0b1))
            this.bitNvoc = 1;
        else
            this.bitNvoc = 0;

        if (0b1 == ((temp >> 2) & 0b1))
            this.bitAmrWb = 1;
        else
            this.bitAmrWb = 0;

        if (0b1 == ((temp >> 3) & 0b1))
            this.bitAcelp = 1;
        else
            this.bitAcelp = 0;

        // temp is a signed byte, so the shifts for bits 7 and 8 see sign extension, but & 0b1
        // still isolates the wanted bit.
        if (0b1 == ((temp >> 6) & 0b1))
            this.bitAmbe = 1;
        else
            this.bitAmbe = 0;

        if (0b1 == ((temp >> 7) & 0b1))
            this.bitEvs = 1;
        else
            this.bitEvs = 0;

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bufLen = buf.length - offset;
        int pos = offset;
        if (bufLen <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        // The fields must hold 0 or 1 for the shifts to land on the right bits. Example:
        // bitUmtsAmr = 1 and bitEvs = 1 give 0x01 | 0x80 = 0x81, which is the byte -127, the same
        // octet on the wire.
        byte temp = (byte) (bitUmtsAmr | (bitNvoc << 1) | (bitAmrWb << 2) | (bitAcelp << 3) | (bitAmbe << 6) | (bitEvs << 7));
        buf[pos++] = (byte) (temp & 0xff);
        encodeLen = pos;
        return 1;
    }

}
