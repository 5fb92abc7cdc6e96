/*
 * Runs one full-duplex call session on top of CallSession. Incoming business messages are
 * dispatched by numeric id: floor messages update the floor status and cancel pending floor
 * timers, and call-signalling messages record the server's call id and drive a
 * PnasFullDuplexCallStateMachine to the matching state. The session registers with the shared
 * TimerManager when built and unregisters in destroy; its timeouts fall back on releasing the
 * floor or returning to listening. Answering sends an encoded connect message over the transport.
 */
package com.syvivel.pnas.agent.call;

import android.text.TextUtils;

import com.syvivel.pnas.agent.PnasMessageFactory;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.attr.PlainCallMessage;
import com.syvivel.pnas.base.call.attr.UnsignedCallMessage;
import com.syvivel.pnas.base.call.event.CallAlertingMessage;
import com.syvivel.pnas.base.call.event.CallConnectAckMessage;
import com.syvivel.pnas.base.call.event.CallConnectMessage;
import com.syvivel.pnas.base.call.event.CallProceedingMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallReleaseResponseMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.call.adapter.AmrParamsAdapter;
import com.syvivel.pnas.base.call.util.CacheEntry;
import com.syvivel.pnas.base.call.util.RetryCounter;
import com.syvivel.pnas.base.call.util.SessionTimer;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.statemachine.PnasFullDuplexCallStateMachine;
import com.syvivel.pnas.statemachine.PnasFullDuplexCallStateMachine.FullDuplexCallStates;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

public final class PnasPrivateCall extends CallSession implements TimerManager.TimerListener {
    static final String TAG = "PnasPrivateCall";
    private final PnasFullDuplexCallStateMachine stateMachine;
    private TimerManager timerManager;

    /**
     * Starts in call state 0 with half duplex off and attaches itself to a new state machine.
     * pendingIndex comes from the call type: 1, 2 or 4 give 1; 14 or 18 give 2; any other type
     * gives 3.
     */
    public PnasPrivateCall( CallEventListener listener, int callType) {
        super(listener);
        halfDuplex = false;
        setCallState(0);
        stateMachine = new PnasFullDuplexCallStateMachine();
        stateMachine.attachCall(this);
        // timerManager is always null at this point, so the listener is always registered here;
        // destroy removes it.
        if (timerManager == null) {
            timerManager = TimerManager.getInstance();
            timerManager.addListener(this);
        }
        Logger.debug(TAG, "init call, call type: " + callType);
        this.callType = callType;
        if (callType == 1
                || callType == 2 || callType == 4) {
            pendingIndex = 1;
        } else if (callType == 14 || callType == 18) {
            pendingIndex = 2;
        } else {
            pendingIndex = 3;
        }
    }

    /**
     * Answers the call without reading the CallMessage argument: a connect message built from this
     * session is encoded into a 100-byte buffer and sent only when encode returns 1. On an encode
     * failure the call state becomes 8 and 1 is returned; otherwise 0.
     */
    @Override
    public final int onMessage(CallMessage msg) {
        Logger.debug(TAG, "answerCall");
        int status = 0;
        PnasMessageFactory.getInstance();
        PNAS_SINGLE_CALL_CONNECT connectMsg = PnasMessageFactory.createConnect(this);
        byte[] connectData = new byte[100];
        if (connectMsg.encode(connectData, 0) == 1) {
            TransportInstance.getInstance().send(connectData);
        } else {
            Logger.e(TAG, "call connect encode failed!");
            status = 1;
        }
        if (status != 0) {
            Logger.e(TAG, "answerCall, fail!");
            setCallState(8);
            return status;
        }
        return status;
    }

