// Stand-in for the iFlytek SDK's Base64 helper (com.iflytek.cloud.msc.util), which no registry serves: hands on to
// java.util.Base64.
package com.iflytek.cloud.msc.util;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
