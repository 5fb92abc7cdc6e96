/*
 * Turns a decoded release request into a call event with its call id and signed cause byte, and
 * formats both for logging.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;

public final class CallReleaseRequestMessage extends CallMessage {

    public CallReleaseRequestMessage() {
    }

    public CallReleaseRequestMessage(PNAS_CALL_RELEASE_REQUEST pnas_call_release_request) {
        setMsgID(pnas_call_release_request.getMsgID());
        setTransactionID(pnas_call_release_request.header.getTransactionID());

        callId = pnas_call_release_request.ulCallid.outerCallIdValue;
        // Kept as a signed byte, so a raw 0x90 reads as -112 here, while the reject cause is
        // widened to 0..255.
        cause = pnas_call_release_request.enCause.msgValue;
    }

    public byte cause;

    @Override
    public int getCallId() {
        return callId;
    }

    @Override
    public String toString() {
        // Appends the parent's string, so the transaction id appears twice, e.g.
        // "ServerCallReleaseReq{enCause=3, ulCallid=12, transactionID=7}
        // BusinessMessageBase:[msgID-5transactionID-7]".
        return "ServerCallReleaseReq{" +
                "enCause=" + cause +
                ", ulCallid=" + callId +
                ", transactionID=" + getTransactionID() +
                "} " + super.toString();
    }
}
