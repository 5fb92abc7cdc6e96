/*
 * Keeps the state of one trunking call and reports changes to a CallEventListener: type,
 * attributes, audio and video descriptions, numbers, ids, call state and floor status.
 * setCallState and setFloorStatus save the old value before storing the new one, then call the
 * listener. onMessage dispatches server messages by id to reject, floor, heartbeat and hang-up
 * handling. The send methods build PNAS messages, encode them into fixed-size buffers and hand
 * them to TransportInstance. getSessionInfo turns internal numbers into a TrunkingCallSessionImpl
 * snapshot, and static helpers classify call type numbers. Several hooks here return 0 or do
 * nothing.
 */
package com.syvivel.pnas.agent.call;

import android.os.SystemClock;
import android.text.TextUtils;

import com.syvivel.api.TrunkingCallSessionImpl;
import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.agent.PnasMessageFactory;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.convert.MsgAdapter;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.call.util.CacheEntry;
import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_RESPONSE;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

import org.pjsip.pjsua.pjmedia_dir;
import org.pjsip.pjsua.pjsua;

public class CallSession
{
    /**
     * getSessionInfo reports these as AWARD 4, APPLYING 2, WAIT_IN_QUEUE 3, RELEASEING 5 and
     * LISTEN 1; NONE is reported as -1.
     */
    public enum FloorStatus
    {
        PNAS_CALL_FLOOR_NONE, PNAS_CALL_FLOOR_LISTEN, PNAS_CALL_FLOOR_APPLYING, PNAS_CALL_FLOOR_WAIT_IN_QUEUE, PNAS_CALL_FLOOR_AWARD, PNAS_CALL_FLOOR_RELEASEING
    }

    public String displayName;

    /**
     * Milliseconds of SystemClock.elapsedRealtime(), stamped by setCallState when a GroupCall or
     * PnasPrivateCall enters state 4. It stays 0 until then and is reported through
     * getSessionInfo.
     */
    private long connectStart;

    public int callType = 0;

    public CallAttribute callAttribute = null;

    /**
     * setE2eeKey stores its own copy here, so later changes to the caller's array do not reach it.
     * sendCallRequest includes it only when callAttribute.isE2ee is true.
     */
    private byte[] e2eeKey = null;

    public AudioDescriptor audioDescription = null;

    public VideoParams videoDescription = null;

    public AudioDescriptor remoteAudio = null;

    public VideoParams remoteVideo = null;

    public StreamConfig negotiatedAudio = null;

    public ExtendedVideoParams negotiatedVideo = null;

    private AudioDescriptor mediaOffer = null;

    /**
     * When true, getSessionInfo uses the shorter half-duplex state table and reports duplex mode
     * 0; otherwise it reports 1.
     */
    public boolean halfDuplex = false;

    public int infoType;

    int pendingIndex = 0;

    public boolean outgoing = false;

    /**
     * Internal state number, translated by getSessionInfo; setCallState keeps the value it
     * replaces in previousState.
     */
    public int callState = 0;

    private int retryCount = 0;

    public String remoteUri;

    public String calledNumber = "";

    public String callerNumber = "";

    public int callId = 0;

    public int serverCallId = -1;

    public CallEventListener agent;

    String floorUdn = "";

    int floorMedia;

    public int videoMode = 0;
    /** Sequence number of the request that set up the call, -1 until one carries it. */
    public long sequenceNumber = -1L;
    /** Extra information the call request or answer carried. */
    public String extraInfo;

    public byte cameraType = 0;

    public String videoId = "";

    public MediaInfo2 releaseInfo = null;

    public int disconnectCause = 0;

    long callStart;

    public boolean started = false;

    public PnasMediaSession callTrace = null;

    private pjmedia_dir mediaDirection = pjmedia_dir.PJMEDIA_DIR_NONE;

    private boolean opened = false;

    public int errorCode = -1;

    public long releaseTime = -1;

    /**
     * Private types 4, 17 and 18 return 1 before emergency is checked, so selectRoute(4, true) is
     * 1. Other types give 3 when emergency is true and 2 otherwise. getRouteType makes the same
     * choice using callAttribute.
     */
    public static int selectRoute(int callType, boolean emergency)
    {
        //如果是私有呼叫
        if (isPrivateCallType(callType))
        {
            return 1;
        }
        else if (emergency)
        {
            return 3;
        }
        else
        {
            return 2;
        }
    }

