/*
 * Turns a decoded confirmed message into a call event. It keeps the audio and video descriptions
 * only when their presence bits are set. The call id lives in a private field behind overridden
 * accessors.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONFIRMED;

public final class CallConfirmedMessage extends CallMessage {

    public CallConfirmedMessage() {
    }

    public CallConfirmedMessage(PNAS_SINGLE_CALL_CONFIRMED pnas_single_call_confirmed) {
        setMsgID(pnas_single_call_confirmed.getMsgID());
        setTransactionID(pnas_single_call_confirmed.header.getTransactionID());
        if (pnas_single_call_confirmed.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_single_call_confirmed.AudioDescription);
        }
        if (pnas_single_call_confirmed.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_single_call_confirmed.VideoDescription);
        }
        // Stored in confirmedId, not in the inherited callId field, so code that reads callId
        // directly sees 0 while getCallId returns this value.
        confirmedId = pnas_single_call_confirmed.ulCallid.outerCallIdValue;
    }

    /**
     * These initializers run before the constructor body, so they never undo what the constructor
     * assigned.
     */
    private AudioDescriptor audioDescription = null;

    private VideoParams videoDescription = null;

    private int confirmedId = 0;

    @Override
    public int getCallId() {
        return confirmedId;
    }

    @Override
    public void setCallId(int confirmedId) {
        this.confirmedId = confirmedId;
    }
}
