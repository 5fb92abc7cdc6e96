package com.syvivel.utils;

import android.util.Base64;

import java.io.IOException;

/** Base64 text of bytes, as the remote-log messages carry them when they are not encrypted. */
public final class Codec {
    private Codec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64: " + e.getMessage());
        }
    }
}
