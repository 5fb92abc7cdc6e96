/*
 * Captures a call id and its TrunkingCallSession, plus the session's isinfo value, which is
 * sampled once when the event is built.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingCallSession;

public class FloorStateChangedCallbackEvent {
    int callId;
    TrunkingCallSession callSession;
    int isInfo;

    public FloorStateChangedCallbackEvent(int callId, TrunkingCallSession callSession) {
        this.callId = callId;
        this.callSession = callSession;
        // The value is read here rather than in the getter, so getIsInfo keeps this snapshot even
        // if the session later reports another value. A null session throws NullPointerException
        // at this line.
        isInfo = callSession.getIsinfo();
    }

    public int getCallId() {
        return callId;
    }

    public TrunkingCallSession getCallSession() {
        return callSession;
    }

    public int getIsInfo() {
        return isInfo;
    }
}
