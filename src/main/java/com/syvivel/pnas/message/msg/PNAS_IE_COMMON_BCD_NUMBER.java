/*
 * Converts a number held as ASCII digit bytes to and from a counted BCD field. One byte gives how
 * many packed bytes follow; each packed byte holds two digits, with the earlier digit in the low
 * nibble, and a 0xF nibble pads an odd count. Decode fills msgNumbers and sets msgLength to the
 * number of digits found; encode reads the first msgLength bytes of msgNumbers. At most 10 packed
 * bytes are accepted, which is 20 digits and exactly fills the default array.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/* BCD number: one byte count, then two digits per byte (low nibble first), 0xF marks the end */
public class PNAS_IE_COMMON_BCD_NUMBER extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_COMMON_BCD_NUMBER";

    public int msgLength;
    public byte[] msgNumbers;

    public PNAS_IE_COMMON_BCD_NUMBER() {
        msgLength = 0;
        msgNumbers = new byte[20];
    }

    /**
     * Deep copy: the digit array is duplicated, so changes to the copy do not reach src.
     */
    public PNAS_IE_COMMON_BCD_NUMBER(PNAS_IE_COMMON_BCD_NUMBER src) {
        msgLength = src.msgLength;
        msgNumbers = new byte[src.msgNumbers.length];
        System.arraycopy(src.msgNumbers, 0, msgNumbers, 0, msgNumbers.length);
    }

    /**
     * Scanning stops at the first 0xF nibble, low or high. Example: count 2, then 0x21 0xF3,
     * yields '1','2','3' and msgLength 3.
     */
    @Override
    public int decode(byte[] buf, int pos){
        // int(byte[0]),maxlength is 10
        int bufLen = buf.length;
        if ((bufLen -pos) <= 0) {
            return 0;
        }
        int ptr = pos;


        int byteCntMax = 0x000000FF & buf[ptr++];
        if (10 < byteCntMax) {
            return 0;
        }

        byte tByteLow;
        byte tByteHigh;
        int oct_cnt = 0;
        for (int i = 0;  i < byteCntMax; i++)
        {
            if ((i+ptr) >= bufLen) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            // A nibble from 0xA to 0xE is not rejected and becomes one of the characters ':' to
            // '>'.
            tByteLow  = (byte)(0x0F & buf[i+ptr]);
            tByteHigh = (byte)(0x0F & (buf[i+ptr]>>4));

            if (0x0F == tByteLow) {
                break;
            }

            // eg.: msgNumbers[i]:  0x31 is  '1'
            //      msgNumbers[i]:  0x32 is  '2' ...
            msgNumbers[oct_cnt++] = (byte)(0x30 + tByteLow);

            if (0x0F == tByteHigh) {
                break;
            }

            // eg.: msgNumbers[i]:  0x31 is  '1'
            //      msgNumbers[i]:  0x32 is  '2' ...
            msgNumbers[oct_cnt++] = (byte)(0x30 + tByteHigh);
        }

        // msgLength counts digits, not bytes. decodeLen below still skips all byteCntMax bytes
        // even when a 0xF nibble ends the digits early.
        msgLength = oct_cnt;

        // ptr is already past the byte count
        decodeLen = ptr + byteCntMax;

        return 1;
    }

    /**
     * Needs one count byte plus (msgLength+1)/2 packed bytes after pos. Example: "12345" gives
     * count byte 3, then 0x21, 0x43 and 0xF5, where '5' sits under a 0xF high nibble.
     */
    @Override
    public int encode(byte[] buf, int pos) {
        // the fist byte shall be msgLength, so the size of buf must to be larger
        int bufLen = buf.length;
        if (20 < msgLength) {
            Logger.e(THIS_FILE, "msglength is too short");
            return 0;
        }
        if ((bufLen - pos) < (msgLength+1)/2 + 1) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        int ptr = pos;

        // TV除去type, 除去length之后的buf_len值, 单位是byte
        buf[ptr++] = (byte)((msgLength+1)/2);
        // CntT is the even part of the length, handled in pairs. An odd last digit is handled
        // after the loop.
        int CntT = (0x00 == (msgLength%2) ? msgLength : msgLength-1);

        int i=0;
        while (i<CntT) {
            // A character whose value minus 0x30 is 15 or more makes the method return 0, leaving
            // the bytes already written in buf.
            if(0x0F <= msgNumbers[i] - 0x30) return 0;
            if(0x0F <= msgNumbers[i+1] - 0x30) return 0;

            buf[ptr] = (byte)((0x0F & (byte)(msgNumbers[i++] - 0x30))
                    | (byte)((byte)(msgNumbers[i++] - 0x30)<<4)) ;
            ptr++;
        }

        if (1 == (msgLength%2)) {
            if (0x0F <= msgNumbers[msgLength - 1] - 0x30) {
                return 0;
            }

            buf[ptr] =(byte)(0xf0
                    | (byte)((byte)(msgNumbers[msgLength - 1] - 0x30))) ;
            ptr++;
        }

        encodeLen = ptr;
        return 1;
    }
}
