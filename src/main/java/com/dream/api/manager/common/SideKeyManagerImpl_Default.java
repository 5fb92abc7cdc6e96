package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.manager.SDKManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Side keys reach the app as broadcasts: a subclass names their actions and turns each into callBackKey.
 */
abstract class SideKeyManagerImpl_Default implements SideKeyManager {
    protected Context mContext;
    protected List<SideKeyListener> mListeners = new CopyOnWriteArrayList<>();
    private SideKeyReceiver mSideKeyReceiver;

    SideKeyManagerImpl_Default() {
        mContext = SDKManager.getApplicationContext();
        if (mSideKeyReceiver == null) {
            mSideKeyReceiver = new SideKeyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            addAction(intentFilter);
            mContext.registerReceiver(mSideKeyReceiver, intentFilter);
        }
    }

    @Override
    public void addSideKeyListener(SideKeyListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeSideKeyListener(SideKeyListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    protected void callBackKey(int keyCode, int operation) {
        for (SideKeyListener l : mListeners) {
            l.unsolKeyStatus(keyCode, operation);
        }
    }

    /**
     * Adds the actions of the key broadcasts; runs from the constructor, so it may use constants only.
     */
    protected abstract void addAction(IntentFilter filter);

    protected abstract void dealReceiveData(Intent intent);

    protected class SideKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dealReceiveData(intent);
        }
    }
}