    public FloorStatus floorStatus = FloorStatus.PNAS_CALL_FLOOR_LISTEN;

    public FloorStatus previousFloorStatus = FloorStatus.PNAS_CALL_FLOOR_LISTEN;

    private pjmedia_dir sendDirection = pjmedia_dir.PJMEDIA_DIR_NONE;

    public boolean ownsFloor = false;

    public int previousState = 0;

    /**
     * The listener is stored as agent. onMessage for id 69 and getSessionInfo cast it to
     * PnasCallAgent, so with any other listener type those paths throw ClassCastException.
     */
    public CallSession(CallEventListener listener)
    {
        super();
        this.agent = listener;

        this.started = false;
    }

    /**
     * Builds the response from the request through PnasMessageFactory, encodes it into a 30-byte
     * buffer and sends the whole buffer. Returns -1 when encode does not return 1, and otherwise 0
     * whatever send reports.
     */
    public static int sendCallReleaseResponse(CallReleaseRequestMessage message)
    {
        PnasMessageFactory factory = PnasMessageFactory.getInstance();
        PNAS_CALL_RELEASE_RESPONSE response = PnasMessageFactory.createReleaseResponse(message);

        byte[] msgBuffer = new byte[30];
        if (response.encode(msgBuffer, 0) == 1)
        {
            TransportInstance.getInstance().send(msgBuffer);

        }
        else
        {
            Logger.error("PnasCall", "call release response encode failed!");
            return -1;
        }

        return 0;
    }

    public int onMessage(CallMessage message)
    {
        return 0;
    }

    /**
     * Dispatches on the message id: 44 is cast to CallRejectMessage, 69 to CacheEntry and 240 to
     * HeartbeatMessage, and 242 calls onHangUp. Any other id is ignored. Each cast requires the
     * message class to match its id.
     */
    public void onMessage(BusinessMessageBase message)
    {
        int type = message.getMsgID();
        switch (type)
        {
            case 44: {
                CallRejectMessage reject = (CallRejectMessage)message;
                Logger.error("PnasCall", "call reject:" + reject.cause);
                // The reject cause is kept for getSessionInfo only for non-private call types;
                // private calls keep their earlier disconnectCause.
                if (!isPrivateCallType(callType))
                {
                    disconnectCause = reject.cause;
                }
                break;
            }

            case 69: {
                CacheEntry entry = (CacheEntry)message;
                // The native floor release runs only when both conditions hold; any other count or
                // media state leaves the floor untouched.
                if (entry.count == 4 && ((PnasCallAgent)agent).mediaState == 1)
                {
                    Logger.error("PnasCall", "on_call_floor_status_changed RELEASE FLOOR...");
                    pjsua.pnas_pjsua_call_floor_release(callId);
                }
                break;
            }

            case 240: {
                Logger.debug("PnasCall", "pnas call receive heartbeat");
                HeartbeatMessage heartbeat = (HeartbeatMessage)message;

                Logger.error("PnasCall", "ServerHeartBeatReq:" + heartbeat.getTransactionID() + " callid" + heartbeat.callId);

                // The response echoes the request's transaction id and call id with cause 0. An
                // encode or send failure is only logged and leaves the call state unchanged.
                PNAS_HEARTBEAT_RESPONSE response = new PNAS_HEARTBEAT_RESPONSE();
                response.header.setTransactionID(heartbeat.getTransactionID());

                response.ulCallid.bitUse = true;
                response.ulCallid.outerCallIdValue = heartbeat.callId;

                response.enCause.bitUse = true;
                response.enCause.msgValue = 0;

                byte[] msgBuffer = new byte[50];
                if (response.encode(msgBuffer, 0) == 1)
                {
                    if (TransportInstance.getInstance().send(msgBuffer) == false)
                    {
                        Logger.error("PnasCall", "processSessionHeartBeat:heartbeat_response sendMsgToServer failed");
                    }
                }

                else
                {
                    Logger.error("PnasCall", "processSessionHeartBeat:heartbeat_response.encode failed");
                }
                break;

            }

            case 242:
                onHangUp();
                break;
        }

    }

