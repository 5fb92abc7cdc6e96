// Stand-in for the JPush SDK (cn.jpush), a vendor push service that can't be had here: no device is registered
// with it, so the registration id is empty (not available).
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
