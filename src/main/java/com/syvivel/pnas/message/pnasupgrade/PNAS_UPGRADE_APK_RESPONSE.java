/*
 * Builds an upgrade response of type -127, the signed byte form of 0x81, whose only optional
 * element is a subscriber number under tag 38. encode writes the header, then the number when its
 * bitUse flag is set, then the end position into header.MessageLength and big-endian into the
 * header's last three bytes. decode returns 0.
 */
package com.syvivel.pnas.message.pnasupgrade;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_UPGRADE_APK_RESPONSE extends PNAS_BASE_UPGRADE implements MsgEncodeAndDecode {

    private final static String THIS_FILE = "PNAS_UPGRADE_APK_RESPONSE";
    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();

    public PNAS_UPGRADE_APK_RESPONSE() {
        header.MessageType = -127;//0x81
    }

    @Override
    public int encode(byte[] buffer, int pos) {

        if (0 == header.encode(buffer, pos)) {
            return 0;
        }
        int posadd = header.encodeLen;

        if (subscriberNumber.bitUse) {
            buffer[posadd++] = 38;
            // On failure encode returns 0 before any length is patched, leaving the header's
            // length bytes as header.encode wrote them.
            if (subscriberNumber.encode(buffer, posadd) != 0) {
                posadd = subscriberNumber.encodeLen;
                Logger.e(THIS_FILE,"encode stunStatus success");
            } else {
                Logger.e(THIS_FILE,"encode stunStatus fail");
                return 0;
            }
        }

        encodeLen = posadd;
        header.MessageLength = encodeLen;
        //更新消息长度
        buffer[header.encodeLen-3] = (byte) ((encodeLen >> 16) & 0xFF);
        buffer[header.encodeLen-2] = (byte) ((encodeLen >> 8) & 0xFF);
        buffer[header.encodeLen-1] = (byte) ((encodeLen >> 0) & 0xFF);

        PnasLog.printLog(this);

        return 1;

    }

    @Override
    public int decode(byte[] buffer, int pos) {
        return 0;
    }
}
