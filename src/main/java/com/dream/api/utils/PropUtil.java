/*
 * Reads device identity and state from Android system properties. getDeviceMode returns the model
 * property, with one model-and-name pair given its own label, and isSupport, isCompatibleDevice
 * and the serial lookup all compare against it. isSupportMode compares against ClassUtil.getNbMode
 * instead. getDefaultCallTag maps an integer property to the call-mode suffix that ClassUtil uses
 * when no model matches.
 */
package com.dream.api.utils;

import android.dream.DreamInterfaceManager;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.dream.api.constant.Device;

import java.lang.reflect.Field;

public class PropUtil {

    /**
     * Both call-status getters return 0 when the property is absent or not a number.
     */
    public static int getDreamCallStatus(){
        return SystemProperties.getInt("sys.dmr.prop.in_nb_call",0);
    }

    public static int getThirdCallStatus(){
        return SystemProperties.getInt("sys.dmr.prop.in_poc_call",0);
    }

    public static String getDeviceMode() {
        String model = SystemProperties.get("ro.product.model", "");
        String name = SystemProperties.get("ro.product.name", "");
        LogUtil.d("getDeviceMode: currentDevice:"+model+",name:"+name);
        // Only this model-and-name pair gets its own label; every other device returns the raw
        // model, or an empty string when it is unset.
        if (model.equals("PNC380") && name.equals("msm8909_512")) {
            return "PNC380L";
        }
        return !TextUtils.isEmpty(model) ? model : "";
    }

    /**
     * On NB platforms the serial comes from one persist property, with a second as fallback.
     * Otherwise a radio property is read first and replaced for certain models, through a platform
     * interface where it exists. If that interface method is missing at runtime, NoSuchMethodError
     * drops back to reading the property directly. Unlisted models keep the radio value, and a
     * missing value gives an empty string.
     */
    public static String getDeviceSN() {
        String sn="";
        if (ClassUtil.isNB()){
            sn = SystemProperties.get("persist.dream.serialno", "");
            if (TextUtils.isEmpty(sn)){
                sn = SystemProperties.get("persist.sys.serialno", "");
            }
        }else {
            sn = SystemProperties.get("persist.radio.sn", "");
            if (getDeviceMode().equals("PNC550")){
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P){
                    sn = SystemProperties.get("sys.device.id", "");
                }else {
                    try {
                        sn = DreamInterfaceManager.getInstance().getSystemProperties("persist.radio.sn");
                    } catch (NoSuchMethodError e) {
                        LogUtil.e("NoSuchMethodError: getDeviceSN() ");
                        sn = SystemProperties.get("persist.radio.sn", "");
                    }
                }
            }else if (getDeviceMode().equals("PNC560") || getDeviceMode().equals("PNC460") || getDeviceMode().equals("ST-500R") || getDeviceMode().equals("ST-400R")){
                try {
                    String deviceMode = getDeviceMode();
                    sn = DreamInterfaceManager.getInstance().getSystemProperties("persist.sys.serialno");
                    LogUtil.d("DeviceMode: "+deviceMode+" getDeviceSN(): " + sn);
                } catch (NoSuchMethodError e) {
                    LogUtil.e("NoSuchMethodError: getDeviceSN() ");
                    sn = SystemProperties.get("persist.sys.serialno", "");
                }
            }
        }
        return sn;
    }

    /**
     * Each candidate is compared with a freshly read device mode; no candidates gives false, and a
     * null candidate throws NullPointerException.
     */
    public static boolean isSupport(String... mode) {
        for (String m : mode) {
            if (m.equals(getDeviceMode())) {
                return true;
            }
        }
        return false;
    }


    /**
     * getNbMode queries the DSP service again for every candidate.
     */
    public static boolean isSupportMode(String... mode) {
        for (String m : mode) {
            if (m.equals(ClassUtil.getNbMode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats every declared field of Device as a static String constant and returns true at the
     * first one equal to the device mode.
     */
    public static boolean isCompatibleDevice() {
        Field[] declaredFields = Device.class.getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                String value = (String) field.get(Device.class);
                if (getDeviceMode().equals(value)) {
                    return true;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static final int TYPE_PNC380 = 1;
    private static final int TYPE_PNC550 = 2;
    private static final int TYPE_PNC550_1 = 3;
    private static final int TYPE_PDC550 = 4;
    private static final int TYPE_NB = 5;
    private static final int TYPE_THIRD = 100;
    private static final int TYPE_DEFAULT = 0;

    /**
     * An absent property, or any value not listed below, gives Default.
     */
    public static String getDefaultCallTag() {
        String callTag;
        switch (SystemProperties.getInt("sys.dream.prop.default_call_tag", 0)) {
            case TYPE_PNC380:
                callTag = "PNC380";
                break;
            case TYPE_PNC550:
                callTag = "PNC550";
                break;
            case TYPE_PNC550_1:
                callTag = "PNC550_1";
                break;
            case TYPE_PDC550:
                callTag = "PDC550";
                break;
            case TYPE_NB:
                callTag = "NB";
                break;
            case TYPE_THIRD:
                callTag = "THIRD";
                break;
            case TYPE_DEFAULT:
            default:
                callTag = "Default";
                break;
        }
        return callTag;
    }
}
