/*
 * Debug listener on the default EventBus that logs the call-log and conversation lists whenever
 * their database-changed events arrive. It registers itself only when `getInstance` first
 * constructs it, so nothing is logged before that call. It is never unregistered.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;

import com.syvivel.api.TrunkingCallLog;
import com.syvivel.pnaslibraryapi.callback.CallLogConversationDataBaseChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.ConversationDataBaseChangedCallbackEvent;
import com.syvivel.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Test {
    protected static final String TAG = "Test";
    private static volatile Test instance;
    private Context context;

    private Test() {
        context = PnasApplicationUtil.getInstance().getApplication();
        // Registering in the private constructor means the singleton is subscribed exactly once
        // per process.
        EventBus.getDefault().register(this);
    }

    public static Test getInstance() {
        // 双重校验锁
        if (instance == null) {
            synchronized (Test.class) {
                if (instance == null) {
                    instance = new Test();
                }
            }
        }
        return instance;
    }

    /**
     * `ThreadMode.MAIN` makes EventBus deliver this on the main thread, so the list queries below
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallLogConversationDataBaseChangedCallbackEvent(CallLogConversationDataBaseChangedCallbackEvent event) {
        Logger.debug(TAG, "onCallLogConversationDataBaseChangedCallbackEvent()" + PnasCallLogUtil.getInstance().getCallLogConversationList().toString());
        // Logs each call-log entry together with the sound record that `PnasCallLogUtil` returns
        // for it.
        for (TrunkingCallLog callLog : PnasCallLogUtil.getInstance().getCallLogConversationList()) {
            Logger.debug(TAG, "getCallSoundRecord callLog:" + callLog.toString() + ", callSoundRecord:" + PnasCallLogUtil.getInstance().getCallSoundRecord(callLog).toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationDataBaseChangedCallbackEvent(ConversationDataBaseChangedCallbackEvent event) {
        Logger.info(TAG, "onConversationDataBaseChangedCallbackEvent:" + PnasConversationUtil.getInstance().getConversationList().toString());
    }
}
