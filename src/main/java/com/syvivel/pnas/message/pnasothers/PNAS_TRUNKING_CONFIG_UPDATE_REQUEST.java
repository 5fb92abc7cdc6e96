/*
 * Parses an incoming trunking configuration update request of message type 85. The shared header
 * is decoded first; then a loop reads one-byte IEIs and hands the bytes after each one to the
 * matching field object, which reports where it stopped through decodeLen. Only two IEIs are
 * recognised, and any other stops the parse with 0.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONFIG_LIST;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_CONFIG_UPDATE_REQUEST extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_TRUNKING_CONFIG_UPDATE_REQUEST";

    public PNAS_IE_COMMON_BCD_NUMBER subsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    public PNAS_IE_MESSAGE_CONFIG_LIST statusMessageConfigList = new PNAS_IE_MESSAGE_CONFIG_LIST();

    public PNAS_TRUNKING_CONFIG_UPDATE_REQUEST() {
        super();
        header.MessageType = 85;
    }

    @Override
    public int decode(byte[] buffer, int offset) {
        int i = header.decode(buffer, offset);
        int Len = header.decodeLen;
        int MsgLength = header.MessageLength;
        if (i == 0) {
            return 0;
        }
        while (Len < MsgLength) {
            // Stops with 0 when MessageLength claims more bytes than the array holds, before the
            // IEI read would run past the end.
            if (buffer.length - Len <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            // IEI is read as a signed byte
            int iei = buffer[Len++];
            switch (iei) {
                case 38:
                    // A failed element decode is only logged, and parsing carries on from whatever
                    // decodeLen the element reports.
                    if (subsbriberNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "subsbriberNumber decode wrong");
                    }
                    Len = subsbriberNumber.decodeLen;
                    break;
                // Because the IEI is not masked, the byte 0xDA reads here as -38, so this case is
                // the unsigned value 218.
                case -38:
                    if (statusMessageConfigList.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "statusMessageConfigList decode wrong");
                    }
                    Len = statusMessageConfigList.decodeLen;
                    break;
                default:
                    Logger.e(THIS_FILE, "err decode: " + iei);
                    return 0;
            }
        }

        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int offset) {
        return 0;
    }
}
