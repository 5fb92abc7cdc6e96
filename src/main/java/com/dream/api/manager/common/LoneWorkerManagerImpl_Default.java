/*
 * Base for lone-worker managers. It holds the listener list and, when constructed, registers one
 * BroadcastReceiver whose actions come from the subclass's addAction and whose broadcasts go to
 * the subclass's onAnalysisBroadcast. The control and query methods here are stubs that return
 * false or 0 or do nothing. A subclass that overrides only the two hooks can therefore report
 * events, but it cannot start, stop or query lone-worker mode.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import com.dream.api.bean.LoneWorkerConfig;
import com.dream.api.infc.LoneWorkerListener;
import com.dream.api.infc.LoneWorkerManager;
import com.dream.api.manager.SDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独工作人员 (LW-Lone Worker)接口实现类 {@link LoneWorkerManager}
 */

abstract class LoneWorkerManagerImpl_Default implements LoneWorkerManager {
    private static final String TAG = "LoneWorkerManagerImpl_D";
    protected Context mContext;
    /**
     * Listeners are kept in registration order, and a listener added twice is called twice for
     * each event.
     */
    protected List<LoneWorkerListener> mListeners = new ArrayList<>();
    private LoneWorkerReceiver mLoneWorkerReceiver;

    public LoneWorkerManagerImpl_Default() {
        // The context must be set before initReceiver, which registers the receiver through it.
        mContext = SDKManager.getApplicationContext();
        initReceiver();
    }

    private void initReceiver() {
        if (mLoneWorkerReceiver == null) {
            mLoneWorkerReceiver = new LoneWorkerReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // addAction is an overridable call made from the constructor, so a subclass override
            // runs before that subclass's own field initializers and should read only static
            // values or its parameter.
            addAction(intentFilter);
            mContext.registerReceiver(mLoneWorkerReceiver, intentFilter);
        }
    }

    @Override
    public boolean start(LoneWorkerConfig config) throws RemoteException , IllegalArgumentException, NullPointerException {
        // Stub that always reports failure and ignores config.
        return false;
    }

    @Override
    public boolean stop() throws RemoteException {
        return false;
    }

    @Override
    public int getState() throws RemoteException{
        return 0;
    }

    @Override
    public void freeze(int status) throws RemoteException, IllegalArgumentException {

    }

    @Override
    public int isFreezed() throws RemoteException {
        return 0;
    }

    @Override
    public int isStarted() throws RemoteException {
        return 0;
    }

    @Override
    public void setMenuVisibility(int menuVisible) throws RemoteException, IllegalArgumentException {

    }

    @Override
    public int isMenuVisible() throws RemoteException {
        return 0;
    }

    @Override
    public void notifyPocIncallState(int inCallState) throws RemoteException, IllegalArgumentException {

    }

    @Override
    public void registerCallback(LoneWorkerListener callback) throws RemoteException {
        // Null callbacks are not stored, so the subclass's broadcast loops never call a null
        // listener.
        if (callback != null) {
            mListeners.add(callback);
        }
    }

    @Override
    public void unregisterCallback(LoneWorkerListener callback) throws RemoteException {
        if (callback != null) {
            // remove drops only the first equal entry, so a listener registered twice needs two
            // calls to be removed entirely.
            mListeners.remove(callback);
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

    protected class LoneWorkerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards every broadcast matched by the subclass's filter. With the two-argument
            // registerReceiver used above, this runs on the main thread.
            onAnalysisBroadcast(context, intent);
        }
    }

}
