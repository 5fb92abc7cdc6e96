/*
 * Packs the network trunking capability IE into two octets. The first octet holds the half-duplex
 * private call flag in bit 1 and the E2EE flag in bit 2. On decode the second octet is kept whole
 * in bitRsv2.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

//        Bits
//        8  7  6  5  4  3  2  1
//
//        Half-Duplex Private Call
//        0: Not support
//        1: Support
//
//        Point to point encryption (E2EE)
//        0: Not support
//        1: Support
//
//        Spare
//        0 0 0 0 0 0  Spare
public class PNAS_IE_NETWORK_TRUNKING_CAPBILITY extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_NETWORK_TRUNKING_CAPBILITY";

    public byte bitHalfDuplexPCall = 0;
    public byte bitE2EE = 0;
    public byte bitRsv2 = 0;

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length - offset;
        int pos = offset;
        // Both octets must be present, even though only the first carries flags.
        if (bufLen < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        byte temp = buf[pos++];
        bitHalfDuplexPCall = (byte) (temp & 0b1);
        bitE2EE = (byte) ((temp >> 1) & 0b1);
        // The whole second octet is stored unchanged; encode ignores this field and always writes
        // 0.
        bitRsv2 = buf[pos++];

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bufLen = buf.length - offset;
        int pos = offset;
        if (bufLen < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        // Masking with 0x3 limits the first octet to the two flag bits; with both flags set to 1
        // the IE is 0x03 0x00.
        byte temp = (byte) ((bitHalfDuplexPCall | (bitE2EE << 1)) & 0x3);
        buf[pos++] = (byte) (temp & 0xff);
        buf[pos++] = 0;
        encodeLen = pos;
        return 1;
    }
}
