/*
 * Gives typed access to the app-wide rows under udn "SettingData". Values are stored as text and
 * parsed on read, and a missing row or failed parse returns the caller's default.
 */
package com.syvivel.callsupport;

import android.text.TextUtils;

public final class SettingPrefs {

    /**
     * A missing row gives Integer.valueOf(null), which throws and is caught; "abc" also returns
     * defaultValue.
     */
    public static int getIntOrDefault(String key, int defaultValue) {

        try {
            return Integer.valueOf(SettingDataStore.getValue("SettingData",key));
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static String getStringOrDefault(String key, String defaultValue) {

        try {
            String record = SettingDataStore.getValue("SettingData",key);
            if(record != null){
                return record;
            }
        }catch (Exception e){
        }
        return defaultValue;
    }

    /**
     * Stored as "true" or "false" text.
     */
    public static void setBoolean(String key, boolean bool) {

        SettingDataStore.putValue("SettingData",key, Boolean.toString(bool));
    }

    public static boolean getBoolean(String key) {

        try {

            // Boolean.valueOf is true only for "true", ignoring case, so a missing row or any
            // other text gives false.
            return Boolean.valueOf(SettingDataStore.getValue("SettingData",key));
        }catch (Exception e){
            return false;
        }
    }

    /**
     * A missing or empty value returns defaultValue, but any non-empty text other than "true"
     * returns false; for example "yes" gives false even when defaultValue is true.
     */
    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {

        try {
            String record = SettingDataStore.getValue("SettingData",key);

            if(TextUtils.isEmpty(record))return defaultValue;

            return Boolean.valueOf(record);
        }catch (Exception e){
            return defaultValue;
        }
    }
}
