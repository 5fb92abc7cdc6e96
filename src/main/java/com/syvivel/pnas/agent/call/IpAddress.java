/*
 * Holds one IP address: ipVersion 0 uses ipv4Addr and 1 uses ipv6Addr. Instances come from
 * defaults, from another instance, or from a PNAS IP-address element whose type 1 maps to v4 and
 * type 2 to v6.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.pnas.message.msg.PNAS_IE_IpAddress;

import java.util.Arrays;

public final class IpAddress {
    public int ipVersion;          //0:v4,1:v6
    public int ipv4Addr;
    /**
     * Length depends on the constructor: 16 from the no-argument and byte constructors, 8 from the
     * element constructor, and null after copying a v4 address or from an element of unknown type.
     */
    private byte[] ipv6Addr;

    public IpAddress() {
        this.ipVersion        = 0;
        this.ipv4Addr         = 0;
        this.ipv6Addr         = new byte[16];
    }

    /**
     * The argument is not used; ipv4Addr keeps its default of 0.
     */
    public IpAddress(byte ignored) {
        this.ipVersion = 0;
        this.ipv6Addr  = new byte[16];
    }

    public IpAddress(IpAddress address) {
        // A v4 copy copies only the integer and leaves ipv6Addr null; any other source version
        // leaves every field at its default.
        if(0 == address.ipVersion) {
            this.ipVersion = 0;
            this.ipv4Addr    = address.ipv4Addr;
        } else if(1 == address.ipVersion) {
            this.ipVersion = 1;
            this.ipv6Addr = new byte[address.ipv6Addr.length];
            System.arraycopy(address.ipv6Addr, 0, ipv6Addr, 0, address.ipv6Addr.length);
        }
    }

    public IpAddress(PNAS_IE_IpAddress ipAddrEvent) {
        // An unknown usIPType leaves ipVersion 0 and ipv6Addr null.
        if(1 == ipAddrEvent.usIPType) {
            // v4
            this.ipVersion = 0;
            this.ipv4Addr = ipAddrEvent.iIPV4;
        } else if(2 == ipAddrEvent.usIPType) {
            //v6
            this.ipVersion = 1;
            ipv6Addr = new byte[8];
            // A source of any other length leaves all 8 bytes zero.
            if(8 == ipAddrEvent.usIpV6.length) {
                System.arraycopy(ipAddrEvent.usIpV6, 0, ipv6Addr, 0, 8);
            }
        }
    }

    @Override
    public String toString() {
        return "PnasIpAddress [ipVersion=" + ipVersion + ", ip4Addr=" + ipv4Addr + ", ip6Addr="
                + Arrays.toString(ipv6Addr) + "]";
    }
}
