/*
 * Reads two integer settings from Settings.Secure through a reflective call and reports each as a
 * boolean, using the application context taken from PnasApplicationUtil when the singleton is
 * first built.
 */
package com.syvivel.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

import java.lang.reflect.Method;

public class TerminalUtil {
    private static volatile TerminalUtil instance;

    public final Context context;

    private TerminalUtil() {
        PnasApplicationUtil appUtil = PnasApplicationUtil.getInstance();
        this.context = appUtil.getApplication();
    }

    /**
     * Invokes Settings.Secure.getIntForUser, which is not in the public SDK, with default 0 and
     * user 0; any reflection failure is logged and, like a non-Integer result, yields 0.
     */
    public static int getSecureInt(ContentResolver contentResolver, String key) {
        Object settingValue;
        int result = 0;
        try {
            Method getIntMethod = Settings.Secure.class.getMethod("getIntForUser", new Class[]{ContentResolver.class, String.class, Integer.TYPE, Integer.TYPE});
            Method method = getIntMethod;
            settingValue = method.invoke(null, new Object[]{contentResolver, key, Integer.valueOf(0), Integer.valueOf(0)});
        } catch (Exception e) {
            settingValue = null;
            e.printStackTrace();
        }
        if (settingValue instanceof Integer) {
            result = ((Integer) settingValue).intValue();
        }
        return result;
    }

    public static TerminalUtil getInstance() {
        if (instance == null) {
            synchronized (TerminalUtil.class) {
                if (instance == null) {
                    instance = new TerminalUtil();
                }
            }
        }
        return instance;
    }

    public final boolean isSecretAlarm() {
        int type = getSecureInt(this.context.getContentResolver(), "dream_emergency_alarm_type");
        Logger.warn("TerminalUtil", "isSecretAlarm type " + type);
        // Only the value 1 counts as on, so a failed read gives false.
        return type == 1;
    }

    public final boolean isHideMode() {
        int type = getSecureInt(this.context.getContentResolver(), "dream_hide_mode_status");
        Logger.warn("TerminalUtil", "isHideMode type " + type);
        return type == 1;
    }
}