    public void onHangUp()
    {

    }

    /** Completes the call after the server accepted it; group calls answer with a complete. */
    public int onNotify(BusinessMessageBase message)
    {
        return 0;
    }

    /** Tells the agent again about the call's current state after a server response. */
    protected final void notifyCallResponse()
    {
        // Passing the current value makes previousState equal callState. For a GroupCall or
        // PnasPrivateCall in a nonzero state it fires onRateChanged again, and in state 4 it also
        // restamps connectStart.
        setCallState(callState);
    }

    public int onResponse(CallRequestMessage response)
    {
        return 0;
    }

    /**
     * previousState must be saved before callState is overwritten. For GroupCall and
     * PnasPrivateCall, every entry into state 4 stamps connectStart, and any nonzero state
     * notifies agent.onRateChanged. Any other session only updates the two fields.
     */
    public final void setCallState(int state)
    {
        previousState = this.callState;
        this.callState = state;
        Logger.debug("PnasCall", "setCallState " + state);

        if (((this instanceof GroupCall) && (this.callState == 4))
                || ((this instanceof PnasPrivateCall) && (this.callState == 4)))
        {
            connectStart = SystemClock.elapsedRealtime();
        }
        if (((this instanceof GroupCall) && (this.callState != 0))
                || ((this instanceof PnasPrivateCall) && (this.callState != 0)))
        {
            agent.onRateChanged(callId);
        }
    }

    /**
     * Keeps the old status in previousFloorStatus and notifies agent.onResolutionChanged every
     * time, even when the status is unchanged.
     */
    public final void setFloorStatus(FloorStatus status)
    {
        Logger.error("PnasCall", "setFloorStatus" + status);
        previousFloorStatus = floorStatus;
        floorStatus = status;

        agent.onResolutionChanged(callId);
    }

    /**
     * A null or empty key is ignored, and any earlier key is kept.
     */
    public final void setE2eeKey(byte[] key)
    {
        if (null == key || key.length <= 0)
        {
            return;
        }
        e2eeKey = new byte[key.length];
        System.arraycopy(key, 0, e2eeKey, 0, key.length);
    }

    public void destroy()
    {
        Logger.debug("PnasCall", "destroy...");
    }

    public void onStart()
    {
    }

    /**
     * Sessions compare equal by callId alone, so two sessions with the same id match even if their
     * other state differs.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof CallSession))
        {
            return false;
        }
        return ((CallSession)other).callId == callId;
    }

    public boolean isVideoCapable()
    {
        return false;
    }

    /**
     * Returns the native stack's result unchanged; floorStatus is not updated here.
     */
    public final int applyFloor()
    {
        Logger.debug("PnasCall", "apply floor begin");

        return pjsua.pnas_pjsua_call_floor_request(callId);
    }

    public final int releaseFloor()
    {
        Logger.debug("PnasCall", "release floor begin");

        return pjsua.pnas_pjsua_call_floor_release(callId);
    }

    public static boolean isRingingType(int callType)
    {
        return ((3 == callType) || (19 == callType) || (12 == callType) || (11 == callType)
                || (160 == callType) || (162 == callType) || (161 == callType));
    }

    public static boolean isFloorCallType(int transType)
    {
        return ((10 == transType) || (11 == transType) || (12 == transType) || (13 == transType)
                || (19 == transType) || (14 == transType) || (15 == transType) || (16 == transType)
                || (17 == transType) || (18 == transType) || (162 == transType) || (161 == transType));
    }

    public static boolean isDuplexCallType(int callType)
    {
        return ((14 == callType) || (18 == callType) || (162 == callType));
    }

