/*
 * Drives one call through four states (null, setup initiated, active, release initiated) as a
 * hierarchical state machine. Callers post a target-state code through changeState; the current
 * state's processMessage stores the message as the latest message and transitions, and the entered
 * state's enter method acts on that message by making the call, sending requests or releases, and
 * starting timers. TimerManager timeouts, labelled with the call id plus an offset, post a return
 * to the null state. The machine starts in the null state during construction, and isFirstInter
 * makes that first entry do nothing.
 */
package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvivel.pnas.agent.call.CallSession;
import com.syvivel.pnas.agent.call.GroupCall;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.event.CallAcceptMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallReleaseResponseMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnas.message.msg.IPAddressStyleChange;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;

import org.pjsip.pjsua.pjsua;

/**
 * state machine one per one group call
 */
public class PnasHalfDuplexCallStateMachine extends PnasCallBaseStateMachine implements TimerManager.TimerListener, IStateChanger {
    /**
     * Log tag; changeState rewrites it with the call id appended once a call is attached.
     */
    private String THIS_FILE =  "PnasHalfDuplexCallStateMachine";
    private static final String DEFAULT_NAME = "GroupCall";

    /**
     * One instance of each state; getCurrentStatus maps their names back to the
     * HalfDuplexCallStates codes.
     */
    private final CallNullState callNullState = new CallNullState();
    private final CallSetupInitState callSetupInitState = new CallSetupInitState();
    private final CallActiveState callActiveState = new CallActiveState();
    private final CallReleaseInitState callReleaseInitState = new CallReleaseInitState();

    /**
     * True until the null state is first entered, so the entry made by start() skips the release
     * and cleanup work.
     */
    private boolean isFirstInter;
    /**
     * Shared TimerManager instance; this machine is registered as a listener in initMachine and
     * unregistered on detach or on a non-skipped entry to the null state.
     */
    protected TimerManager timerUtil;

    /**
     * These codes serve both as the what of posted messages and as the values returned by
     * getCurrentStatus.
     */
    public  static class  HalfDuplexCallStates {
        public static final int CALL_NULL = 0;
        public static final int CALL_SETUP_ININTIATED = 1;
        public static final int CALL_ACTIVE = 2;
        public static final int CALL_RELEASE_INITIATED = 3;
    }

    /**
     * Runs on the looper of the shared PnasStateMachineHandlerThread, so every machine built this
     * way shares one thread.
     */
    public PnasHalfDuplexCallStateMachine() {
        super(DEFAULT_NAME, PnasStateMachineHandlerThread.getInstance().getHandlerThread().getLooper());
        initMachine();
    }

    public PnasHalfDuplexCallStateMachine(String name) {
        super(name);
        initMachine();
    }

    public PnasHalfDuplexCallStateMachine(String name, Handler handler) {
        super(name, handler);
        initMachine();
    }

    public PnasHalfDuplexCallStateMachine(String name, Looper looper) {
        super(name, looper);
        initMachine();
    }


    /**
     * The listener and isFirstInter are set before start(), because start() enters the initial
     * null state right away.
     */
    private void initMachine() {
        Logger.debug(THIS_FILE,"begin to start group call state machine!");
        timerUtil = TimerManager.getInstance();
        timerUtil.addListener(this);
        isFirstInter = true;
        addState(callNullState, null);
            // The other three states have callNullState as parent, so a message a child returns
            // NOT_HANDLED for reaches callNullState.processMessage.
            addState(callSetupInitState, callNullState);
            addState(callActiveState, callNullState);
            addState(callReleaseInitState, callNullState);
        setInitialState(callNullState);
        start();
    }


