/*
 * Runs one half-duplex group call session: the constructor attaches a half-duplex state machine
 * and registers with the shared TimerManager, and destroy() undoes both. Incoming business
 * messages are routed by ID: call request, accept, release and reject events may record the server
 * call ID and then drive the state machine to setup, active or null, while floor messages update
 * the speaker, media and floor status. Floor timers 8 and 9 are cancelled when the matching floor
 * event arrives; if they expire instead, onTimeout releases the floor or falls back to listening.
 * Accept and complete replies are encoded into a 100-byte buffer and sent through the transport,
 * or over pjsua UDP for accepts answered from a call request.
 */
package com.syvivel.pnas.agent.call;

import android.text.TextUtils;

import com.syvivel.pnas.agent.PnasMessageFactory;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.event.CallAcceptMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.call.adapter.AmrParamsAdapter;
import com.syvivel.pnas.base.call.util.CacheEntry;
import com.syvivel.pnas.base.call.util.RetryCounter;
import com.syvivel.pnas.base.call.util.SessionTimer;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_COMPLETE;
import com.syvivel.pnas.statemachine.PnasHalfDuplexCallStateMachine;
import com.syvivel.pnas.statemachine.PnasHalfDuplexCallStateMachine.HalfDuplexCallStates;

import org.pjsip.pjsua.pjsua;

public final class GroupCall extends CallSession implements TimerManager.TimerListener {

    /**
     * Shared singleton; floor handling uses it to cancel timers 8 and 9, and onStart/destroy use
     * it to unregister this call.
     */
    private TimerManager timerManager;

    /**
     * Created once per call; the constructor attaches it, destroy() detaches it.
     */
    private final PnasHalfDuplexCallStateMachine stateMachine;

    public GroupCall(CallEventListener listener, int callType) {
        super(listener);
        this.halfDuplex = true;
        setCallState(0);
        stateMachine = new PnasHalfDuplexCallStateMachine();
        stateMachine.attachCall(this);
        // timerManager is always null here because field initializers have already run, so the
        // listener is always registered. destroy() and onStart() remove it again.
        if(this.timerManager == null) {
            this.timerManager = TimerManager.getInstance();
            this.timerManager.addListener(this);
        }
        Logger.debug("PnasGroupCall", "init call, call type: " + callType);
        this.callType = callType;
        // pending index depends on the call type
        switch (callType){
            // Example: call types 3 and 160 give pendingIndex 1, 162 gives 2, and any other type,
            // such as 0, gives 3.
            case 3:
            case 160:
                pendingIndex = 1;
                break;
            case 162:
                pendingIndex = 2;
                break;
            default:
                pendingIndex = 3;
        }
    }

    @Override
    public int onMessage(CallMessage callMessage) {
        Logger.debug("PnasGroupCall", "begin to answer video group call");
        PNAS_CALL_ACCEPT acceptMessage = PnasMessageFactory.getInstance().createAccept(callMessage, this);
        byte[] buffer = new byte[100];
        if(acceptMessage.encode(buffer, 0) == 1) {
            TransportInstance.getInstance().send(buffer);
            return 0;
        } else {
            Logger.error("PnasGroupCall", "call accept encode failed!");
            return -1;
        }
    }

    @Override
    public int onResponse(CallRequestMessage callRequestMessage) {
        Logger.debug("PnasGroupCall", "begin to answer video group call with udp");
        PNAS_CALL_ACCEPT acceptMessage = PnasMessageFactory.getInstance().createAccept(callRequestMessage, this);
        byte[] buffer = new byte[100];
        if(acceptMessage.encode(buffer, 0) == 1) {
            pjsua.pnas_udp_send_call_start_msg(pjsua.pj_byte_copy(buffer));
            return 0;
        } else {
            Logger.error("PnasGroupCall", "call accept encode failed!");
            return -1;
        }
    }

