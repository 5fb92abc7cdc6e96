/*
 * Reads and writes a group name as a length byte followed by at most 32 bytes of text.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_GROUP_NAME extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_GROUP_NAME";

    public String strMsgValue = "";

    @Override
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        int nLength = 0;
        int bufLen = buf.length;

        do {
            if (offset + 1 > bufLen) {
                strMsg = "buf is too short";
                break;
            }

            nLength = buf[offset++] & 0xff;
            // More than 32 bytes, or a length that runs past the buffer, fails without logging.
            if (bufLen - offset < nLength || nLength > 32)
                return 0;

            byte[] contentArray = new byte[nLength];

            System.arraycopy(buf, offset, contentArray, 0, nLength);

            offset += nLength;
            // The bytes become text in the platform default charset. Encode uses the same charset
            // through getBytes, so the length byte counts bytes, not characters.
            strMsgValue = new String(contentArray);
            decodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        byte[] tmpArray = strMsgValue.getBytes();
        int bufLen = buf.length;
        int nLength = tmpArray.length;
        do {
            // 长度字节加上内容
            if (bufLen - offset < nLength + 1 || nLength > 32) {
                strMsg = "buf is too short";
                break;
            }
            buf[offset++] = (byte) (nLength & 0xff);

            System.arraycopy(tmpArray, 0, buf, offset, nLength);

            offset += nLength;
            encodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }
}
