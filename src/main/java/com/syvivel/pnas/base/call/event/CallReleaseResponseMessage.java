/*
 * Turns a decoded release response into a call event that holds the call id and the release cause.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;

public final class CallReleaseResponseMessage extends CallMessage {

    public CallReleaseResponseMessage() {
    }

    public CallReleaseResponseMessage(PNAS_CALL_RELEASE_RESPONSE pnas_call_release_response) {
        setMsgID(pnas_call_release_response.getMsgID());
        setTransactionID(pnas_call_release_response.header.getTransactionID());
        callId = pnas_call_release_response.ulCallid.outerCallIdValue;
        // Stored as a signed byte with no masking, so causes above 0x7F read as negative.
        cause = pnas_call_release_response.enCause.msgValue;
    }

    private byte cause;

    @Override
    public int getCallId() {
        return callId;
    }
}
