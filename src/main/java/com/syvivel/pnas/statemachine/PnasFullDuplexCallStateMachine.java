/*
 * Drives one full-duplex call through its signaling phases as a hierarchical state machine whose
 * ten states all sit under CallNullState. Callers post state codes through changeState, which
 * queues them as messages. Each state's processMessage picks the next state and stores the message
 * payload with setLatestMsg. The target state's enter() then reads that payload to send protocol
 * messages over TransportInstance, update the CallSession, and start or cancel timers. Timers on
 * the shared TimerManager are keyed as call id plus a per-phase offset, and onTimeout turns an
 * expired one into a CALL_NULL transition. Returning to CallNullState cancels timers according to
 * the last message and unregisters the timer listener; detachCall quits the machine.
 */
package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.agent.PnasErrorCode;
import com.syvivel.pnas.agent.PnasMessageFactory;
import com.syvivel.pnas.agent.call.CallSession;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.attr.PlainCallMessage;
import com.syvivel.pnas.base.call.attr.UnsignedCallMessage;
import com.syvivel.pnas.base.call.event.CallAlertingMessage;
import com.syvivel.pnas.base.call.event.CallConnectMessage;
import com.syvivel.pnas.base.call.event.CallProceedingMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONFIRMED;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

/**
 * Implements TimerListener so that onTimeout receives timer ids from the shared TimerManager,
 * which it filters by this call's id. Implements IStateChanger for the changeState entry point.
 */
public class PnasFullDuplexCallStateMachine extends PnasCallBaseStateMachine implements TimerManager.TimerListener, IStateChanger {
    /**
     * This is the log tag. It is not a constant because changeState appends the current call id to
     * it once a session is attached.
     */
    private String THIS_FILE = "PnasFullDuplexCallStateMachine";
    private static final String DEFAULT_NAME = "FullDuplexCall";
    /**
     * Holds the shared TimerManager singleton. The machine registers itself as a listener in
     * initMachine and removes itself in CallNullState.enter() or detachCall.
     */
    private TimerManager timerUtil;
    /**
     * There is one instance per state, reused on every transition. The states hold no data of
     * their own; they read the shared call and latest message.
     */
    private final CallNullState callNullState = new CallNullState();
    private final CallSetupInitState callSetupInitState = new CallSetupInitState();
    private final CallProceedingState callProceedingState = new CallProceedingState();
    private final CallPresenceState callPresenceState = new CallPresenceState();
    private final CallConfirmState callConfirmState = new CallConfirmState();
    private final CallDeliveredState callDeliveredState = new CallDeliveredState();
    private final CallReceivedState callReceivedState = new CallReceivedState();
    private final CallConnectingState callConnectingState = new CallConnectingState();
    private final CallActiveState callActiveState = new CallActiveState();
    private final CallReleaseInitState callReleaseInitState = new CallReleaseInitState();
    /**
     * Stays true until CallNullState.enter() has run once. This makes the entry triggered by
     * start() skip the teardown that later returns to the null state perform.
     */
    private boolean isFirstInter = true;

    /**
     * These are the message codes for changeState and sendMessage. The same numbers are also
     * passed to CallSession.setCallState, where they do not match the state being entered; for
     * example, CallActiveState reports CALL_CONFIRM (4). Renumbering a constant therefore also
     * changes what the session is told.
     */
    public static class FullDuplexCallStates {
        public final static int CALL_NULL = 0;
        public final static int CALL_SETUP_ININTIATED = 1;
        public final static int CALL_PROCEEDING = 2;
        public final static int CALL_PRESENCE = 3;
        public final static int CALL_CONFIRM = 4;
        public final static int CALL_DELIVERED = 5;
        public final static int CALL_RECEIVED = 6;
        public final static int CALL_CONNECTING = 7;
        public final static int CALL_ACTIVE = 8;
        public final static int CALL_RELEASE_INITIATED = 9;
    }

    /**
     * Uses the looper of the shared PnasStateMachineHandlerThread, so every state callback of this
     * machine runs on that thread.
     */
    public PnasFullDuplexCallStateMachine() {
        super(DEFAULT_NAME, PnasStateMachineHandlerThread.getInstance().getHandlerThread().getLooper());
        initMachine();
    }

    protected PnasFullDuplexCallStateMachine(String name) {
        super(name);
        initMachine();
    }

