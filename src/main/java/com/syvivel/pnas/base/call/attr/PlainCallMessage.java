/*
 * Call message whose accessors act like the inherited ones but are final, so no subclass can
 * override them.
 */
package com.syvivel.pnas.base.call.attr;

import com.syvivel.pnas.base.call.CallMessage;

public final class PlainCallMessage extends CallMessage {

    @Override
    public final int getCallId() {
        return callId;
    }

    @Override
    public final void setCallId(int callId) {
        this.callId = callId;
    }
}
