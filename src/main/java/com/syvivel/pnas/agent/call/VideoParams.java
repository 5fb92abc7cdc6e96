/*
 * Holds one video media description: a codec bitmask, H.264 frame-rate and resolution bitmasks,
 * optional H.265 parameters, address, port, priorities and orientation. Each of the three
 * constructors first resets every field to the same defaults (enabled and portrait true, direction
 * PJMEDIA_DIR_NONE). It then fills them from built-in H.264 defaults, from another instance, or
 * from a decoded PNAS_IE_VideoDescription. Codec bits are VP8 0x1, H.264 0x2, MPEG-4 0x4, H.263
 * 0x8 and H.265 0x10.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;

import org.pjsip.pjsua.pjmedia_dir;

public class VideoParams {
    public pjmedia_dir direction;
    public int codecs;
    public short port;
    public IpAddress ip;
    public int frameRates;
    /**
     * Resolution bitmask as filled from a description: 0x1 1920x1088, 0x2 1280x720, 0x4 800x600,
     * 0x8 1024x768, 0x10 176x144, 0x20 352x288, 0x40 640x480, 0x80 320x240, 0x100 720x576, 0x200
     * 704x576.
     */
    public int resolutions;
    /**
     * Parameters for the H.265 codec (bit 0x10), held in the H264Params type; null when absent.
     */
    public H264Params h265;
    public boolean enabled;
    public boolean portrait;
    public int flags;
    public int codecPriority;
    public int ratioPriority;

    /**
     * Frame-rate bits 0x1, 0x2, 0x4 and 0x8; OR-ing them promotes to int, so all four give 15.
     */
    public static byte FRAME_RATE_1 = (byte) (1 << 0);
    public static byte FRAME_RATE_2 = (byte) (1 << 1);
    public static byte FRAME_RATE_3 = (byte) (1 << 2);
    public static byte FRAME_RATE_4 = (byte) (1 << 3);

    public VideoParams() {
        codecs = 0;
        port = 0;
        ip = null;
        frameRates = 0;
        resolutions = 0;
        h265 = null;
        enabled = true;
        portrait = true;
        flags = 0;
        codecPriority = 0;
        ratioPriority = 0;
        direction = pjmedia_dir.PJMEDIA_DIR_NONE;

        // H.264 only
        codecs = 2;
        if ((codecs & 2) == 2) {
            frameRates = FRAME_RATE_1 | FRAME_RATE_2 | FRAME_RATE_3 | FRAME_RATE_4;
            // 1280x720, 352x288 and 640x480
            resolutions = 98;
        }

        // Default H.265 parameters are built only when the H.265 bit is part of codecs.
        if ((codecs & 0x10) == 0x10) {
            h265 = new H264Params();
        }

        flags = 0;
    }

    /**
     * Copies another instance, and a null source leaves the defaults. IpAddress and H264Params are
     * copied through their own copy constructors rather than shared.
     */
    public VideoParams(VideoParams videoParams) {
        codecs = 0;
        port = 0;
        ip = null;
        frameRates = 0;
        resolutions = 0;
        h265 = null;
        enabled = true;
        portrait = true;
        flags = 0;
        codecPriority = 0;
        ratioPriority = 0;
        direction = pjmedia_dir.PJMEDIA_DIR_NONE;

        if (videoParams == null) return;

        codecs = videoParams.codecs;
        // Frame rates and resolutions are copied only when the source's codecs include H.264;
        // otherwise they stay 0.
        if ((codecs & 2) == 2) {
            frameRates = videoParams.frameRates;
            resolutions = videoParams.resolutions;
        }

        // H.265 parameters are copied only when the H.265 bit is set and the source actually holds
        // them.
        if ((codecs & 0x10) == 0x10) {
            if (videoParams.h265 != null) {
                h265 = new H264Params(videoParams.h265);
            }
        }

        codecPriority = videoParams.codecPriority;
        if (videoParams.ip != null) {
            ip = new IpAddress(videoParams.ip);
        }
        port = videoParams.port;
        flags = videoParams.flags;
        ratioPriority = videoParams.ratioPriority;
        enabled = videoParams.enabled;
        portrait = videoParams.portrait;
        direction = videoParams.direction;
    }

    /**
     * Builds parameters from a decoded video description, which must be non-null. Each optional
     * sub-element is read only when its bitUse flag is set, and a single-bit field counts as set
     * only when it equals 1.
     */
    public VideoParams(PNAS_IE_VideoDescription videoParameter) {
        codecs = 0;
        port = 0;
        ip = null;
        frameRates = 0;
        resolutions = 0;
        h265 = null;
        enabled = true;
        portrait = true;
        flags = 0;
        codecPriority = 0;
        ratioPriority = 0;
        direction = pjmedia_dir.PJMEDIA_DIR_NONE;

        ip = new IpAddress(videoParameter.IpAddress);
        // Keeps the low 16 bits in a signed short, so a port such as 50000 is stored as -15536.
        port = (short) (videoParameter.usPort & 0xFFFF);

        // Codec priority needs both the description's and the priority element's bitUse flags;
        // ratio priority below checks only its own flag.
        if (videoParameter.bitUse && videoParameter.videoCodecPrio.bitUse) {
            codecPriority = videoParameter.videoCodecPrio.codecListPriority;
        }

        // Maps each supported codec to its bit, so a list with H.264 and VP8 gives codecs 3.
        if (videoParameter.SupportedVideoCodecList.bitUse) {
            if (1 == (videoParameter.SupportedVideoCodecList.bitH263)) {
                codecs |= 8;
            }

            if (1 == (videoParameter.SupportedVideoCodecList.bitH264)) {
                codecs |= 2;
            }

            if (1 == (videoParameter.SupportedVideoCodecList.bitMpeg4)) {
                codecs |= 4;
            }

            if (1 == (videoParameter.SupportedVideoCodecList.bitVp8)) {
                codecs |= 1;
            }

            if (1 == (videoParameter.SupportedVideoCodecList.bitH265)) {
                codecs |= 0x10;
            }
        }

        // Frame rates and resolutions are read here whatever the codec bits say, unlike in the
        // other two constructors.
        if (videoParameter.H264Parameter.bitUse) {
            if (1 == (videoParameter.H264Parameter.bitFrameRate1)) {
                frameRates |= FRAME_RATE_1;
            }

            if (1 == (videoParameter.H264Parameter.bitFrameRate2)) {
                frameRates |= FRAME_RATE_2;
            }

            if (1 == (videoParameter.H264Parameter.bitFrameRate3)) {
                frameRates |= FRAME_RATE_3;
            }

            if (1 == (videoParameter.H264Parameter.bitFrameRate4)) {
                frameRates |= FRAME_RATE_4;
            }

            if (1 == videoParameter.H264Parameter.bit1920x1088) {
                resolutions |= 1;
            }

            if (1 == videoParameter.H264Parameter.bit1280x720) {
                resolutions |= 2;
            }

            if (1 == videoParameter.H264Parameter.bit1024x768) {
                resolutions |= 8;
            }

            if (1 == videoParameter.H264Parameter.bit800x600) {
                resolutions |= 4;
            }

            if (1 == videoParameter.H264Parameter.bit176x144) {
                resolutions |= 0x10;
            }

            if (1 == videoParameter.H264Parameter.bit352x288) {
                resolutions |= 0x20;
            }

            if (1 == videoParameter.H264Parameter.bit640x480) {
                resolutions |= 0x40;
            }

            if (1 == videoParameter.H264Parameter.bit320x240) {
                resolutions |= 0x80;
            }

            if (1 == videoParameter.H264Parameter.bit720x576) {
                resolutions |= 0x100;
            }

            if (1 == videoParameter.H264Parameter.bit704x576) {
                resolutions |= 0x200;
            }
        }

        if (videoParameter.H265Parameter.bitUse) {
            h265 = new H264Params(videoParameter.H265Parameter);
        }

        // Without a video attribute element, portrait keeps its default of true.
        if (videoParameter.videoAttribute.bitUse) {
            if (1 == videoParameter.videoAttribute.isPortrait) {
                portrait = true;
            } else {
                portrait = false;
            }
        }

        if (videoParameter.videoRatioPrio.bitUse) {
            ratioPriority = videoParameter.videoRatioPrio.codecListPriority;
        }
    }

    public static String ipToString(int addr) {
        return ((addr) & 0xFF) + "." +
                ((addr >> 8) & 0xFF) + "." +
                ((addr >> 16) & 0xFF) + "." +
                ((addr >> 24) & 0xFF);
    }

    /**
     * Replaces the codec bitmask and creates default H.265 parameters if the H.265 bit is now set
     * and none exist; clearing the bit leaves existing ones in place.
     */
    public final void setCodecs(int codecs) {
        this.codecs = codecs;

        if ((this.codecs & 0x10) == 0x10) {
            if (h265 == null) {
                h265 = new H264Params();
            }
        }
    }
}