    @Override
    public void changeState(int type, BusinessMessageBase msg) {
        // Locks on this machine, so concurrent callers post their messages one at a time; a type
        // outside the four codes is dropped without a message.
        synchronized (this) {
            if (null != call) {
                THIS_FILE = "PnasHalfDuplexCallStateMachine" + call.callId;
                Logger.debug(THIS_FILE, "change state to : " + type + " ,current state:" + getCurrentStatus() + ", sessionId:" + call.serverCallId);
            }

            switch (type) {
                case HalfDuplexCallStates.CALL_NULL:
                    try {
                        // A release request is posted to the front of the queue when a
                        // handler exists; anything else is queued behind pending messages.
                        if (getHandler() == null || !(msg instanceof CallReleaseRequestMessage)) {
                            sendMessage(HalfDuplexCallStates.CALL_NULL, msg);
                        } else {
                            // The message what is 0, the CALL_NULL code, so the null path runs on
                            // the looper thread ahead of other pending messages.
                            getHandler().sendMessageAtFrontOfQueue(obtainMessage(0, msg));
                        }
                    } catch (Exception e) {
                        // A failure while posting is only printed, so the call may stay in its
                        // current state.
                        e.printStackTrace();
                    }
                    break;

                case HalfDuplexCallStates.CALL_SETUP_ININTIATED:
                    sendMessage(HalfDuplexCallStates.CALL_SETUP_ININTIATED, msg);
                    break;

                case HalfDuplexCallStates.CALL_ACTIVE:
                    sendMessage(HalfDuplexCallStates.CALL_ACTIVE, msg);
                    break;

                case HalfDuplexCallStates.CALL_RELEASE_INITIATED:
                    sendMessage(HalfDuplexCallStates.CALL_RELEASE_INITIATED, msg);
                    break;
            }

        }
    }


    @Override
    public void detachCall(CallSession call) {
        // this.call must already be attached; when the ids differ the machine keeps running and
        // its timer listener stays registered.
        if (call.callId == this.call.callId) {
            quitNow();
            Logger.debug(THIS_FILE, "call:"+this.call.callId+"quitNow");
            timerUtil.removeListener(this);
        } else {
            Logger.e(THIS_FILE, "can not quit cause callid not the same");
        }
    }

    /**
     * Matches state names case-insensitively; a missing state or an unknown name also yields 0,
     * the same as the null state. Example: in CallActiveState it returns 2.
     */
    public int getCurrentStatus(){

        int curState = 0;
        IState state = getCurrentState();
        if (state == null){
            return curState;
        }
        String stateName = state.getName();

        Logger.debug(THIS_FILE, "STATE --- " + stateName);

        if ("CallNullState".equalsIgnoreCase(stateName)){
            curState = 0;

        }else if ("CallSetupInitState".equalsIgnoreCase(stateName)){
            curState = 1;

        }else if ("CallActiveState".equalsIgnoreCase(stateName)){
            curState = 2;

        }else if ("CallReleaseInitState".equalsIgnoreCase(stateName)){
            curState = 3;

        }
        return curState;
    }

    @Override
    protected void onQuitting() {
        // Logging reads call.callId, so a call must be attached before the machine quits.
        super.onQuitting();
        Logger.debug(THIS_FILE, "call:"+call.callId+"is quitting");
    }


    // timer labels are the call id plus an offset: 256 release, 512 setup control, 1024 setup
    @Override
    public void onTimeout(int label) {
        // Example: callId 7 and label 1031 give 1024, the setup timeout; every known offset posts
        // CALL_NULL with the latest message, and any other difference is ignored.
        int callid = call.callId;
        Logger.debug(THIS_FILE, "Label:" + label + ",callid:" + callid);
        switch(label - callid) {
            case 256:
            case 1024:
                changeState(HalfDuplexCallStates.CALL_NULL,getLatestMsg());
                break;
            case 512:
                changeState(HalfDuplexCallStates.CALL_NULL,getLatestMsg());
                break;
        }

    }

    /**
     * Root state: the idle state both before a call starts and after it ends.
     */
    class CallNullState extends State {


