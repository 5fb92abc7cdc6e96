/*
 * Parses an upgrade request that may carry a subscriber number, a file server address, a register
 * server address, and download and install switches. decode reads the header, then repeatedly
 * reads a tag and hands the buffer to the matching element, which reports through decodeLen where
 * the next tag starts. It stops once the header's MessageLength is reached and fails with 0 on an
 * unknown tag or when MessageLength runs past the buffer. encode returns 0, so this message is
 * only read.
 */
package com.syvivel.pnas.message.pnasupgrade;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_UPGRADE_APK_REQUEST extends PNAS_BASE_UPGRADE implements MsgEncodeAndDecode {

    private final static String THIS_FILE = "PNAS_UPGRADE_APK_REQUEST";
    /**
     * Each field is filled only by decode, and its bitUse flag tells whether its tag appeared.
     */
    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
    public PNAS_IE_Server_URI_Include_URI_Type fileServer = new PNAS_IE_Server_URI_Include_URI_Type();
    public PNAS_IE_Server_URI_Include_URI_Type registerServer = new PNAS_IE_Server_URI_Include_URI_Type();
    public PNAS_IE_COMMON_TLV downloadApkSwitch = new PNAS_IE_COMMON_TLV();
    public PNAS_IE_COMMON_TLV installApkSwitch = new PNAS_IE_COMMON_TLV();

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
            // The 0xFF mask matters for tag 210: read as a signed byte it would be -46 and fall
            // into the default branch, failing the whole decode.
            int Iei = buffer[curLen++] & 0xFF;
            switch (Iei) {
                case 38:
                    if (subscriberNumber.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "subscriberNumber decode wrong");
                    }
                    subscriberNumber.bitUse = true;
                    curLen = subscriberNumber.decodeLen;
                    break;
                // Both server fields share one element type, so only the tag, 210 or 79, decides
                // which field receives the address.
                case 210:
                    if (fileServer.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "fileServer decode wrong");
                    }
                    fileServer.bitUse = true;
                    curLen = fileServer.decodeLen;
                    break;
                case 79:
                    if (registerServer.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "registerServer decode wrong");
                    }
                    registerServer.bitUse = true;
                    curLen = registerServer.decodeLen;
                    break;
                case 76:
                    // The switches are kept as raw TLV elements; nothing here interprets their
                    // content.
                    if (downloadApkSwitch.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "downloadSwitch decode wrong");
                    }
                    downloadApkSwitch.bitUse = true;
                    curLen = downloadApkSwitch.decodeLen;
                    break;
                case 77:
                    if (installApkSwitch.decode(buffer, curLen) == 0) {
                        Logger.e(THIS_FILE, "installSwitch decode wrong");
                    }
                    installApkSwitch.bitUse = true;
                    curLen = installApkSwitch.decodeLen;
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
