/*
 * Handles a list of subscriber numbers laid out as a 2-byte big-endian length, a 1-byte number
 * count, and then, for each number, the tag 0x26 followed by one PNAS_IE_COMMON_BCD_NUMBER field.
 * The length counts everything after itself, including the count byte. Decode walks entries until
 * that length is used up, hands each to a fresh BCD_NUMBER and continues from its decodeLen.
 * Encode writes placeholders, reuses one BCD_NUMBER for every string, and patches the length once
 * the end is known.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PNAS_IE_COMMON_BCD_NUM_LIST extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_COMMON_BCD_NUM_LIST";
    /**
     * Numbers as digit strings. Decode appends to this list without clearing it first.
     */
    public ArrayList<String> bcdNumList;

    public PNAS_IE_COMMON_BCD_NUM_LIST(){
        bcdNumList = new ArrayList<>();
    }

    @Override
    public int decode(byte[] buf, int pos){
        PNAS_IE_COMMON_BCD_NUMBER subscriberNumber;

        int bufLen = buf.length;
        int ptr = pos;

        // The two length bytes plus the count byte make the smallest accepted field.
        if ((bufLen - ptr) < 3) {
            Logger.e(THIS_FILE, "1. bufLen is too short: " + bufLen + "; pos is:" + ptr);
            return 0;
        }

        /* msg length */
        int dataLength = (0x000000FF & buf[ptr++]) << 8;
        dataLength |= (0x000000FF & buf[ptr++]);
        if ((bufLen - ptr) < dataLength) {
            Logger.e(THIS_FILE, "2. bufLen is too short: " + bufLen + "; pos is:" + ptr);
            return 0;
        }

        /*sub num count*/
        Logger.info(THIS_FILE, "bcdNumList include " + (0x000000FF & buf[ptr++]) + " numbers");

        // The count byte is only logged and skipped; the length drives the loop. Example: one
        // number "12" gives dataLength 4 (count, tag, BCD count byte, one digit byte), so end =
        // pos + 6.
        int end = dataLength + pos + 2;
        int subNum = 0;
        while (ptr < end) {
            if ((bufLen - ptr) <= 0) {
                Logger.e(THIS_FILE, "3. bufLen is too short: " + bufLen + "; pos is:" + ptr);
                return 0;
            }

            int iei = 0x000000FF & buf[ptr++];
            if (iei != 0x26) {
                Logger.e(THIS_FILE, "unknown decode IEI: " + iei + "err");
                return 0;
            }

            subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
            if (0 == subscriberNumber.decode(buf, ptr)) {
                Logger.e(THIS_FILE, "subscriberNumber decode wrong, pos is: " + ptr);
                return 0;
            }
            String number = new String(subscriberNumber.msgNumbers, 0, subscriberNumber.msgLength);
            bcdNumList.add(number);
            subNum++;
            Logger.info(THIS_FILE, "the " + subNum + " subscriberNumber is " + number);
            // The sub-decoder reports an absolute position, so ptr is replaced rather than added
            // to.
            ptr = subscriberNumber.decodeLen;
        }

        decodeLen = ptr;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos){
        PNAS_IE_COMMON_BCD_NUMBER subscriberNumber;

        int bufLen = buf.length;
        int ptr = pos;

        // Encode succeeds only for a non-empty list.
        if (((bufLen - pos) < 3) || bcdNumList.size()<=0) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        /* msg length tmp */
        buf[ptr++] = 0x00;
        buf[ptr++] = 0x00;

        int subNumberTotal;
        // The count is stored in one byte, so only the low 8 bits of the size survive the cast.
        subNumberTotal = bcdNumList.size();
        /*sub num count*/
        buf[ptr++] = (byte)subNumberTotal;


        // One BCD_NUMBER is reused for every entry. Its msgLength is reset each time, so longer
        // leftovers in msgNumbers are ignored.
        subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        Iterator<String> iterator = bcdNumList.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (((bufLen - ptr) <= 0)  ||  Objects.equals("", next))
            {
                return 0;
            }

            buf[ptr++] = 0x26;
            // The array grows for strings longer than it, but the BCD encoder still returns 0 for
            // more than 20 digits.
            if (next.getBytes().length > subscriberNumber.msgNumbers.length) {
                subscriberNumber.msgNumbers = new byte[next.getBytes().length];
            } else if(next.getBytes().length <= 0) {
                return 0;
            }
            System.arraycopy(next.getBytes(), 0, subscriberNumber.msgNumbers, 0, next.getBytes().length);
            subscriberNumber.msgLength = next.getBytes().length;

            if (0 == subscriberNumber.encode(buf, ptr)) {
                Logger.e(THIS_FILE, "group number:" + next + " encode wrong");
                return 0;
            }
            ptr = subscriberNumber.encodeLen;
        }

        // The length covers the count byte and all entries, which matches how decode computes end.
        int dataLength = ptr - pos - 2;
        buf[pos] = (byte)(dataLength>>8&0x000000FF);
        buf[pos+1] = (byte)(dataLength & 0x000000FF);

        encodeLen = ptr;

        return 1;
    }

}
