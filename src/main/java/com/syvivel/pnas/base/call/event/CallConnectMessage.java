/*
 * Turns a decoded connect message into a call event with the call id, optional media descriptions,
 * floor status, session type, call indication and call role. Public fields expose the media
 * descriptions and the indication; the rest stay private.
 */
package com.syvivel.pnas.base.call.event;

import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;

public final class CallConnectMessage extends CallMessage {

    public CallConnectMessage() {
    }

    public CallConnectMessage(PNAS_SINGLE_CALL_CONNECT pnas_single_call_connect) {
        setMsgID(pnas_single_call_connect.getMsgID());
        setTransactionID(pnas_single_call_connect.header.getTransactionID());

        callId = pnas_single_call_connect.ulCallid.outerCallIdValue;
        if (pnas_single_call_connect.AudioDescription.bitUse) {
            audioDescription = new AudioDescriptor(pnas_single_call_connect.AudioDescription);
        } else {
            audioDescription = null;
        }
        if (pnas_single_call_connect.VideoDescription.bitUse) {
            videoDescription = new VideoParams(pnas_single_call_connect.VideoDescription);
        } else {
            videoDescription = null;
        }
        // Read without checking a presence bit, unlike the accept event, which falls back to 0x03
        // when the element is absent.
        floorStatus = pnas_single_call_connect.enFloorStatus.msgValue;
        sessionType = new String(pnas_single_call_connect.SessionType.msgValue, 0, pnas_single_call_connect.SessionType.msgLength);
        if(pnas_single_call_connect.callIndication.bitUse && pnas_single_call_connect.callIndication.msgLength > 0) {
            // Keeps the low 8 bits only, giving 0..255; the value stays 0 when the element is
            // missing or has length 0.
            callIndication = pnas_single_call_connect.callIndication.pdtCall & 0xFF;
        }
        callRole = pnas_single_call_connect.CallRole.msgValue;
    }

    public AudioDescriptor audioDescription;

    public VideoParams videoDescription;

    public int callIndication = 0;

    private byte floorStatus;

    /**
     * The 0xFF initializer runs before the constructor body, so it survives only when the
     * no-argument constructor is used.
     */
    private byte callRole = (byte)0xFF;

    private String sessionType;

    @Override
    public int getCallId() {
        return callId;
    }
}
