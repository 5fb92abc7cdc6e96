/*
 * Static helpers for little-endian int packing, decimal-digit lookup and splitting the client
 * version string into four numbers.
 */
package com.syvivel.pnas.message.pnastoolkits;

import android.text.TextUtils;

import com.syvivel.pnas.message.msg.PNAS_IE_CLIENT_VERSION;

public class PnasToolKits {

    /**
     * Must be set before clientVersionStringToInt runs; while it is null or empty, that method
     * leaves clientInfo untouched.
     */
    public static String ClientVersion;

    /**
     * 将int数值转换为占四个字节的byte数组，本方法适用于（低位在前，高位在后）的顺序.和bytes2Int（）配套使用
     */
    public static boolean int2Bytes(int value, byte[] src) {
        if (src.length < 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            src[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        return true;
    }

    /**
     * byte[]转int（低位在前，高位在后）
     */
    public static int bytes2Int(byte[] src) {
        return bytes2Int(src, 0, 4);
    }

    /**
     * Assembles up to four bytes little-endian, so {0x34, 0x12} gives 0x1234. A bad length, a null
     * array or a range past the end gives 0.
     */
    public static int bytes2Int(byte[] src, int start, int len) {

        int value = 0;

        if (len > 4 || len <= 0) {
            return value;
        }

        int end = start + len;

        if (src == null || end > src.length)
            return value;

        for (int i = start; i < end; i++) {
            value |= ((src[i] & 0xFF) << (8 * (i - start)));
        }
        return value;
    }

    /**
     * Treats each decimal digit of list as a member: num 3 in list 1234 is found after peeling off
     * 4, then 3.
     */
    public static boolean numInList(int num, int list) {

        if (num  > 9 || num <=0) { //只在1~9之间查找
            return false;
        }

        if (list <= 0) {
            return false;
        }

        int index;
        while(list > 0) {
            index = list % 10;

            if (num == index) {
                return true;
            }

            list /= 10;

        }

        return false;

    }


    /**
     * 把client版本解析为四个独立的int型，
     * 四个数值不包含任何调试信息
     */
    public static void clientVersionStringToInt(PNAS_IE_CLIENT_VERSION clientInfo) {

        if (TextUtils.isEmpty(ClientVersion)) {
            return;
        }

        String version;
        //去掉“V”及其之前的部分
        version = ClientVersion.substring(ClientVersion.indexOf("V")+1);

        String[] apkVerList = version.split("\\.");
        clientInfo.clientVersion1 = Integer.valueOf(apkVerList[0]);
        clientInfo.clientVersion2 = Integer.valueOf(apkVerList[1]);
        clientInfo.clientVersion3 = Integer.valueOf(apkVerList[2]);
        if (apkVerList[3].contains("_")) {
            clientInfo.clientVersion4 = Integer.valueOf(apkVerList[3].substring(0,apkVerList[3].indexOf("_")));
        } else {
            clientInfo.clientVersion4 = Integer.valueOf(apkVerList[3]);
        }

    }



}