        @Override
        public void enter() {
            Logger.debug(THIS_FILE, "enter call null state");
            super.enter();
            // With no call or no message there is nothing to release; the flag is still cleared so
            // the next entry does the full work.
            if (call == null || getLatestMsg() == null ) {
                isFirstInter = false;
                Logger.e(THIS_FILE, "first enter");
                return ;
            }
            if (isFirstInter) {
                isFirstInter = false;
                Logger.e(THIS_FILE, "first enter");
                return ;
            }

            // Incoming call: a peer's release request is answered with a release response, and a
            // release response restarts the session through onStart.
            if (!call.outgoing) {
                if (getLatestMsg() instanceof CallReleaseRequestMessage) {
                    CallSession.sendCallReleaseResponse((CallReleaseRequestMessage) getLatestMsg());
                } else if (getLatestMsg() instanceof CallReleaseResponseMessage) {
                    call.onStart();
                }

            } else {
                if (getLatestMsg() instanceof CallReleaseResponseMessage) {
                    call.onStart();
                } else if (getLatestMsg() instanceof CallRejectMessage) {

                } else if (getLatestMsg() instanceof CallReleaseRequestMessage) {
                    CallSession.sendCallReleaseResponse((CallReleaseRequestMessage) getLatestMsg());
                }else if(getLatestMsg() instanceof DetailedCallMessage){

                }
            }

            // A byte call message, whichever side started the call, also triggers sending a
            // release for the call.
            if (getLatestMsg() instanceof ByteCallMessage) {
                call.sendCallRelease((ByteCallMessage) getLatestMsg());
            }
            // Every entry that is not skipped sets state code 5 and stops timer callbacks to this
            // machine.
            call.setCallState(5);
            timerUtil.removeListener(PnasHalfDuplexCallStateMachine.this);
        }

        @Override
        public void exit() {
            Logger.debug(THIS_FILE, "exit call null state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            // A CALL_NULL while already null answers a repeated release request; any other message
            // is reported unhandled.
            switch (message.what) {
                case HalfDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    if(null !=call && getLatestMsg() instanceof CallReleaseRequestMessage) {
                        Logger.debug("teqTest", "------teq------Not the first release msg, res!");
                        CallSession.sendCallReleaseResponse((CallReleaseRequestMessage)getLatestMsg());
                    }else {
                        Logger.debug("teqTest", "------teq------Not the first release msg, no res!");
                        return false;
                    }
                            return true;

                // An outgoing call starts here: setup sends the request and waits for acceptance.
                case HalfDuplexCallStates.CALL_SETUP_ININTIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callSetupInitState);
                    return true;

                // An incoming call skips setup and goes straight to the active state.
                case HalfDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    transitionTo(callActiveState);
                    return  true;
                default:
                    // Any other code, such as CALL_RELEASE_INITIATED here, only records the
                    // message and is not handled.
                    setLatestMsg(message.obj);

            }
            return  false;
        }
    }

    class CallSetupInitState extends State {


        /**
         * The latest message must be a DetailedCallMessage, since it is cast when the request is
         * sent.
         */
        @Override
        public void enter() {
            Logger.debug(THIS_FILE, "enter call setup init state");
            super.enter();
            if(call == null || getLatestMsg() == null ) {
                Logger.e(THIS_FILE, "no call info change state return");
                return ;
            }
            int callIdTemp = call.callId;
            int ret = PnasService.getInstance().callAgent.makeCall(call);
            // A non-zero result from makeCall is kept as the disconnect cause and the call goes
            // back to the null state without sending a request.
            if (0 != ret) {
                call.disconnectCause = ret;
                transitionTo(callNullState);
                return;
            }

            call.sendCallRequest((DetailedCallMessage) getLatestMsg());
            // Arms the 5000 setup timeout; for callId 3 its label is 1027, which onTimeout maps
            // back to offset 1024.
            timerUtil.startTimer(callIdTemp + 1024, 5000);
            call.setCallState(1);
        }

