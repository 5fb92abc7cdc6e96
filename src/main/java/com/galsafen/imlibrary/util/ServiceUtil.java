package com.galsafen.imlibrary.util;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtil {

    /**
     * @return whether a service of this app whose class has that simple name is running
     */
    public static boolean serviceIsLive(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }
}
