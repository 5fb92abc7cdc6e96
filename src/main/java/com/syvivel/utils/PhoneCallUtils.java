/*
 * Lazily finds, once per process, whether the device has a telephony radio and which activities
 * handle a privileged call intent, caching both in static fields returned by the public getters.
 * The first getter call triggers initCallInfo with its context; later calls ignore their context
 * and return the cached values.
 */
package com.syvivel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话呼叫工具类
 */

public final class PhoneCallUtils {

    /** 系统可用的所有电话呼叫 app 列表 */
    private static List<ResolveInfo> callActivities = null;

    private static ResolveInfo callResolveInfo = null;

    /** 是否是支持电话功能的设备 */
    private static boolean phoneCapable = false;
    private static boolean initialized = false;

    /**
     * 调用系统接口获取电话呼叫匹配的信息
     *
     * @param context Context
     * @param intentForCall 用于电话呼叫的 Intent
     * @return 电话呼叫匹配的信息列表
     */
    private static List<ResolveInfo> queryCallActivities(Context context, Intent intentForCall) {

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos;
        try {
            // MATCH_DEFAULT_ONLY keeps activities whose filters include CATEGORY_DEFAULT, and
            // GET_RESOLVED_FILTER fills each ResolveInfo's filter; a NullPointerException yields
            // an empty list.
            resolveInfos = pm.queryIntentActivities(intentForCall,
                    PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
        } catch (NullPointerException e) {
            resolveInfos = new ArrayList<>();
        }

        return resolveInfos;
    }

    /**
     * 返回当前系统是否支持电话功能。
     *
     * @param context Context
     * @return 返回当前系统是否支持电话功能
     */
    public static boolean isPhoneCapable(Context context) {
        if(!initialized) {
            initCallInfo(context);
        }
        return phoneCapable;
    }

    /**
     * 返回当前系统支持的电话 Activity 列表
     *
     * @param context Context
     * @return 当前系统支持的电话 Activity 列表
     */
    public static final List<ResolveInfo> getCallActivities(Context context) {
        if(!initialized) {
            initCallInfo(context);
        }
        return callActivities;
    }

    /**
     * 初始化电话呼叫信息，包括 {@link #phoneCapable}, {@link #callActivities}
     * @param context Context
     */
    private static void initCallInfo(Context context) {

        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any phone type other than PHONE_TYPE_NONE counts as phone capable.
        phoneCapable = manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;

        Intent intentForCall = new Intent("android.intent.action.CALL_PRIVILEGED");
        // Tel-scheme data lets the intent match dialer activities whose filters declare the tel
        // scheme.
        Uri.Builder uri = new Uri.Builder();
        uri.scheme("tel").appendPath("123");
        intentForCall.setData(uri.build());

        callActivities = queryCallActivities(context, intentForCall);
        PackageManager pm = context.getPackageManager();
        callResolveInfo = pm.resolveActivity(intentForCall, PackageManager.MATCH_DEFAULT_ONLY);
        // Set last, so an exception above leaves initialized false and the next getter call
        // retries.
        initialized = true;
    }
}