    /**
     * Maps internal call types to the codes reported in the session info. For example, 161 gives
     * 11, 16 gives 14 and 18 gives 15. Any type not listed, such as 12, 15 or 19, gives 100.
     */
    public static int toProtocolCode(int type)
    {
        if (1 == type)
        {
            return 0;
        }

        if (2 == type)
        {
            return 1;
        }

        if (161 == type)
        {
            return 11;
        }
        if (10 == type)
        {
            return 2;
        }
        if (3 == type)
        {
            return 3;
        }

        if (11 == type)
        {
            return 4;
        }

        if (4 == type)
        {
            return 5;
        }

        if (14 == type)
        {
            return 6;
        }

        if (17 == type)
        {
            return 7;
        }

        if (13 == type)
        {
            return 8;
        }

        if (160 == type)
        {
            return 10;
        }

        if (162 == type)
        {
            return 12;
        }
        if (18 == type)
        {
            return 15;
        }
        if (16 == type)
        {
            return 14;
        }

        return 100;
    }

    /**
     * Logs every query and returns true only for the listed types; the duplex types 14, 18 and 162
     * are not among them.
     */
    public static boolean hasAudio(int callType)
    {
        Logger.error("PnasCall", "makeCall, callHasAudio call type:  " + callType);
        return (10 == callType) || (11 == callType) || (12 == callType) || (4 == callType)
                || (17 == callType) || (3 == callType) || (161 == callType) || (160 == callType)
                || (2 == callType) || (1 == callType) || (13 == callType) || (15 == callType)
                || (19 == callType) || (16 == callType);
    }

    /**
     * One instance is reused: getSessionInfo overwrites it and returns the same object each time,
     * so a caller holding an earlier result sees later values. Fields set only on some paths, such
     * as the group UDN and media-has-video, keep whatever an earlier call stored.
     */
    private final TrunkingCallSessionImpl sessionInfo = new TrunkingCallSessionImpl();

    public final TrunkingCallSessionImpl getSessionInfo()
    {
        sessionInfo.setCallId(callId);
        // Half-duplex calls use a shorter table: states 2 and 5 report 6, states 1 and 3 report 1,
        // state 4 reports 5, and anything else -1. A full-duplex call in state 2 reports 3
        // instead.
        if (halfDuplex)
        {
            if (callState == 1)
                sessionInfo.setCallState(1);
            else if (callState == 2)
                sessionInfo.setCallState(6);
            else if (callState == 3)
                sessionInfo.setCallState(1);
            else if (callState == 4)
                sessionInfo.setCallState(5);
            else if (callState == 5)
                sessionInfo.setCallState(6);
            else
                sessionInfo.setCallState(-1);

        }
        else
        {
            switch (callState)
            {
                case 1:
                    sessionInfo.setCallState(1);
                    break;

                case 2:
                    sessionInfo.setCallState(3);
                    break;

                case 3:
                case 5:
                case 6:
                    sessionInfo.setCallState(2);
                    break;

                case 4:
                    sessionInfo.setCallState(5);
                    break;

                // State 7 sets no call state, so the value from the previous snapshot stays in the
                // reused object.
                case 7:
                    sessionInfo.setIncoming(true);
                    break;

                case 8:
                case 9:
                    sessionInfo.setCallState(6);
                    break;

                case 10:
                    sessionInfo.setCallState(4);
                    break;
                default:
                    sessionInfo.setCallState(-1);
                    break;
            }

        }

        sessionInfo.setCallTypeDesc(toProtocolCode(callType));

        sessionInfo.setFloorStatus((floorStatus == FloorStatus.PNAS_CALL_FLOOR_AWARD) ? 4
                : (floorStatus == FloorStatus.PNAS_CALL_FLOOR_APPLYING) ? 2
                        : (floorStatus == FloorStatus.PNAS_CALL_FLOOR_RELEASEING) ? 5
                                : (floorStatus == FloorStatus.PNAS_CALL_FLOOR_WAIT_IN_QUEUE) ? 3
                                        : (floorStatus == FloorStatus.PNAS_CALL_FLOOR_LISTEN) ? 1 : -1);
        sessionInfo.setFloorUdn(floorUdn);

        sessionInfo.setFloor_media(floorMedia);

        sessionInfo.setDuplexMode(halfDuplex ? 0 : 1);
        // callAttribute starts null and is dereferenced here, in getRouteType and in
        // sendCallRequest, so it must be set before any of them runs.
        sessionInfo.setE2eeNeeded(callAttribute.isE2ee);

        sessionInfo.setFoaoroacsu(callAttribute.isAnswer ? 0 : 1);

        sessionInfo.setIncoming(!outgoing);

        sessionInfo.setIsinfo(infoType);

        sessionInfo.setCallStart(callStart);

        sessionInfo.setConnectStart(connectStart);

        sessionInfo.setPrioAttribute(callAttribute.isEmergency ? 1 : 0);

        sessionInfo.setForbidRotFloor(callAttribute.isForbidRotFloor);

        sessionInfo.setRemoteContact(calledNumber);

        sessionInfo.setCameraType(cameraType);

        sessionInfo.setServerCallId(serverCallId);

        sessionInfo.setCaller(callerNumber);
        if ((3 == callType) || (11 == callType) || (12 == callType))
        {

            sessionInfo.setGroupCallUdn(calledNumber);

        }
        if (isFloorCallType(callType))
        {
            sessionInfo.setMediaHasVideo(true);
        }

        sessionInfo.setIsUsingRvm(((PnasCallAgent)agent).pendingCount);

        sessionInfo.setDisconnectedCause(disconnectCause);

        return sessionInfo;
    }

