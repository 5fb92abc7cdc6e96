/*
 * Bit-rate, packet-time and format masks plus an over-PDCP flag, extended by EvsParams.
 */
package com.syvivel.pnas.agent.call;

public class CodecConfig {
    public int bitRates = 0;
    public int ptimes = 0;
    int formatFlags = 0;
    public boolean overPdcpEnabled = false;
}
