/*
 * Maps the one-octet supported video codec list to five flag fields in its low five bits. decode
 * extracts each bit and encode packs them back. Each stores the index just past the octet in
 * decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 * PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST, 1 octet
 * Bit
 * 8	7	6	5	4	3	2	1	Preferred Codec List
 * 0	0	0	0	0	0	0	1	VP8
 * 0	0	0	0	0	0	1	0	H264
 * 0	0	0	0	0	1	0	0	Mpeg4
 * 0	0	0	0	1	0	0	0	H263
 * 0	0	0	1	0	0	0	0	H265
 */
public class PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST";
    public byte bitVp8 = 0x00;
    public byte bitH264 = 0x00;
    public byte bitMpeg4 = 0x00;
    public byte bitH263 = 0x00;
    public byte bitH265 = 0x00;

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length - offset;
        int pos = offset;
        // An offset at or past the end of the buffer returns 0 and leaves the fields as they were.
        if (bufLen <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        byte temp = buf[pos++];
        // Bits 6 to 8 have no field and are discarded.
        this.bitVp8 = (byte) (temp & 0b1);
        this.bitH264 = (byte) ((temp >> 1) & 0b1);
        this.bitMpeg4 = (byte) ((temp >> 2) & 0b1);
        this.bitH263 = (byte) ((temp >> 3) & 0b1);
        this.bitH265 = (byte) ((temp >> 4) & 0b1);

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
        // With 0 or 1 in every field the top three bits come out 0. Example: bitH264 = 1 and
        // bitH265 = 1 give 0x02 | 0x10 = 0x12.
        byte temp = (byte) (bitVp8 | (bitH264 << 1) | (bitMpeg4 << 2) | (bitH263 << 3) | (bitH265 << 4));
        buf[pos++] = (byte) (temp & 0xff);
        encodeLen = pos;
        return 1;
    }
}
