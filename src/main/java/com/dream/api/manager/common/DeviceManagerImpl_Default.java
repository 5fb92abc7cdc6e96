/*
 * Reports device information. Model and serial come from PropUtil, the IMEI comes from the
 * platform TelephonyManager by reflection, and two feature checks parse the ro.build.dream.version
 * system property. The context is the SDK application context captured when the object is created.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;

import com.dream.api.infc.DeviceManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;

/**
 * 设备信息提供类的默认处理类
 */

class DeviceManagerImpl_Default implements DeviceManager {
    /**
     * Read once at construction, so SDKManager must already hold its application context before
     * this class is instantiated; getDeviceImei dereferences it.
     */
    protected Context mContext = SDKManager.getApplicationContext();

    @Override
    public String getCurrentDevice() {
        return PropUtil.getDeviceMode();
    }

    @Override
    public String getDeviceSN() {
        return PropUtil.getDeviceSN();
    }

    @Override
    public String getDeviceImei() {
        String imei = null;
        // getFirstImei is looked up by name at run time. A TelephonyManager without that method
        // ends in the catch below, which logs the error and leaves imei null.
        TelephonyManager manager = mContext.getSystemService(TelephonyManager.class);
        // 通过反射调用 TelephonyManager 的 getFirstImei 方法
        try {
            imei = (String) ClassUtil.reflectMethod(manager,"getFirstImei", null, null);
            LogUtil.d("getDeviceImei " + imei);
        } catch (NoSuchMethodException e) {
            LogUtil.e("NoSuchMethodError: " + e.getMessage());
        }
        return imei;
    }

    @Override
    public boolean isVersionAfterTwo() {
        // A null default is returned when the property is absent; false is returned then.
        // It also needs at least 7 characters; chars 5 and 6 are read as a number, for example
        // "xxxxx12..." gives 12 and returns true.
        String version = SystemProperties.get("ro.build.dream.version", null);
        if (version == null || version.length() < 7) {
            return false;
        }
        String substring = version.substring(5, 7);
        if (Integer.parseInt(substring) >= 10) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExistShelterMode() {
        // Returns false when the property is absent. Otherwise the characters at index 5 and 6 are
        // parsed as in isVersionAfterTwo, with 10 or more giving true.
        String version = SystemProperties.get("ro.build.dream.version", null);
        if (version == null) {
            return false;
        }
        String substring = version.substring(5, 7);
        if (Integer.parseInt(substring) >= 10) {
            return true;
        }
        return false;
    }

    @Override
    public int getDeviceType() {
        // This default always reports -1 instead of a specific device type.
        return -1;
    }
}
