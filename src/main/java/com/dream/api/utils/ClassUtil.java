/*
 * Builds manager class names from device and mode strings and creates the managers by reflection.
 * getObject first tries the exact name, then the part before the first underscore plus NB or
 * Business, then that part plus Default, and throws SDKException when none can be built. The name
 * getters append a suffix from getNbMode (the current DSP net mode), getDeviceMode or getCallMode
 * (the model property adjusted by platform checks). isNB and isPDC550 detect the platform by
 * whether specific classes load. A single static NbKeyListener is stored and returned only on NB
 * platforms.
 */
package com.dream.api.utils;

import android.dsp.proxy.DspManager;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.dream.api.manager.SDKManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassUtil {
    private ClassUtil() {

    }

    private static final String NB = "NB";
    private static final String BUSINESS = "Business";
    private static final String DEFAULT = "Default";

    /**
     * Example: if a name ending in _NB_Tftsb_TMO does not load, splitting at underscores keeps the
     * class path before the first one. The next tries are then that path plus _NB (or _Business),
     * followed by that path plus _Default.
     */
    public static Object getObject(String managerImpl) {
        Object subObject = getReflectObject(managerImpl);
        if (subObject == null) {
            //if subManager is not exist,we use common managerImpl.
            String[] splitImpl = managerImpl.split("_");
            String simpleImpl = splitImpl[0] + "_";
            //Firstly, use nb or business mod.
            String secondImpl = simpleImpl + ((isNB()) ? NB : BUSINESS);
            Object secondObject = getReflectObject(secondImpl);
            if (secondObject == null) {
                //Secondly, use default mod.
                String defaultImpl = simpleImpl + DEFAULT;
                Object defaultObject = getReflectObject(defaultImpl);
                if (defaultObject == null) {
                    throw new SDKException("Not support this Manager !");
                }
                LogUtil.d("getObject defaultObject:"+defaultObject);
                return defaultObject;
            }
            LogUtil.d("getObject secondObject:"+secondObject);
            return secondObject;
        }


        LogUtil.d("getObject subObject:"+subObject);
        return subObject;
    }

    /**
     * Needs a no-argument constructor of any visibility, since setAccessible opens private ones. A
     * missing class returns null silently, and other reflection failures are logged and also
     * return null, so getObject moves on to the next candidate either way.
     */
    private static Object getReflectObject(String className) {
        try {
            Class<?> aClass = Class.forName(className);
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance();
        } catch (ClassNotFoundException e) {
            // class not present, caller falls back
        } catch (IllegalAccessException e) {
            LogUtil.printException(e);
        } catch (InstantiationException e) {
            LogUtil.printException(e);
        } catch (NoSuchMethodException e) {
            LogUtil.printException(e);
        } catch (InvocationTargetException e) {
            LogUtil.printException(e);
        }
        return null;
    }

    public static String getSmsManagerImplName() {
        String managerImplType;
        // With an empty getNbMode result the name ends in a bare underscore, which does not load,
        // so getObject falls back to the NB or Business class and then Default.
        managerImplType = "com.dream.api.manager.data.SmsManagerImpl" + "_" + ClassUtil.getNbMode();
        return managerImplType;
    }

    public static String getShortDataManagerImplName() {
        String managerImplType;
        managerImplType = "com.dream.api.manager.data.ShortDataManagerImpl" + "_" + ClassUtil.getNbMode();
        return managerImplType;
    }

    public static String getCommonManagerImplName() {
        String managerImplType;
        managerImplType = "com.dream.api.manager.common.CommonManagerImpl" + "_" + ClassUtil.getDeviceMode();
        return managerImplType;
    }

    public static String getCallManagerImplName() {
        String managerImplType;
        managerImplType = "com.dream.api.manager.call.CallManagerImpl" + "_" + ClassUtil.getCallMode();
        return managerImplType;
    }

    /**
     * Starts from the model property with a few model-specific renames. On NB or PDC550 platforms
     * the class checks replace the model entirely, and an empty model otherwise stays empty.
     */
    private static String getDeviceMode() {
        String model = SystemProperties.get("ro.product.model", "");
        if ("PNC550".equals(model) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            model = "PNC550_1";
        }
        if (model.startsWith("PNC380")) {
            model = "PNC380";
        }
        if (isNB()) {
            model = NB;
        } else if (isPDC550()) {
            model = "PDC550";
        }
        LogUtil.d("getDeviceMode: " + model);
        return model;
    }

    /**
     * Each if assigns on its own, so a later match overrides an earlier one, and several distinct
     * models share one suffix. The NB and PDC550 checks run last and override any model match. A
     * model with no match falls back to PropUtil.getDefaultCallTag.
     */
    private static String getCallMode() {
        String mode = "";
        String model = SystemProperties.get("ro.product.model", "");
        if ("PNC550".equals(model)) {
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                mode = "PNC550_1";
            } else {
                mode = "PNC550";
            }
        }
        if ("PNC560".equals(model)) {
            mode = "PNC560";
        }
        if ("PNC460".equals(model)) {
            mode = "PNC560";
        }
        if ("ST-500R".equals(model)) {
            mode = "PNC560";
        }
        if ("ST-400R".equals(model)) {
            mode = "PNC560";
        }
        if ("MNC360".equals(model)) {
            mode = "MNC360";
        }
        if ("PNC370SE".equals(model) || "PNC360S".equals(model) || "POC868".equals(model) || "RPC 360s".equals(model)) {
            mode = "PNC360S";
        }
        if (model.startsWith("PNC380")) {
            mode = "PNC380";
        }
        if (isNB()) {
            mode = NB;
        } else if (isPDC550()) {
            mode = "PDC550";
        }
        if (TextUtils.isEmpty(mode)) {
            mode = PropUtil.getDefaultCallTag();
            LogUtil.e("this device is not compatible, use default callMode");
        }
        LogUtil.d("getCallMode: " + "callMode:" + mode + ",mode:" + model);
        return mode;
    }

    public static String getNbMode() {
        String nbMode = "";
        // Without the dsp_service system service, or with a DSP type other than 0 or 1, the result
        // is empty. An unknown mode number within a known type also gives an empty string.
        DspManager dspManager = (DspManager) SDKManager.getApplicationContext().getSystemService("dsp_service");
        if (dspManager == null) {
            return nbMode;
        }

        if (dspManager.getDspType() == 0) {
            int ensMode = dspManager.getEnsManager().getCurrentMode();
            LogUtil.d("getNbMode ensMode: " + ensMode);
            if (ensMode == 0) {
                nbMode = "NB_Ens_C";
            } else if (ensMode == 1) {
                nbMode = "NB_Ens_T";
            } else if (ensMode == 2) {
                nbMode = "NB_Ens_MPT";
            }
            return nbMode;
        }else if(1 == dspManager.getDspType()){
            int tftsbMode = dspManager.getTftsbManager().getTftsbConfigurationManager().getTftsbNetMode();
            LogUtil.d("getNbMode tftsbMode: " + tftsbMode);
            if (tftsbMode == 0){
                nbMode = "NB_Tftsb_TMO";
            } else if (tftsbMode == 1){
                nbMode = "NB_Tftsb_DMO";
            } else if (tftsbMode == 2){
                nbMode = "NB_Tftsb_Repeater";
            } else if (tftsbMode == 3){
                nbMode = "NB_Tftsb_Gateway";
            }
            return nbMode;
        }
        LogUtil.d("getNbMode: " + nbMode);
        return nbMode;
    }

    /**
     * Looks only at methods declared on the instance's own class, not inherited ones, and does not
     * call setAccessible. A missing method throws NoSuchMethodException to the caller. Access and
     * invocation failures are logged and return null, the same value a void method returns.
     */
    public static Object reflectMethod(Object instance, String methodName, Class<?>[] parameterTypes, Object[] args) throws NoSuchMethodException {
        try {
            Method getSimpleIndicatorMethod = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            return getSimpleIndicatorMethod.invoke(instance, args);
        } catch (IllegalAccessException e) {
            LogUtil.printException(e);
        } catch (InvocationTargetException e) {
            LogUtil.printException(e);
        }
        return null;
    }

    /**
     * A single shared slot: setting a listener replaces the previous one, and it is never written
     * off NB.
     */
    private static NbKeyListener listener;

    public interface NbKeyListener {
        /**
         * Called on an NB key event.
         */
        void onNbKeyEvent(int action, int keyCode);
    }

    /**
     * Calls on non-NB platforms are ignored, and the getter below returns null there.
     */
    public static void setNbKeyListener(NbKeyListener listener) {
        if (!isNB()) {
            return;
        }
        ClassUtil.listener = listener;

    }

    public static NbKeyListener getNbKeyListener() {
        if (!isNB()) {
            return null;
        }
        return listener;
    }


    public static boolean hasReflectClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Like reflectMethod, it finds only methods declared on the instance's own class.
     */
    public static boolean hasReflectMethod(Object instance, String methodName, Class<?>[] parameterTypes) {
        try {
            instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Every call repeats the two Class.forName lookups; both classes must load for the result to
     * be true.
     */
    public static boolean isNB() {
        return hasReflectClass("android.dsp.proxy.DspManager")
                && hasReflectClass("android.dsp.proxy.CommonManager");
    }

    public static boolean isPDC550() {
        return hasReflectClass("android.dsp.DspManager")
                && hasReflectClass("android.dsp.common.CommonManager");
    }

}