        @Override
        public void exit() {
            Logger.debug(THIS_FILE, "exit call setup init state");
            super.exit();
            // Requires an attached call; this runs on every way out of setup, including the
            // fallback to null after makeCall fails.
            int callIdTemp = call.callId;
            // Cancels the timer at offset 512 and the 1024 setup timer.
            timerUtil.cancelTimer(callIdTemp + 512);
            timerUtil.cancelTimer(callIdTemp + 1024);
        }

        /**
         * Messages not listed here, such as a repeated CALL_SETUP_ININTIATED, go to the parent
         * null state.
         */
        @Override
        public boolean processMessage(Message message) {
            switch (message.what) {

                case HalfDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    transitionTo(callActiveState);
                    return  true;

                case HalfDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    return true;

                case HalfDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    return  true;

                default:


            }
            return  false;
        }
    }




    class CallReleaseInitState extends State  {
        @Override
        public void enter() {
            Logger.debug(THIS_FILE, "enter call release init state");
            super.enter();
            if(call == null || getLatestMsg() == null ) {
                Logger.e(THIS_FILE, "no call info change state return");
                return ;
            }
            int callIdTemp = call.callId;
            // Only a byte call message can start a release; anything else goes straight to the
            // null state with the same message.
            if (getLatestMsg() instanceof ByteCallMessage) {
                Logger.debug(THIS_FILE, "release init:" + ((ByteCallMessage) getLatestMsg()).getCallId());
                // Sends the release, then waits up to 5000 for an answer under label callId plus
                // 256 before onTimeout forces the null state.
                call.sendCallRelease((ByteCallMessage) getLatestMsg());
                timerUtil.startTimer(callIdTemp + 256, 5000);
                return ;
            } else {
                Logger.e(THIS_FILE, "CallReleaseInitState change state null return");
                // Posts rather than transitions, so the CALL_NULL message is handled by this
                // state's processMessage once entry finishes.
                changeState(HalfDuplexCallStates.CALL_NULL,getLatestMsg());
                return ;
            }

        }

        @Override
        public void exit() {
            Logger.debug(THIS_FILE, "exit call release init state");
            super.exit();
            int callIdTemp = call.callId;
            // Clears the release timeout so a late expiry cannot post another CALL_NULL.
            timerUtil.cancelTimer(callIdTemp + 256);
        }

        /**
         * Only CALL_NULL ends the release; any other code goes to the parent null state.
         */
        @Override
        public boolean processMessage(Message message) {
            switch (message.what) {

                case HalfDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    return true;

                default:


            }
            return  false;
        }
    }

    class CallActiveState extends State {

