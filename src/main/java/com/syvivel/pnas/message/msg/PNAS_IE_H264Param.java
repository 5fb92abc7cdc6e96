/*
 * Maps a three-octet H.264 parameter IE to single-bit byte fields and back. Octet one carries four
 * frame-rate flags in its low bits, octet two carries eight resolution flags, and octet three
 * carries two more resolution flags. Both methods return 1 on success and 0 when fewer than three
 * octets remain. On success they store in decodeLen or encodeLen the buffer index just past the
 * IE, not a length.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_H264Param extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_H264Param";
    public byte bitFrameRate1 = 0x00;
    public byte bitFrameRate2 = 0x00;
    public byte bitFrameRate3 = 0x00;
    public byte bitFrameRate4 = 0x00;
    public byte bit1920x1088 = 0x00;
    public byte bit1280x720 = 0x00;
    public byte bit1024x768 = 0x00;
    public byte bit800x600 = 0x00;
    public byte bit176x144 = 0x00;
    public byte bit352x288 = 0x00;
    public byte bit640x480 = 0x00;
    public byte bit320x240 = 0x00;
    public byte bit720x576 = 0x00;
    public byte bit704x576 = 0x00;

    @Override
    public int decode(byte[] buf, int offset) {
        // On a short buffer the fields keep their previous values and decodeLen is not changed.
        if ((buf.length - offset) < 3) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        byte temp;
        temp = buf[offset++];
        this.bitFrameRate1 = (byte) (temp & 0b1);
        this.bitFrameRate2 = (byte) ((temp >> 1) & 0b1);
        this.bitFrameRate3 = (byte) ((temp >> 2) & 0b1);
        this.bitFrameRate4 = (byte) ((temp >> 3) & 0b1);

        // Shifting a negative byte sign-extends it, but the mask with 0b1 still isolates the right
        // bit, so 0x80 in octet two sets bit320x240 to 1 and every other field of that octet to 0.
        temp = buf[offset++];
        this.bit1920x1088 = (byte) (temp & 0b1);
        this.bit1280x720 = (byte) ((temp >> 1) & 0b1);
        this.bit1024x768 = (byte) ((temp >> 2) & 0b1);
        this.bit800x600 = (byte) ((temp >> 3) & 0b1);
        this.bit176x144 = (byte) ((temp >> 4) & 0b1);
        this.bit352x288 = (byte) ((temp >> 5) & 0b1);
        this.bit640x480 = (byte) ((temp >> 6) & 0b1);
        this.bit320x240 = (byte) ((temp >> 7) & 0b1);

        temp = buf[offset++];
        this.bit720x576 = (byte) (temp & 0b1);
        this.bit704x576 = (byte) ((temp >> 1) & 0b1);

        this.decodeLen = offset;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset){
        if ((buf.length - offset) < 3) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int temp;
        // The fields are meant to hold 0 or 1; the masks 0xf and 0x3 confine octets one and three
        // to their flag bits.
        temp = (bitFrameRate1 | (bitFrameRate2 << 1) | (bitFrameRate3 << 2) | (bitFrameRate4 << 3));
        temp &= 0xf;
        buf[offset++] = (byte) (temp & 0xff);

        // Example: bit1280x720 = 1 and bit640x480 = 1 give octet two the value 0x02 | 0x40 = 0x42.
        temp = (bit1920x1088 | (bit1280x720 << 1) | (bit1024x768 << 2) | (bit800x600 << 3) | (bit176x144 << 4) | (bit352x288 << 5) | (bit640x480 << 6) | (bit320x240 << 7));
        buf[offset++] = (byte) (temp & 0xff);

        temp = (bit720x576 | (bit704x576 << 1));
        temp &= 0x3;
        buf[offset++] = (byte) (temp & 0xff);

        this.encodeLen = offset;
        return 1;
    }
}
