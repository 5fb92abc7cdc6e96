/*
 * Hands out the manager implementation for each device feature. Device and battery managers are
 * built lazily once, wrapped by ProxyFactory and cached in fields. The side key, man-down and
 * lone-worker getters return a new anonymous subclass with empty hooks on every call, and the
 * remaining getters return a new default instance each time. In this class only the device and
 * battery fields are filled; subclasses can fill others, as CommonManagerImpl_Business does for
 * the side key, man-down and lone-worker fields.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.AccessoryManager;
import com.dream.api.infc.BatteryManager;
import com.dream.api.infc.CommonManager;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.LedVibrationManager;
import com.dream.api.infc.LoneWorkerManager;
import com.dream.api.infc.MandownManager;
import com.dream.api.infc.MdmManger;
import com.dream.api.infc.RadioManager;
import com.dream.api.infc.SettingManager;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.infc.TFCardManager;
import com.dream.api.infc.WidgetKeyManager;
import com.dream.api.utils.ProxyFactory;

/**
 * 通用的公共类
 *
 */

class CommonManagerImpl_Default  implements CommonManager {
    /**
     * Proxy caches for lazily created managers, each null until the getter that fills it first
     * runs.
     */
    protected AccessoryManager mAccessoryManager;
    protected BatteryManager mBatteryManager;
    protected DeviceManager mDeviceManager;
    protected LedVibrationManager mLedVibrationManager;
    protected SettingManager mSettingManager;
    protected SideKeyManager mSideKeyManager;
    protected TFCardManager mTFCardManager;
    /**
     * Fully qualified because the simple name would clash with java.lang.SecurityManager, which
     * every Java file imports implicitly.
     */
    protected com.dream.api.infc.SecurityManager mSecurityManager;
    protected RadioManager mRadioManager;
    protected MandownManager mandownManager;
    protected LoneWorkerManager mLoneWorkerManager;
    protected MdmManger mMdmManger;

    @Override
    public SideKeyManager getSideKeyManager() {
        // A new object on every call with both hooks left empty; no cached field is read or
        // written.
        return new SideKeyManagerImpl_Default() {
            @Override
            protected void addAction(IntentFilter filter) {

            }

            @Override
            protected void dealReceiveData(Intent intent) {

            }
        };
    }

    @Override
    public MandownManager getMandownManager() {
        // Each call constructs a new MandownManagerImpl_Default, whose constructor registers a
        // receiver with an IntentFilter that gets no actions here, so listeners added to it
        // receive no callbacks.
        return new MandownManagerImpl_Default() {
            @Override
            protected void addAction(IntentFilter filter) {

            }

            @Override
            protected void onAnalysisBroadcast(Context context, Intent intent) {

            }
        };
    }

    @Override
    public LoneWorkerManager getLoneWorkerManager() {
        // Same pattern as the man-down getter: each call registers one more receiver with an empty
        // filter and an empty handler.
        return new LoneWorkerManagerImpl_Default() {
            @Override
            protected void addAction(IntentFilter filter) {

            }

            @Override
            protected void onAnalysisBroadcast(Context context, Intent intent) {

            }
        };
    }

    @Override
    public DeviceManager getDeviceManager() {
        // Same double-checked creation as the business getters, locked on DeviceManager.class, so
        // every caller shares one proxied DeviceManagerImpl_Default.
        if (mDeviceManager == null) {
            synchronized (DeviceManager.class) {
                if (mDeviceManager == null) {
                    DeviceManagerImpl_Default deviceManagerImpl_default = new DeviceManagerImpl_Default();
                    mDeviceManager = ProxyFactory.newInstance().getProxyManager(deviceManagerImpl_default, DeviceManager.class);
                }
            }
        }
        return mDeviceManager;
    }

    @Override
    public LedVibrationManager getLedVibrationManager() {
        // Not cached: each call returns a separate instance, so state held by one is not seen
        // through the next.
        return new LedVibrationManagerImpl_Default();
    }

    @Override
    public AccessoryManager getAccessoryManager() {
        return new AccessoryManagerImpl_Default();
    }

    @Override
    public BatteryManager getBatteryManager() {
        // Cached like the device manager, but locked on BatteryManager.class.
        if (mBatteryManager == null){
            synchronized (BatteryManager.class){
                if (mBatteryManager == null){
                    BatteryManagerImpl batteryManagerImpl = new BatteryManagerImpl();
                    mBatteryManager = ProxyFactory.newInstance().getProxyManager(batteryManagerImpl, BatteryManager.class);
                }
            }
        }
        return mBatteryManager;
    }

    @Override
    public SettingManager getSettingManager() {
        return new SettingManagerImpl_Default();
    }

    @Override
    public TFCardManager getTFCardManager() {
        return new TFCardManagerImpl_Default();
    }

    @Override
    public com.dream.api.infc.SecurityManager getSecurityManager() {
        return new SecurityManagerImpl_Default();
    }

    @Override
    public RadioManager getRadioManager() {
        return new RadioManagerImpl_Default();
    }

    @Override
    public MdmManger getMdmManger() {
        return new MdmMangerImpl_Default();
    }

    @Override
    public WidgetKeyManager getWidgetKeyManager() {
        return new WidgetKeyManagerImpl_Default();
    }
}
