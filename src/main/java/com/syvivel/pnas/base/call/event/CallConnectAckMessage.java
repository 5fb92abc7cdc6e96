/*
 * Turns a decoded connect acknowledgement into a call event with the call id and the audio and
 * video descriptions, each null unless its presence bit is set.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;

public final class CallConnectAckMessage extends CallMessage {

    public CallConnectAckMessage() {
    }

    public CallConnectAckMessage(PNAS_SINGLE_CALL_CONNECT_ACK pnas_single_call_connect_ack) {
        setMsgID(pnas_single_call_connect_ack.getMsgID());
        setTransactionID(pnas_single_call_connect_ack.header.getTransactionID());
        callId = pnas_single_call_connect_ack.ulCallid.outerCallIdValue;
        // Each description is assigned on both branches, so a null here always means the element
        // was absent from the decoded message.
        if (pnas_single_call_connect_ack.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_single_call_connect_ack.AudioDescription);
        } else {
            audioDescription = null;
        }
        if (pnas_single_call_connect_ack.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_single_call_connect_ack.VideoDescription);
        } else {
            videoDescription = null;
        }
    }

    private AudioDescriptor audioDescription;

    private VideoParams videoDescription;

    @Override
    public int getCallId() {
        return callId;
    }
}
