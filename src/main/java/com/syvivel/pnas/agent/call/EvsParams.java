/*
 * Holds EVS codec settings in the masks inherited from CodecConfig, alongside bit-rate constants.
 * An instance is built from defaults, copied from another instance, or decoded from a
 * PNAS_IE_EVS_PARAMETER element.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_EVS_PARAMETER;

public final class EvsParams extends CodecConfig {

    public static int bitRate5900 = 5900;
    /** The bit rates the first two EVS rate bits select, and the one used when neither is set. */
    public static int BITRATE_PRIMARY = 5900;
    public static int BITRATE_SECONDARY = 7200;
    public static int BITRATE_DEFAULT = 13200;
    public static int bitRate7200 = 7200;
    public static int bitRate8000 = 8000;
    public static int bitRate9600 = 9600;
    public static int bitRate13200 = 13200;
    public static int bitRate16400 = 16400;
    public static int bitRate24400 = 24400;
    public static int bitRate32000 = 32000;
    public static int bitRate48000 = 48000;
    public static int bitRate64000 = 64000;
    public static int bitRate96000 = 96000;
    public static int bitRate128000 = 128000;

    public EvsParams() {

        // 7.2 and 24.4 kbps
        bitRates = 66;
        // formatFlags keeps its inherited 0; of these constructors, only the copy one writes it.
        ptimes = AudioDescriptor.PTIME_20MS_CODE;
        overPdcpEnabled = false;
    }

    public EvsParams(EvsParams params) {

        bitRates = params.bitRates;
        ptimes = params.ptimes;
        formatFlags = params.formatFlags;
        overPdcpEnabled = params.overPdcpEnabled;
    }

    public EvsParams(PNAS_IE_EVS_PARAMETER param) {

        // Each of the twelve rate flags equal to 1 sets one bit, in rising order from 0x1 for
        // bitRate5_9 up to 0x800 for bitRate128; other values leave the bit clear.
        if (1 == param.bitRate5_9)
            bitRates |= 0x1;
        if (1 == param.bitRate7_2)
            bitRates |= 0x2;
        if (1 == param.bitRate8)
            bitRates |= 0x4;
        if (1 == param.bitRate9_6)
            bitRates |= 0x8;
        if (1 == param.bitRate13_2)
            bitRates |= 0x10;
        if (1 == param.bitRate16_4)
            bitRates |= 0x20;
        if (1 == param.bitRate24_4)
            bitRates |= 0x40;
        if (1 == param.bitRate32)
            bitRates |= 0x80;
        if (1 == param.bitRate48)
            bitRates |= 0x100;
        if (1 == param.bitRate64)
            bitRates |= 0x200;
        if (1 == param.bitRate96)
            bitRates |= 0x400;
        if (1 == param.bitRate128)
            bitRates |= 0x800;

        // Packet times reuse the AudioDescriptor codes, including a 120 ms code that the AMR-WB
        // constructor does not read; formatFlags stays 0 here.
        if (1 == param.bitPtime20ms)
            ptimes |= AudioDescriptor.PTIME_20MS_CODE;
        if (1 == param.bitPtime40ms)
            ptimes |= AudioDescriptor.PTIME_40MS_CODE;
        if (1 == param.bitPtime60ms)
            ptimes |= AudioDescriptor.PTIME_60MS_CODE;
        if (1 == param.bitPtime80ms)
            ptimes |= AudioDescriptor.PTIME_80MS_CODE;
        if (1 == param.bitPtime120ms)
            ptimes |= AudioDescriptor.PTIME_120MS_CODE;

        if (1 == param.bitEvsOverPdcpInd)
            overPdcpEnabled = true;

    }

}
