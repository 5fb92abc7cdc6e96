/*
 * Answers device-dependent questions from platform state: the CPU ABI, the SDK level, the screen
 * size class, the subscriber id, and whether Build.MODEL matches one of several fixed model names.
 * Values that may be absent are read by reflection and fall back to fixed defaults. Each model
 * check only reads Build.MODEL and, in most cases, writes a debug log line.
 */
package com.syvivel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * Device compatibility helpers.
 */
public final class DeviceCompat {

    /**
     * Reads Build.CPU_ABI by reflection. If the field is missing or unreadable, it returns armeabi
     * instead of failing.
     */
    public static String getCpuAbi() {
        try {
            Field field = Build.class.getField("CPU_ABI");
            return field.get(null).toString();
        } catch (Exception e) {
            Logger.warn("Compat", "Announce to be android 1.6 but no CPU ABI field", e);
            return "armeabi";
        }
    }

    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    /**
     * screenLayout is read by reflection and masked down to its size bits. If that fails the value
     * stays 0, which is neither large nor xlarge, so the result is false. Only the large and
     * xlarge sizes return true.
     */
    public static boolean isLargeScreen(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int screenLayout = 0;
        try {
            Field field = Configuration.class.getDeclaredField("screenLayout");
            screenLayout = field.getInt(config) & Configuration.SCREENLAYOUT_SIZE_MASK;
        } catch (Exception e) {
            // Do nothing
        }
        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;
            default://Do nothing for others
        }
        return false;
    }

    /**
     * On SDK 29 and above, the subscriber id comes from a getDefaultImsi method looked up by
     * reflection on the runtime TelephonyManager class; below 29 the public getSubscriberId is
     * used. A reflection or permission failure is logged and leaves the empty string. Whatever the
     * platform call returns, including null, is passed through unchanged.
     */
    public static String getImsi(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = "";
        if (isSdkAtLeast(29)) {//android 10 get imsi
            try {
                java.lang.reflect.Method method = telephonyManager.getClass().getMethod("getDefaultImsi");
                imsi = (String) method.invoke(telephonyManager);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.error("Compat", "Android 10 get imsi failure!");
                e.printStackTrace();
            }
            Logger.debug("Compat", "imsi read");
        } else {//before android 10 get imsi
            try {
                imsi = telephonyManager.getSubscriberId();
                Logger.error("Compat", "getIMSI done");
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return imsi;
    }

    public static boolean isDualTerminal() {
        // The build flag overrides model detection completely.
        if (BuildConfig.BAN_DUAL) {
            Logger.debug("Compat", "BanDualMode");
            return false;
        }
        Logger.debug("uvc", "Model: " + Build.MODEL + ", isDualTerminal PDC760: " + "PDC760".equalsIgnoreCase(Build.MODEL));
        // The exact names are compared ignoring case, but the prefix test is case-sensitive.
        return "G2.0".equalsIgnoreCase(Build.MODEL)
            || "PDC760".equalsIgnoreCase(Build.MODEL)
            || "PTC760".equalsIgnoreCase(Build.MODEL)
            || "PDC680".equalsIgnoreCase(Build.MODEL)
            || "PTC680".equalsIgnoreCase(Build.MODEL)
            || "PDM680".equalsIgnoreCase(Build.MODEL)
            || (Build.MODEL.startsWith("CHP-880"));
    }

    public static boolean isPnc380() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is PNC380: " + "PNC380".equalsIgnoreCase(Build.MODEL));
        return "PNC380".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isMnc360() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is MNC360: " + "MNC360".equalsIgnoreCase(Build.MODEL));
        return "MNC360".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isMnc360N() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is MNC360 N: " + "MNC360 N".equalsIgnoreCase(Build.MODEL));
        return "MNC360 N".equalsIgnoreCase(Build.MODEL);
    }


    public static boolean isPnc360S() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is PNC360S: " + "PNC360S".equalsIgnoreCase(Build.MODEL));
        return "PNC360S".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isPnc460() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is PNC460: " + "PNC460".equalsIgnoreCase(Build.MODEL));
        return "PNC460".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isPnc370() {
        Logger.debug("Compat", "Model: " + Build.MODEL + ", is PNC 370: " + "PNC 370".equalsIgnoreCase(Build.MODEL));
        return "PNC 370".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * These checks are case-sensitive substring matches, so a model containing any of the suffixed
     * names also satisfies isWkwy.
     */
    public static boolean isWkwy() {
        Logger.debug("Compat", " isWKWY:" + Build.MODEL);
        return Build.MODEL.contains("WKWY");
    }

    public static boolean isWkwyK1() {
        Logger.debug("Compat", " isWKWY-K1:" + Build.MODEL);
        return Build.MODEL.contains("WKWY-K1");
    }

    public static boolean isWkwyK3Nfc() {
        Logger.debug("Compat", " isWKWY-K3:" + Build.MODEL);
        return Build.MODEL.contains("WKWY-K3");
    }

    public static boolean isWkwyK2() {
        Logger.debug("Compat", " isWKWY-K2:" + Build.MODEL);
        return Build.MODEL.contains("WKWY-K2");
    }

    /**
     * Unlike the other model checks, this one writes no log line.
     */
    public static boolean isPnc560() {
        return "PNC560".equalsIgnoreCase(Build.MODEL);
    }

}
