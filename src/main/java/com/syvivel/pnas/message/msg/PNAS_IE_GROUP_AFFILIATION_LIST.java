/*
 * Reads and writes a group affiliation list: a two-byte big-endian body length, a one-byte group
 * count, then one entry per group. Each entry is the tag byte 0x10 followed by a number handled by
 * PNAS_IE_COMMON_BCD_NUMBER. Decoding appends each non-empty number as a String to affiGroupList,
 * and encoding walks the same list. Both methods return 1 on success and 0 on failure. On success
 * they leave decodeLen or encodeLen at the buffer index just past the element, which callers use
 * as their next offset.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Objects;

//ic消息中的GROUP_AFFILIATION_LIST相关信息
public class PNAS_IE_GROUP_AFFILIATION_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_GROUP_AFFILIATION_LIST";

    /**
     * Decoded numbers are appended to what is already here, so a reused instance collects groups
     * across decode calls; encode writes every entry in list order.
     */
    public ArrayList<String> affiGroupList = new ArrayList<>();

    @Override
    // 根据ic消息编码，将接收的信息（buf）解码到affiGroupList
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        int bufLen = buf.length;

        do {
            // Three bytes is the smallest element: two length bytes and the count byte.
            if (bufLen - offset < 3) {
                strMsg = "buf is too short";
                break;
            }

            // 两个字节代表长度 需要放到一个int32 里
            int tmp1 = buf[offset++] & 0xff;
            int tmp2 = buf[offset++] & 0xff;

            Logger.e(THIS_FILE, "tmp1 is " + tmp1 + "; tmp2 " + tmp2);

            // Big-endian, so bytes 0x01 0x02 give 258. The length counts the count byte plus all
            // entries, not the two length bytes themselves.
            int deLen = (tmp1 << 8) + (tmp2);
            if (bufLen - offset < deLen) {
                return 0;
            }

            int groupSum = buf[offset++] & 0xff;
            Logger.e(THIS_FILE, "group list nums is " + groupSum + "; deLen is " + deLen);
            // The count byte is masked to 0..255, so this branch is the zero-group case: the body
            // is skipped and success is returned with the list unchanged.
            if (groupSum <= 0) {
                offset += deLen - 1;        // 减去上面读取的一个字节 剩下的全部跳过
                decodeLen = offset;
                return 1;
            }
            int i = offset;
            // Turns deLen into the absolute end of the body. With offset o on entry, offset is now
            // o+3, so the end is o+3+L-1 = o+2+L. The count byte only decides the empty case; how
            // many entries are read comes from this byte range.
            deLen += offset - 1;

            Logger.e(THIS_FILE, "i is " + i + "; deLen is " + deLen);
            // Entries are read until the index reaches the body end; a sub-decoder that reads past
            // the end just ends the loop.
            for (; i < deLen; ) {
                if (bufLen - i <= 0) {
                    strMsg = "group Len is err";
                    break;
                }

                byte tmpIEI = buf[i++];
                switch (tmpIEI) {
                    case 0x10: {
                        PNAS_IE_COMMON_BCD_NUMBER tmpGroup = new PNAS_IE_COMMON_BCD_NUMBER();
                        // A failed entry aborts with 0 and no log line, and decodeLen is not
                        // updated.
                        if (tmpGroup.decode(buf, i) == 0) return 0;
                        // A zero-length number is consumed but not added to the list.
                        if (tmpGroup.msgLength > 0) {
                            // The bytes are turned into text with the platform default charset.
                            String tmpStr = new String(tmpGroup.msgNumbers, 0, tmpGroup.msgLength);
                            affiGroupList.add(tmpStr);
                        }
                        i = tmpGroup.decodeLen;

                        break;
                    }

                    default: {
                        strMsg = "unknown decode IEI: " + (int) tmpIEI;
                        break;
                    }
                }

                if (strMsg != null) break;

                Logger.e(THIS_FILE, "i is" + i);
            }
            // 出现异常则退出
            if (strMsg != null) break;
            offset = i;
            decodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

    @Override
    // 根据编码格式 将要发送的信息编码到buf
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        int bufLen = buf.length;
        int groupSum = affiGroupList.size();
        do {
            // An empty list is refused here along with a buffer that has fewer than three bytes
            // left, so encode never writes the zero-group form that decode accepts.
            if (bufLen - offset < 3 || groupSum <= 0) {
                strMsg = "buf is too short";
                break;
            }

            int i = offset;

            // 两个字节记录所有group长度
            buf[i++] = (byte) ((0 >> 8) & 0xff);
            buf[i++] = (byte) (0 & 0xff);

            // The cast keeps only the low eight bits of the list size.
            buf[i++] = (byte) groupSum;

            // One scratch node is reused for every entry. Its msgNumbers array only grows, and
            // msgLength tells encode how many of its bytes are current.
            PNAS_IE_COMMON_BCD_NUMBER tmpNode = new PNAS_IE_COMMON_BCD_NUMBER();
            for (String strGroupNumber : affiGroupList) {
                // An empty string entry makes the whole encode fail with 0, leaving the bytes
                // already written in buf.
                if (bufLen - i <= 0 || Objects.equals("", strGroupNumber)) {
                    return 0;
                }

                buf[i++] = 0x10;
                int nLen = strGroupNumber.getBytes().length;
                if (nLen > tmpNode.msgNumbers.length)
                    tmpNode.msgNumbers = new byte[nLen];
                else if (nLen <= 0)
                    return 0;
                // 把string类型的strGroupNumber转为字节的.msgNumbers
                System.arraycopy(strGroupNumber.getBytes(), 0, tmpNode.msgNumbers, 0, nLen);
                tmpNode.msgLength = nLen;
                if (tmpNode.encode(buf, i) == 0) {
                    strMsg = "group number:" + strGroupNumber + " decode wrong";
                    break;
                }
                i = tmpNode.encodeLen;    // messageLen
            }

            if (strMsg != null) break;
            // bigger byte ahead
            int tmpLen = i - offset - 2;
            buf[offset] = (byte) ((tmpLen >> 8) & 0xff);
            buf[offset + 1] = (byte) (tmpLen & 0xff);

            offset = i;
            this.encodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }
}
