/*
 * Base for man-down managers. Like the lone-worker base, its constructor registers one receiver
 * whose filter comes from the subclass's addAction and whose broadcasts go to onAnalysisBroadcast,
 * and it keeps the listener list that subclasses notify. The control and query methods here return
 * 0 or a config with every value 0, and they call no platform service. The mandownManager field is
 * not assigned in this class.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dream.MandownConfig;
import android.os.RemoteException;

import com.dream.api.bean.MandownConfigBean;
import com.dream.api.infc.MandownListener;
import com.dream.api.infc.MandownManager;
import com.dream.api.manager.SDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单兵跌倒管理
 */

abstract class MandownManagerImpl_Default implements MandownManager {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    protected List<MandownListener> mListeners = new ArrayList<>();
    protected Context mContext;
    public android.dream.MandownManager mandownManager;
    private MandownReceiver mandownReceiver;
    public static final String SERVICE_NAME = "mandown_service";

    public MandownManagerImpl_Default() {
        mContext = SDKManager.getApplicationContext();
        // addAction is reached from here through initReceiver, so subclass overrides run before
        // the subclass's own fields are initialized.
        initReceiver();
    }

    private void initReceiver() {
        if (mandownReceiver == null) {
            mandownReceiver = new MandownReceiver();
            IntentFilter intentFilter = new IntentFilter();
            addAction(intentFilter);
            mContext.registerReceiver(mandownReceiver, intentFilter);
        }
    }

    @Override
    public int startMandown(MandownConfigBean config) throws RemoteException {
        // Copies the four values from the SDK bean into the platform MandownConfig type, then
        // returns 0. A null config throws NullPointerException at the first read.
        MandownConfig mandownConfig = new MandownConfig();
        mandownConfig.preAlertTime = config.preAlertTime;
        mandownConfig.enterDelayTime = config.enterDelayTime;
        mandownConfig.exitDelayTime = config.exitDelayTime;
        mandownConfig.tiltAngle = config.tiltAngle;
        return 0;
    }

    @Override
    public int stopMandown() throws RemoteException {
        return 0;
    }

    @Override
    public MandownConfigBean getMandownConfig() throws RemoteException {
        // Returns a new bean on each call, with all four values set to 0.
        return new MandownConfigBean(0,0,0,0);
    }

    @Override
    public int resetMandown() throws RemoteException {
        return 0;
    }

    @Override
    public int getMandownStatus() throws RemoteException {
        return 0;
    }

    @Override
    public int isMandownEnabled() throws RemoteException {
        return 0;
    }

    @Override
    public void addMandownListener(MandownListener listener) {
        if (listener != null) {
            // Null listeners are skipped. A listener added twice is kept twice, and remove takes
            // out only one of the two entries.
            mListeners.add(listener);
        }
    }

    @Override
    public void removeMandownListener(MandownListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }


    /**
     * 添加过滤器的action
     *
     * @param intentFilter 过滤器
     */
    protected abstract void addAction(IntentFilter intentFilter);

    /**
     * 解析并处理广播的内容
     *
     * @param context 上下文
     * @param intent  广播内容
     */
    protected abstract void onAnalysisBroadcast(Context context, Intent intent);

    protected class MandownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands every broadcast that matches the subclass filter to the subclass handler.
            onAnalysisBroadcast(context, intent);
        }
    }

}