    protected PnasFullDuplexCallStateMachine(String name, Handler handler) {
        super(name, handler);
        initMachine();
    }

    protected PnasFullDuplexCallStateMachine(String name, Looper looper) {
        super(name, looper);
        initMachine();
    }

    /**
     * Every constructor calls this method, so the machine is registered and already running as
     * soon as it is built.
     */
    private void initMachine() {
        Logger.d(THIS_FILE, "begin to start FULL duplex call state machine!");
        isFirstInter = true;

        // CallNullState is the root and every other state is its child. Through addState's parent
        // argument, a message a child leaves unhandled is offered to CallNullState.processMessage.
        // That is how CALL_SETUP_ININTIATED, CALL_PRESENCE and CALL_CONFIRM reach their targets
        // from any state whose own switch lacks them.
        addState(callNullState, null);
        addState(callSetupInitState, callNullState);
        addState(callProceedingState, callNullState);
        addState(callPresenceState, callNullState);
        addState(callConfirmState, callNullState);
        addState(callDeliveredState, callNullState);
        addState(callReceivedState, callNullState);
        addState(callConnectingState, callNullState);
        addState(callActiveState, callNullState);
        addState(callReleaseInitState, callNullState);

        setInitialState(callNullState);
        // On a freshly built instance timerUtil is still null here, so the listener is added
        // exactly once per machine.
        if (timerUtil == null) {
            timerUtil = TimerManager.getInstance();
            timerUtil.addListener(this);
        }
        // start() enters CallNullState, whose enter() returns early because isFirstInter is still
        // true.
        start();
    }

