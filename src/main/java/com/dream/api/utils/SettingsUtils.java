/*
 * Calls the hidden Settings.Secure.getIntForUser through reflection and returns def when the
 * method is missing, throws, or returns something other than an Integer.
 */
package com.dream.api.utils;

import android.content.ContentResolver;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 通过反射调用Settings的隐藏接口
 */
public class SettingsUtils {
    //android.provider.Settings.Secure.getIntForUser
    public static int getSecureIntForUser(ContentResolver cr, String name, int def, int userHandle) {
        int result = def;
        try {
            Class<?> c = Settings.Secure.class;
            Method m = c.getMethod("getIntForUser", ContentResolver.class, String.class, int.class, int.class);
            // The target is static, so the receiver passed to invoke is null.
            Object r = m.invoke(null, cr, name, def, userHandle);
            if (r instanceof Integer) result = (int) r;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
