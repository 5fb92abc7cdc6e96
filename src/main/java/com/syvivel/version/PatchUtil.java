/*
 * Builds a new APK by applying a patch file to the installed app's own APK through a native
 * routine. The routine comes from the version_bspatch library, which is loaded when the class
 * initializes.
 */
package com.syvivel.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;

public class PatchUtil {
    static {
        System.loadLibrary("version_bspatch");
    }
    
    public static native int applyPatchToApk(String oldApkPath, String newApkPath, String patchPath);

    public static int applyPatchToOwn(Context context, String newApkPath, String patchPath) throws IOException {
        ApplicationInfo app = context.getApplicationInfo();
        File oldApkFile = new File(app.sourceDir);
        String oldApkPath = app.sourceDir;

        Logger.debug("Version", "applyPatchToOwn\n" + "old apk:" + oldApkPath + "\n" +
                "patch:" + patchPath + "\n" +
                "newApkPath:" + newApkPath);

        // If the installed APK is missing or unreadable, -1 is returned without calling native
        // code; otherwise the native result is passed through.
        if (oldApkFile.exists() && oldApkFile.canRead()) {
            return applyPatchToApk(oldApkPath, newApkPath, patchPath);
        } else {
            return -1;
        }
    }
}
