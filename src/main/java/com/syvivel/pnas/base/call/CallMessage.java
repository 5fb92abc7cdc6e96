/*
 * Adds a public call identifier to the business message, which can be read directly or through
 * accessors that subclasses override.
 */
package com.syvivel.pnas.base.call;

import com.syvivel.pnas.base.BusinessMessageBase;

public class CallMessage extends BusinessMessageBase {

    public int callId;

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }
}
