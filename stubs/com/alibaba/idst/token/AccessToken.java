// Stand-in for the Alibaba NUI SDK's AccessToken (com.alibaba.idst.token), a vendor sign-in service that can't be
// had here: apply() gets no token, so the token stays empty and expired (not available).
package com.alibaba.idst.token;

import android.util.Log;

public final class AccessToken {
    private String token = "";
    private long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
    }

    public void apply() {
        Log.w("AccessToken", "Alibaba Cloud token service not available (stand-in)");
        token = "";
        expireTime = 0;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