        @Override
        public void enter() {
            Logger.debug(THIS_FILE, "enter call active state");
            super.enter();
            if(call == null || getLatestMsg() == null ) {
                Logger.e(THIS_FILE, "no call info change state return");
                return ;
            }
            int callIdTemp = call.callId;
            // Cancels the setup timeout again, covering entry straight from the null state where
            // setup exit did not run.
            timerUtil.cancelTimer(callIdTemp + 1024);
            if (getLatestMsg() instanceof CallRequestMessage) {
                // A non-zero result from creating the media transport is stored as the disconnect
                // cause and sends the call back to the null state.
                int ret = PnasService.getInstance().callAgent.createMediaTransport(call);
                if (ret != 0) {
                    call.disconnectCause = ret;
                    transitionTo(callNullState);
                    return ;
                }
            }

            // For outgoing calls only a GroupCall acting on a CallAcceptMessage changes anything;
            // other outgoing calls leave this method with no change.
            if (call.outgoing) {
                if (call instanceof GroupCall) {
                    if (getLatestMsg() instanceof CallAcceptMessage) {
                        CallAcceptMessage callAccept = (CallAcceptMessage) getLatestMsg();
                        call.serverCallId = callAccept.callId;
                        if (callAccept.audioDescription != null) {
                            Logger.debug(THIS_FILE, "int IP:" + callAccept.audioDescription.address.ipv4Addr);
                            Logger.debug(THIS_FILE, "IP:" + IPAddressStyleChange.integer2StringIP(callAccept.audioDescription.address.ipv4Addr));
                            Logger.debug(THIS_FILE, "port:" + (int) callAccept.audioDescription.port);
                            // Remote audio and video are taken from the accept only when not
                            // already set, so an earlier description is kept.
                            if (call.remoteAudio == null
                                    ) {
                                call.remoteAudio = callAccept.audioDescription;
                            }
                        }
                        if (callAccept.videoDescription != null
                                ) {
                            if (call.remoteVideo == null) {
                                call.remoteVideo = callAccept.videoDescription;
                            }
                        }

                        if (callAccept.e2eeKey != null) {
                            call.setE2eeKey(callAccept.e2eeKey.getBytes());
                        }


                        call.videoMode = callAccept.callIndication;
                        Logger.debug(THIS_FILE, "pdt :" + callAccept.callIndication+", EnFloorStatus:" + (int) callAccept.floorStatus);
                        call.callAttribute = callAccept.callAttribute;

                        call.setCallState(4);

                        // The media layer is told of the floor status only when it is 0, the
                        // granted case.
                        if (callAccept.floorStatus == 0) {
                            pjsua.pnas_pjsua_media_floor_status(call.callId, call.callType, callAccept.floorStatus);
                        }
                        // Masking with 255 reads the value as unsigned: 0 maps to floor award, 1
                        // to waiting in queue, and any other value leaves the floor status
                        // unchanged.
                        switch (callAccept.floorStatus & 255) {
                            case 0:
                                call.setFloorStatus(CallSession.FloorStatus.PNAS_CALL_FLOOR_AWARD);
                                break;
                            case 1:
                                call.setFloorStatus(CallSession.FloorStatus.PNAS_CALL_FLOOR_WAIT_IN_QUEUE);
                                break;
                        }


                        call.onNotify(callAccept);
                        return ;
                    } else {
                        Logger.e(THIS_FILE, "ismocall wrong type message");
                        return ;
                    }

                }

            } else {
                // Incoming call: a request carrying a sequence is routed to onResponse, one
                // without to onMessage; state code 4 is set for any incoming call that sent a
                // CallRequestMessage, group call or not.
                if (getLatestMsg() instanceof CallRequestMessage) {
                    if (call instanceof GroupCall) {
                        CallRequestMessage callRequest = (CallRequestMessage) getLatestMsg();
                        if (callRequest.hasSequence) {
                            Logger.debug("teqTest","------teq------The first accept from udp!");
                            call.onResponse( callRequest);
                        } else {
                            Logger.debug("teqTest","------teq------The first accept from tcp!");
                            call.onMessage((CallMessage) callRequest);
                        }
                    }
                    call.setCallState(4);
                } else {
                    Logger.e(THIS_FILE, "wrong type message");
                    return ;
                }

            }
        }

        @Override
        public void exit() {
            Logger.debug(THIS_FILE, "exit call active state");
            super.exit();
        }


        /**
         * A repeated CALL_ACTIVE for an incoming group call must carry a CallRequestMessage,
         * because it is cast and routed just as on first entry; for an outgoing call the message
         * is only recorded.
         */
        @Override
        public boolean processMessage(Message message) {
            switch (message.what) {
                case HalfDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    return true;

                case HalfDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    return true;

                case HalfDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    if (call instanceof GroupCall && !call.outgoing) {
                        CallRequestMessage callRequest = (CallRequestMessage) getLatestMsg();
                        if (callRequest.hasSequence) {
                            Logger.debug("teqTest","------teq------Not the first accept from udp!");
                            call.onResponse( callRequest);
                        } else {
                            Logger.debug("teqTest","------teq------Not the first accept from tcp!");
                            call.onMessage((CallMessage) callRequest);
                        }
                    }
                    return  true;
                default:

            }
            return  false;
        }
    }



}