    @Override
    public void onMessage(BusinessMessageBase event) {
        Logger.debug("PnasGroupCall", "receive group call message :" + event.getMsgID());
        // The base class handles every event before any state transition here.
        super.onMessage(event);
        switch (event.getMsgID()) {
            case 33: // CLIENT_MSG_CALL_REQUEST
                Logger.debug("PnasGroupCall", "CLIENT_MSG_CALL_REQUEST:" + this.callId);
                DetailedCallMessage detailedCallMessage = (DetailedCallMessage) event;
                stateMachine.changeState(HalfDuplexCallStates.CALL_SETUP_ININTIATED, detailedCallMessage);
                break;
            case 34:
                CallRequestMessage callRequestEvent = (CallRequestMessage) event;
                // A request sets the server call ID only while it is still -1, whereas IDs 45, 41
                // and 44 always overwrite it.
                if (this.serverCallId == -1) {
                    this.serverCallId = callRequestEvent.callId;
                }
                stateMachine.changeState(HalfDuplexCallStates.CALL_ACTIVE, callRequestEvent);
                break;
            case 45:
                CallAcceptMessage acceptEvent = (CallAcceptMessage) event;
                this.serverCallId = acceptEvent.callId;
                stateMachine.changeState(HalfDuplexCallStates.CALL_ACTIVE, acceptEvent);
                break;
            case 40:
                ByteCallMessage releaseMessage = (ByteCallMessage)event;
                stateMachine.changeState(HalfDuplexCallStates.CALL_NULL, releaseMessage);
                break;
            case 41:
                CallReleaseRequestMessage completeMessage = (CallReleaseRequestMessage)event;
                this.serverCallId = completeMessage.callId;
                stateMachine.changeState(HalfDuplexCallStates.CALL_NULL, completeMessage);
                break;
            case 44:
                CallRejectMessage rejectMessage = (CallRejectMessage)event;
                this.serverCallId = rejectMessage.callId;
                stateMachine.changeState(HalfDuplexCallStates.CALL_NULL, rejectMessage);
                break;
            case 65:
                applyFloor();
                break;
            case 67:
                releaseFloor();
                break;
            case 69: // SERVER_MSG_FLOOR_STATUS
                CacheEntry statusMessage = (CacheEntry)event;
                Logger.debug("PnasGroupCall", "SERVER_MSG_FLOOR_STATUS: speaker_udn:" + statusMessage.label +
                ",call id:" + statusMessage.getCallId() + ",floor states:" + statusMessage.count);
                int floorStatus = statusMessage.count;
                String udn = statusMessage.label;
                int isInfo = statusMessage.offset;
                // The speaker is replaced when the label is non-empty or the info flag is 0 or 1.
                // For example, an empty label with flag 2 keeps the previous speaker, while
                // infoType and floorMedia are always overwritten.
                if(!TextUtils.isEmpty(udn) || isInfo == 1 || isInfo == 0) {
                    floorUdn = udn;
                }
                infoType = isInfo;
                floorMedia = statusMessage.limit;
                Logger.debug("PnasGroupCall", "floor status change: status:" + floorStatus
                + ",udn:" + udn + ",isinfo:" + isInfo + ",Floor_media:" + statusMessage.limit);
                // Status codes map as 1 listen, 2 applying, 3 queued, 4 award, 5 releasing; any
                // other value leaves the floor status unchanged.
                if(floorStatus == 1) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
                } else if(floorStatus == 2) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_APPLYING);
                } else if(floorStatus == 5) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_RELEASEING);
                } else if(floorStatus == 4) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_AWARD);
                } else if(floorStatus == 3){
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_WAIT_IN_QUEUE);
                }
                break;
            case 68:
                RetryCounter timeoutEvent = (RetryCounter) event;
                // Only attempts == 1 acts; cancelling timer 9 stops its timeout from setting
                // listen a second time.
                if(timeoutEvent.attempts == 1) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
                    this.timerManager.cancelTimer(9);
                }
                break;
            case 66:
                SessionTimer sessionTimer = (SessionTimer) event;
                // Only a value of 4 grants the floor, and cancelling timer 8 prevents its timeout
                // from releasing the floor just granted.
                if(sessionTimer.elapsedMs == 4) {
                    setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_AWARD);
                    this.timerManager.cancelTimer(8);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int onNotify(BusinessMessageBase callMessage) {
        Logger.debug("PnasGroupCall", "begin to complete group call");
        PNAS_CALL_COMPLETE completeMessage = PnasMessageFactory.getInstance().createComplete(callMessage);
        byte[] buffer = new byte[100];
        if(completeMessage.encode(buffer, 0) == 1) {
            TransportInstance.getInstance().send(buffer);
        } else {
            Logger.error("PnasGroupCall", "call complete encode failed!");
        }
        return 0;
    }

    @Override
    public void onStart() {
        // Stops timer callbacks to this call from this point on.
        this.timerManager.removeListener(this);
    }

    @Override
    public void onHangUp() {
        Logger.debug("PnasGroupCall", "net work disconnect");
        // State 5 is set before the base hang-up runs, so the base sees it and isVideoCapable()
        // returns false.
        setCallState(5);
        super.onHangUp();
    }

    @Override
    public void destroy(){
        super.destroy();
        // Also called from onStart(), so this may remove a listener that is already gone.
        this.timerManager.removeListener(this);
        if(stateMachine != null) {
            stateMachine.detachCall(this);
        }
    }

    @Override
    public boolean isVideoCapable() {
        // True for states 0, 1, 3, 4 and 6; for example, state 5 set by onHangUp gives false.
        return (this.callState == 1 ||
                this.callState == 3 ||
                this.callState == 4 ||
                this.callState == 6 ||
                this.callState == 0);
    }

    @Override
    public void onTimeout(int timerId)
    {
        Logger.debug("PnasGroupCall", "on timer time out :" + timerId);
        switch (timerId) {
            // Timer 8 expiring without a grant releases the floor.
            case 8:
                AmrParamsAdapter adapter = new AmrParamsAdapter();
                adapter.setCallId(this.callId);
                releaseFloor();
                break;
            case 9:
                // Timer 9 expiring falls back to listen, then falls through to default, which does
                // nothing.
                setFloorStatus(FloorStatus.PNAS_CALL_FLOOR_LISTEN);
            default:
                break;
        }

    }

}
