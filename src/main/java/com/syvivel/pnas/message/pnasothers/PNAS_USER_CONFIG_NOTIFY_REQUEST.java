/*
 * Decodes a user configuration notification of message type 114 that can carry nine optional
 * elements held in the public fields. The header is decoded first. Then each one-byte IEI, masked
 * to 0–255, selects the field object that parses the bytes after it and reports its end through
 * decodeLen, which becomes the next read position. Every element the loop meets gets bitUse set,
 * so callers test bitUse to learn which elements the message carried.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_NETWORK_TRUNKING_CAPBILITY;
import com.syvivel.pnas.message.msg.PNAS_IE_USER_NAME;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_USER_CONFIG_NOTIFY_REQUEST extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "UER_CONFIG_NOTIFY_REQUEST";

    /**
     * Five fields share the BCD number type, and only the IEI in decode tells them apart: 38 here,
     * and 11, 49, 234 and 233 for the others.
     */
    public PNAS_IE_COMMON_BCD_NUMBER subsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();

    public PNAS_IE_USER_NAME userName = new PNAS_IE_USER_NAME();

    public PNAS_IE_COMMON_BCD_NUMBER emergencyNumber = new PNAS_IE_COMMON_BCD_NUMBER();

    public PNAS_IE_COMMON_BCD_NUMBER emergencyGroupNumber = new PNAS_IE_COMMON_BCD_NUMBER();

    public PNAS_IE_NETWORK_TRUNKING_CAPBILITY nwTrunkingCapability = new PNAS_IE_NETWORK_TRUNKING_CAPBILITY();

    public PNAS_IE_COMMON_BCD_NUMBER emergencyAlarmNumber = new PNAS_IE_COMMON_BCD_NUMBER();

    public PNAS_IE_COMMON_BCD_NUMBER dutyReportNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    /**
     * ucPriority (IEI 34) and regroupFlag (IEI 65) use the same TV element type as the result
     * cause in the responses.
     */
    public PNAS_IE_COMMON_TV ucPriority = new PNAS_IE_COMMON_TV();
    public PNAS_IE_COMMON_TV regroupFlag = new PNAS_IE_COMMON_TV();

    public PNAS_USER_CONFIG_NOTIFY_REQUEST() {
        super();
        header.MessageType = 114;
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
            // Stops with 0 when MessageLength runs beyond the array, before the next IEI read
            // would go past its end.
            if (buffer.length - Len <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            // The mask is needed for IEIs 233 and 234, which as signed bytes would read as -23 and
            // -22 and match no case.
            int iei = 0xff & buffer[Len++];
            switch (iei) {
                case 45:
                    // A failed element decode is logged but not fatal: the element is still
                    // flagged present, and the scan continues from its decodeLen.
                    if (userName.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "UserName decode wrong");
                    }
                    userName.bitUse = true;
                    Len = userName.decodeLen;
                    break;
                case 38:
                    if (subsbriberNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    }
                    subsbriberNumber.bitUse = true;
                    Len = subsbriberNumber.decodeLen;
                    break;
                case 11:
                    if (emergencyNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "EmergencyNumber decode wrong");
                    }
                    emergencyNumber.bitUse = true;
                    Len = emergencyNumber.decodeLen;
                    break;
                case 49:
                    if (emergencyGroupNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "EmergencyGroupNumber decode wrong");
                    }
                    emergencyGroupNumber.bitUse = true;
                    Len = emergencyGroupNumber.decodeLen;
                    break;
                case 234:
                    if (emergencyAlarmNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "EmergencyAlarmNumber decode wrong");
                    }
                    emergencyAlarmNumber.bitUse = true;
                    Len = emergencyAlarmNumber.decodeLen;
                    break;
                case 233:
                    if (dutyReportNumber.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "DutyReportNumber decode wrong");
                    }
                    dutyReportNumber.bitUse = true;
                    Len = dutyReportNumber.decodeLen;
                    break;
                // A repeated IEI decodes again into the same field object, since nothing records
                // which elements were already seen.
                case 34:
                    if (ucPriority.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "ucPriority decode wrong");
                    }
                    ucPriority.bitUse = true;
                    Len = ucPriority.decodeLen;
                    break;
                case 32:
                    if (nwTrunkingCapability.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "NwTrunkingCapability decode wrong");
                    }
                    nwTrunkingCapability.bitUse = true;
                    Len = nwTrunkingCapability.decodeLen;
                    break;
                case 65:
                    if (regroupFlag.decode(buffer, Len) == 0) {
                        Logger.e(THIS_FILE, "regroupFlag decode wrong");
                    }
                    regroupFlag.bitUse = true;
                    Len = regroupFlag.decodeLen;
                    break;

                // Any IEI not listed ends the parse with 0, even if the elements before it
                // decoded; fields filled so far keep their values.
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    return 0;
            }
        }

        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int offset) {
        return 1;
    }
}
