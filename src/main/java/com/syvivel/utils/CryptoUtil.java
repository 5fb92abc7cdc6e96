package com.syvivel.utils;

/**
 * Stand-in for the stack's cipher helper. The original hides its keys and data behind it; nothing
 * is decoded here: decrypt yields no key (an empty string, so the databases open without
 * encryption), encrypt yields no cipher text and files are not encrypted.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static String decrypt(String cipherText, String key) {
        return "";
    }

    /** Not available: yields no cipher text. */
    public static String encrypt(String plainText, String key) {
        return "";
    }

    /** Not available: reports that nothing was encrypted. */
    public static boolean encryptFile(String sourcePath, String targetPath, String key) {
        return false;
    }
}
