/*
 * Turns a decoded call-accept message into a call event. It copies the identifiers, call
 * attributes, priority, floor status, optional media descriptions, the key and session strings,
 * and the caller and group numbers. Optional elements are read only when their presence bit is
 * set. Each text field is built from the first msgLength entries of its value array.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.utils.Logger;

public final class CallAcceptMessage extends CallMessage {
    public CallAttribute callAttribute;

    public AudioDescriptor audioDescription;

    public VideoParams videoDescription;

    public byte floorStatus = 3;

    public int callIndication = 0;

    public String e2eeKey;

    /**
     * The no-argument form leaves floorStatus at 3, the same value used by the parsing constructor
     * when the element is absent.
     */
    public CallAcceptMessage() {
    }

    public CallAcceptMessage(PNAS_CALL_ACCEPT pnas_call_accept) {
        setMsgID(pnas_call_accept.getMsgID());
        setTransactionID(pnas_call_accept.header.getTransactionID());

        callId = pnas_call_accept.ulCallid.outerCallIdValue;
        callType = pnas_call_accept.enCallType.msgValue;

        // Each attribute flag is true only when its raw value is exactly 1; any other value, such
        // as 2, reads as false.
        callAttribute = new CallAttribute();
        callAttribute.isEmergency = pnas_call_accept.CallAttribute.bEmergency == 1;
        callAttribute.isE2ee = pnas_call_accept.CallAttribute.bE2EE == 1;
        callAttribute.isAnswer = pnas_call_accept.CallAttribute.bAnswer == 1;
        callAttribute.isPreOccupied = pnas_call_accept.CallAttribute.bPreOccupied == 1;
        callAttribute.isForbidRotFloor = pnas_call_accept.CallAttribute.bFloor == 1;
        priority = pnas_call_accept.ucPriority.msgValue;
        // When the floor status element is absent, 0x03 is assigned explicitly instead of reading
        // its value.
        floorStatus = pnas_call_accept.enFloorStatus.bitUse ? pnas_call_accept.enFloorStatus.msgValue : 0x03;
        if (pnas_call_accept.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_call_accept.AudioDescription);
        } else {
            audioDescription = null;
        }
        if (pnas_call_accept.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_call_accept.VideoDescription);
        } else {
            videoDescription = null;
        }
        // Unlike the optional elements above, the key, session type and service number are copied
        // without checking a presence bit; a length of 0 gives an empty string.
        e2eeKey = new String(pnas_call_accept.E2EEkey.msgValue, 0, pnas_call_accept.E2EEkey.msgLength);
        sessionType = new String(pnas_call_accept.SessionType.msgValue, 0, pnas_call_accept.SessionType.msgLength);
        serviceNumber = new String(pnas_call_accept.ServiceNumber.msgNumbers, 0, pnas_call_accept.ServiceNumber.msgLength);
        if (pnas_call_accept.callIndication.bitUse && (pnas_call_accept.callIndication.msgLength > 0)) {
            // The mask keeps only the low 8 bits, so a raw (byte)0xFF gives 255 instead of -1;
            // callIndication stays 0 when the element is absent or empty.
            callIndication = pnas_call_accept.callIndication.pdtCall & 0xFF;
        }
        callRole = pnas_call_accept.CallRole.msgValue;
        Logger.log("TEST", "CallRole :" + callRole);
        callerNumber = new String(pnas_call_accept.callerNumber.msgNumbers, 0, pnas_call_accept.callerNumber.msgLength);
        groupNumber = new String(pnas_call_accept.groupNumber.msgNumbers, 0, pnas_call_accept.groupNumber.msgLength);
    }

    @Override
    public int getCallId() {
        return callId;
    }

    private byte callType;

    private byte callRole;

    private byte priority;

    private String sessionType;

    private String serviceNumber;

    private String callerNumber;

    private String groupNumber;
}
