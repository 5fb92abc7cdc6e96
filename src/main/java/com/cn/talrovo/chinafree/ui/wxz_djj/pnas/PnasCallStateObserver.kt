/*
 * Process-wide listener for PNAS call-state events: ringing opens the chat screen, and every event
 * with a session resets the shared timer start.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.pnas

import androidx.lifecycle.Observer
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent

internal object PnasCallStateObserver : Observer<CallStateChangedCallbackEvent> {

    override fun onChanged(it: CallStateChangedCallbackEvent?) {
        if (it?.callSession == null) return
        when (it.callSession.callState) {
            2 -> PnasChatActivity.start()// 响铃
        }
        // Only the in-call state gets a start timestamp; every other state posts 0, which hides
        // the timer on the chat screen.
        when (it.callSession.callState) {
            5 -> PnasChatActivity.startTime.postValue(
                System.currentTimeMillis()
            )// 通话中
            else -> PnasChatActivity.startTime.postValue(0L)
        }
    }
}
