/*
 * Builds the outgoing user regroup request. The constructor stamps header message type 0x74 and
 * creates four empty IEs. encode writes the header, then each present IE as a one-byte tag
 * followed by the IE's own encoding, in fixed order. Each encode call leaves its end position in
 * its encodeLen field, which becomes the cursor for the next piece. After the last IE, the end
 * position is patched back into the 3-byte length field at the tail of the header; decode always
 * returns 0.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUM_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_INFORMATION;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

import java.util.Objects;

public class PNAS_USER_REGROUP_REQUEST extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_USER_REGROUP_REQUEST";

    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber;
    /**
     * Written only when its bitUse flag is set; the same holds for groupInfo and subscriberList.
     */
    public PNAS_IE_COMMON_TV reGroupOperate;
    public PNAS_IE_GROUP_INFORMATION groupInfo;
    public PNAS_IE_COMMON_BCD_NUM_LIST subscriberList;

    public PNAS_USER_REGROUP_REQUEST() {
        final int regroup_request = 0x74;

        subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
        reGroupOperate = new PNAS_IE_COMMON_TV();
        groupInfo = new PNAS_IE_GROUP_INFORMATION();
        subscriberList = new PNAS_IE_COMMON_BCD_NUM_LIST();

        header.MessageType = regroup_request;
    }

    @Override
    public int encode(byte[] sendbuffer, int startposition) {
        int encodeLen = 0;
        int currentposition = startposition;

        encodeLen = header.encode(sendbuffer, currentposition);
        if (0 == encodeLen) {
            return 0;
        }

        currentposition = header.encodeLen;

        // The subscriber number has no bitUse test and is skipped only when its string equals ""
        // exactly; Objects.equals treats null and "" as different, so a null string goes on to
        // encode.
        if (!Objects.equals("", subscriberNumber.strMsgValue)) {
            sendbuffer[currentposition] = 38;
            // The tag takes the byte at currentposition, so the IE starts one byte later;
            // currentposition itself is not advanced, and the jump past both comes from
            // subscriberNumber.encodeLen.
            encodeLen = subscriberNumber.encode(sendbuffer, currentposition + 1);
            // This IE counts as encoded only when it returns exactly 1; any other value aborts the
            // whole message with 0.
            if (1 != encodeLen) {
                Logger.e(THIS_FILE, "subscriberNumber encode wrong");
                return 0;
            }
            currentposition = subscriberNumber.encodeLen;
        }

        if (reGroupOperate.bitUse) {
            sendbuffer[currentposition] = -59;
            encodeLen = reGroupOperate.encode(sendbuffer, currentposition + 1);
            if (encodeLen == 0) {
                Logger.e(THIS_FILE, "reGroupOperate encode wrong");
                return 0;
            }
            currentposition = reGroupOperate.encodeLen;
        }

        if (groupInfo.bitUse) {
            sendbuffer[currentposition] = -58;
            encodeLen = groupInfo.encode(sendbuffer, currentposition + 1);
            if (encodeLen == 0) {
                Logger.e(THIS_FILE, "groupInfo encode wrong");
                return 0;
            }
            currentposition = groupInfo.encodeLen;
        }


        if (subscriberList.bitUse) {
            sendbuffer[currentposition] = -57;
            encodeLen = subscriberList.encode(sendbuffer, currentposition + 1);
            if (encodeLen == 0) {
                Logger.e(THIS_FILE, "subscriberList encode wrong");
                return 0;
            }
            currentposition = subscriberList.encodeLen;
        }

        // currentposition is an absolute index, so it equals the message byte count only when
        // startposition is 0.
        encodeLen = currentposition;

        this.encodeLen = encodeLen;
        header.MessageLength = encodeLen;

        // the 3-byte length field ends the header
        int lengthposition = header.encodeLen;
        lengthposition -= 3;

        // Big-endian over three bytes: a length of 300 writes 0x00, 0x01, 0x2C, and bits above the
        // lowest 24 are dropped by the shifts and masks.
        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 16) & 0xFF);
        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 8) & 0xFF);
        sendbuffer[lengthposition] = (byte) (encodeLen & 0xFF);

        PnasLog.printLog(this);

        return 1;
    }

    @Override
    public int decode(byte[] sendbuffer, int startposition) {
        // Returns 0, the failure value, without reading the buffer.
        return 0;
    }
}
