/*
 * Tests the upper-cased Build.MODEL against fixed prefixes, so each check is a case-insensitive
 * prefix match.
 */
package com.syvivel.callsupport;

import android.os.Build;

public final class DeviceModels {

    public static boolean isPnc380() {
        return Build.MODEL.toUpperCase().startsWith("PNC380");
    }

    public static boolean isMsm8953Arm64() { return Build.MODEL.toUpperCase().startsWith("MSM8953 FOR ARM64");}

    /**
     * This prefix has a space before the digits.
     */
    public static boolean isPnc370() { return Build.MODEL.toUpperCase().startsWith("PNC 370");}

    public static boolean isTvz580() { return Build.MODEL.toUpperCase().startsWith("TVZ580");}

}
