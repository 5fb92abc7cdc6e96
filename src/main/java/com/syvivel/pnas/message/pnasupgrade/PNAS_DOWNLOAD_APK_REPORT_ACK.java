/*
 * Parses an acknowledgement that may carry a subscriber number under tag 38; encode returns 0, so
 * the message is only read here. decode reads the header, then takes tag/element pairs until the
 * header's MessageLength, and fails on any other tag.
 */
package com.syvivel.pnas.message.pnasupgrade;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_DOWNLOAD_APK_REPORT_ACK extends PNAS_BASE_UPGRADE implements MsgEncodeAndDecode {

    private final static String THIS_FILE = "PNAS_DOWNLOAD_APK_REPORT_ACK";
    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();

    @Override
    public int encode(byte[] buffer, int pos) {
        return 0;
    }

    @Override
    public int decode(byte[] buffer, int pos) {

        int tmpPos = header.decode(buffer, pos);
        int curLen = header.decodeLen;
        int maxLen = header.MessageLength;
        if (tmpPos == 0) {
            Logger.e(THIS_FILE, " decode header err " + tmpPos);
            return 0;
        }

        while (curLen < maxLen) {
            if (curLen >= buffer.length) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            // Masking with 0xFF reads the tag as 0 to 255, so tags are compared as unsigned
            // values, unlike the register messages, which match signed bytes.
            int Iei = buffer[curLen++] & 0xFF;
            switch (Iei) {
                case 38:
                    // A failed element decode is only logged; bitUse is still set and parsing
                    // continues from the element's decodeLen.
                    if (subscriberNumber.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "subscriberNumber decode wrong");
                    }
                    subscriberNumber.bitUse = true;
                    curLen = subscriberNumber.decodeLen;
                    break;
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + Iei);
                    return 0;
            }
        }

        PnasLog.printLog(this);
        return 1;

    }
}
