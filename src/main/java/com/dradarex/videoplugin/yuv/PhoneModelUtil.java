/*
 * Detects specific device models by checking whether the upper-cased Build.MODEL starts with a
 * fixed prefix, logging the model on each check.
 */
package com.dradarex.videoplugin.yuv;

import android.os.Build;
import android.util.Log;

public class PhoneModelUtil {
    public static boolean isPnc380() {
        logModel();
        return Build.MODEL.toUpperCase().startsWith("PNC380");
    }

    public static boolean isMsm8953() {
        logModel();
        return Build.MODEL.toUpperCase().startsWith("MSM8953 FOR ARM64");
    }

    public static boolean isTvz580() {
        logModel();
        return Build.MODEL.toUpperCase().startsWith("TVZ580");
    }

    private static void logModel() {
        Log.d("PhoneModelUtil", "Model is " + Build.MODEL);
    }
}
