/*
 * Decodes and encodes an IP address IE laid out as a length octet, a type octet (1 IPv4, 2 IPv6, 3
 * both) and the address octets. It converts between the raw arrays usIpV4 and usIpV6 and the
 * strings IPV4 and IPV6 through IPAddressStyleChange. The IPv6 part takes 8 octets here and the
 * IPv4 part 4, and with type 3 the IPv6 octets come first. decode fills the strings from the wire
 * and encode rebuilds the arrays from the strings. Both store the index just past the IE in
 * decodeLen or encodeLen and return 1, or return 0 on failure.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

//                                      type of IP address
//        1 = IPv4
//        2 = IPv6
//        3 = Both (IPv4 and IPv6)
public class PNAS_IE_IpAddress extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_IpAddress";
    /**
     * Integer form of the IPv4 address; only decode with type 1 sets it.
     */
    public int iIPV4 = 0;
    // ----------- private parameter -----------
    private int msgLength = 0;      //message length
    /**
     * Selects the layout in both directions; encode returns 0 for any value other than 1, 2 or 3.
     */
    public byte usIPType = 0;
    public String IPV4 = "";
    public String IPV6 = "";

    public byte[] usIpV4;
    public byte[] usIpV6;

    /**
     * The arrays are sized to the widths decode copies into them: 4 octets for IPv4 and 8 for
     * IPv6.
     */
    public PNAS_IE_IpAddress() {
        this.usIpV4 = new byte[4];
        this.usIpV6 = new byte[8];
    }

    /**
     * Copies the length, the type and the two address strings from another instance.
     */
    public PNAS_IE_IpAddress(PNAS_IE_IpAddress ipAddress) {
        this.msgLength = ipAddress.msgLength;
        this.usIPType = ipAddress.usIPType;
        this.IPV4 = ipAddress.IPV4;
        this.IPV6 = ipAddress.IPV6;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        int bLen = buf.length;
        int pos;
        // Six octets is the size of the smallest type 1 IE (length, type, four address octets), so
        // the IPv4 case needs no further length check.
        if ((bLen - offset) < 6) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        pos = offset;
        this.msgLength = buf[pos++] & 0xff;
        // The length octet counts the type octet and the address octets after it: 5 for IPv4, 9
        // for IPv6 and 13 for both.
        if (bLen - pos < this.msgLength) {
            return 0;
        }

        this.usIPType = buf[pos++];
        switch (this.usIPType) {
            case 0x01:
                //ipv4
                System.arraycopy(buf, pos, usIpV4, 0, 4);
                pos += 4;
                this.IPV4 = IPAddressStyleChange.binaryArray2Ipv4Address(usIpV4);
                this.iIPV4 = IPAddressStyleChange.binaryArray2IntIpv4Address(usIpV4);
                break;
            case 0x02:
                //ipv6
                if (bLen - pos < 8) {
                    Logger.e(THIS_FILE, "buf is too short");
                    return 0;
                }
                System.arraycopy(buf, pos, usIpV6, 0, 8);
                pos += 8;
                this.IPV6 = IPAddressStyleChange.binaryArray2Ipv6Address(usIpV6);
                break;
            case 0x03:
                if (bLen - pos < 12) {
                    Logger.e(THIS_FILE, "buf is too short");
                    return 0;
                }
                System.arraycopy(buf, pos, usIpV6, 0, 8);
                pos += 8;
                this.IPV6 = IPAddressStyleChange.binaryArray2Ipv6Address(usIpV6);
                System.arraycopy(buf, pos, usIpV4, 0, 4);
                pos += 4;
                this.IPV4 = IPAddressStyleChange.binaryArray2Ipv4Address(usIpV4);
                break;
            default:
                // An unknown type skips the rest of the IE (msgLength minus the type octet already
                // read), so decodeLen points past the IE even though the call returns 0.
                pos += (this.msgLength - 1);
                decodeLen = pos;
                return 0;
        }
        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bLen = buf.length - offset;
        int pos;
        if (bLen < 6) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }
        pos = offset;
        switch (this.usIPType) {
            case 0x01:
                // The string is validated with checkIPV4 before any octet is written, so a
                // rejected address leaves the buffer untouched.
                if ((this.IPV4 == null) || !IPAddressStyleChange.checkIPV4(IPV4)) {
                    return 0;
                }
                if (bLen < 6) {
                    return 0;
                }
                // 5 covers the type octet plus four address octets.
                buf[pos++] = 5;
                buf[pos++] = this.usIPType;
                // encode replaces usIpV4 with the array built from IPV4, so the array follows the
                // string after encoding.
                this.usIpV4 = IPAddressStyleChange.ipv4Address2BinaryArray(IPV4);
                System.arraycopy(usIpV4, 0, buf, pos, 4);
                pos += 4;
                break;
            case 0x02:
                if (this.IPV6 == null) {
                    return 0;
                }
                if (bLen < 10) {
                    return 0;
                }
                // 9 covers the type octet plus eight IPv6 octets.
                buf[pos++] = 9;
                buf[pos++] = this.usIPType;
                this.usIpV6 = IPAddressStyleChange.ipv6Address2BinaryArray(IPV6);
                System.arraycopy(usIpV6, 0, buf, pos, 8);
                pos += 8;
                break;
            case 0x03:
                if ((this.IPV6 == null) || (this.IPV4 == null)) {
                    return 0;
                }
                if (bLen < 14) {
                    return 0;
                }
                // 13 covers the type octet, eight IPv6 octets and four IPv4 octets, written in the
                // same order decode reads them.
                buf[pos++] = 13;
                buf[pos++] = this.usIPType;

                this.usIpV6 = IPAddressStyleChange.ipv6Address2BinaryArray(IPV6);
                System.arraycopy(usIpV6, 0, buf, pos, 8);
                pos += 8;
                this.usIpV4 = IPAddressStyleChange.ipv4Address2BinaryArray(IPV4);
                System.arraycopy(usIpV4, 0, buf, pos, 4);
                pos += 4;
                break;
            default:
                return 0;
        }
        this.encodeLen = pos;
        return 1;
    }
}
