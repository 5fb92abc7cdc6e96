package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.MandownListener;
import com.dream.api.utils.LogUtil;

/**
 * Man-down reports arrive as broadcasts, like those of LoneWorkerManagerImpl_Business.
 */
class MandownManagerImpl_Business extends MandownManagerImpl_Default {
    public static final String ACTION_MANDOWN_STATE_CHANGED = "com.dream.ACTION_MANDOWN_STATE_CHANGED";
    public static final String ACTION_MANDOWN_START = "com.dream.ACTION_MANDOWN_STARTED";
    public static final String ACTION_MANDOWN_STOP = "com.dream.ACTION_MANDOWN_STOPPED";
    public static final String KEY_EXTRA_STATE = "key_extra_state";

    @Override
    protected void addAction(IntentFilter filter) {
        filter.addAction(ACTION_MANDOWN_STATE_CHANGED);
        filter.addAction(ACTION_MANDOWN_START);
        filter.addAction(ACTION_MANDOWN_STOP);
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("action: " + action);
        for (MandownListener listener : mListeners) {
            if (ACTION_MANDOWN_STATE_CHANGED.equals(action)) {
                listener.notifyMandownStateChange(intent.getIntExtra(KEY_EXTRA_STATE, -1));
            } else if (ACTION_MANDOWN_START.equals(action)) {
                listener.notifyMandownStarted();
            } else if (ACTION_MANDOWN_STOP.equals(action)) {
                listener.notifyMandownStopped();
            }
        }
    }
}
