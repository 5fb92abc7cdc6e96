package com.syvivel.callsupport;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Runtime permissions the stack checks before it uses a device. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasCameraPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
