/*
 * Turns a decoded call request into a call event with what is needed to set up the call. It
 * carries the type, attributes, the called, caller, group and service numbers, media descriptions,
 * key, session type, indication, priority, camera type and sequence number. Optional elements are
 * read only when their presence bit is set. Otherwise the field keeps its initializer or the
 * fallback assigned here.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;

public final class CallRequestMessage extends CallMessage {

    public CallRequestMessage() {
    }

    public CallRequestMessage(PNAS_CALL_REQUEST pnas_call_request) {
        setMsgID(pnas_call_request.getMsgID());
        setTransactionID(pnas_call_request.header.getTransactionID());
        callType = pnas_call_request.enCallType.msgValue;
        callAttribute = new CallAttribute(pnas_call_request.CallAttribute);
        calledNumber = new String(pnas_call_request.CalledNumber.msgNumbers, 0, pnas_call_request.CalledNumber.msgLength);
        if (pnas_call_request.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_call_request.AudioDescription);
        } else {
            audioDescription = null;
        }
        if (pnas_call_request.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_call_request.VideoDescription);
        } else {
            videoDescription = null;
        }
        // Unlike the other event types, the key is built only when present, so e2eeKey stays null
        // otherwise.
        if (pnas_call_request.E2EEkey.bitUse) {
            e2eeKey = new String(pnas_call_request.E2EEkey.msgValue, 0, pnas_call_request.E2EEkey.msgLength);
        }
        callerNumber = new String(pnas_call_request.CallerNumber.msgNumbers, 0, pnas_call_request.CallerNumber.msgLength);
        groupNumber = new String(pnas_call_request.GroupNumber.msgNumbers, 0, pnas_call_request.GroupNumber.msgLength);
        sessionType = new String(pnas_call_request.SessionType.msgValue, 0, pnas_call_request.SessionType.msgLength);
        serviceNumber = new String(pnas_call_request.ServiceNumber.msgNumbers, 0, pnas_call_request.ServiceNumber.msgLength);
        // Keeps the low 8 bits only, so the indication is in 0..255, and it is 0 when the element
        // is missing or empty.
        if (pnas_call_request.callIndication.bitUse && (pnas_call_request.callIndication.msgLength > 0)) {
            callIndication = pnas_call_request.callIndication.pdtCall & 0xFF;
        }
        priority = pnas_call_request.ucPriority.msgValue;
        callId = pnas_call_request.ulCallid.outerCallIdValue;
        if (pnas_call_request.cameraType.bitUse && (pnas_call_request.cameraType.msgLength > 0)) {
            // Only the first byte of the camera element is used; an absent or zero-length element
            // gives 0x00.
            cameraType = pnas_call_request.cameraType.msgValue[0];
        } else {
            cameraType = 0x00;
        }
        if(pnas_call_request.callSeqNum.bitUse) {
            // When the sequence element is absent, callSequence keeps its -1 initializer.
            callSequence = pnas_call_request.callSeqNum.msgValue;
        }
    }

    public AudioDescriptor audioDescription = null;

    public VideoParams videoDescription = null;

    public byte callType;

    public String calledNumber;

    public String e2eeKey;

    public String callerNumber;

    public String groupNumber;

    private String serviceNumber;

    public String sessionType;

    public int callIndication = 0;

    public CallAttribute callAttribute = null;

    public byte priority;

    public byte cameraType = 0;

    public long callSequence = -1;

    public boolean hasSequence = false;

    /** Set when the request came over the UDP media path instead of the signalling link. */
    public boolean viaUdp = false;

    public String extraInfo;

    @Override
    public int getCallId() {
        return callId;
    }
}
