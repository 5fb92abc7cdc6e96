/*
 * Call message that carries a byte widened to an unsigned int next to the call id.
 */
package com.syvivel.pnas.base.call.attr;

import com.syvivel.pnas.base.call.CallMessage;

public final class UnsignedCallMessage extends CallMessage {

    public int unsignedValue;

    @Override
    public final int getCallId() {
        return callId;
    }

    public final void setUnsignedValue(byte unsignedValue) {
        // Masking drops the sign extension, so (byte)0xC8, which is -56, is stored as 200; the
        // result is always in 0..255.
        this.unsignedValue = unsignedValue & 0xFF;
    }

    @Override
    public final void setCallId(int callId) {
        this.callId = callId;
    }
}
