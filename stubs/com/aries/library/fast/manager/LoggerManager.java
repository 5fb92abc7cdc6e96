// Stand-in for FastLib (com.aries.library.fast), not the library itself: error logging through android.util.Log.
package com.aries.library.fast.manager;

import android.util.Log;

public class LoggerManager {

    private static final String TAG = "FastLib";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
