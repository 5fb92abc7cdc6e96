/*
 * Encodes a list of group numbers as a 2-byte big-endian length followed by, for each string, the
 * tag 0x10 and the field that PNAS_IE_GROUP_BCD_NUMBER writes from that string. There is no count
 * byte. The length is patched in after the entries are written. Decode returns 0 for any input and
 * reads nothing.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PNAS_IE_COMMON_GROUP_LIST  extends BaseMsg implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "PNAS_IE_COMMON_GROUP_LIST";
    public ArrayList<String> groupList;

    public PNAS_IE_COMMON_GROUP_LIST(){
        groupList = new ArrayList<>();
    }

    @Override
    public int decode(byte[] buf, int pos)
    {
        return  0;
    }

    /**
     * An empty list writes just a zero length and returns 1. An empty string, or no room left for
     * a tag, returns 0.
     */
    @Override
    public int encode(byte[] buf, int pos){
        PNAS_IE_GROUP_BCD_NUMBER groupNumber;

        int bufLen = buf.length;
        int ptr = pos;

        if ((bufLen - pos) < 2) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        /* msg length tmp */
        buf[ptr++] = 0x00;
        buf[ptr++] = 0x00;

        // One encoder object is reused, with only strMsgValue changed per entry. Its encodeLen is
        // an absolute position and becomes the new ptr.
        groupNumber = new PNAS_IE_GROUP_BCD_NUMBER();
        Iterator<String> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (((bufLen - ptr) <= 0)  ||  Objects.equals("", next)) {
                return 0;
            }
            buf[ptr++] = 0x10;
            groupNumber.strMsgValue = next;
            if (0 == groupNumber.encode(buf, ptr)) {
                Logger.e(THIS_FILE, "group number:" + next + " decode wrong");
                return 0;
            }
            ptr = groupNumber.encodeLen;
        }

        // Example: one entry that takes the tag plus 3 bytes gives dataLength 4.
        int dataLength = ptr - pos - 2;
        buf[pos] = (byte)(dataLength>>8&0x000000FF);
        buf[pos+1] = (byte)(dataLength & 0x000000FF);

        encodeLen = ptr;

        return 1;
    }
}
