package com.galsafen.im_middleware;

/**
 * The log tag of the IM library's foreground work.
 */
public class ForegroundCallbacks {
    public static final String TAG = "ForegroundCallbacks";
}
