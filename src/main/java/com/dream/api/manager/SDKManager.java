package com.dream.api.manager;

import android.content.Context;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CommonManager;
import com.dream.api.infc.ConfigManager;
import com.dream.api.utils.ClassUtil;
import com.dream.api.utils.ProxyFactory;

/**
 * Entry of the radio SDK: init it with the application's context, then take the managers, each made once for the
 * model this runs on (see ClassUtil).
 */
public class SDKManager {
    private static Context sContext;
    private static CallManager sCallManager;
    private static CommonManager sCommonManager;
    private static ConfigManager sConfigManager;

    private SDKManager() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            sContext = app;
            sCallManager = null;
            sCommonManager = null;
            sConfigManager = null;
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static synchronized CallManager getCallManager() {
        if (sCallManager == null) {
            sCallManager = ProxyFactory.newInstance().getProxyManager(ClassUtil.getObject(ClassUtil.getCallManagerImplName()), CallManager.class);
        }
        return sCallManager;
    }

    public static synchronized CommonManager getCommonManager() {
        if (sCommonManager == null) {
            sCommonManager = ProxyFactory.newInstance().getProxyManager(ClassUtil.getObject(ClassUtil.getCommonManagerImplName()), CommonManager.class);
        }
        return sCommonManager;
    }

    public static synchronized ConfigManager getConfigManager() {
        if (sConfigManager == null) {
            sConfigManager = ProxyFactory.newInstance().getProxyManager(new ConfigManagerImpl_Default(), ConfigManager.class);
        }
        return sConfigManager;
    }
}
