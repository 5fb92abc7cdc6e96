/*
 * Builds a message of type -126, the signed byte form of 0x82, holding an optional subscriber
 * number under tag 38 and an optional cause under tag 9. encode writes the header, then each
 * element whose bitUse flag is set behind its tag. It then stores the end position in
 * header.MessageLength and big-endian in the header's last three bytes. Only the sending side is
 * handled here; decode returns 0.
 */
package com.syvivel.pnas.message.pnasupgrade;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_DOWNLOAD_APK_REPORT extends PNAS_BASE_UPGRADE implements MsgEncodeAndDecode {

    private final static String THIS_FILE = "PNAS_DOWNLOAD_APK_REPORT";
    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
    public PNAS_IE_COMMON_TV cause = new PNAS_IE_COMMON_TV();

    public PNAS_DOWNLOAD_APK_REPORT() {
        header.MessageType = -126;//0x82
    }

    @Override
    public int encode(byte[] buffer, int pos) {
        if (0 == header.encode(buffer, pos)) {
            return 0;
        }
        int posadd = header.encodeLen;

        // Both success and failure go through Logger.e. On failure the whole encode returns 0 and
        // the length bytes are not updated.
        if (subscriberNumber.bitUse) {
            buffer[posadd++] = 38;
            if (subscriberNumber.encode(buffer, posadd) != 0) {
                posadd = subscriberNumber.encodeLen;
                Logger.e(THIS_FILE,"encode subscriberNumber success");
            } else {
                Logger.e(THIS_FILE,"encode subscriberNumber fail");
                return 0;
            }
        }

        if (cause.bitUse) {
            buffer[posadd++] = 9;
            if (cause.encode(buffer, posadd) != 0) {
                posadd = cause.encodeLen;
                Logger.e(THIS_FILE,"encode resultCause success");
            } else {
                Logger.e(THIS_FILE, "encode resultCause fail");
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
