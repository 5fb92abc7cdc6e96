package com.syvivel.utils;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * The stack's log: each call goes to logcat when its level is within the level set (0 off .. 6 all,
 * as AppStorageManager keeps it: 1 error, 2 warning, 3 info, 4 debug, 5 verbose).
 */
public final class Logger {
    private static volatile int logLevel = 6;

    private Logger() {
    }

    public static void init(Context context) {
        setLogLevel(logLevel);
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLevel(int level) {
        setLogLevel(level);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    private static void print(int level, int priority, String tag, String msg, Throwable t) {
        if (level <= logLevel) {
            Log.println(priority, String.valueOf(tag), t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
        }
    }

    public static void e(String tag, String msg) {
        print(1, Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(1, Log.ERROR, tag, msg, t);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void w(String tag, String msg) {
        print(2, Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        print(2, Log.WARN, tag, msg, t);
    }

    public static void i(String tag, String msg) {
        print(3, Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable t) {
        infoWithError(tag, msg, t);
    }

    public static void infoWithError(String tag, String msg, Throwable t) {
        print(3, Log.INFO, tag, msg, t);
    }

    public static void d(String tag, String msg) {
        print(4, Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        print(4, Log.DEBUG, tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        d(tag, msg, t);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        d(tag, msg, t);
    }

    public static void b(String tag, String msg) {
        d(tag, msg);
    }

    public static void c(String tag, String msg) {
        d(tag, msg);
    }

    public static void v(String tag, String msg) {
        print(5, Log.VERBOSE, tag, msg, null);
    }

    /** The values, comma separated in brackets, for a log line. */
    public static String format(Object... values) {
        return Arrays.deepToString(values);
    }

    public static String formatArgs(Object... values) {
        return format(values);
    }

    public static String formatRemoval(Object... values) {
        return format(values);
    }

    public static String join(Object... values) {
        return format(values);
    }

    public static String describe(Object... values) {
        return format(values);
    }

    public static String toLogString(Object... values) {
        return format(values);
    }
}
