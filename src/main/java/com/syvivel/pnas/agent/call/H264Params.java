/*
 * Holds H.264 video settings as masks of allowed frame rates and resolutions, built from defaults,
 * copied from another instance, or decoded from a PNAS_IE_H264Param element.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_H264Param;

public final class H264Params {

    public int frameRates = 0;
    public int resolutions = 0;

    public H264Params() {

        // All four frame-rate bits are set; the resolution mask 99 is 0x1 | 0x2 | 0x20 | 0x40 in
        // the element constructor's bit layout.
        frameRates = VideoParams.FRAME_RATE_1 | VideoParams.FRAME_RATE_2 | VideoParams.FRAME_RATE_3 | VideoParams.FRAME_RATE_4;
        // 1920x1088, 1280x720, 352x288 and 640x480
        resolutions = 99;
    }

    public H264Params(H264Params params) {

        frameRates = params.frameRates;
        resolutions = params.resolutions;
    }

    /**
     * Package-private, so only this package builds from an element. Each flag equal to 1 ORs in
     * one bit; 800x600 maps to 0x4 and 1024x768 to 0x8, so the bit order does not follow the field
     * order.
     */
    H264Params(PNAS_IE_H264Param param) {

        if (1 == param.bitFrameRate1)
            frameRates |= VideoParams.FRAME_RATE_1;
        if (1 == param.bitFrameRate2)
            frameRates |= VideoParams.FRAME_RATE_2;
        if (1 == param.bitFrameRate3)
            frameRates |= VideoParams.FRAME_RATE_3;
        if (1 == param.bitFrameRate4)
            frameRates |= VideoParams.FRAME_RATE_4;

        if (1 == param.bit1920x1088)
            resolutions |= 0x1;
        if (1 == param.bit1280x720)
            resolutions |= 0x2;
        if (1 == param.bit1024x768)
            resolutions |= 0x8;
        if (1 == param.bit800x600)
            resolutions |= 0x4;
        if (1 == param.bit176x144)
            resolutions |= 0x10;
        if (1 == param.bit352x288)
            resolutions |= 0x20;
        if (1 == param.bit640x480)
            resolutions |= 0x40;
        if (1 == param.bit320x240)
            resolutions |= 0x80;
        if (1 == param.bit720x576)
            resolutions |= 0x100;
        if (1 == param.bit704x576)
            resolutions |= 0x200;
    }

}
