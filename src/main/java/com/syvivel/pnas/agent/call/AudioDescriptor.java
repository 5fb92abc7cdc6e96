/*
 * Describes one side of a call's audio: the supported codecs as a bit mask, AMR rate, packet-time
 * and format masks, the IP address and port, and optional AMR-WB and EVS parameter objects. Three
 * constructors fill it. The default one starts from a fixed codec set. The copy constructor copies
 * each codec-specific block only when that codec's bit is set in the source. The third decodes a
 * received PNAS_IE_AudioDescription bit by bit. The static constants supply the mask bits, rates
 * in bit/s and packet times in milliseconds, and ipToString formats an int address for display.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;

public class AudioDescriptor
{
    public static int PACKET_TIME_MS_20 = 20;

    public static int PACKET_TIME_MS_40 = 40;

    public static int PACKET_TIME_MS_60 = 60;

    public static int PACKET_TIME_MS_80 = 80;

    public static int PACKET_TIME_MS_120 = 120;

    public static byte PTIME_20MS_CODE = 0x1;

    public static byte PTIME_40MS_CODE = 0x2;

    public static byte PTIME_60MS_CODE = 0x4;

    public static byte PTIME_80MS_CODE = 0x8;

    /**
     * Packet-time codes are single bits, so several can be OR-ed into ptimeMask; the default is
     * the 80 ms bit, 0x8.
     */
    public static byte DEFAULT_PTIME_CODE = PTIME_80MS_CODE;

    public static int AMR_WB_RATE_6600 = 6600;

    public static int AMR_WB_RATE_8850 = 8850;

    public static int AMR_WB_RATE_12650 = 12650;

    public static int AMR_WB_RATE_14250 = 14250;

    public static int AMR_WB_RATE_15850 = 15850;

    public static int AMR_WB_RATE_18250 = 18250;

    public static int AMR_WB_RATE_19850 = 19850;

    public static int AMR_WB_RATE_23050 = 23050;

    /**
     * The highest AMR-WB rate in bit/s.
     */
    public static int AMR_WB_RATE_23850 = 23850;

    public static int LOW_RATE_2200 = 2200;

    public static int LOW_RATE_2400 = 2400;

    public static int AMR_RATE_4750 = 4750;

    public static int AMR_RATE_12200 = 12200;

    public static int LOW_RATE_3600 = 3600;

    public static int PTIME_20MS_FLAG = 1 << 0;

    public static int PTIME_40MS_FLAG = 1 << 1;

    public static int PTIME_60MS_FLAG = 1 << 2;

    public static int PTIME_80MS_FLAG = 1 << 3;

    public static int FLAG_16 = 1 << 4;

    public static int FLAG_32 = 1 << 5;

    public static int FLAG_64 = 1 << 6;

    public static int FLAG_128 = 1 << 7;

    public static int FLAG_256 = 1 << 8;

    /**
     * Bits of codecMask; the constructors test each one with (mask & bit) == bit and build the
     * matching parameter block only when it is set.
     */
    public static int CODEC_UMTS_AMR = 1 << 0;

    public static int CODEC_NVOC = 1 << 1;

    public static int CODEC_AMR_WB = 1 << 2;

    public static int CODEC_ACELP = 1 << 3;

    public static int CODEC_FLAG_16 = 1 << 4;

    public static int CODEC_FLAG_32 = 1 << 5;

    public static int CODEC_AMBE = 1 << 6;

    public static int CODEC_EVS = 1 << 7;

    public static int CODEC_FLAG_256 = 1 << 8;

    public static int FLAG_512 = 1 << 9;

    public static int FLAG_1024 = 1 << 10;
    public static byte PTIME_120MS_CODE = 0x10;
    /** Packet times in ms that the native stack takes. */
    public static int PTIME_MIN = PACKET_TIME_MS_20;
    public static int PTIME_MID = PACKET_TIME_MS_40;
    public static int PTIME_HIGH = PACKET_TIME_MS_60;
    public static int PTIME_HIGHER = PACKET_TIME_MS_80;
    public static int PTIME_MAX = PACKET_TIME_MS_120;
    /**
     * Mask forms of the two largest packet times, taken from the PTIME_*_CODE bytes: 0x8 for 80 ms
     * and 0x10 for 120 ms.
     */
    public static int PTIME_MASK_HIGHER = PTIME_80MS_CODE;
    public static int PTIME_MASK_MAX = PTIME_120MS_CODE;
    /** Bit rates in bit/s of the codecs. */
    public static int BITRATE_AMR = AMR_RATE_4750;
    public static int BITRATE_AMR_HIGH = AMR_RATE_12200;
    public static int BITRATE_AMR_WB = AMR_WB_RATE_6600;
    public static int BITRATE_AMR_WB_HIGH = AMR_WB_RATE_23050;
    public static int BITRATE_NVOC = LOW_RATE_2400;
    public static int BITRATE_NVOC_E2EE = LOW_RATE_2200;
    public static int BITRATE_AMBE = LOW_RATE_3600;
    /** AMR-WB rate bits (12.65 .. 23.85 kbit/s), FLAG_16 being the 15.85 one. */
    public static int FLAG_12 = 1 << 0;
    public static int FLAG_14 = 1 << 1;
    public static int FLAG_18 = 1 << 2;
    public static int FLAG_19 = 1 << 3;
    public static int FLAG_23 = 1 << 5;
    public static int FLAG_23_5 = 1 << 6;
    public static int FLAG_24 = 1 << 7;
    public static int FLAG_1E = 1 << 8;

    public static int FLAG_2048 = 1 << 11;

    /**
     * OR of CODEC_* bits; it decides which optional fields below the copy constructor copies.
     */
    public int codecMask;

    public boolean amrEnabled;

    public short port;

    // bit 1: 12.2 kbps, bit 0: 4.75 kbps
    public int amrRateMask;

    /**
     * OR of PTIME_*_CODE bits; for example, 20 ms and 40 ms together give 0x1 | 0x2 = 0x3.
     */
    public int ptimeMask;

    /**
     * The decoding constructor sets FLAG_16 from the AMR byte-alignment bit and FLAG_32 from the
     * AMR save-mode bit.
     */
    public int formatMask;

    public IpAddress address;

    public AmrWbConfig amrWbParams;

    public EvsParams evsParams;

    public int extraFlags;

    public int codecPriority;

    /**
     * Clears every mask, then sets codecMask to AMR-WB, NVOC, EVS and AMBE. Because the AMR-WB and
     * EVS bits are set, both parameter objects are created with their own defaults, and address is
     * always non-null afterwards.
     */
    public AudioDescriptor()
    {
        super();
        this.codecMask = 0;
        this.amrEnabled = false;
        this.formatMask = 0;
        this.amrRateMask = 0;
        this.ptimeMask = 0;

        this.codecMask = CODEC_AMR_WB | CODEC_NVOC | CODEC_EVS | CODEC_AMBE;

        if ((this.codecMask & CODEC_UMTS_AMR) == CODEC_UMTS_AMR)
        {
            this.amrEnabled = false;
            this.formatMask = FLAG_16 | FLAG_32;
            this.amrRateMask = 3;
            this.ptimeMask = PTIME_20MS_CODE;
        }
        if ((this.codecMask & CODEC_AMR_WB) == CODEC_AMR_WB)
        {
            this.amrWbParams = new AmrWbConfig();
        }
        if ((this.codecMask & CODEC_EVS) == CODEC_EVS)
        {
            this.evsParams = new EvsParams();
        }

        this.address = new IpAddress();
        this.port = 0;
        this.extraFlags = 0;
    }

    /**
     * The AMR fields are taken only when other has the UMTS-AMR bit; otherwise they stay zero. The
     * AMR-WB and EVS objects are rebuilt through their copy constructors only when the codec bit
     * is set and the source object is non-null, so the new descriptor gets its own objects rather
     * than other's.
     */
    public AudioDescriptor(AudioDescriptor other)
    {
        super();
        this.codecMask = other.codecMask;
        if ((other.codecMask & CODEC_UMTS_AMR) == CODEC_UMTS_AMR)
        {
            this.amrEnabled = other.amrEnabled;
            this.formatMask = other.formatMask;
            this.amrRateMask = other.amrRateMask;
            this.ptimeMask = other.ptimeMask;
        }

        if ((other.codecMask & CODEC_AMR_WB) == CODEC_AMR_WB)
        {
            if (other.amrWbParams != null)
            {
                this.amrWbParams = new AmrWbConfig(other.amrWbParams);
            }
        }

        if ((other.codecMask & CODEC_EVS) == CODEC_EVS)
        {
            if (other.evsParams != null)
            {
                this.evsParams = new EvsParams(other.evsParams);
            }
        }

        this.codecPriority = other.codecPriority;

        this.address = new IpAddress(other.address);
        this.port = other.port;
        this.extraFlags = other.extraFlags;
    }

    /**
     * Each one-bit field equal to 1 sets its matching bit, so an AmrParam with both rate bits set
     * yields amrRateMask 3. Parts whose bitUse is false leave their fields at the Java defaults, 0
     * or null.
     */
    public AudioDescriptor(PNAS_IE_AudioDescription description)
    {
        super();
        this.address = new IpAddress(description.IpAddress);
        // The port arrives unsigned but is stored in a signed short, so values above 32767 read
        // back negative: 40000 becomes -25536. Masking with 0xFFFF recovers the original value.
        this.port = (short)(description.usPort & 0xFFFF);

        // The priority is read only when both the description and its priority element are marked
        // as used; otherwise codecPriority stays 0.
        if ((description.bitUse == true) && (description.audioCodecPrio.bitUse == true))
        {
            this.codecPriority = description.audioCodecPrio.codecListPriority;
        }

        // codecMask is built only from a present codec list; without one it stays 0, with no codec
        // bit set.
        if (description.SupportedAudioCodecList.bitUse == true)
        {
            this.codecMask = 0;
            if (1 == description.SupportedAudioCodecList.bitUmtsAmr)
            {
                this.codecMask |= CODEC_UMTS_AMR;
            }

            if (1 == description.SupportedAudioCodecList.bitNvoc)
            {
                this.codecMask |= CODEC_NVOC;
            }

            if (1 == description.SupportedAudioCodecList.bitAmrWb)
            {
                this.codecMask |= CODEC_AMR_WB;
            }

            if (1 == description.SupportedAudioCodecList.bitAcelp)
            {
                this.codecMask |= CODEC_ACELP;
            }

            if (1 == description.SupportedAudioCodecList.bitAmbe)
            {
                this.codecMask |= CODEC_AMBE;
            }

            if (1 == description.SupportedAudioCodecList.bitEvs)
            {
                this.codecMask |= CODEC_EVS;
            }
        }

        // One AMR element feeds three masks: rate bits 2 and 1, the PTIME_*_CODE bits, and the two
        // format flags.
        if (description.AmrParam.bitUse == true)
        {
            if (1 == description.AmrParam.bitRate12_2)
            {
                this.amrRateMask |= 2;
            }

            if (1 == description.AmrParam.bitRate4_75)
            {
                this.amrRateMask |= 1;
            }

            if (1 == description.AmrParam.bitPtime20ms)
            {
                this.ptimeMask |= PTIME_20MS_CODE;
            }

            if (1 == description.AmrParam.bitPtime40ms)
            {
                this.ptimeMask |= PTIME_40MS_CODE;
            }

            if (1 == description.AmrParam.bitPtime60ms)
            {
                this.ptimeMask |= PTIME_60MS_CODE;
            }

            if (1 == description.AmrParam.bitPtime80ms)
            {
                this.ptimeMask |= PTIME_80MS_CODE;
            }

            if (1 == description.AmrParam.bitFormatByteAlignment)
            {
                this.formatMask |= FLAG_16;
            }

            if (1 == description.AmrParam.bitFormatSaveMode)
            {
                this.formatMask |= FLAG_32;
            }
        }

        // The AMR-WB and EVS objects depend only on their own element's bitUse, not on whether the
        // codec list set the matching bit; they stay null when unused.
        if (description.amrWbParam.bitUse == true)
        {
            this.amrWbParams = new AmrWbConfig(description.amrWbParam);
        }

        if (description.evsParam.bitUse == true)
        {
            this.evsParams = new EvsParams(description.evsParam);
        }
    }

    public static String ipToString(int ip)
    {
        int num1;
        int num2;
        int num3;
        int num4;
        num1 = (0xff & ip);
        num2 = (0xff) & (ip >> 8);
        num3 = (0xff) & (ip >> 16);
        num4 = (0xff) & (ip >> 24);
        return (num1 + "." + num2 + "." + num3 + "." + num4);
    }
}