    @Override
    public final void onMessage(BusinessMessageBase msg) {
        Logger.debug(TAG, "receive fullduplex single call message :" + msg.getMsgID());
        // The base class handles every message before the id switch below.
        super.onMessage(msg);
        switch (msg.getMsgID()) {
            // Floor status change: count carries the status, label the floor holder's id and
            // offset the info type.
            case 69:
                CacheEntry floor = (CacheEntry) msg;
                int status = floor.count;
                String udn = floor.label;
                int info = floor.offset;
                floorUdn = udn;
                if (!TextUtils.isEmpty(floorUdn) || info == 1 || info == 0) {
                    floorUdn = udn;
                }
                infoType = info;
                Logger.debug(TAG, "floor status change: status:" + status + ",udn:" + floorUdn + ",isinfo:" + info);
                // Statuses 1 to 5 map to listen, applying, wait in queue, award and releasing; any
                // other value leaves the floor status unchanged, though floorUdn and infoType are
                // already updated by then.
                if (status == 1) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
                } else if (status == 2) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_APPLYING);
                } else if (status == 4) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_AWARD);
                } else if (status == 5) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_RELEASEING);
                } else {
                    if (status == 3) {
                        setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_WAIT_IN_QUEUE);
                    }
                }
                break;
                case 68:
                    RetryCounter retryCounter = (RetryCounter) msg;
                    // An attempts value of 1 returns to listening and cancels timer 9, whose
                    // timeout would otherwise set listening as well.
                    if (retryCounter.attempts == 1) {
                        setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
                        timerManager.cancelTimer(9);
                    }
                    break;
                case 66:
                    SessionTimer sessionTimer = (SessionTimer) msg;
                    // An elapsedMs of 4 grants the floor; cancelling timer 8 keeps its timeout
                    // from releasing the floor.
                    if (sessionTimer.elapsedMs == 4) {
                        setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_AWARD);
                        timerManager.cancelTimer(8);
                    }
                    break;
                case 65:
                    applyFloor();
                    break;
                case 67:
                    releaseFloor();
                    break;
                // For the signalling cases, messages that carry a call id have it stored in
                // serverCallId before the state change; cases 33, 37 and 40 pass the message
                // straight on.
                case 33:
                    DetailedCallMessage detailed = (DetailedCallMessage) msg;
                    stateMachine.changeState(FullDuplexCallStates.CALL_SETUP_ININTIATED, detailed);
                    break;
                case 35:
                    this.serverCallId = ((CallProceedingMessage) msg).callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_PROCEEDING, msg);
                    break;
                case 36:
                    this.serverCallId = ((CallAlertingMessage) msg).callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_DELIVERED, msg);
                    break;
                case 34:
                    CallRequestMessage request = (CallRequestMessage) msg;
                    this.serverCallId = request.callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_CONFIRM, msg);
                    break;
                case 37:
                    PlainCallMessage plain = (PlainCallMessage) msg;
                    stateMachine.changeState(FullDuplexCallStates.CALL_CONNECTING, plain);
                    break;
                case 38:
                    CallConnectMessage connect = (CallConnectMessage) msg;
                    this.serverCallId = connect.callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_ACTIVE, msg);
                    break;
                // The connect acknowledgement leads to CALL_ACTIVE just as the connect does.
                case 39:
                    CallConnectAckMessage connecting = (CallConnectAckMessage)msg;
                    this.serverCallId = connecting.callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_ACTIVE, msg);
                    break;
                case 40:
                    ByteCallMessage ack = (ByteCallMessage) msg;
                    stateMachine.changeState(FullDuplexCallStates.CALL_RELEASE_INITIATED, ack);
                    break;
                case 41:
                    // A release request is answered with an encoded response in a 30-byte buffer
                    // before the move to CALL_NULL; the state changes even if encoding fails.
                    CallReleaseRequestMessage req = (CallReleaseRequestMessage) msg;
                    this.serverCallId = req.callId;
                    PnasMessageFactory.getInstance();
                    PNAS_CALL_RELEASE_RESPONSE callReleaseRsp = PnasMessageFactory.createReleaseResponse(msg);
                    byte[] data = new byte[30];
                    if (callReleaseRsp.encode(data, 0) == 1) {
                        TransportInstance.getInstance().send(data);
                    } else {
                        Logger.e("PnasCall", "call release response encode failed!");
                    }
                    stateMachine.changeState(FullDuplexCallStates.CALL_NULL, msg);
                    break;
                case 42:
                    CallReleaseResponseMessage res = (CallReleaseResponseMessage) msg;
                    this.serverCallId = res.callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_NULL, msg);
                    break;
                case 43:
                    UnsignedCallMessage timeOut = (UnsignedCallMessage) msg;
                   // Here the id flows the other way: the timeout message takes the stored
                   // serverCallId instead of supplying one.
                   timeOut.callId = serverCallId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_NULL, msg);
                    break;
                case 44:
                    CallRejectMessage rej = (CallRejectMessage) msg;
                    this.serverCallId = rej.callId;
                    stateMachine.changeState(FullDuplexCallStates.CALL_NULL, msg);
                    break;
                    default:
                        break;
            }

    }

    /**
     * Call state 8 is set before the base hang-up runs, which also makes isVideoCapable return
     * false.
     */
    @Override
    public final void onHangUp() {
        Logger.debug(TAG, "net work disconnect");
        setCallState(8);
        super.onHangUp();
    }

    /**
     * Base teardown runs first, then the listener is removed so no further timeouts reach this
     * session, then the state machine is detached.
     */
    @Override
    public final void destroy() {
        super.destroy();
        timerManager.removeListener(this);
        if (stateMachine != null) {
            stateMachine.detachCall(this);
        }
    }

    /**
     * True for call states 0 to 7, 9 and 10; false for 8, the state set on hang-up and on a failed
     * answer, and for any other value.
     */
    @Override
    public final boolean isVideoCapable() {
        return this.callState == 1 || this.callState == 2 || this.callState == 3 ||
                this.callState == 4 || this.callState == 5 || this.callState == 6 || this.callState == 7 ||
                this.callState == 9 || this.callState == 10 || this.callState == 0;
    }

    /**
     * Timer 8 releases the floor and timer 9 returns to listening; other ids are only logged.
     */
    @Override
    public final void onTimeout(int timeout) {
        Logger.debug(TAG, "on timer time out :" + timeout);
        if (timeout == 8) {
            AmrParamsAdapter amrParamsAdapter = new AmrParamsAdapter();
            amrParamsAdapter.setCallId(callId);
            releaseFloor();
        } else if (timeout == 9) {
            setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
        }
    }

}
