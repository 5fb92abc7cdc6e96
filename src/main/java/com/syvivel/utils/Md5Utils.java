/*
 * Computes MD5 digests of files and strings as lowercase hex without leading zeros, and checks a
 * file against an expected hash by case-insensitive substring match.
 */
package com.syvivel.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    /**
     * 计算 md5 值
     * @param file 需要计算 md5 的文件
     * @return md5 字符串
     */
    private static String fileMd5(File file) {
        MessageDigest digest;
        try {
            // Returns null when MD5 is unavailable or the file cannot be opened; read or close
            // failures become RuntimeException.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;

        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 reads the digest as positive; toString(16) drops leading zeros, so a digest
            // starting with byte 0x0a gives 31 hex digits, not 32.
            return new BigInteger(1, md5sum).toString(16);
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                throw new RuntimeException("Unable to close input stream for MD5 calculation", e);
            }
        }
    }

    /**
     * 计算字符串的 md5 值
     *
     * @param data 字符串
     * @return 字符串的 md5 值
     */
    public static String stringMd5(String data) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.error("MD5", e.toString());
            // An empty string here, unlike fileMd5's null, marks a missing MD5 algorithm.
            return "";
        }

        digest.update(data.getBytes(), 0, data.length());
        byte md5sum[] = digest.digest();

        return new BigInteger(1, md5sum).toString(16);
    }

    /**
     * 校验文件的 md5 值是否一致
     *
     * @param md5 文件的 md5
     * @param file 待比较的文件
     * @return 如果两个 md5 一致返回 true；否则返回 false
     */
    public static boolean checkFileMd5(String md5, File file) throws IOException {
        if(md5 == null || md5.isEmpty()) {
            return false;
        }
        String fileMd5 = fileMd5(file);
        Logger.info("MD5", "md5 = " + md5);
        Logger.info("MD5", "md2 = " + fileMd5);
        if(null == fileMd5) {
            return false;
        }

        // The expected value need only contain the computed one, so "0abc…" matches a computed
        // "abc…" that lost its leading zero.
        return md5.toLowerCase().contains(fileMd5.toLowerCase());
    }
}