    public final int getRouteType()
    {
        if (isPrivateCallType(callType))
        {
            return 1;
        }
        else if (callAttribute.isEmergency)
        {
            return 3;
        }
        else
        {
            return 2;
        }
    }

    /**
     * Passes callMessage.value to the factory together with this session, encodes into a 100-byte
     * buffer, and returns -1 only when encoding fails.
     */
    public final int sendCallRelease(ByteCallMessage callMessage)
    {
        PnasMessageFactory factory = PnasMessageFactory.getInstance();
        PNAS_CALL_RELEASE_REQUEST request = PnasMessageFactory.createReleaseRequest(this, callMessage.value);

        byte[] msgBuffer = new byte[100];
        if (request.encode(msgBuffer, 0) == 1)
        {
            TransportInstance.getInstance().send(msgBuffer);

        }
        else
        {
            Logger.error("PnasCall", "call request encode failed!");
            return -1;
        }

        return 0;
    }

    public int sendCallReleaseRequest(BusinessMessageBase message)
    {
        return 0;
    }

    /**
     * Builds the alerting message from the incoming message, encodes it into a 100-byte buffer,
     * and returns -1 only when encoding fails.
     */
    public static int sendCallAlerting(BusinessMessageBase message)
    {
        PnasMessageFactory factory = PnasMessageFactory.getInstance();
        PNAS_SINGLE_CALL_ALERTING alerting = PnasMessageFactory.createAlerting(message);

        byte[] msgBuffer = new byte[100];
        if (alerting.encode(msgBuffer, 0) == 1)
        {
            TransportInstance.getInstance().send(msgBuffer);

        }
        else
        {
            Logger.error("PnasCall", "call alerting encode failed!");
            return -1;
        }

        return 0;
    }

