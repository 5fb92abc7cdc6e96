/*
 * Turns a decoded proceeding message into a call event with the call type, attributes, priority,
 * floor status, optional media descriptions and the key string. Decoding of the attributes is
 * handed to the CallAttribute constructor that takes the raw element.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_PROCEEDING;

public final class CallProceedingMessage extends CallMessage {

    public CallProceedingMessage() {
    }


    public CallProceedingMessage(PNAS_SINGLE_CALL_PROCEEDING pnas_single_call_proceeding) {
        setMsgID(pnas_single_call_proceeding.getMsgID());
        setTransactionID(pnas_single_call_proceeding.header.getTransactionID());

        callId = pnas_single_call_proceeding.ulCallid.outerCallIdValue;
        callType = pnas_single_call_proceeding.enCallType.msgValue;
        callAttribute = new CallAttribute(pnas_single_call_proceeding.CallAttribute);
        priority = pnas_single_call_proceeding.ucPriority.msgValue;
        // Taken as it is, with no presence check and no fallback value.
        floorStatus = pnas_single_call_proceeding.enFloorStatus.msgValue;

        if (pnas_single_call_proceeding.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_single_call_proceeding.AudioDescription);
        } else {
            audioDescription = null;
        }
        if (pnas_single_call_proceeding.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_single_call_proceeding.VideoDescription);
        } else {
            videoDescription = null;
        }
        // Copied without a presence check; a length of 0 gives an empty string.
        e2eeKey = new String(pnas_single_call_proceeding.E2EEkey.msgValue, 0, pnas_single_call_proceeding.E2EEkey.msgLength);
    }

    private byte callType;

    private byte priority;

    private CallAttribute callAttribute;

    private byte floorStatus;

    /**
     * The null initializers run before the constructor body, so the assignments the constructor
     * makes always stand.
     */
    public AudioDescriptor audioDescription = null;

    public VideoParams videoDescription = null;

    public String e2eeKey;

    @Override
    public int getCallId() {
        return callId;
    }
}
