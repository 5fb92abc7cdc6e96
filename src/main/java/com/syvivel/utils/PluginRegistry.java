package com.syvivel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The codec and video plug-ins installed on the device: receivers of a plug-in action whose
 * meta-data names the native library and its init and destroy functions.
 */
public final class PluginRegistry {

    public static final class PluginInfo {
        public String path;
        public String initName;
        public String destroyName;
    }

    private PluginRegistry() {
    }

    /** The plug-ins registered for the action, by component name. */
    public static Map<String, PluginInfo> getPlugins(Context context, String action) {
        Map<String, PluginInfo> plugins = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent(action), PackageManager.GET_META_DATA);
        for (ResolveInfo ri : receivers) {
            if (ri.activityInfo == null || ri.activityInfo.metaData == null) {
                continue;
            }
            Bundle meta = ri.activityInfo.metaData;
            ApplicationInfo app = ri.activityInfo.applicationInfo;
            PluginInfo info = new PluginInfo();
            String lib = meta.getString("lib_name");
            info.path = lib == null ? null : new File(app.nativeLibraryDir, lib).getAbsolutePath();
            info.initName = meta.getString("init_factory");
            info.destroyName = meta.getString("deinit_factory");
            plugins.put(ri.activityInfo.packageName + "/" + ri.activityInfo.name, info);
        }
        return plugins;
    }
}
