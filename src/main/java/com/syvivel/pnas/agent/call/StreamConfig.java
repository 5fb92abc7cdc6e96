package com.syvivel.pnas.agent.call;

import org.pjsip.pjsua.pjmedia_dir;

/**
 * Stream Setting
 */
public final class StreamConfig extends AudioDescriptor {
    /** Packet-time bits of a negotiated audio stream: 20, 40 and 60 ms. */
    public static final int PTIME_MASK_MIN = PTIME_20MS_CODE;
    public static final int PTIME_MASK_MID = PTIME_40MS_CODE;
    public static final int PTIME_MASK_HIGH = PTIME_60MS_CODE;
    /** The AMR-WB rate bit that selects the high bit rate. */
    public static final int AMR_WB_HIGH_RATE_BIT = 1 << 5;
    public short codecType = 0;
    public IpAddress localSettings = null;
    /** The local RTP port of the stream. */
    public short localPort = 0;
    public pjmedia_dir direction = pjmedia_dir.PJMEDIA_DIR_NONE;
    public IpAddress remoteSettings = null;
    public short payloadType = 0;
}
