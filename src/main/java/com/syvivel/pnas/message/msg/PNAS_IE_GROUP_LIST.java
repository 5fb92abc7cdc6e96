/*
 * Reads and writes a list of regroup entries: a two-byte big-endian body length followed by
 * entries. Each entry is the tag byte 0x3e and a PNAS_IE_REGROUP_INFORMATION that does its own
 * decoding and encoding. Decoded entries are appended to regroupInformations, and encoding writes
 * the list in order, then back-fills the length.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;

public class PNAS_IE_GROUP_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_GROUP_LIST";

    public ArrayList<PNAS_IE_REGROUP_INFORMATION> regroupInformations = new ArrayList<PNAS_IE_REGROUP_INFORMATION>();

    @Override
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        int bufLen = buf.length;
        do {
            // Only the two length bytes are required; a body length of 0 decodes to success with
            // no entries.
            if (bufLen - offset < 2) {
                strMsg = "buf is too short";
                break;
            }

            // 两个字节代表长度 需要放到一个int32 里
            int lenHigh = buf[offset++] & 0xff;
            int lenLow = buf[offset++] & 0xff;
            int deLen = (lenHigh << 8) | (lenLow & 0xff);
            if (deLen > (bufLen - offset)) {
                strMsg = "need decode length is " + deLen + "bufLen is too short " + bufLen + "-" + offset;
                break;
            }
            // Now the absolute end of the body. If the element starts at 5, offset is 7 here, so
            // length 0x00 0x10 gives an end of 23.
            deLen += offset;

            for (; offset < deLen; ) {
                int tmpIEI = buf[offset++] & 0xff;
                switch (tmpIEI) {
                    case 0x3e: {
                        PNAS_IE_REGROUP_INFORMATION tmpinfo = new PNAS_IE_REGROUP_INFORMATION();
                        if (tmpinfo.decode(buf, offset) == 0) {
                            strMsg = "regroupInformation decode wrong";
                            break;
                        }
                        regroupInformations.add(tmpinfo);
                        offset = tmpinfo.decodeLen;
                        break;
                    }

                    default: {
                        Logger.e(THIS_FILE, "unknown decode IEI: " + tmpIEI);
                        // An unknown tag is logged and the rest of the body is skipped. Decode
                        // still returns 1 with the entries read so far.
                        offset = deLen;
                        break;
                    }
                }
                if (strMsg != null) {
                    Logger.e(THIS_FILE, strMsg);
                    return 0;
                }
            }
            decodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        byte tmpIEI = 0;
        int bufLen = buf.length;
        int groupSum = this.regroupInformations.size();
        do {
            // An empty list is refused, so encode never writes a zero-length body even though
            // decode accepts one.
            if (bufLen - offset < 2 || groupSum <= 0) {
                strMsg = "buf is too short";
                break;
            }

            int i = offset;

            // 两个字节记录所有group长度
            buf[i++] = (byte) ((0 >> 8) & 0xff);
            buf[i++] = (byte) (0 & 0xff);

            int count = 0;
            for (PNAS_IE_REGROUP_INFORMATION regroupInformation : regroupInformations) {
                if (bufLen - i <= 0) {
                    return 0;
                }
                tmpIEI = '\u003e';
                buf[i++] = tmpIEI;
                int result = regroupInformation.encode(buf, i);
                // count is one-based and only feeds the error text.
                count++;
                if (result == 0) {
                    strMsg = "the " + count + "th regroup information encode wrong";
                    break;
                }
                i = regroupInformation.encodeLen;
            }
            if (strMsg != null) break;

            // bigger byte ahead
            int tmpLen = i - offset - 2;
            buf[offset] = (byte) ((tmpLen >> 8) & 0xff);
            buf[offset + 1] = (byte) (tmpLen & 0xff);

            offset = i;
            encodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

}
