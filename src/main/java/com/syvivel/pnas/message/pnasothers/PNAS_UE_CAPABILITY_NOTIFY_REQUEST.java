/*
 * Carries a UE capability notification of message type 120 with four optional elements held in the
 * public fields. decode reads IEIs masked to 0–255, in any order, and marks each element it meets
 * with bitUse. encode emits only the elements whose bitUse is set, always in the fixed order 38,
 * 221, 46, 5, and then patches the total length into the header. The same bitUse flags therefore
 * tie a decoded message to what a re-encode of it would write.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoCodecCapability;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_UE_CAPABILITY_NOTIFY_REQUEST extends PNAS_BASE_OTHERS implements MsgEncodeAndDecode {
    private final static String THIS_FILE = "UE_CAPABILITY_NOTIFY_REQUEST";

    public PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
    public PNAS_IE_COMMON_TLV cameraType = new PNAS_IE_COMMON_TLV(1);
    public PNAS_IE_VideoCodecCapability videoCodecCapability = new PNAS_IE_VideoCodecCapability();
    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();

    public PNAS_UE_CAPABILITY_NOTIFY_REQUEST() {
        header.MessageType = 120;
    }

    @Override
    public int decode(byte[] buffer, int offset) {
        int i = header.decode(buffer, offset);
        int Len = header.decodeLen;
        int MsgLength = header.MessageLength;
        if (0 == i) {
            Logger.e(THIS_FILE, " decode header err " + i);
            return 0;
        }

        while (Len < MsgLength) {
            // Stops with 0 when MessageLength points past the end of the array, so the IEI read
            // below never indexes beyond it.
            if (buffer.length - Len <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            // Masking with 0xff makes IEIs above 127 compare as unsigned, which is what lets case
            // 221 match the byte 0xDD.
            int iei = 0xff & buffer[Len++];
            switch (iei) {
                case 5:
                    i = ulCallid.decode(buffer, Len);
                    if (0 == i) {
                        // A failed element decode is only logged: the element is still marked
                        // present, and the scan continues from whatever decodeLen it reports.
                        Logger.e(THIS_FILE, "ulCallid decode wrong");
                    }
                    ulCallid.bitUse = true;
                    Len = ulCallid.decodeLen;
                    break;
                case 38:
                    i = subscriberNumber.decode(buffer, Len);
                    if (0 == i) {
                        Logger.e(THIS_FILE, "subscriberNumber decode err");
                    }
                    subscriberNumber.bitUse = true;
                    Len = subscriberNumber.decodeLen;
                    break;
                case 221:
                    i = cameraType.decode(buffer, Len);
                    if (0 == i) {
                        Logger.e(THIS_FILE, "cameraType decode err");
                    }
                    cameraType.bitUse = true;
                    Len = cameraType.decodeLen;
                    break;
                case 46:
                    i = videoCodecCapability.decode(buffer, Len);
                    if (0 == i) {
                        Logger.e(THIS_FILE, "videoCodecCapability decode err");
                    }
                    videoCodecCapability.bitUse = true;
                    Len = videoCodecCapability.decodeLen;
                    break;
                // Any IEI outside the four handled ones ends decoding with 0, because nothing here
                // can skip the bytes of an unknown element.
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
        int i = 0, Len = 0;
        i = header.encode(buffer, offset);
        if (0 == i) {
            Logger.e(THIS_FILE, "encode header err " + i);
            return 0;
        }
        Len = header.encodeLen;

        if (subscriberNumber.bitUse) {
            buffer[Len++] = 38;
            i = subscriberNumber.encode(buffer, Len);
            if (0 == i) {
                Logger.e(THIS_FILE, "encode subscriberNumber err " + i);
                return 0;
            }
            Len = subscriberNumber.encodeLen;
        }

        if (cameraType.bitUse) {
            // The cast stores 221 as the signed byte -35, and the 0xff mask in decode turns it
            // back into 221.
            buffer[Len++] = (byte) 221;
            i = cameraType.encode(buffer, Len);
            if (0 == i) {
                Logger.e(THIS_FILE, "encode cameraType err " + i);
                return 0;
            }
            Len = cameraType.encodeLen;
        }

        if (videoCodecCapability.bitUse) {
            buffer[Len++] = 46;
            i = videoCodecCapability.encode(buffer, Len);
            if (0 == i) {
                Logger.e(THIS_FILE, "encode videoCodecCapability err " + i);
                return 0;
            }
            Len = videoCodecCapability.encodeLen;
        }

        if (ulCallid.bitUse) {
            buffer[Len++] = 5;
            // Unlike the other elements, a failure here returns 0 without writing a log line.
            if (ulCallid.encode(buffer, Len) == 0) {
                return 0;
            }
            Len = ulCallid.encodeLen;
        }

        encodeLen = Len;
        // write the 3-byte message length at the end of the header
        int idx = header.encodeLen - 3;
        // The length is known only after every element is written, so it is patched in last; for
        // example, an encodeLen of 1000 becomes 0x00, 0x03, 0xE8.
        buffer[idx++] = (byte) (encodeLen >> 16 & 0xff);
        buffer[idx++] = (byte) (encodeLen >> 8 & 0xff);
        buffer[idx++] = (byte) (encodeLen & 0xff);
        header.MessageLength = encodeLen;

        PnasLog.printLog(this);
        return 1;
    }
}
