/*
 * Pairs a numeric call id with a TrunkingCallSession and hands both to a receiver through getters.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingCallSession;

public class CallStateChangedCallbackEvent {

    int callId;
    TrunkingCallSession callSession;

    /**
     * Neither argument is checked, so a null session is stored and later returned by
     * getCallSession.
     */
    public CallStateChangedCallbackEvent(int callId, TrunkingCallSession callSession) {
        this.callId = callId;
        this.callSession = callSession;
    }

    public int getCallId() {
        return callId;
    }

    public TrunkingCallSession getCallSession() {
        return callSession;
    }
}
