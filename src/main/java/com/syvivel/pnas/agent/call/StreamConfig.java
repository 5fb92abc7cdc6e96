package com.syvivel.pnas.agent.call;

import org.pjsip.pjsua.pjmedia_dir;

/**
 * Stream Setting
 */
public final class StreamConfig extends AudioDescriptor {
    public short codecType = 0;
    public IpAddress localSettings = null;
    public pjmedia_dir direction = pjmedia_dir.PJMEDIA_DIR_NONE;
    public IpAddress remoteSettings = null;
    public short payloadType = 0;
}
