/*
 * Video parameters extended with separate local and remote addresses and ports, all of which start
 * as 0 or null.
 */
package com.syvivel.pnas.agent.call;

public final class ExtendedVideoParams extends VideoParams {
    public short localPort;
    public IpAddress localAddress;
    public IpAddress remoteAddress;
    public short remotePort;

    public ExtendedVideoParams() {
        this.localPort = 0;
        this.localAddress = null;
        this.remoteAddress = null;
        this.remotePort = 0;
    }
}
