/*
 * Supplies the three lone-worker broadcast actions to the receiver that the superclass registers,
 * and turns each received broadcast into calls on every registered listener. A state-change
 * broadcast carries its state as an int extra; start and stop broadcasts are forwarded without
 * data.
 */
package com.dream.api.manager.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.LoneWorkerListener;
import com.dream.api.utils.LogUtil;

/**
 * 单独工作人员(LW-Lone Worker)接口实现类 {@link com.dream.api.infc.LoneWorkerManager}
 */
public class LoneWorkerManagerImpl_Business extends LoneWorkerManagerImpl_Default {
    /** LW 状态改变的广播*/
    public static final String ACTION_LONE_WORKER_STATE_CHANGED = "com.dream.ACTION_LONEWORKER_STATE_CHANGED";
    /** LW 开始的广播*/
    public static final String ACTION_LONE_WORKER_START="com.dream.ACTION_LONEWORKER_STARTED";
    /** LW 停止的广播*/
    public static final String ACTION_LONE_WORKER_STOP="com.dream.ACTION_LONEWORKER_STOPPED";
    /** LW 状态改变的广播中 携带状态值的 key*/
    public static final String KEY_EXTRA_STATE = "key_extra_state";

    @Override
    protected void addAction(IntentFilter filter) {
        // Runs from the superclass constructor before this class's instance fields are set, which
        // works because only static constants are read here.
        filter.addAction(ACTION_LONE_WORKER_STATE_CHANGED);
        filter.addAction(ACTION_LONE_WORKER_START);
        filter.addAction(ACTION_LONE_WORKER_STOP);

    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("action: " + action);
        // The actions are distinct strings, so at most one of the three independent checks matches
        // a broadcast; any other action is only logged.
        if (ACTION_LONE_WORKER_STATE_CHANGED.equals(action)) {
            // A state-change broadcast without the extra reaches listeners as state -1.
            int state = intent.getIntExtra(KEY_EXTRA_STATE, -1);
            for (LoneWorkerListener listener : mListeners) {
                listener.onStateChanged(state);
            }
        }
        if(ACTION_LONE_WORKER_START.equals(action)){
            for (LoneWorkerListener listener : mListeners) {
                listener.onLoneWorkerStarted();
            }
        }
        if(ACTION_LONE_WORKER_STOP.equals(action)){
            for (LoneWorkerListener listener : mListeners) {
                listener.onLoneWorkerStopped();
            }
        }
    }
}
