/*
 * Converts IPv4 addresses between dotted strings, byte arrays and packed ints, where a packed int
 * holds the first octet in its lowest byte. checkIPV4 guards the string-to-int paths, which also
 * accept "*" octets. Similar dotted-string helpers handle a six-byte form named for IPv6.
 */
package com.syvivel.pnas.message.msg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IPAddressStyleChange {
    /**
     * Packs the first four bytes low byte first: {192, 168, 1, 2} gives 0x0201A8C0. Arrays shorter
     * than 4 give 0.
     */
    public static int binaryArray2IntIpv4Address(byte[] src) {
        int res = 0;
        if (src.length >= 4) {
            res = (src[0] & 0x00FF);
            res |= ((src[1] << 8) & 0xFF00);
            res |= ((src[2] << 16) & 0xFF0000);
            res |= ((src[3] << 24) & 0xFF000000);
        }
        return res;
    }

    public static String binaryArray2Ipv4Address(byte[] src) {
        String res = "";
        // Any array length is accepted; the trailing dot is removed afterwards, so an empty array
        // makes substring(0, -1) throw.
        for (int i = 0; i < src.length; i++) {
            int tmp = src[i] & 0x00FF; //byte为有符号不加此操作导致大于127的数变为负数
            res += tmp + ".";
        }
        res = res.substring(0, res.length() - 1);
        return res;
    }

    public static String binaryArray2Ipv6Address(byte[] src) {
        // The result holds the dotted bytes.
        String res = "";
        for (int i = 0; i < src.length; i++) {
            int tmp = src[i] & 0x00FF;
            res += tmp + ".";
        }
        res = res.substring(0, res.length() - 1);
        return res;
    }

    public static boolean checkIPV4(String ip) {
        // Four octets 0 to 255 with no leading zeros, or "*" in any octet position.
        String pattern = "^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";
        Pattern compile = Pattern.compile(pattern);
        Matcher matcher = compile.matcher(ip);
        return matcher.matches();
    }

    /**
     * 将int转换成IP字符串
     */
    public static String integer2StringIP(int src) {
        StringBuilder resSBuilder = new StringBuilder();
        boolean baddTag = false;
        for (int i = 0; i < 4; i++) {
            if (1 == i) {
                baddTag = true;
            }
            if (baddTag) {
                resSBuilder.append('.');
            }
            resSBuilder.append((src >> 8 * i) & 0xFF);
        }
        return resSBuilder.toString();
    }

    /**
     * 将IP转换为int
     */
    public static int ip2Integer(String ip) {
        if (!checkIPV4(ip)) {
            throw new RuntimeException("Invalid ip address");
        }

        Pattern pattern = Pattern.compile("\\d+|\\*");
        Matcher matcher = pattern.matcher(ip);
        int res = 0;
        int i = 0;

        // Each "*" octet leaves its byte zero but still advances the position: "10.*.0.1" gives 10
        // | (1 << 24).
        while (matcher.find()) {
            if (!"*".equals(matcher.group())) {
                res |= Integer.parseInt(matcher.group()) << i * 8;
            }
            i++;
        }
        return res;
    }

    public static byte[] ipv4Address2BinaryArray(String src) {
        int i = 0;
        int loopMax = 4;
        byte[] res = new byte[4];
        if (src != null && !src.isEmpty()) {
            // Up to four parts are parsed; fewer parts leave the trailing bytes zero, values over
            // 255 wrap in the byte cast, and a non-number throws NumberFormatException.
            String[] split = src.split("\\.");
            if (split.length > 4) {
                loopMax = 4;
            } else {
                loopMax = split.length;
            }
            for (i = 0; i < loopMax; i++) {
                res[i] = (byte) Integer.parseInt(split[i]);
            }
        } else {
            for (int j = 0; j < 4; j++) {
                res[j] = 0;
            }
        }
        return res;
    }

    public static byte[] ipv6Address2BinaryArray(String src) {
        byte[] res = new byte[6];
        if (src != null && !src.isEmpty()) {
            // More than six parts index past res and throw ArrayIndexOutOfBoundsException.
            String[] split = src.split("\\.");
            for (int i = 0; i < split.length; i++) {
                res[i] = (byte) Integer.parseInt(split[i]);
            }
        } else {
            for (int j = 0; j < 6; j++) {
                res[j] = 0;
            }
        }
        return res;
    }

    public static int stringIP2integer(String src) {
        int res = 0;
        // Null or invalid input returns 0.
        if (src != null && checkIPV4(src)) {
            int i = 0;
            int loopMax = 4;
            String[] split = src.split("\\.");
            if (split.length > 4) {
                loopMax = 4;
            } else {
                loopMax = split.length;
            }
            for (i = 0; i < loopMax; i++) {
                try {
                    // A "*" octet fails parseInt and stops the loop, so "1.2.*.4" gives 1 | (2 <<
                    // 8) = 0x0201.
                    res |= (Integer.parseInt(split[i]) & 0xFF) << i * 8;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        return res;
    }
}
