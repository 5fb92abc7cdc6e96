/*
 * Holds a private file path string that is set only through the constructor.
 */
package com.syvivel.pnaslibraryapi.callback;

public class InstallMicroApkCallbackEvent {
    private String apkPath;

    public InstallMicroApkCallbackEvent(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }
}
