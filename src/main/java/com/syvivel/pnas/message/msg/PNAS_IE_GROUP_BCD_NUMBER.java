/*
 * Holds a variable-length group number as a length byte followed by packed BCD made by
 * PNAS_IE_GROUP_ID_BCD_NUMBER's helpers. Unlike the fixed 11-symbol group ID, encoding accepts any
 * count of symbols up to 19.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_GROUP_BCD_NUMBER extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_GROUP_BCD_NUMBER";

    public String strMsgValue = "";

    @Override
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        int nLength = 0;
        do {
            int bufLen = buf.length;
            if (bufLen - offset <= 0) {
                strMsg = "buf is too short";
                break;
            }

            nLength = buf[offset++] & 0xff;
            // Fails without logging when the declared length runs past the buffer.
            if ((bufLen - offset < nLength))
                return 0;

            byte[] contentArray = new byte[nLength];

            System.arraycopy(buf, offset, contentArray, 0, nLength);

            offset += nLength;
            // decodeLen is set before the conversion check, so it already points past the element
            // when 0 is returned for an invalid symbol.
            decodeLen = offset;
            strMsgValue = PNAS_IE_GROUP_ID_BCD_NUMBER.array2StringGroupID(contentArray);
            if (strMsgValue == null) {
                return 0;
            }
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String strMsg = null;
        int nLength = this.strMsgValue.length();

        do {
            // Nineteen symbols pack into at most ten bytes. For example, "12345" needs (5+1)/2 = 3
            // content bytes plus the length byte, 4 in all.
            if (19 < nLength || buf.length - offset < ((nLength + 1) / 2 + 1)) {
                strMsg = "buf is too short";
                break;
            }

            // The length byte is written as zero first and overwritten once the packed size is
            // known.
            buf[offset++] = 0;
            byte[] tmpArray = PNAS_IE_GROUP_ID_BCD_NUMBER.String2arrayGroupID(strMsgValue);
            // If conversion fails, 0 is returned with only the zero length byte written and
            // encodeLen left unchanged.
            if (tmpArray == null) return 0;
            nLength = tmpArray.length;

            if (10 < nLength) return 0;

            System.arraycopy(tmpArray, 0, buf, offset, nLength);
            buf[offset - 1] = (byte) (nLength & 0xff);
            offset += nLength;
            encodeLen = offset;

            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }
}
