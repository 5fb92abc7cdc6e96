package com.syvivel.uastate;

import android.content.pm.ApplicationInfo;

import java.io.File;

/** Where a native library of the app lies. */
final class NativeLibraryPath {
    private NativeLibraryPath() {
    }

    static File resolveLibrary(ApplicationInfo info, String libName) {
        return new File(info.nativeLibraryDir, libName);
    }
}
