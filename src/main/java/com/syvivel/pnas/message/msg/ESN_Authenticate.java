/*
 * Encodes and decodes an authentication message laid out as a 2-byte big-endian length followed by
 * tagged elements. Each element starts with a one-byte IEI and is handled by its own TLV or TV
 * object. decode walks the elements until the declared number of body bytes is used, sets bitUse
 * on each one it meets, and jumps to that element's decodeLen. encode writes every element whose
 * bitUse is set in a fixed order, then fills in the length. Both return 1 on success and 0 on
 * failure, and leave the absolute end offset in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class ESN_Authenticate extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "ESN_Authenticate";

    /**
     * Callers fill these elements and set bitUse on each one before encode. After decode, bitUse
     * shows which elements were present.
     */
    public PNAS_IE_COMMON_TLV VbaseId;
    public PNAS_IE_COMMON_TV Authype;
    public PNAS_IE_COMMON_TLV MutualAuthInfo;
    public PNAS_IE_COMMON_TLV Challenge;
    public PNAS_IE_COMMON_TLV Reverse;
    public PNAS_IE_COMMON_TLV SyncInfo;
    public PNAS_IE_COMMON_TLV ESN;

    /*2b正好覆盖了msgLength,无须编解码该IE*/
    private int msgLength;

    /**
     * Every element starts empty with bitUse false, so a fresh message encodes to just the two
     * length bytes, both zero.
     */
    public ESN_Authenticate() {
        VbaseId = new PNAS_IE_COMMON_TLV();
        Authype = new PNAS_IE_COMMON_TV();
        MutualAuthInfo = new PNAS_IE_COMMON_TLV();
        Challenge = new PNAS_IE_COMMON_TLV();
        Reverse = new PNAS_IE_COMMON_TLV();
        SyncInfo = new PNAS_IE_COMMON_TLV();
        ESN = new PNAS_IE_COMMON_TLV();
    }

    @Override
    public int decode(byte[] buf, int len) {
        int lens;
        lens = len;
        byte iei = 0;

        // There must be room for the two length bytes starting at len, or decode fails with 0.
        if (buf == null || len < 0 || len + 2 > buf.length) {
            Logger.e(THIS_FILE, "buffer too short to decode");
            return 0;
        }

        Logger.e(THIS_FILE, "bufLen is " + buf.length);
        Logger.e(THIS_FILE, "lens is " + len + "buf[i]:" + buf[lens]);


        /*消息长度占二个字节*/
        msgLength = (buf[lens++] & 0xff) << 8 & 0xffff;
        // The length is big-endian, e.g. bytes 0x01 and 0x2C give 256 + 44 = 300.
        msgLength |= (buf[lens++] & 0xff);
        Logger.e(THIS_FILE, "lens is " + lens);
        Logger.e(THIS_FILE, "lens is " + msgLength);
        // A declared length larger than the bytes left after the header is rejected before any
        // element is read.
        if (msgLength > buf.length - lens) {
            Logger.e(THIS_FILE, "msgLength exceeds buffer: " + msgLength);
            return 0;
        }
        // lens - len - 2 counts the body bytes consumed past the length field, and the loop stops
        // once that reaches msgLength.
        while ((lens - len - 2) < msgLength) {
            if (lens < 0 || lens >= buf.length) {
                Logger.e(THIS_FILE, "decode position out of buffer: " + lens);
                return 0;
            }
            // Java bytes are signed, so IEI values of 0x80 and above show up as negative case
            // labels.
            iei = buf[lens++];
            Logger.e(THIS_FILE, "iei is " + iei + ",i-decodepos:" + (lens - len));

            switch (iei) {
                case -5: { // VbaseId
                    VbaseId.bitUse = true;
                    // A failed element decode is only logged. lens still takes that element's
                    // decodeLen, so progress depends on the element setting it.
                    Logger.e(THIS_FILE, VbaseId.decode(buf, lens) == 0 ? "VbaseId decode wrong" : "VbaseId decode success");
                    // Element objects report an absolute end offset, not a size, so it is assigned
                    // rather than added.
                    lens = VbaseId.decodeLen;
                }
                break;

                case -42: { // Authype

                    Authype.bitUse = true;
                    Logger.e(THIS_FILE, Authype.decode(buf, lens) == 0 ? "Authype decode wrong" : "Authype decode success");
                    lens = Authype.decodeLen;
                }
                break;

                case -11: { // MutualAuthInfo

                    MutualAuthInfo.bitUse = true;
                    if (MutualAuthInfo.decode(buf, lens) == 0) {
                        Logger.e(THIS_FILE, "MutualAuthInfo decode wrong");
                    } else {
                        Logger.info(THIS_FILE, "MutualAuthInfo decode success");
                    }
                    lens = MutualAuthInfo.decodeLen;
                    Logger.info(THIS_FILE, "MutualAuthInfo decode success buf[:" + lens + "]:" + (lens >= 0 && lens < buf.length ? String.valueOf(buf[lens]) : ""));
                }
                break;

                case -13: { // Challenge

                    Challenge.bitUse = true;
                    if (Challenge.decode(buf, lens) == 0) {
                        Logger.e(THIS_FILE, "Challenge decode wrong");
                    }
                    lens = Challenge.decodeLen;
                }
                break;

                case -12: { // Reverse

                    Reverse.bitUse = true;
                    if (Reverse.decode(buf, lens) == 0) {
                        Logger.e(THIS_FILE, "Reverse decode wrong");
                    }
                    lens = Reverse.decodeLen;
                }
                break;

                case -10: { // SyncInfo

                    SyncInfo.bitUse = true;
                    if (SyncInfo.decode(buf, lens) == 0) {
                        Logger.e(THIS_FILE, "SyncInfo decode wrong");
                    }
                    lens = SyncInfo.decodeLen;
                }
                break;

                case -14: { // ESN

                    ESN.bitUse = true;
                    if (ESN.decode(buf, lens) == 0) {
                        Logger.e(THIS_FILE, "ESN decode wrong");
                    }
                    lens = ESN.decodeLen;
                }

                break;

                default: {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    // Any IEI not listed ends the whole decode with 0, because this code has no
                    // way to know that element's size and skip it.
                    return 0;
                }
            }
            Logger.e(THIS_FILE, "2iei is " + iei + ",i-decodepos:" + (lens - len));
        }

        // Records the absolute offset just past the last decoded element.
        decodeLen = lens;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int len) {
        int lens;
        lens = len;

        /*消息长度占二个字节*/
        buf[lens++] = 0;
        // The two bytes are placeholders, overwritten at the end once the body size is known.
        buf[lens++] = 0;

        // Each present element is written as its IEI byte followed by its body at the next offset.
        // This order is fixed, while decode accepts any order.
        if (VbaseId.bitUse) {
            /* write IEI*/
            buf[lens++] = -5;
            // A failing element stops encoding with 0, leaving partial bytes in buf and encodeLen
            // unchanged.
            if (VbaseId.encode(buf, lens) == 0) {
                return 0;
            }
            lens = VbaseId.encodeLen;
        }

        if (MutualAuthInfo.bitUse) {
            /* write IEI*/
            buf[lens++] = -11;
            if (MutualAuthInfo.encode(buf, lens) == 0) {
                return 0;
            }
            lens = MutualAuthInfo.encodeLen;
        }

        if (Challenge.bitUse) {
            /* write IEI*/
            buf[lens++] = -13;
            if (Challenge.encode(buf, lens) == 0) {
                return 0;
            }
            lens = Challenge.encodeLen;
        }

        if (Reverse.bitUse) {
            /* write IEI*/
            buf[lens++] = -12;
            if (Reverse.encode(buf, lens) == 0) {
                return 0;
            }
            lens = Reverse.encodeLen;
        }

        if (SyncInfo.bitUse) {
            /* write IEI*/
            buf[lens++] = -10;
            if (SyncInfo.encode(buf, lens) == 0) {
                return 0;
            }
            lens = SyncInfo.encodeLen;
        }

        if (ESN.bitUse) {
            /* write IEI*/
            buf[lens++] = -14;
            if (ESN.encode(buf, lens) == 0) {
                return 0;
            }
            lens = ESN.encodeLen;
        }

        // Authype is written last, after all the TLV elements, and it is the only TV element.
        if (Authype.bitUse) {
            /* write IEI*/
            buf[lens++] = -42;
            if (Authype.encode(buf, lens) == 0) {
                return 0;
            }
            lens = Authype.encodeLen;
        }

        // Body length excludes the two length bytes, e.g. a start at 10 and an end at 40 give 40 -
        // 10 - 2 = 28.
        msgLength = lens - len - 2;

        /*设置消息总长度内容*/
        buf[len] = (byte) ((msgLength >> 8) & 0xFF);
        // ++len puts the low byte just after the high byte. Only the local copy of len changes,
        // and encodeLen still comes from lens.
        buf[++len] = (byte) (msgLength & 0xFF);

        encodeLen = lens;
        return 1;
    }

    /**
     * Body length from the last decode or encode, excluding the two length bytes, and 0 before
     * either has run.
     */
    public int getMsgLength() {
        return msgLength;
    }
}
