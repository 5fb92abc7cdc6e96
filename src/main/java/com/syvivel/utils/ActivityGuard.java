/*
 * Holds one process-wide set of gating state that ActivityLifecycleListener reads and changes on
 * each activity creation: the stack of live activities, the login flag and the two class lists
 * that decide which new activities get finished. isMainProcess is a separate check of whether the
 * calling process runs under the package name.
 */
package com.syvivel.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityGuard {
    private final String tag = "SafeActivityUtil";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ActivityGuard instance;

    /**
     * Stack of live activities collected by ActivityLifecycleListener.
     */
    public final Stack<Activity> activityStack;
    public boolean enabled;
    /**
     * Set true by the listener once a login is seen; nothing in the listener clears it again.
     */
    boolean loginChecked;

    public boolean lastUIExceptionFlag = false;

    public Class<? extends Activity>[] allowedActivities = null;

    public Class<? extends Activity>[] uiExceptionActivities = null;

    private ActivityGuard() {
        activityStack = new Stack<Activity>();
    }

    public static ActivityGuard getInstance() {
        if (instance == null) {
            synchronized (ActivityGuard.class) {
                if (instance == null) {
                    instance = new ActivityGuard();
                }
            }
        }
        return instance;
    }

    public static boolean isMainProcess(Context context) {
        if (null == context) {
            return false;
        }
        // Finds the running process whose pid equals this one and returns true only when its name
        // equals the package name; no match gives false.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (null != manager) {
            for (ActivityManager.RunningAppProcessInfo process : manager
                    .getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName.equals(context.getPackageName());
                }
            }
        }
        return false;
    }
}
