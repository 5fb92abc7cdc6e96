/*
 * Packs a timer into one byte: the top three bits hold timeUnit and the low five bits hold
 * timeValue. The second constructor copies both fields from another instance.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_Gprs_Timer extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_Gprs_Timer";

    public byte timeUnit = 0x00;
    public byte timeValue = 0x00;

    public PNAS_IE_Gprs_Timer() {
        timeUnit = 0x00;
        timeValue = 0x00;
    }

    public PNAS_IE_Gprs_Timer(PNAS_IE_Gprs_Timer gprsTimer) {
        timeUnit = gprsTimer.timeUnit;
        timeValue = gprsTimer.timeValue;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        do {
            int bufLen = buf.length;
            if (bufLen - offset <= 0) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }

            // The shift works on a signed byte, but the mask drops the sign bits and gives 0..7.
            timeUnit = (byte) ((buf[offset] >> 5) & 0x07);
            timeValue = (byte) ((buf[offset]) & 0x1f);
            decodeLen = ++offset;
            return 1;
        } while (false);
    }

    @Override
    public int encode(byte[] buf, int offset) {
        do {
            int bufLen = buf.length;
            if (bufLen - offset <= 0) {
                Logger.e(THIS_FILE, "buf is too short");
                return 0;
            }
            // Out-of-range fields are masked to their bit widths; unit 2 and value 10 give (2 <<
            // 5) | 10 = 0x4A.
            buf[offset++] = (byte) (((timeUnit & 0x07) << 5) | ((timeValue) & 0x1f));
            encodeLen = offset;
            return 1;
        } while (false);
    }

}
