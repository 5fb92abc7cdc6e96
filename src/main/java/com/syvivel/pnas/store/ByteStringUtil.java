/*
 * Singleton holder for a static helper that turns the first bytes of an array into text, or a
 * single byte into its decimal value.
 */
package com.syvivel.pnas.store;

/**
 * 将字节数组解码为字符串的工具类。
 */
public class ByteStringUtil {

    private static volatile ByteStringUtil instance;

    private ByteStringUtil() {
    }

    public static ByteStringUtil getInstance() {
        if (instance == null) {
            synchronized (ByteStringUtil.class) {
                if (instance == null) {
                    instance = new ByteStringUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 字节转换为字符串。
     * 只有一个字节时输出其十进制数值，否则按默认字符集解码前 length 个字节。
     *
     * @param string 待转换的字节数组
     * @param length 需要转换的字节个数
     * @return 转换后的字符串，个数不大于 0 时返回 null
     */
    public static String bytesToString(byte string[], int length) {
        if (length <= 0) {
            return null;
        }

        if (length == 1) {
            // Java bytes are signed, so a single 0xFF byte gives "-1".
            return String.format("%d", string[0]);
        }

        // Decodes with the platform default charset; a length larger than the array throws.
        return new String(string, 0, length);
    }


}