    @Override
    public void changeState(final int newStates, final BusinessMessageBase extraMsg) {
        synchronized (this) {
            CallSession cs = call;
            if (cs != null) {
                // The tag becomes the base name plus the call id; for example, call id 7 gives
                // PnasFullDuplexCallStateMachine7.
                THIS_FILE = "PnasFullDuplexCallStateMachine" + cs.callId;
                Logger.d(THIS_FILE, "change state to : " + newStates + " ,current state:" + getCurrentStatus() + ", sessionId:" + cs.serverCallId);
            }

            switch (newStates) {
                case FullDuplexCallStates.CALL_NULL:
                    try {
                        // A release request is put at the front of the handler's queue instead of
                        // at the back, so it takes effect before any messages already waiting. Without
                        // a handler, or for any other message, it is queued like the other states.
                        if (getHandler() == null || !(extraMsg instanceof CallReleaseRequestMessage)) {
                            sendMessage(FullDuplexCallStates.CALL_NULL, extraMsg);
                        } else {
                            getHandler().sendMessageAtFrontOfQueue(obtainMessage(FullDuplexCallStates.CALL_NULL, extraMsg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case FullDuplexCallStates.CALL_SETUP_ININTIATED:
                    sendMessage(FullDuplexCallStates.CALL_SETUP_ININTIATED, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_PROCEEDING:
                    sendMessage(FullDuplexCallStates.CALL_PROCEEDING, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_CONFIRM:
                    sendMessage(FullDuplexCallStates.CALL_CONFIRM, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_DELIVERED:
                    sendMessage(FullDuplexCallStates.CALL_DELIVERED, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_PRESENCE:
                    sendMessage(FullDuplexCallStates.CALL_PRESENCE, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_RECEIVED:
                    sendMessage(FullDuplexCallStates.CALL_RECEIVED, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_CONNECTING:
                    sendMessage(FullDuplexCallStates.CALL_CONNECTING, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_ACTIVE:
                    sendMessage(FullDuplexCallStates.CALL_ACTIVE, extraMsg);
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    sendMessage(FullDuplexCallStates.CALL_RELEASE_INITIATED, extraMsg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void detachCall(CallSession callSession) {
        if (callSession.callId == call.callId) {
            quitNow();
            Logger.d(THIS_FILE, "call:" + call.callId + "quitNow");
            timerUtil.removeListener(this);
        } else {
            Logger.e(THIS_FILE, "can not quit cause callid not the same");
        }
    }

    /**
     * Maps the current state back to its code by comparing the state's name, ignoring case, with
     * the nested class names. A null current state or an unrecognized name yields CALL_NULL, so
     * renaming a state class silently breaks the mapping.
     */
    public int getCurrentStatus() {
        if (getCurrentState() == null) {
            return FullDuplexCallStates.CALL_NULL;
        }

        String stateName = getCurrentState().getName();
        Logger.d(THIS_FILE, "STATE --- " + stateName);

        if ("CallNullState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_NULL;
        } else if ("CallSetupInitState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_SETUP_ININTIATED;
        } else if ("CallActiveState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_ACTIVE;
        } else if ("CallReleaseInitState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_RELEASE_INITIATED;
        } else if ("CallProceedingState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_PROCEEDING;
        } else if ("CallPresenceState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_PRESENCE;
        } else if ("CallReceivedState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_RECEIVED;
        } else if ("CallDeliveredState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_DELIVERED;
        } else if ("CallConnectingState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_CONNECTING;
        } else if ("CallConfirmState".equalsIgnoreCase(stateName)) {
            return FullDuplexCallStates.CALL_CONFIRM;
        }
        return FullDuplexCallStates.CALL_NULL;
    }

    @Override
    protected void onQuitting() {
        super.onQuitting();
        Logger.d(THIS_FILE, "call:" + call.callId + "is quitting");
    }

    @Override
    public void onTimeout(int timerID) {
        CallSession cs = call;
        int callid = cs.callId;
        Logger.d(THIS_FILE, "Label:" + timerID + ",callid:" + callid);
        // timer ids are the call id plus a per-state offset
        int offset = timerID - callid;
        if (offset == 256 || offset == 1024 || offset == 2048 || offset == 5632 || offset == 12800) {
            // The forced CALL_NULL carries the latest message, so CallNullState chooses its
            // cleanup by whatever message last moved the machine.
            changeState(FullDuplexCallStates.CALL_NULL, getLatestMsg());
        }
    }

    /**
     * This root state is both the starting point and where every failure, release or timeout ends.
     * Its processMessage is also the fallback for all child states.
     */
    class CallNullState extends State {

        CallNullState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call null state");
            // If the call or latest message is missing, or this is the entry from start(), there
            // is nothing to clean up yet.
            if (call == null || getLatestMsg() == null || isFirstInter) {
                isFirstInter = false;
                Logger.e(THIS_FILE, "first enter");
                return;
            }
            int callid = call.callId;

            // These checks are separate ifs, not else-ifs, so a message matching several types
            // runs every matching block.
            if (getLatestMsg() instanceof CallProceedingMessage) {
                timerUtil.cancelTimer(callid + 2048);
            }
            if (getLatestMsg() instanceof CallRejectMessage) {
                timerUtil.cancelTimer(callid + 1024);
                timerUtil.cancelTimer(callid + 12800);
            }
            // A client-side reject is turned into a PNAS_CALL_REJECT for the server. The
            // transaction id comes from the session's errorCode and the outer call id from the
            // message. The cause is the low byte of unsignedValue; for example, 0x1234 gives 0x34.
            if (getLatestMsg() instanceof UnsignedCallMessage) {
                CallSession cs = call;
                UnsignedCallMessage clientReject = (UnsignedCallMessage) getLatestMsg();
                PNAS_CALL_REJECT reject = new PNAS_CALL_REJECT();
                reject.header.setTransactionID(cs.errorCode);
                reject.ulCallid.bitUse = true;//外部callid
                reject.ulCallid.outerCallIdValue = clientReject.callId;
                reject.enCause.bitUse = true;
                reject.enCause.msgValue = (byte) (clientReject.unsignedValue & 0xff);
                Logger.d("PnasCall", "reject:" + clientReject.toString());
                byte[] buff = new byte[100];
                // encode fills the 100-byte buffer and returns 1 on success. Any other result
                // means nothing is sent and only an error is logged.
                int result = reject.encode(buff, 0);
                if (result == 1) {
                    TransportInstance.getInstance().send(buff);
                } else {
                    Logger.e("PnasCall", "call reject encode failed! (from ClientCallReject)");
                }
                timerUtil.cancelTimer(callid + 12800);
            }
            // Ending on an alerting, request or plain message shows the user a toast whose text
            // comes from PnasErrorCode, unless the call type is private. The 35 s answer guard is
            // cancelled either way.
            if (getLatestMsg() instanceof CallAlertingMessage || getLatestMsg() instanceof CallRequestMessage ||
                    getLatestMsg() instanceof PlainCallMessage) {
                if (!CallSession.isPrivateCallType(call.callType)) {
                    //show alert
                    ToastUtil2.showToast(((PnasCallAgent) call.agent).service.service, ((PnasCallAgent) call.agent).service.service.getString(PnasErrorCode.transferErrorCode(3)));
                }
                timerUtil.cancelTimer(callid + 12800);
            }

            timerUtil.cancelTimer(callid + 256);
            timerUtil.removeListener(PnasFullDuplexCallStateMachine.this);
            // Tells the session the value held by CALL_ACTIVE, which is 8.
            call.setCallState(FullDuplexCallStates.CALL_ACTIVE);

            super.enter();
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call null state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_SETUP_ININTIATED:
                case FullDuplexCallStates.CALL_PRESENCE:
                    setLatestMsg(message.obj);
                    transitionTo(callSetupInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_CONFIRM:
                    setLatestMsg(message.obj);
                    transitionTo(callConfirmState);
                    processed = true;
                    break;
                default:
                    setLatestMsg(message.obj);
                    break;
            }
            return processed;
        }
    }

    /**
     * Starts an outgoing call. It asks the call agent to set the call up, then sends the request
     * and arms a 5 s guard (offset 1024), which CallProceedingState or CallReleaseInitState
     * cancels.
     */
    class CallSetupInitState extends State {
        CallSetupInitState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call setup init state");
            super.enter();
            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }
            int callid = call.callId;

            PnasCallAgent callAgent = PnasService.getInstance().callAgent;
            // makeCall returns 0 on success. Any other value is kept as the disconnect cause, and
            // the machine falls back to CallNullState without sending a request.
            int result = callAgent.makeCall(call);
            if (result != 0) {
                call.disconnectCause = result;
                transitionTo(callNullState);
            } else {
                // The latest message is cast to DetailedCallMessage without a type check, so
                // CALL_SETUP_ININTIATED and CALL_PRESENCE must carry that type.
                call.sendCallRequest((DetailedCallMessage) getLatestMsg());
                timerUtil.startTimer(callid + 1024, 5000);

                call.setCallState(FullDuplexCallStates.CALL_SETUP_ININTIATED);
            }
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call setup init state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {

            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_PROCEEDING:
                    setLatestMsg(message.obj);
                    transitionTo(callProceedingState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * Reached when the server acknowledges the outgoing request. It stores the remote media offers
     * and key, then swaps the 5 s setup guard for a 30 s guard (offset 2048), which delivery or
     * connect cancels.
     */
    class CallProceedingState extends State {
        CallProceedingState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call proceeding state");
            super.enter();
            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            int callid = call.callId;

            // Only a CallProceedingMessage is acted on. Any other payload leaves the state entered
            // with no timers changed, so the 1024 guard keeps running.
            if (getLatestMsg() == null || !(getLatestMsg() instanceof CallProceedingMessage)) {
                Logger.e(THIS_FILE, "wrong message in proceeding state");
                return;
            }

            CallProceedingMessage proceeding = (CallProceedingMessage) getLatestMsg();
            // Remote descriptions are taken only if the session has none yet, so the first offer
            // received is kept.
            if (proceeding.audioDescription != null && call.remoteAudio == null) {
                call.remoteAudio = proceeding.audioDescription;
            }
            if (proceeding.videoDescription != null && call.remoteVideo == null) {
                call.remoteVideo = proceeding.videoDescription;
            }
            call.setE2eeKey(proceeding.e2eeKey.getBytes());

            timerUtil.cancelTimer(callid + 1024);
            timerUtil.startTimer(callid + 2048, 30000);
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call proceeding state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    transitionTo(callActiveState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_DELIVERED:
                    setLatestMsg(message.obj);
                    transitionTo(callDeliveredState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * CALL_PRESENCE sent through changeState is routed by CallNullState to CallSetupInitState, not
     * here. While in this state, only CALL_CONFIRM is handled locally.
     */
    class CallPresenceState extends State {
        CallPresenceState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call presence state");
            super.enter();
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call presence state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_CONFIRM:
                    setLatestMsg(message.obj);
                    transitionTo(callConfirmState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * Starts an incoming call. For a CallRequestMessage it creates the media transport, answers
     * the server with PNAS_SINGLE_CALL_CONFIRMED and alerting, then moves on by itself: to
     * CallReceivedState when callAttribute.isAnswer is set, otherwise to CallConnectingState. Any
     * other payload parks the machine here until another code arrives.
     */
    class CallConfirmState extends State {
        CallConfirmState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call confirm state");
            super.enter();

            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            if (getLatestMsg() instanceof CallRequestMessage) {

                PnasCallAgent callAgent = PnasService.getInstance().callAgent;
				// A nonzero result becomes the disconnect cause. The return stops confirm and
				// alerting from being sent for a call without media.
				int resultCreateMedia = callAgent.createMediaTransport(call);
				if (resultCreateMedia != 0) {
					call.disconnectCause = resultCreateMedia;
					transitionTo(callNullState);
					return;
				}
            }
            // The type test is repeated because the first block leaves enter() only on failure.
            if (getLatestMsg() instanceof CallRequestMessage) {
                call.setCallState(3);

                CallSession cs = call;
                BusinessMessageBase latestMessageBase = getLatestMsg();
                PnasMessageFactory factory = PnasMessageFactory.getInstance();
                PNAS_SINGLE_CALL_CONFIRMED confirmed = factory.createConfirmed(latestMessageBase, cs);
                byte[] buff = new byte[100];
                int result = confirmed.encode(buff, 0);
                if (result == 1) {
                    TransportInstance.getInstance().send(buff);
                } else {
                    Logger.e("PnasCall", "call confirm encode failed!");
                }

                // transitionTo only records the target, so statements after it in this enter()
                // still run. The next state then enters with the same CallRequestMessage as its
                // latest message, which is what CallReceivedState and CallConnectingState check
                // for.
                if (call.callAttribute.isAnswer) {
                    CallSession.sendCallAlerting(getLatestMsg());
                    transitionTo(callReceivedState);
                    // Call types 13 and 14 additionally report code 5 to the session after the
                    // transition is recorded.
                    if (call.callType == 14 || call.callType == 13) {
                        call.setCallState(FullDuplexCallStates.CALL_DELIVERED);
                    }
                } else {
                    CallSession.sendCallAlerting(getLatestMsg());
                    transitionTo(callConnectingState);
                }

            }
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call confirm state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RECEIVED:
                    setLatestMsg(message.obj);
                    transitionTo(callReceivedState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_CONNECTING:
                    setLatestMsg(message.obj);
                    transitionTo(callConnectingState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * The outgoing call is ringing at the far end. The 30 s proceeding guard is replaced by a 35 s
     * answer guard (offset 12800), which CallActiveState or CallNullState cancels.
     */
    class CallDeliveredState extends State {

        CallDeliveredState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call delivered state");
            super.enter();

            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            //stop tr
            int callid = call.callId;
            timerUtil.cancelTimer(callid + 2048);
            timerUtil.startTimer(callid + 12800, 35000);
            call.setCallState(FullDuplexCallStates.CALL_PROCEEDING);

        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call delivered state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    transitionTo(callActiveState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * The incoming call is ringing locally. It records the caller's media offers and key from the
     * request, reports code 2 to the session and arms the 35 s answer guard (offset 12800).
     */
    class CallReceivedState extends State {

        CallReceivedState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call received state");
            super.enter();

            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            if (getLatestMsg() instanceof CallRequestMessage) {
                CallRequestMessage request = (CallRequestMessage) getLatestMsg();
                if (request.audioDescription != null && call.remoteAudio == null) {
                    call.remoteAudio = request.audioDescription;
                }
                if (request.videoDescription != null && call.remoteVideo == null) {
                    call.remoteVideo = request.videoDescription;
                }
                // The key is optional on the request; without it, the session key is left as it
                // was.
                if (request.e2eeKey != null) {
                    call.setE2eeKey(request.e2eeKey.getBytes());
                }

                call.setCallState(FullDuplexCallStates.CALL_PROCEEDING);
            } else {
                // Any other payload returns before the timer is started, so no answer timeout
                // applies.
                Logger.e(THIS_FILE, "not ServerCallReq");
                return;
            }
            //start recv timer
            int callid = call.callId;
            timerUtil.startTimer(callid + 12800, 35000);

        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call received state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_CONNECTING:
                    setLatestMsg(message.obj);
                    transitionTo(callConnectingState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * The callee has accepted. It hands the request to the session, reports code 10 and arms a 5 s
     * connect guard (offset 5632), which is cancelled on entering CallActiveState.
     */
    class CallConnectingState extends State {

        CallConnectingState() {
            super();
        }

        @Override
        public void enter() {

            Logger.d(THIS_FILE, "enter call connecting state");
            super.enter();
            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }
            int callid = call.callId;

            if (!(getLatestMsg() instanceof PlainCallMessage || getLatestMsg() instanceof CallRequestMessage)) {
                Logger.e(THIS_FILE, "last msg is not server call req");
                return;
            }

            // Both accepted payload types are handled as CallMessage for CallSession.onMessage.
            CallMessage request = (CallMessage) getLatestMsg();
            call.onMessage(request);
            call.setCallState(10);

            timerUtil.startTimer(callid + 5632, 5000);

        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call connecting state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_ACTIVE:
                    setLatestMsg(message.obj);
                    transitionTo(callActiveState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * The call is established. On the caller side, a CallConnectMessage supplies the server call
     * id, video mode and remote media, and is answered with PNAS_SINGLE_CALL_CONNECT_ACK. The
     * callee side only clears its connect guard. Both sides report code 4 and clear the answer
     * guard.
     */
    class CallActiveState extends State {

        CallActiveState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call active state");
            super.enter();
            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            int callid = call.callId;
            //if caller send ACK
            if (call.outgoing) {
                if (getLatestMsg() instanceof CallConnectMessage) {
                    CallConnectMessage connect = (CallConnectMessage) getLatestMsg();
                    // From here on the session carries the server's id for the call, which
                    // changeState logs as sessionId.
                    call.serverCallId = connect.callId;
                    call.videoMode = connect.callIndication;
                    Logger.d(THIS_FILE, "pdt :" + connect.callIndication);
                    if (connect.audioDescription != null && call.remoteAudio == null) {
                        call.remoteAudio = connect.audioDescription;
                    }
                    if (connect.videoDescription != null && call.remoteVideo == null) {
                        call.remoteVideo = connect.videoDescription;
                    }

                    CallSession cs = call;
                    PnasMessageFactory factory = PnasMessageFactory.getInstance();
                    PNAS_SINGLE_CALL_CONNECT_ACK confirmed = factory.createConnectAck((CallConnectMessage) getLatestMsg(), cs);
                    byte[] buff = new byte[100];
                    int result = confirmed.encode(buff, 0);
                    if (result == 1) {
                        TransportInstance.getInstance().send(buff);
                    } else {
                        Logger.e("PnasCall", "call release response encode failed!");
                    }
                    timerUtil.cancelTimer(callid + 2048);

                    call.setCallState(FullDuplexCallStates.CALL_CONFIRM);
                }
            } else {
                timerUtil.cancelTimer(callid + 5632);
                call.setCallState(FullDuplexCallStates.CALL_CONFIRM);

            }
            timerUtil.cancelTimer(callid + 12800);
        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call active state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                case FullDuplexCallStates.CALL_RELEASE_INITIATED:
                    setLatestMsg(message.obj);
                    transitionTo(callReleaseInitState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }

    /**
     * Handles a local hang-up. It sends the release built from the ByteCallMessage, cancels the
     * setup guard and starts a 5 s release guard (offset 256). The call ends when that guard
     * expires or CALL_NULL arrives.
     */
    class CallReleaseInitState extends State {

        CallReleaseInitState() {
            super();
        }

        @Override
        public void enter() {
            Logger.d(THIS_FILE, "enter call release init state");

            super.enter();
            if (call == null || getLatestMsg() == null) {
                Logger.e(THIS_FILE, "no call info change state return");
                return;
            }

            // Without a ByteCallMessage, no release is sent and no guard is started, so the
            // machine stays here until another code moves it.
            if (!(getLatestMsg() instanceof ByteCallMessage))
            {
                Logger.e(THIS_FILE, "last msg is not release req");
                return;
            }

            int callid = call.callId;
            CallSession cs = call;
            cs.sendCallRelease((ByteCallMessage) getLatestMsg());

            timerUtil.startTimer(callid + 256, 5000);
            timerUtil.cancelTimer(callid + 1024);
            call.setCallState(FullDuplexCallStates.CALL_ACTIVE);

        }

        @Override
        public void exit() {
            Logger.d(THIS_FILE, "exit call release init state");
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            boolean processed = false;
            switch (message.what) {
                case FullDuplexCallStates.CALL_NULL:
                    setLatestMsg(message.obj);
                    transitionTo(callNullState);
                    processed = true;
                    break;
                default:
                    break;
            }
            return processed;
        }
    }
}
