/*
 * Stores per-user settings in SettingDataStore under the current udn. The udn is cached in a
 * static field and persisted under "Current_Udn" in the app-wide "SettingData" rows. Every
 * accessor calls getUdn first; when it is empty, setters write nothing and getters return their
 * default, false, 0 or null.
 */
package com.syvivel.callsupport;

import android.text.TextUtils;

import com.syvivel.utils.Logger;

public final class UserSettings {

    /**
     * Memory cache of the current udn; getUdn refills it from storage whenever it is null or
     * empty.
     */
    private static String udn;

    /**
     * Clears only the cache, so the next getUdn reloads the stored "Current_Udn".
     */
    public static void clearUdn() {
        udn = null;
    }

    /**
     * An empty newUdn is cached but not persisted, so the next getUdn reloads the previously
     * stored udn.
     */
    public static void setUdn(String newUdn) {
        if (TextUtils.isEmpty(newUdn) == false) {
            SettingDataStore.putValue("SettingData", "Current_Udn", newUdn);
        }
        udn = newUdn;
        Logger.debug("UserData", "setUdn:" + newUdn);
    }

    public static void setIntSetting(String key, int data) {
        if (!TextUtils.isEmpty(getUdn())) {
            SettingDataStore.putValue(getUdn(), key, Integer.toString(data));
        }
    }

    public static void setStringSetting(String key, String data) {
        if (!TextUtils.isEmpty(getUdn())) {
            SettingDataStore.putValue(getUdn(), key, data);
        }
    }

    public static void setBooleanSetting(String key, boolean data) {
        if (!TextUtils.isEmpty(getUdn())) {
            SettingDataStore.putValue(getUdn(), key, Boolean.toString(data));
        }
    }

    /**
     * A missing row or non-numeric value returns defaultValue.
     */
    public static int getIntOrDefault(String key, int defaultValue) {

        if (!TextUtils.isEmpty(getUdn())) {
            try {
                return Integer.valueOf(SettingDataStore.getValue(getUdn(), key));
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns "" when nothing is stored, which makes the per-user accessors fall back to their
     * defaults.
     */
    public static String getUdn() {
        if(TextUtils.isEmpty(udn)){
            udn = SettingPrefs.getStringOrDefault("Current_Udn","");
        }
        return udn;
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        if (!TextUtils.isEmpty(getUdn())) {
            try {
                String record = SettingDataStore.getValue(getUdn(), key);
                if (record != null) {
                    return record;
                }
            } catch (Exception e) {
            }
            return defaultValue;
        } else {
            return defaultValue;
        }
    }

    /**
     * A missing row gives Boolean.valueOf(null), which is false.
     */
    public static boolean getBooleanSetting(String key) {

        if (!TextUtils.isEmpty(getUdn())) {
            try {

                return Boolean.valueOf(SettingDataStore.getValue(getUdn(), key));
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Empty or missing values return false before parsing; otherwise the value is true only for
     * "true", ignoring case.
     */
    public static boolean getBooleanStrict(String key) {

        if (!TextUtils.isEmpty(getUdn())) {
            try {
                String record = SettingDataStore.getValue(getUdn(), key);
                if (TextUtils.isEmpty(record)) return false;

                return Boolean.valueOf(record);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for a missing row, unparseable text or no current udn.
     */
    public static int getIntSettingOrZero(String key) {

        if (!TextUtils.isEmpty(getUdn())) {
            try {

                return Integer.valueOf(SettingDataStore.getValue(getUdn(), key));
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the stored text as-is, or null when there is no row or no current udn.
     */
    public static String getRawSetting(String key) {
        if (!TextUtils.isEmpty(getUdn())) {
            try {

                return SettingDataStore.getValue(getUdn(), key);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

}
