/*
 * Uses the same packed BCD layout as PNAS_IE_COMMON_BCD_NUMBER, but holds the digits as the String
 * strMsgValue instead of a byte array with a separate length. Decode checks up front that all
 * counted bytes are present, unpacks them into a scratch array and builds the string. Encode takes
 * the string's bytes and packs them two per byte. Both return 1 on success or 0 on failure and
 * leave the end position in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/* BCD number as string: one byte count, then two digits per byte (low nibble first), 0xF as filler */
public class PNAS_IE_COMMON_BCD_NUMBER_STR extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_COMMON_BCD_NUMBER_STR";
    public String strMsgValue;

    public PNAS_IE_COMMON_BCD_NUMBER_STR() {
        strMsgValue = "";
    }

    @Override
    public int decode(byte[] buf, int pos){
        int bufLen = buf.length;
        if ((bufLen -pos) <= 0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int ptr = pos;

        int byteCntMax = 0x000000FF & buf[ptr++];
        if (10 < byteCntMax) {
            return 0;
        }
        if ((bufLen - ptr) < byteCntMax) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // Two digits per byte, so twice the count is the most the loop can produce.
        byte[] szValue = new byte[byteCntMax*2];

        byte tByteLow;
        byte tByteHigh;
        int oct_cnt = 0;
        for (int i = 0;  i < byteCntMax; i++)
        {
            // Unlike the byte-array variant, only the high nibble is checked for 0xF. A low nibble
            // of 0xF is stored as '?' (0x30 + 0xF).
            tByteLow  = (byte)(0x0F & buf[i+ptr]);
            tByteHigh = (byte)(0x0F & (buf[i+ptr]>>4));

            // eg.: szValue[i]:  0x31 is  '1'
            //      szValue[i]:  0x32 is  '2' ...
            szValue[oct_cnt++] = (byte)(0x30 + tByteLow);

            if (0x0F == tByteHigh) {
                break;
            }

            // eg.: szValue[i]:  0x31 is  '1'
            //      szValue[i]:  0x32 is  '2' ...
            szValue[oct_cnt++] = (byte)(0x30 + tByteHigh);
        }

        // Only the oct_cnt filled bytes form the string, read with the platform default charset.
        strMsgValue = new String(szValue, 0, oct_cnt);

        // Skips the whole counted field even if a 0xF high nibble stopped the loop early.
        decodeLen = ptr+byteCntMax;

        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos) {
        // the fist byte shall be msgLength, so the size of buf must to be larger
        int bufLen = buf.length;
        // getBytes uses the platform default charset. Example: "123" packs to count 2, then 0x21
        // and 0xF3.
        byte[] szValue = this.strMsgValue.getBytes();
        int len = szValue.length;
        if (20 < len) return 0;

        if ((bufLen - pos) < (len+1)/2 + 1) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int ptr = pos;

        // TV除去type, 除去length之后的buf_len值, 单位是byte
        buf[ptr++] = (byte)((len+1)/2);
        int CntT = (0x00 == (len%2) ? len : len-1);

        int i=0;
        while (i<CntT) {
            if(0x0F <= szValue[i] - 0x30) return 0;
            if(0x0F <= szValue[i+1] - 0x30) return 0;

            buf[ptr] = (byte)((0x0F & (byte)(szValue[i++] - 0x30))
                    | (byte)((byte)(szValue[i++] - 0x30)<<4)) ;
            ptr++;
        }

        if (1 == (len%2)) {
            if (0x0F <= szValue[len - 1] - 0x30) {
                return 0;
            }

            buf[ptr] =(byte)(0xf0
                    | (byte)((byte)(szValue[len - 1] - 0x30))) ;
            ptr++;
        }

        encodeLen = ptr;
        return 1;
    }
}