    /**
     * Fills a PNAS_CALL_REQUEST from this session and the message, encodes it into a 300-byte
     * buffer and sends it. -1 means encode failed; 0 means the buffer was handed to the transport.
     */
    public final int sendCallRequest(DetailedCallMessage message)
    {
        Logger.debug("PnasCall", "begin to make  call");
        PNAS_CALL_REQUEST request = new PNAS_CALL_REQUEST();

        request.header.setTransactionID(message.getTransactionID());

        //call id for external access
        request.ulCallid.bitUse = true;
        request.ulCallid.outerCallIdValue = message.getCallId();

        request.enCallType.bitUse = true;
        // Only the low 8 bits fit in the byte, so call type 160 goes out as 0xA0, which reads as
        // -96 in Java.
        request.enCallType.msgValue = (byte)callType; //make the call type

        request.CallAttribute.bitUse = true;
        request.CallAttribute.bAnswer = (byte)(callAttribute.isAnswer ? 1 : 0);
        request.CallAttribute.bE2EE = (byte)(callAttribute.isE2ee ? 1 : 0);
        request.CallAttribute.bEmergency = (byte)(callAttribute.isEmergency ? 1 : 0);
        request.CallAttribute.bFloor = (byte)(callAttribute.isForbidRotFloor ? 1 : 0);
        request.CallAttribute.bPreOccupied = (byte)(callAttribute.isPreOccupied ? 1 : 0);
        request.CallAttribute.bFloorReq = (byte)(callAttribute.isFloorRequest ? 1 : 0);

        if (callAttribute.isE2ee)
        {
            request.E2EEkey.bitUse = true;
            if (e2eeKey != null)
            {
                request.E2EEkey.msgValue = e2eeKey;
                request.E2EEkey.msgLength = request.E2EEkey.msgValue.length;
            }
        }

        // calledNumber and callerNumber default to empty strings, so they are included with length
        // 0 unless set to null. getBytes uses the platform default charset.
        if (calledNumber != null)
        {
            request.CalledNumber.bitUse = true;
            request.CalledNumber.msgNumbers = calledNumber.getBytes();
            request.CalledNumber.msgLength = request.CalledNumber.msgNumbers.length;
        }

        if (callerNumber != null)
        {
            request.CallerNumber.bitUse = true;
            request.CallerNumber.msgNumbers = callerNumber.getBytes();
            request.CallerNumber.msgLength = request.CallerNumber.msgNumbers.length;
        }

        if (message.number != null)
        {
            request.SessionType.bitUse = true;
            request.SessionType.msgValue = message.number.getBytes();
            request.SessionType.msgLength = request.SessionType.msgValue.length;
        }

        if (null != audioDescription)
        {
            MsgAdapter.fillAudioDescription(audioDescription, request.AudioDescription);
        }

        if (null != videoDescription)
        {
            MsgAdapter.fillVideoDescription(videoDescription, request.VideoDescription);
        }

        // The camera type, taken from message.flags, is added only when message.type is positive;
        // the video id only when message.label is non-empty.
        if (message.type > 0)
        {
            request.cameraType.msgValue[0] = message.flags;
            request.cameraType.msgLength = 1;
            request.cameraType.bitUse = true;
        }
        if (!TextUtils.isEmpty(message.label))
        {
            request.videoId.bitUse = true;
            request.videoId.msgValue = message.label.getBytes();
            request.videoId.msgLength = request.videoId.msgValue.length;
        }

        Logger.debug("PnasCall", "call request: " + request.toString());

        byte[] msgBuffer = new byte[300];
        if (request.encode(msgBuffer, 0) == 1)
        {
            TransportInstance.getInstance().send(msgBuffer);

        }
        else
        {
            Logger.error("PnasCall", "call request encode failed!");
            return -1;
        }

        return 0;
    }

    /**
     * Works like sendCallRelease but gives the factory the fixed value 242.
     */
    public final int sendForceRelease()
    {
        PnasMessageFactory factory = PnasMessageFactory.getInstance();
        PNAS_CALL_RELEASE_REQUEST releaseRequest = PnasMessageFactory.createReleaseRequest(this, 242);

        byte[] msgBuffer = new byte[100];
        if (releaseRequest.encode(msgBuffer, 0) == 1)
        {
            TransportInstance.getInstance().send(msgBuffer);

        }
        else
        {
            Logger.error("PnasCall", "call request encode failed!");
            return -1;
        }

        return 0;
    }

    /**
     * True only for 4, 17 and 18; selectRoute, getRouteType and the reject handling in onMessage
     * branch on it.
     */
    public static boolean isPrivateCallType(int callType)
    {
        boolean isPrivateCallType = (4 == callType)
                || (17 == callType) || (18 == callType);

        return isPrivateCallType;
    }

    /**
     * Types 1, 2, 3, 4 and 160 give 1. Of the rest, duplex types 14, 18 and 162 give 16 and all
     * others give 17. For example, 18 is not in the first set but is duplex, so it gets 16, while
     * 12 gets 17.
     */
    public static int getTrafficClass(int callType)
    {
        int trafficClass;
        if ((1 == callType) || (2 == callType)
                || (3 == callType)
                || (4 == callType) || (160 == callType))
        {

            trafficClass = 1;
        }
        else
        {
            trafficClass = 0;
        }

        if (trafficClass != 0)
        {
            return 1;
        }
        else if (isDuplexCallType(callType))
        {
            return 16;
        }
        else
        {
            return 17;
        }
    }
}
