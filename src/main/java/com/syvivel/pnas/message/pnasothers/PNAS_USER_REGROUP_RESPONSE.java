/*
 * Parses the user regroup response. decode reads the header first and uses header.MessageLength as
 * the end of the IE area. It then loops over tag-prefixed IEs, hands each to its IE object and
 * moves the cursor to that object's decodeLen. The IEs may come in any order, and each decoded one
 * gets bitUse set so later code can tell it was present. An unknown tag or any failed IE decode
 * ends the parse with 0, success prints the message and returns 1, and encode always returns 0.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUM_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_INFORMATION;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_USER_REGROUP_RESPONSE extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_USER_REGROUP_RESPONSE";
    public PNAS_IE_GROUP_INFORMATION groupInfo;
    public PNAS_IE_COMMON_TV resultCause;
    public PNAS_IE_COMMON_BCD_NUM_LIST subscriberList;

    public PNAS_USER_REGROUP_RESPONSE() {
        groupInfo = new PNAS_IE_GROUP_INFORMATION();
        resultCause = new PNAS_IE_COMMON_TV();
        subscriberList = new PNAS_IE_COMMON_BCD_NUM_LIST();
        final int regroup_reponse = 0x75;

        header.MessageType = regroup_reponse;
    }

    @Override
    public int decode(byte[] decodebuffer, int startposition) {
        int iIeType = 0x00;
        int decodeLen = 0;
        int currentposition = startposition;

        decodeLen = header.decode(decodebuffer, currentposition);
        if (decodeLen == 0) {
            return 0;
        }

        currentposition = header.decodeLen;
        decodeLen = header.MessageLength;
        // The loop below stops at MessageLength as an absolute index, so a length past the
        // buffer's end is refused before any IE is read.
        if (decodeLen > decodebuffer.length) {
            Logger.e(THIS_FILE, "message length exceeds buffer: " + decodeLen);
            return 0;
        }

        while (currentposition < decodeLen) {
            // Masking with 0xFF reads the tag as unsigned, so the byte -58 matches case 198 and
            // -57 matches case 199.
            iIeType = (int) decodebuffer[currentposition++] & 0xFF;
            switch (iIeType) {
                case 9:
                    // A failed IE decode stops decoding, since the cursor could not be advanced
                    // reliably.
                    if (resultCause.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "resultCause decode wrong");
                        return 0;
                    }
                    resultCause.bitUse = true;
                    currentposition = resultCause.decodeLen;
                    break;

                // A repeated tag decodes again into the same groupInfo object rather than adding a
                // second IE; the other cases behave the same way.
                case 198:
                    if (groupInfo.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "groupInfo decode wrong");
                        return 0;
                    }
                    groupInfo.bitUse = true;
                    currentposition = groupInfo.decodeLen;
                    break;

                case 199:
                    if (subscriberList.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "subscriberList decode wrong");
                        return 0;
                    }
                    subscriberList.bitUse = true;
                    currentposition = subscriberList.decodeLen;
                    break;

                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iIeType);
                    return 0;
            }
        }

        PnasLog.printLog(this);

        return 1;
    }

    @Override
    public int encode(byte[] sendbuffer, int startposition) {
        // Returns 0 without writing anything.
        return 0;
    }
}
