/*
 * Turns a decoded alerting message into a call event that carries only the message id, the
 * transaction id and the outer call id.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;

public final class CallAlertingMessage extends CallMessage {

    public CallAlertingMessage() {
    }

    public CallAlertingMessage(PNAS_SINGLE_CALL_ALERTING pnas_single_call_alerting) {
        setMsgID(pnas_single_call_alerting.getMsgID());
        setTransactionID(pnas_single_call_alerting.header.getTransactionID());

        callId = pnas_single_call_alerting.ulCallid.outerCallIdValue;
    }

    @Override
    public int getCallId() {
        return callId;
    }
}
