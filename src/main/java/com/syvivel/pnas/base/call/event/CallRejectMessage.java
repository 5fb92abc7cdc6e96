/*
 * Turns a decoded reject message into a call event with its call id and cause.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;

public final class CallRejectMessage extends CallMessage {

    public CallRejectMessage() {
    }

    public CallRejectMessage(PNAS_CALL_REJECT pnas_call_reject) {
        setMsgID(pnas_call_reject.getMsgID());
        setTransactionID(pnas_call_reject.header.getTransactionID());

        callId = pnas_call_reject.ulCallid.outerCallIdValue;
        // Keeping only the low 8 bits gives a non-negative cause from 0 to 255.
        cause = pnas_call_reject.enCause.msgValue & 0xFF;
    }

    public int cause;

    @Override
    public int getCallId() {
        return callId;
    }
}
