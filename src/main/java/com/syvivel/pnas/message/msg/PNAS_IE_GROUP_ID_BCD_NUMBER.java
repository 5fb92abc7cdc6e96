/*
 * Converts group IDs between text and packed BCD, two symbols per byte with the first symbol in
 * the low nibble. It also reads and writes the fixed six-byte group ID form, which must hold
 * exactly 11 symbols. The two static helpers are shared with PNAS_IE_GROUP_BCD_NUMBER, which uses
 * them for variable-length numbers.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_GROUP_ID_BCD_NUMBER extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_GROUP_ID_BCD_NUMBER";

    public String strMsgValue = "";

    /**
     * Accepts ASCII digits and '*', '#', 'a', 'b', 'c', mapped to nibbles 0x0 through 0xE; any
     * other character returns null. "123" gives 0x21 then 0xF3, and an empty string gives an empty
     * array.
     */
    public static byte[] String2arrayGroupID(String strNumber) {
        byte[] tmpArray = strNumber.getBytes();
        byte[] contentArray;
        int bufLength = tmpArray.length;
        int arrLen = 0;
        // An odd length needs one extra byte for the last symbol and its filler nibble.
        if (bufLength % 2 == 0)
            arrLen = bufLength / 2;
        else
            arrLen = bufLength / 2 + 1;
        contentArray = new byte[arrLen];

        byte tmpNumber = 0;
        byte tmpHead = 0;
        byte tmpTail = 0;
        int index = 0;
        for (int i = 0; i < bufLength; ++i) {
            // 为1个字节 高位补0
            tmpNumber = 0;
            int tmpByte = (int) tmpArray[i];
            if (0x30 <= tmpByte && 0x39 >= tmpByte) {
                tmpNumber = (byte) (tmpByte - 0x30);
            }
            // *
            else if (0x2a == tmpByte) {
                tmpNumber = 0x0a;
            }
            // #
            else if (0x23 == tmpByte) {
                tmpNumber = 0x0b;
            }
            // a
            else if (0x61 == tmpByte) {
                tmpNumber = 0x0c;
            }
            // b
            else if (0x62 == tmpByte) {
                tmpNumber = 0x0d;
            }
            // c
            else if (0x63 == tmpByte) {
                tmpNumber = 0x0e;
            } else {
                return null;
            }

            if (i % 2 == 0) {
                tmpHead = tmpNumber;
            } else {
                // 高4位也就是原来的字node的底位 与当前node的底4位组成一个新的字节
                tmpTail = tmpNumber;
                // The earlier symbol goes in the low nibble, so '1' then '2' become (2 << 4) | 1 =
                // 0x21.
                tmpNumber = (byte) (((tmpTail << 4) | tmpHead) & 0xff);
                contentArray[index++] = tmpNumber;
                tmpHead = 0;
            }
        }

        // An odd trailing digit gets 0xF in the high nibble, including a trailing digit 0.
        if (bufLength % 2 != 0) {
            tmpNumber = (byte) (((0x0f << 4) | tmpHead) & 0xff);
            contentArray[index] = tmpNumber;
        }
        return contentArray;
    }

    /**
     * Reads each byte low nibble first, maps 0x0 through 0xE back to the same symbols, and stops
     * at the first 0xF nibble, so 0x21 0xF3 gives "123". Without a 0xF every nibble is used,
     * giving twice the byte count in symbols.
     */
    public static String array2StringGroupID(byte[] contentArray) {
        String strGroupID = "";
        int content_len = contentArray.length;
        byte tmpNumber = 0;

        for (int i = 0; i < content_len; i++) {
            for (int j = 0; j < 2; j++) {
                // The mask keeps the nibble in 0..15 even though the byte is signed.
                tmpNumber = (byte) ((contentArray[i] >> (j * 4)) & 0x0f);
                if (0 <= tmpNumber && 9 >= tmpNumber) {
                    strGroupID += tmpNumber;
                } else if (0x0a == tmpNumber) {
                    strGroupID += '*';
                } else if (0x0b == tmpNumber) {
                    strGroupID += '#';
                } else if (0x0c == tmpNumber) {
                    strGroupID += 'a';
                } else if (0x0d == tmpNumber) {
                    strGroupID += 'b';
                } else if (0x0e == tmpNumber) {
                    strGroupID += 'c';
                } else if (0x0f == tmpNumber) {
                    // A filler nibble ends the string even when more bytes follow it.
                    return strGroupID;
                } else {
                    return null;
                }
            }
        }
        return strGroupID;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        String strMsg = null;
        int bufLen = buf.length;
        // Six bytes hold up to 12 nibbles; 11 symbols leave the last byte's high nibble for the
        // 0xF filler.
        int MSISDNLen = 0x06;
        do {
            if (bufLen - offset < MSISDNLen) {
                strMsg = "buf is too short";
                break;
            }

            byte[] contentArray = new byte[MSISDNLen];
            System.arraycopy(buf, offset, contentArray, 0, MSISDNLen);
            offset += MSISDNLen;
            // decodeLen advances by six before validation, so it points past the element even when
            // 0 is returned.
            decodeLen = offset;

            // 6个字节的bcd码，每4个bit存放1个号码，号码须为11位
            strMsgValue = array2StringGroupID(contentArray);
            if (strMsgValue == null || 11 != strMsgValue.length()) {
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
        int bufLen = buf.length;
        int nLength = this.strMsgValue.length();

        do {
            // Only an 11-character value is accepted, which packs into (11+1)/2 = 6 bytes; the
            // same log text is used when the length is not 11.
            if (11 != nLength || bufLen - offset < (nLength + 1) / 2) {
                strMsg = "buf is too short";
                break;
            }

            // 每4个bit存放1个号码，位数为奇数时最后一个字节高4位补0xf
            byte[] contentArray = String2arrayGroupID(strMsgValue);
            if (contentArray == null) {
                return 0;
            }
            System.arraycopy(contentArray, 0, buf, offset, contentArray.length);
            offset += contentArray.length;
            encodeLen = offset;
            return 1;
        } while (false);

        Logger.e(THIS_FILE, strMsg);
        return 0;
    }
}
