/*
 * Holds process-wide settings as public static fields that any code can read or reassign: feature
 * switches, a run counter, a storage-location switch and a speaker-mode switch. It also keeps the
 * version name and update notes as Chinese and English text.
 */
package com.syvivel.utils;

public final class AppFlags {
    public static boolean autoUpdateCheck = true;
    public static int runCount = 0;
    public static boolean logEnabled = true;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean notifyEnabled = true;
    public static boolean testMode = false;
    public static boolean firstRun = false;
    public static boolean forceUpdate = false;
    public static boolean betaFeatures = false;
    public static boolean debugMode = false;
    public static boolean useExternalFilesDir = false;
    public static boolean pnc560SpeakerMode = false;
    /**
     * Each field with the En suffix holds the English counterpart of the field just above it, so
     * change both together.
     */
    public static String versionName = "版本  006.1_50";
    public static String versionNameEn = "Version  006.1_50";
    public static String updateInfo = "更新信息：\n\n1. 优化UI交互体验;\n2. 适配较多类型终端；\n3. 修复若干已知bug；\n4. 支持基于http请求的组下推新方案；\n5. 更多细节等你发现.\n";
    public static String updateInfoEn = "Update info:\n\n1. optimized UI experience;\n2. match most terminals;\n3. resolved several known bugs;\n4. support the new plan of group push;\n5. more details waiting for you.\n";
}
