/*
 * Builds one outgoing call-signalling message per call step: release request and response,
 * alerting, confirmed, connect, connect ack, accept and complete. Each builder creates a fresh
 * message, sets its header transaction ID, sets bitUse on the call ID element and copies in a call
 * ID. It then fills optional elements only when their source data exists. Inputs are an incoming
 * event message cast to its expected subtype, a CallSession holding negotiated media and
 * attributes, or both. Alerting, release response and complete take the transaction ID from the
 * incoming message; the other builders take it from the session's errorCode field.
 */
package com.syvivel.pnas.agent;

import android.text.TextUtils;

import com.syvivel.pnas.agent.call.CallSession;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.call.event.CallAcceptMessage;
import com.syvivel.pnas.base.call.event.CallConnectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.convert.MsgAdapter;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_COMPLETE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONFIRMED;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;
import com.syvivel.utils.Logger;

public class PnasMessageFactory {

    private static volatile PnasMessageFactory sInstance;

    /**
     * Double-checked locking: the volatile field makes a thread that sees it non-null also see a
     * fully constructed object, and the lock stops two threads from building separate instances.
     * The instance holds no state, since every builder is static.
     */
    public static PnasMessageFactory getInstance() {
        if (sInstance == null) {
            synchronized (PnasMessageFactory.class) {
                if (sInstance == null) {
                    sInstance = new PnasMessageFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * 生成put与get普通呼叫挂断请求消息
     */
    public static PNAS_CALL_RELEASE_REQUEST createReleaseRequest(CallSession callContext, int errorCode) {
        Logger.error("PnasGenerageResponseMsg", "release call and call id(from PnasCall) is :" + callContext.errorCode);
        PNAS_CALL_RELEASE_REQUEST request = new PNAS_CALL_RELEASE_REQUEST();
        // The transaction ID is the session's errorCode, and the call ID sent is serverCallId, not
        // the callId field that CallContextMap assigns.
        request.header.setTransactionID(callContext.errorCode);
        request.ulCallid.bitUse = true;
        request.ulCallid.outerCallIdValue = callContext.serverCallId;
        request.enCause.bitUse = true;
        // Only the low eight bits of errorCode survive: 500 & 0xff is 244, which the byte cast
        // stores as -12, and 0x1F4 and 0x2F4 give the same cause.
        request.enCause.msgValue = (byte) (errorCode & 0xff);
        return request;
    }

    /**
     * 生成put与get普通呼叫alert请求消息
     */
    public static PNAS_SINGLE_CALL_ALERTING createAlerting (BusinessMessageBase message){
        PNAS_SINGLE_CALL_ALERTING alert = new PNAS_SINGLE_CALL_ALERTING();
        // The cast is unchecked, so any message other than a CallRequestMessage throws
        // ClassCastException; the same holds for the casts in the other builders.
        CallRequestMessage up = (CallRequestMessage)message;
        Logger.debug("PnasGenerageResponseMsg", "alerting a call and call id is :" + up.callId);
        // Echoes the request's own transaction ID, so no session is needed to build an alert.
        alert.header.setTransactionID(up.getTransactionID());
        alert.ulCallid.bitUse = true;
        alert.ulCallid.outerCallIdValue = up.callId;
        return alert;
    }

    /**
     * 生成put与get普通呼叫confirm请求消息
     */
    public static PNAS_SINGLE_CALL_CONFIRMED createConfirmed (BusinessMessageBase message,CallSession sessionContext){
        PNAS_SINGLE_CALL_CONFIRMED confirmed = new PNAS_SINGLE_CALL_CONFIRMED();
        CallRequestMessage up = (CallRequestMessage)message;
        Logger.debug("PnasGenerageResponseMsg", "confirm a call and call id is :" + up.callId);
        // Unlike alerting, the transaction ID comes from the session, while the call ID still
        // comes from the request.
        confirmed.header.setTransactionID(sessionContext.errorCode);
        confirmed.ulCallid.bitUse = true;
        confirmed.ulCallid.outerCallIdValue = up.callId;
        // Media descriptions are filled only for negotiated media; with null audio or video, the
        // matching element stays as the message constructor built it.
        if(null!=sessionContext.negotiatedAudio){
            MsgAdapter.fillAudioDescription(sessionContext.negotiatedAudio,confirmed.AudioDescription);
        }
        if(null!=sessionContext.negotiatedVideo){
            MsgAdapter.fillVideoDescription(sessionContext.negotiatedVideo,confirmed.VideoDescription);
        }
        return confirmed;
    }

    /**
     * 生成put与get普通呼叫connect请求消息
     */
    public static PNAS_SINGLE_CALL_CONNECT createConnect(CallSession callContext) {
        Logger.debug("PnasGenerageResponseMsg", "connect a call and call id is :" + callContext.serverCallId);
        PNAS_SINGLE_CALL_CONNECT connect = new PNAS_SINGLE_CALL_CONNECT();
        connect.header.setTransactionID(callContext.errorCode);
        connect.ulCallid.bitUse = true;
        connect.ulCallid.outerCallIdValue = callContext.serverCallId;
        // TextUtils.isEmpty is true for both null and an empty string, so SessionType is sent only
        // with a non-empty remoteUri.
        if (!TextUtils.isEmpty(callContext.remoteUri)) {
            connect.SessionType.bitUse = true;
            // getBytes() uses the platform default charset, and msgLength is the byte count, which
            // exceeds the character count for non-ASCII text.
            connect.SessionType.msgValue = callContext.remoteUri.getBytes();
            connect.SessionType.msgLength = connect.SessionType.msgValue.length;
        }
        if(null!=callContext.negotiatedAudio){
            MsgAdapter.fillAudioDescription(callContext.negotiatedAudio,connect.AudioDescription);
        }
        if(null!=callContext.negotiatedVideo){
            MsgAdapter.fillVideoDescription(callContext.negotiatedVideo,connect.VideoDescription);
        }
        return connect;
    }

    /**
     * 生成put与get普通呼叫connect ack请求消息
     */
    public static PNAS_SINGLE_CALL_CONNECT_ACK createConnectAck(CallConnectMessage message,CallSession sessionContext){
        Logger.debug("PnasGenerageResponseMsg", "connect ack a call and call id is :" + message.callId);
        PNAS_SINGLE_CALL_CONNECT_ACK connectAck =new PNAS_SINGLE_CALL_CONNECT_ACK();
        connectAck.header.setTransactionID(sessionContext.errorCode);
        connectAck.ulCallid.bitUse = true;
        connectAck.ulCallid.outerCallIdValue = message.callId;
        if(null!=sessionContext.negotiatedAudio){
            MsgAdapter.fillAudioDescription(sessionContext.negotiatedAudio,connectAck.AudioDescription);
        }
        // Stricter than the other builders: video is filled only when the negotiated video also
        // has a non-null ip.
        if (null != sessionContext.negotiatedVideo && null != sessionContext.negotiatedVideo.ip){
            MsgAdapter.fillVideoDescription(sessionContext.negotiatedVideo, connectAck.VideoDescription);
        }

        return connectAck;
    }

    /**
     * 生成put与get普通呼叫accept请求消息
     */
    public static PNAS_CALL_ACCEPT createAccept (BusinessMessageBase message,CallSession sessionContext){
        PNAS_CALL_ACCEPT accept = new PNAS_CALL_ACCEPT();
        CallRequestMessage request =(CallRequestMessage)message;
        Logger.error("PnasGenerageResponseMsg", "accept a call and call id is :" + request.callId);
        accept.header.setTransactionID(sessionContext.errorCode);
        accept.ulCallid.bitUse = true;
        accept.ulCallid.outerCallIdValue = request.callId;
        accept.enCallType.bitUse = true;
        // The call type and, below, the priority are copied straight from the incoming request.
        accept.enCallType.msgValue = request.callType;
        //应答时设置的需求媒体属性
        accept.CallAttribute.bitUse = true;
        // Each boolean attribute becomes a byte flag, 1 for true and 0 for false; callAttribute
        // must be non-null or this throws NullPointerException.
        accept.CallAttribute.bAnswer = (byte)(sessionContext.callAttribute.isAnswer?1:0);
        accept.CallAttribute.bE2EE = (byte)(sessionContext.callAttribute.isE2ee?1:0);
        accept.CallAttribute.bEmergency = (byte)(sessionContext.callAttribute.isEmergency?1:0);
        accept.CallAttribute.bFloor = (byte)(sessionContext.callAttribute.isForbidRotFloor?1:0);
        accept.CallAttribute.bPreOccupied = (byte)(sessionContext.callAttribute.isPreOccupied?1:0);
        accept.ucPriority.bitUse=true;
        accept.ucPriority.msgValue = request.priority;
        // The E2EE key element is written only when the request carried a key; its length is the
        // byte length of the default-charset encoding.
        if(null!=request.e2eeKey){
            accept.E2EEkey.bitUse=true;
            accept.E2EEkey.msgValue = request.e2eeKey.getBytes();
            accept.E2EEkey.msgLength = accept.E2EEkey.msgValue.length;
        }
        if(null!=sessionContext.negotiatedAudio){
            MsgAdapter.fillAudioDescription(sessionContext.negotiatedAudio,accept.AudioDescription);
        }
        if(null!=sessionContext.negotiatedVideo){
            MsgAdapter.fillVideoDescription(sessionContext.negotiatedVideo,accept.VideoDescription);
        }
        return accept;
    }

    /**
     * 生成put与get普通呼叫挂断响应消息
     */
    public static PNAS_CALL_RELEASE_RESPONSE createReleaseResponse(BusinessMessageBase message) {
        PNAS_CALL_RELEASE_RESPONSE response = new PNAS_CALL_RELEASE_RESPONSE();
        CallReleaseRequestMessage releaseRequest = (CallReleaseRequestMessage) message;
        Logger.error("PnasGenerageResponseMsg", "response a release call and call id is :" + releaseRequest.callId);
        // Both the transaction ID and the cause are echoed from the release request, so the
        // response reports the cause the peer sent.
        response.header.setTransactionID(releaseRequest.getTransactionID());
        response.ulCallid.bitUse = true;
        response.ulCallid.outerCallIdValue = releaseRequest.callId;
        response.enCause.bitUse = true;
        response.enCause.msgValue = releaseRequest.cause;
        return response;
    }

    /**
     * 生成put与get普通呼叫complete请求消息
     */
    public static PNAS_CALL_COMPLETE createComplete (BusinessMessageBase message) {
        PNAS_CALL_COMPLETE complete = new PNAS_CALL_COMPLETE();
        CallAcceptMessage up = (CallAcceptMessage)message;
        Logger.error("PnasGenerageResponseMsg", "accept a call and call id is :" + up.callId);
        // Complete takes its transaction and call IDs from the accept message it answers, with no
        // session involved.
        complete.header.setTransactionID(up.getTransactionID());
        complete.ulCallid.bitUse = true;
        complete.ulCallid.outerCallIdValue = up.callId;
        return complete;
    }

}
