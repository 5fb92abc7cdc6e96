/*
 * Turns a decoded call-complete message into a call event that holds just its message id,
 * transaction id and outer call id.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_COMPLETE;

public final class CallCompleteMessage extends CallMessage {

    public CallCompleteMessage() {
    }

    public CallCompleteMessage(PNAS_CALL_COMPLETE pnas_call_complete) {
        setMsgID(pnas_call_complete.getMsgID());
        setTransactionID(pnas_call_complete.header.getTransactionID());

        callId = pnas_call_complete.ulCallid.outerCallIdValue;
    }
}
