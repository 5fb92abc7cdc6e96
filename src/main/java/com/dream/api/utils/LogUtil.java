package com.dream.api.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "DreamSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void printException(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }
}
