/*
 * Serializes inbound protocol messages for the trunking service and hands them to the register,
 * call and message agents. sendMessage wraps each raw protocol object in a business object chosen
 * by message id and gates it on the pause and registration flags. It then either calls the message
 * agent directly or posts the message to a HandlerThread that files it into a status, request or
 * response queue. One worker thread drains those queues under the shared lock, turning status
 * messages into disconnect and reconnect events and forwarding the rest to the agents. A partial
 * wake lock is taken as messages arrive and released whenever the worker goes idle.
 */
package com.syvivel.pnas.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;

import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.agent.RegisterAgent;
import com.syvivel.pnas.base.call.event.CallAcceptMessage;
import com.syvivel.pnas.base.call.event.CallAlertingMessage;
import com.syvivel.pnas.base.call.event.CallCompleteMessage;
import com.syvivel.pnas.base.call.event.CallConfirmedMessage;
import com.syvivel.pnas.base.call.event.CallConnectAckMessage;
import com.syvivel.pnas.base.call.event.CallConnectMessage;
import com.syvivel.pnas.base.call.event.CallProceedingMessage;
import com.syvivel.pnas.base.call.event.CallRejectMessage;
import com.syvivel.pnas.base.call.event.CallReleaseRequestMessage;
import com.syvivel.pnas.base.call.event.CallReleaseResponseMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.message.AckMessage;
import com.syvivel.pnas.base.message.ByeMessage;
import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.base.message.InviteMessage;
import com.syvivel.pnas.base.message.OptionsMessage;
import com.syvivel.pnas.base.message.RegisterMessage;
import com.syvivel.pnas.model.notify.TrunkingConfigUpdate;
import com.syvivel.pnas.model.notify.GroupAffiliationResult;
import com.syvivel.pnas.model.notify.GroupInfoNotify;
import com.syvivel.pnas.model.notify.UeCapability;
import com.syvivel.pnas.model.notify.UserConfig;
import com.syvivel.pnas.model.notify.UserRegroupResult;
import com.syvivel.pnas.others.stun.KillStunReviveRequest;
import com.syvivel.pnas.model.register.DeregisterAccept;
import com.syvivel.pnas.model.register.DeregisterRequest;
import com.syvivel.pnas.model.register.RegisterAccept;
import com.syvivel.pnas.model.register.RegisterReject;
import com.syvivel.pnas.model.register.TrunkingAuthChallenge;
import com.syvivel.pnas.message.content.ServerMessageRequest;
import com.syvivel.pnas.message.content.ServerMessageResponse;
import com.syvivel.pnas.upgrade.apk.DownloadApkReportAck;
import com.syvivel.pnas.upgrade.apk.ServerUpgradeApkRequest;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_COMPLETE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONFIRMED;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_PROCEEDING;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_REQUEST;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_KILL_STUN_REVIVE_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_TRUNKING_CONFIG_UPDATE_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_CONFIG_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_REGROUP_RESPONSE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REJECT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_UNAUTHENTICATED;
import com.syvivel.pnas.message.pnasupgrade.PNAS_DOWNLOAD_APK_REPORT_ACK;
import com.syvivel.pnas.message.pnasupgrade.PNAS_UPGRADE_APK_REQUEST;
import com.syvivel.service.PnasService;
import com.syvivel.utils.Logger;

/**
 * Process-wide singleton: getInstance builds a router, which stays live until destroy, after which
 * getInstance builds a new one.
 */
public class MessageRouter {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built router; destroy resets
     * it to null.
     */
    private static volatile MessageRouter instance;
    /**
     * Handler type 1 files messages here; the worker takes at most one from this queue per pass
     * before draining responses.
     */
    public volatile MessageQueue requestQueue;
    /**
     * Handler type 2 files messages here; the worker drains this queue fully after each request
     * unless a disconnect stops it.
     */
    public volatile MessageQueue responseQueue;
    /**
     * Connection-status queue, drained first on every worker pass before any request or response;
     * filled by the handler for type 0 and directly by sendMessage for id 246.
     */
    private volatile MessageQueue statusQueue;
    /**
     * Intake-side pause flag, set by disconnect (242) and connect failure (246) and cleared by
     * reconnect (243, 244) or restart (245) in sendMessage; while it is set, other messages are
     * not routed. The worker keeps its own flag of the same name.
     */
    private volatile boolean paused;
    private final PnasService pnasService;
    private final HandlerThread handlerThread;
    private WorkingThread workingThread;
    private Thread workerThread;
    /**
     * Guards the three queues and is the monitor the worker waits on; every enqueue notifies it so
     * a waiting worker wakes and rechecks.
     */
    private final Object lock;
    private Handler handler;
    /**
     * Stays null if the power service is unavailable; every use checks for null first.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Only feeds the lock and unlock log lines; with the isHeld checks around acquire and release
     * it moves between 0 and 1.
     */
    private int wakeLockCount;
    /**
     * Read by sendMessage: once true, any id may be routed; while false, only ids 1–15, 42 and 84
     * are.
     */
    public boolean registered;

    /**
     * The isHeld check keeps the lock from being acquired twice, so one release, in the worker's
     * idle path or in destroy, balances it.
     */
    private void acquireWakeLock() {
        if (this.wakeLock != null && !this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
            this.wakeLockCount++;
            Logger.debug("MessageRouter", "< LOCK CPU: " + this.wakeLockCount);
        }
    }

    /**
     * Wakes the worker without enqueuing anything, so that if its queues are empty it reaches the
     * idle path and releases the wake lock that sendMessage has just taken.
     */
    private void wakeWorker() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * Maps a message id to its constant name for log lines; in this class it is used only for
     * logging.
     */
    public static String messageIdToName(int messageId) {
        String messageName;
        switch (messageId) {
            case 1:
                messageName = "CLIENT_MSG_TRUNKING_REGISTER_REQUEST";
                break;
            case 2:
                messageName = "SERVER_MSG_TRUNKING_UNAUTHENTICATED_RESPONSE";
                break;
            case 3:
                messageName = "SERVER_MSG_TRUNKING_REGISTER_ACCEPT_RESPONSE";
                break;
            case 5:
                messageName = "CLIENT_MSG_TRUNKING_DEREGISTER_REQUEST";
                break;
            case 6:
                messageName = "SERVER_MSG_TRUNKING_DEREGISTER_ACCEPT_RESPONSE";
                break;
            case 7:
                messageName = "SERVER_MSG_TRUNKING_DEREGISTER_REQUEST";
                break;
            default:
                // Each nested default opens the next id group, so a value is tried against the
                // groups in turn until one matches or the innermost default is reached.
                switch (messageId) {
                    case 33:
                        messageName = "CLIENT_MSG_CALL_REQUEST";
                        break;
                    case 34:
                        messageName = "SERVER_MSG_CALL_REQUEST";
                        break;
                    case 35:
                        messageName = "SERVER_MSG_CALL_PROCEEDING";
                        break;
                    case 36:
                        messageName = "SERVER_MSG_CALL_ALERTING";
                        break;
                    case 37:
                        messageName = "CLIENT_MSG_CALL_CONNECT";
                        break;
                    case 38:
                        messageName = "SERVER_MSG_CALL_CONNECT";
                        break;
                    case 39:
                        messageName = "SERVER_MSG_CALL_CONNECT_ACK";
                        break;
                    case 40:
                        messageName = "CLIENT_MSG_CALL_RELEASE_REQUEST";
                        break;
                    case 41:
                        messageName = "SERVER_MSG_CALL_RELEASE_REQUEST";
                        break;
                    default:
                        switch (messageId) {
                            case 81:
                                messageName = "CLIENT_MSG_MESSAGE_REQUEST";
                                break;
                            case 82:
                                messageName = "CLIENT_MSG_MESSAGE_RESPONE";
                                break;
                            case 83:
                                messageName = "SERVER_MSG_MESSAGE_REQUEST";
                                break;
                            case 84:
                                messageName = "SERVER_MSG_MESSAGE_RESPONE";
                                break;
                            default:
                                switch (messageId) {
                                    case 104:
                                        messageName = "CLIENT_USER_REGROUP_REQUEST";
                                        break;
                                    case 105:
                                        messageName = "SERVER_USER_REGROUP_REPONSE";
                                        break;
                                    case 108:
                                        messageName = "SERVER_UE_CAPABILITY_NOTIFY_REQUEST";
                                        break;
                                    case 109:
                                        messageName = "CLIENT_UE_CAPABILITY_NOTIFY_RESPONSE";
                                        break;
                                    default:
                                        switch (messageId) {
                                            case 65:
                                                messageName = "CLIENT_MSG_FLOOR_APPLY_REQUEST";
                                                break;
                                            case 66:
                                                messageName = "SERVER_MSG_FLOOR_APPLY_RESPONSE";
                                                break;
                                            case 67:
                                                messageName = "CLIENT_MSG_FLOOR_RELEASE_REQUEST";
                                                break;
                                            case 68:
                                                messageName = "SERVER_MSG_FLOOR_RELEASE_RESPONSE";
                                                break;
                                            case 69:
                                                messageName = "SERVER_MSG_FLOOR_STATUS";
                                                break;
                                            default:
                                                switch (messageId) {

                                                    case 43:
                                                        messageName = "CLIENT_MSG_CALL_REJECT";
                                                        break;
                                                    case 44:
                                                        messageName = "SERVER_MSG_CALL_REJECT";
                                                        break;
                                                    case 45:
                                                        messageName = "SERVER_MSG_CALL_ACCEPT";
                                                        break;
                                                    case 46:
                                                        messageName = "SERVER_MSG_CALL_COMPLETE";
                                                        break;
                                                    case 47:
                                                        messageName = "SERVER_MSG_CALL_CONFIRM";
                                                        break;
                                                    default:
                                                        switch (messageId) {
                                                            case 111:
                                                                messageName = "SERVER_UPGRADE_APK_REQUEST";
                                                                break;
                                                            case 112:
                                                                messageName = "CLIENT_UPGRADE_APK_RESPONSE";
                                                                break;
                                                            case 113:
                                                                messageName = "CLIENT_DOWNLOAD_APK_REPORT_REQUEST";
                                                                break;
                                                            case 114:
                                                                messageName = "SERVER_DOWNLOAD_APK_REPORT_ACK_RESPONSE";
                                                                break;
                                                            default:
                                                                switch (messageId) {
                                                                    case 97:
                                                                        messageName = "SERVER_GROUP_INFO_NOTIFY_REQUEST";
                                                                        break;
                                                                    case 98:
                                                                        messageName = "CLIENT_GROUP_INFO_NOTIFY_RESPONSE";
                                                                        break;
                                                                    case 99:
                                                                        messageName = "CLIENT_GROUP_AFFILIACTION_NOTIFY_REQUEST";
                                                                        break;
                                                                    case 100:
                                                                        messageName = "SERVER_GROUP_AFFILIACTION_NOTIFY_RESPONSE";
                                                                        break;
                                                                    case 101:
                                                                        messageName = "SERVER_CONFIG_REQUEST";
                                                                        break;
                                                                    case 102:
                                                                        messageName = "CLIENT_SERVER_CONFIG_RESPONSE";
                                                                        break;
                                                                    default:
                                                                        switch (messageId) {
                                                                            case 240:
                                                                                messageName = "SERVER_STATUS_HEARTBEAT_REQUEST";
                                                                                break;
                                                                            case 242:
                                                                                messageName = "SERVER_NETWORK_DISCONNECT";
                                                                                break;
                                                                            case 243:
                                                                                messageName = "SERVER_NETWORK_RECONNECT";
                                                                                break;
                                                                            case 244:
                                                                                messageName = "SERVER_NETWORK_RECONNECT_IP_NOT_CHANGE";
                                                                                break;
                                                                            default:
                                                                                switch (messageId) {
                                                                                    case 245:
                                                                                        messageName = "CLIENT_NETWORK_RESTART";
                                                                                        break;
                                                                                    case 246:
                                                                                        messageName = "SERVER_NETWORK_CONNECT_FAIL";
                                                                                        break;
                                                                                    default:
                                                                                        // Any unlisted id falls through to its decimal text;
                                                                                        // for example 9 gives "9".
                                                                                        messageName = String.valueOf(messageId);
                                                                                        break;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }

        return messageName;
    }

    /**
     * Builds the three queues, starts the enqueue HandlerThread and the worker thread, then
     * creates the wake lock; the worker may start before wakeLock is set, and its null checks
     * cover that case.
     */
    private MessageRouter(PnasService pnasService) {
        this.requestQueue = null;
        this.responseQueue = null;
        this.statusQueue = null;
        this.paused = false;
        this.lock = new Object();
        this.wakeLockCount = 0;
        this.registered = false;
        this.pnasService = pnasService;
        this.requestQueue = new MessageQueue();
        this.responseQueue = new MessageQueue();
        this.statusQueue = new MessageQueue();
        // Every queue insert from postToHandler runs on this one looper thread, so messages are
        // filed in the order they were posted.
        this.handlerThread = new HandlerThread("enqueueThread");
        this.handlerThread.start();
        // Every Message must carry a BusinessMessageBase in obj, since the log line casts it
        // before the type is checked.
        this.handler = new Handler(this.handlerThread.getLooper()) {
            public final void handleMessage(Message message) {
                synchronized (MessageRouter.this.lock) {
                    Logger.debug("MessageRouter", "routeMessageToQueue, type: " + message.what + ", messageID:" + MessageRouter.messageIdToName(((BusinessMessageBase) message.obj).getMsgID()));
                    // type 0: connection status, 1: requests, 2: responses
                    switch (message.what) {
                        case 0:
                            MessageRouter.this.statusQueue.offerMessage(((BusinessMessageBase) message.obj));
                            break;
                        case 1:
                            MessageRouter.this.requestQueue.offerMessage(((BusinessMessageBase) message.obj));
                            break;
                        case 2:
                            MessageRouter.this.responseQueue.offerMessage(((BusinessMessageBase) message.obj));
                            break;
                    }
                    // Notifies even for an unknown type, so the worker rechecks its queues after
                    // each handled message.
                    MessageRouter.this.lock.notifyAll();
                }
            }
        };
        // The runnable and its thread are kept in fields so destroy can interrupt the thread.
        this.workingThread = new WorkingThread();
        this.workerThread = new Thread(this.workingThread);
        this.workerThread.start();
        // "power" is Context.POWER_SERVICE, looked up through the trunking service that
        // pnasService holds.
        PowerManager powerManager = (PowerManager) pnasService.trunkingService.getSystemService("power");
        if (powerManager != null) {
            // Flag 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
            // screen may turn off.
            this.wakeLock = powerManager.newWakeLock(1, "PnasWakelockTag");
        }
    }

    /**
     * Double-checked locking on the volatile instance; the pnasService argument is used only when
     * a router is built, and later calls return the existing router regardless of it.
     */
    public static MessageRouter getInstance(PnasService pnasService) {
        if (instance == null) {
            synchronized (MessageRouter.class) {
                if (instance == null) {
                    instance = new MessageRouter(pnasService);
                }
            }
        }
        return instance;
    }

    /**
     * Consumer side: a single thread runs this loop, so every agent call it makes happens one at a
     * time while it holds the router lock.
     */
    public final class WorkingThread implements Runnable {
        /**
         * Processing-side pause, touched only inside run and set only by status messages; while
         * true, the worker still handles status messages but leaves the request and response
         * queues alone.
         */
        private boolean paused;

        private WorkingThread() {
            this.paused = false;
        }

        /**
         * Each pass holds the lock for its whole body: it drains status, then either waits when
         * paused or idle, or dispatches one request and all responses. Because dispatch runs under
         * the lock, the handler thread blocks on its next enqueue until the pass ends.
         */
        public final void run() {
            BusinessMessageBase message;
            while (true) {
                Thread.currentThread();
                // An interrupt from destroy ends the loop here when it arrives while the worker is
                // not waiting.
                if (!Thread.currentThread().isInterrupted()) {
                    synchronized (MessageRouter.this.lock) {
                        // Status messages are identified by class, not by id, and each is given
                        // the id the agents expect before being forwarded; for example, an
                        // OptionsMessage becomes 242 and an InviteMessage becomes 243.
                        while (!MessageRouter.this.statusQueue.queue.isEmpty()) {
                            BusinessMessageBase statusMessage = MessageRouter.this.statusQueue.pollMessage();
                            Logger.debug("MessageRouter", "WorkingThread->run(), send " + MessageRouter.messageIdToName(statusMessage.getMsgID()) + " message to agent");
                            if (statusMessage instanceof OptionsMessage) {
                                statusMessage.setMsgID(242);
                                sendToAgent(statusMessage);
                                // Pausing here stops request and response dispatch until an
                                // InviteMessage, AckMessage or RegisterMessage status clears the
                                // flag.
                                this.paused = true;
                            } else if (statusMessage instanceof ByeMessage) {
                                statusMessage.setMsgID(246);
                                sendToAgent(statusMessage);
                                this.paused = true;
                            } else if (statusMessage instanceof InviteMessage) {
                                statusMessage.setMsgID(243);
                                sendToAgent(statusMessage);
                                this.paused = false;
                            } else if (statusMessage instanceof AckMessage) {
                                statusMessage.setMsgID(244);
                                sendToAgent(statusMessage);
                                this.paused = false;
                            } else if (statusMessage instanceof RegisterMessage) {
                                statusMessage.setMsgID(245);
                                this.paused = false;
                            }
                        }
                        // Waits when paused even if requests are queued, so they stay put until a
                        // reconnect status resumes the worker.
                        if (this.paused || (MessageRouter.this.requestQueue.queue.isEmpty() && MessageRouter.this.responseQueue.queue.isEmpty())) {
                            Logger.debug("MessageRouter", "WorkingThread->run(), isPause: " + this.paused);
                            try {
                                // Releasing before wait means the CPU lock is held only while
                                // there is work; each later intake in sendMessage reacquires it.
                                if (MessageRouter.this.wakeLock != null && MessageRouter.this.wakeLock.isHeld()) {
                                    MessageRouter.this.wakeLock.release();
                                    MessageRouter.this.wakeLockCount--;
                                    Logger.debug("MessageRouter", "> UNLOCK CPU: " + MessageRouter.this.wakeLockCount);
                                }
                                // Spurious wakeups are harmless, because the outer loop rechecks
                                // every queue after wait returns.
                                MessageRouter.this.lock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            Logger.debug("MessageRouter", "WorkingThread->run(), process request queue.");
                            // one request per pass, then drain the responses
                            boolean needFetch;
                            // Example: with two requests and three responses queued, this pass
                            // sends one request and then all three responses; the second request
                            // waits for the next pass.
                            message = MessageRouter.this.requestQueue.pollMessage();
                            if (message != null) {
                                Logger.debug("MessageRouter", "WorkingThread->run(), fetch request message: " + MessageRouter.messageIdToName(message.getMsgID()) + " and send to agents");
                                needFetch = false;
                            } else {
                                needFetch = true;
                            }
                            // needFetch true means the next message must be taken from the
                            // response queue; false means message holds one ready to send.
                            while (true) {
                                if (needFetch) {
                                    // Leaving here ends the pass; the outer loop then drains
                                    // status again and decides whether to wait.
                                    if (MessageRouter.this.responseQueue.queue.isEmpty()) {
                                        break;
                                    }
                                    // Between responses one status message is examined, so a
                                    // disconnect that arrived in the middle of a drain can stop
                                    // the drain early.
                                    if (!MessageRouter.this.statusQueue.queue.isEmpty()) {
                                        Logger.debug("MessageRouter", "WorkingThread->run(), connect status queue is not empty.");
                                        BusinessMessageBase pendingStatus = MessageRouter.this.statusQueue.pollMessage();
                                        if (pendingStatus instanceof OptionsMessage) {
                                            pendingStatus.setMsgID(242);
                                            Logger.debug("MessageRouter", "WorkingThread->run(),send " + MessageRouter.messageIdToName(pendingStatus.getMsgID()) + " message to agents!");
                                            sendToAgent(pendingStatus);
                                            this.paused = true;
                                        }
                                    }
                                    // Reads the router's intake flag, set by sendMessage for 242
                                    // and 246; when it is set, the remaining responses stay queued
                                    // for a later pass.
                                    if (MessageRouter.this.paused) {
                                        Logger.warn("MessageRouter", "WorkingThread->run(), receive a disconnect message when handling respone messages");
                                        break;
                                    }
                                    message = MessageRouter.this.responseQueue.pollMessage();
                                    if (message != null) {
                                        Logger.debug("MessageRouter", "WorkingThread->run(),fetch response message: " + MessageRouter.messageIdToName(message.getMsgID()) + " and send to agents");
                                        needFetch = false;
                                        continue;
                                    }
                                    needFetch = true;
                                } else {
                                    // Sends either the request taken at the top of the pass or the
                                    // response just polled, then returns to fetching responses.
                                    sendToAgent(message);
                                    needFetch = true;
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        }

        /**
         * Chooses the agent by id range: 1–15 go to the register agent and 33–69 to the call
         * agent; of the remaining ids only 108, 240, 242–244 and 246 are delivered, and all others
         * are logged and dropped.
         */
        private void sendToAgent(BusinessMessageBase businessMessage) {
            if (MessageRouter.this.pnasService == null) {
                Logger.error("MessageRouter", "pnas service is null.");
                return;
            }
            RegisterAgent registerAgent = MessageRouter.this.pnasService.regAgent;
            PnasCallAgent callAgent = MessageRouter.this.pnasService.callAgent;
            int msgID = businessMessage.getMsgID();
            Logger.debug("MessageRouter", "sendMessageToAgent() enter, message: " + MessageRouter.messageIdToName(msgID));
            // Both agents must exist, even for a message meant for only one of them; otherwise the
            // message is dropped with an error.
            if (registerAgent == null || callAgent == null) {
                Logger.error("MessageRouter", "WorkingThread->sendMessageToAgent(), pnas business agent not inited!!!!");
            } else if (msgID > 0 && msgID < 16) {
                registerAgent.forwardCall(businessMessage.getMsgID(), businessMessage);
            } else if (msgID <= 32 || msgID >= 70) {
                switch (msgID) {
                    // The UE capability notify (108) goes to the call agent alone.
                    case 108:
                        callAgent.onMessage(businessMessage.getMsgID(), businessMessage);
                        return;
                    default:
                        switch (msgID) {
                            // Heartbeat and the network disconnect and reconnect events go to both
                            // agents, call agent first.
                            case 240:
                            case 242:
                            case 243:
                            case 244:
                                callAgent.onMessage(businessMessage.getMsgID(), businessMessage);
                                registerAgent.forwardCall(businessMessage.getMsgID(), businessMessage);
                                return;
                            default:
                                switch (msgID) {
                                    // Connect failure (246) breaks out to the register-agent-only
                                    // forward below.
                                    case 246:
                                        break;
                                    default:
                                        Logger.error("MessageRouter", "WorkingThread->sendMessageToAgent(), unknown message!");
                                        return;
                                }
                        }
                        // Only id 246 reaches this forward.
                        registerAgent.forwardCall(businessMessage.getMsgID(), businessMessage);
                        return;

                }
            } else {
                // Example: 41 (SERVER_MSG_CALL_RELEASE_REQUEST) lands here and goes to the call
                // agent alone.
                callAgent.onMessage(businessMessage.getMsgID(), businessMessage);
            }
        }
    }

    /**
     * Hands a message to the enqueue looper: type 0 files it in the status queue, 1 in requests
     * and 2 in responses. It needs a live handler, so it must not run after destroy.
     */
    private void postToHandler(int type, BusinessMessageBase businessMessage) {
        Message message = Message.obtain();
        message.what = type;
        message.obj = businessMessage;
        MessageRouter.this.handler.sendMessage(message);
    }

    /**
     * Tears down in this order: stop the worker, release any held wake lock under the lock, stop
     * the looper, detach the singleton and empty the queues.
     */
    public final void destroy() {
        Logger.debug("MessageRouter", "message router destroy");
        if (this.workerThread != null) {
            // The interrupt either breaks the worker out of wait or is caught by its isInterrupted
            // check on the next pass.
            this.workerThread.interrupt();
            this.workerThread = null;
            this.workingThread = null;
        }
        // Taken under the lock so this release does not interleave with the worker's own idle-path
        // release.
        synchronized (this.lock) {
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
                this.wakeLockCount--;
            }
        }
        // quitSafely lets messages that are already due be handled, drops any posted for later,
        // and then stops the looper.
        this.handlerThread.quitSafely();
        this.handler = null;
        // Clearing the singleton lets the next getInstance build a fresh router with new threads.
        instance = null;
        this.requestQueue.queue.clear();
        this.responseQueue.queue.clear();
        this.statusQueue.queue.clear();
        Logger.debug("MessageRouter", "message router destroy exit");
    }

    /**
     * Decides between the queues and a direct call. Ids 1–15, 33–47, 65–69, 108 and 240 are queued
     * for the worker, and 81–84 and 97–114 go straight to the message agent on the caller's
     * thread. Any other id is only logged.
     */
    private void routeMessage(int msgID, BusinessMessageBase businessMessage) {

        if ((msgID > 0 && msgID < 16) || ((msgID > 32 && msgID < 48) || ((msgID > 64 && msgID < 70) || msgID == 240 || msgID == 108))) {

            Logger.debug("MessageRouter", "routeMessage, messageID:" + msgID + " to queue!");
            Logger.debug("MessageRouter", "routeMessageToQueue, messageID:" + messageIdToName(msgID) + " to queue!");
            // Both 108 and 240 are filed as requests.
            if (msgID != 108 && msgID != 240) {
                // Within 1–15, ids 1, 5, 7 and 8 are requests and 2, 3, 4 and 6 are responses; for
                // example, 3 (register accept) goes to the response queue.
                switch (msgID) {
                    case 1:
                    case 5:
                    case 7:
                    case 8:
                        postToHandler(1, businessMessage);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        postToHandler(2, businessMessage);
                        break;
                    default:
                        // Within 33–47, ids 33, 34, 40, 41 and 44 are requests, and 35–39, 42, 43
                        // and 45–47 are responses.
                        switch (msgID) {
                            case 33:
                            case 34:
                            case 40:
                            case 41:
                            case 44:
                                postToHandler(1, businessMessage);
                                break;
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 42:
                            case 43:
                            case 45:
                            case 46:
                            case 47:
                                postToHandler(2, businessMessage);
                                break;
                            default:
                                // Within 65–69, ids 65 and 67 are requests, and 66, 68 and 69 are
                                // responses.
                                switch (msgID) {
                                    case 65:
                                    case 67:
                                        postToHandler(1, businessMessage);
                                        break;
                                    case 66:
                                    case 68:
                                    case 69:
                                        postToHandler(2, businessMessage);
                                        break;
                                    default:
                                        // Only ids 9 to 15 pass the range check without a case;
                                        // they end here, and nothing is queued.
                                        Logger.warn("MessageRouter", "routeMessageToQueue, unknow business message, ignore it!");
                                        break;
                                }
                        }
                }
            } else {
                postToHandler(1, businessMessage);
            }
            Logger.debug("MessageRouter", "routeMessageToQueue, exit!");
        } else {
            Logger.debug("MessageRouter", "routeMessage, messageID:" + msgID + " to other business agent!");
            Logger.debug("MessageRouter", "sendToBusinessAgents, message:" + messageIdToName(msgID));
            // Example: 111 (SERVER_UPGRADE_APK_REQUEST) falls in 97–114 and is handled here, while
            // 90 matches neither range and is dropped after logging.
            if ((msgID > 80 && msgID < 85) || (msgID > 96 && msgID < 115)) {
                // The message agent may be absent; the message is then dropped without an error.
                if (pnasService.messageAgent != null) {
                    pnasService.messageAgent.handleMessage(msgID, businessMessage);
                }
            }
        }
    }

    /**
     * Entry point for every inbound message. Synchronized on the router instance, which is a
     * different monitor from lock, so concurrent callers are serialized with each other but not
     * with the worker.
     */
    public final synchronized void sendMessage(int msgID, BusinessMessageBase msg) {

        BusinessMessageBase businessMessage=null;
        // Wraps the raw protocol object in a business object chosen by id; each cast requires msg
        // to be of the class that matches its id.
        switch (msgID) {
            case 2:
                businessMessage = new TrunkingAuthChallenge((PNAS_TRUNKING_UNAUTHENTICATED) msg);
                break;
            case 3:
                businessMessage = new RegisterAccept((PNAS_TRUNKING_REGISTER_ACCEPT) msg);
                break;
            case 4:
                businessMessage = new RegisterReject((PNAS_TRUNKING_REGISTER_REJECT) msg);
                break;
            case 6:
                businessMessage = new DeregisterAccept((PNAS_TRUNKING_DEREGISTER_ACCEPT) msg);
                break;
            case 7:
                businessMessage = new DeregisterRequest((PNAS_TRUNKING_DEREGISTER_REQUEST) msg);
                break;
            case 8:
                businessMessage = new KillStunReviveRequest((PNAS_KILL_STUN_REVIVE_REQUEST)msg);
                break;
            case 34:
                businessMessage = new CallRequestMessage((PNAS_CALL_REQUEST) msg);
                // Only a call request that came over UDP is marked as carrying a sequence.
                if (((PNAS_CALL_REQUEST) msg).isFromUDP()) {
                    ((CallRequestMessage) businessMessage).hasSequence = true;
                }
                break;
            case 35:
                businessMessage = new CallProceedingMessage((PNAS_SINGLE_CALL_PROCEEDING) msg);
                break;
            case 36:
                businessMessage = new CallAlertingMessage((PNAS_SINGLE_CALL_ALERTING) msg);
                break;
            case 38:
                businessMessage = new CallConnectMessage((PNAS_SINGLE_CALL_CONNECT) msg);
                break;
            case 39:
                businessMessage = new CallConnectAckMessage((PNAS_SINGLE_CALL_CONNECT_ACK) msg);
                break;
            case 41:
                businessMessage = new CallReleaseRequestMessage((PNAS_CALL_RELEASE_REQUEST) msg);
                break;
            case 42:
                businessMessage = new CallReleaseResponseMessage((PNAS_CALL_RELEASE_RESPONSE) msg);
                break;
            case 44:
                businessMessage = new CallRejectMessage((PNAS_CALL_REJECT) msg);
                break;
            case 45:
                businessMessage = new CallAcceptMessage((PNAS_CALL_ACCEPT) msg);
                break;
            case 46:
                businessMessage = new CallCompleteMessage((PNAS_CALL_COMPLETE) msg);
                break;
            case 47:
                businessMessage = new CallConfirmedMessage((PNAS_SINGLE_CALL_CONFIRMED) msg);
                break;
            case 83:
                businessMessage = new ServerMessageRequest((PNAS_MESSAGE_REQUEST) msg);
                break;
            case 84:
                businessMessage = new ServerMessageResponse((PNAS_MESSAGE_RESPONSE) msg);
                break;
            case 97:
                businessMessage = new GroupInfoNotify((PNAS_GROUP_INFO_NOTIFY_REQUEST) msg);
                break;
            case 100:
                businessMessage = new GroupAffiliationResult((PNAS_GROUP_AFFI_NOTIFY_RESPONSE) msg);
                break;
            case 101:
                businessMessage = new TrunkingConfigUpdate((PNAS_TRUNKING_CONFIG_UPDATE_REQUEST) msg);
                break;
            case 103:
                businessMessage = new UserConfig((PNAS_USER_CONFIG_NOTIFY_REQUEST) msg);
                break;
            case 105:
                businessMessage = new UserRegroupResult((PNAS_USER_REGROUP_RESPONSE) msg);
                break;
            case 108:
                businessMessage = new UeCapability((PNAS_UE_CAPABILITY_NOTIFY_REQUEST) msg);
                break;
            case 111:
                businessMessage = new ServerUpgradeApkRequest((PNAS_UPGRADE_APK_REQUEST) msg);
                break;
            case 114:
                businessMessage = new DownloadApkReportAck((PNAS_DOWNLOAD_APK_REPORT_ACK) msg);
                break;
            case 240:
                businessMessage = new HeartbeatMessage((PNAS_HEARTBEAT_REQUEST) msg);
                break;
            // Other ids, including the network status ids 242–246, pass the caller's object
            // through unchanged.
            default:
                businessMessage = msg;
        }
        // A constructor never yields null, so this fires only when an unmatched id arrives with a
        // null msg, and it returns before the wake lock is taken.
        if (businessMessage == null) {
            Logger.error("MessageRouter", "Failed to generate business message.");
            return;
        }
        Logger.debug("MessageRouter", "sendMessageToRouter enter, message id: " + messageIdToName(msgID) + ", message: " + msg.getMsgID() + "isRegistered" + registered);
        // Takes the wake lock for every message except a heartbeat whose heartbeatType is not 1.
        // When a branch below ignores the message, it calls wakeWorker, letting an idle worker
        // release the lock again.
        if (msgID != 240 || ((HeartbeatMessage) businessMessage).heartbeatType == 1) {
            acquireWakeLock();
        }

        // Disconnect (242): the first one pauses intake and is queued as status, while repeats
        // that arrive while already paused are ignored.
        if (msgID == 242) {
            if (this.paused) {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_DISCONNECT, the working thread has paused, ignore it!");
                wakeWorker();
                return;
            } else {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_DISCONNECT, receive a disconnect message, dispatch it");
                paused = true;
                postToHandler(0, businessMessage);
                return;
            }
        } else if (msgID == 246) {
            Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_CONNECT_FAIL, receive a connect fail message, dispatch it. reset hasPause to true");
            paused = true;
            synchronized (lock) {
                statusQueue.offerMessage(businessMessage);
                lock.notifyAll();
                return;
            }
        } else if (msgID == 243) {
            if (this.paused) {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_RECONNECT, receive a reconnect message when working thread has paused, dispatch it");
                this.paused = false;
                postToHandler(0, businessMessage);
            } else {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_RECONNECT,the working thread is running, ignore it!");
                wakeWorker();
            }
            return;
        } else if (msgID == 244) {
            if (this.paused) {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_RECONNECT_IP_NOT_CHANGE, receive a reconnect message when working thread has paused, dispatch it");
                this.paused = false;
                postToHandler(0, businessMessage);
            } else {
                Logger.debug("MessageRouter", "sendMessageToRouter->SERVER_NETWORK_RECONNECT_IP_NOT_CHANGE,the working thread is running, ignore it!");
                wakeWorker();
            }
            return;
        } else if (msgID == 245) {
            if (paused) {
                Logger.debug("MessageRouter", "sendMessageToRouter->CLIENT_NETWORK_RESTART, receive a restart network message, reset haspause to false.");
                paused = false;
                postToHandler(0, businessMessage);
            } else {
                Logger.debug("MessageRouter", "sendMessageToRouter->CLIENT_NETWORK_RESTART, the working thread is running, ignore it!");
                wakeWorker();
            }
            return;
        } else if (registered) {
            if (!paused) {
                Logger.debug("MessageRouter", "sendMessageToRouter,dispatch it!");
                routeMessage(msgID, businessMessage);
            } else {
                Logger.debug("MessageRouter", "sendMessageToRouter,the working thread has paused, ignore non disconnect/reconnect message!");
                wakeWorker();
            }
        } else if ((msgID <= 0 || msgID >= 16) && msgID != 42 && msgID != 84) {
            Logger.debug("MessageRouter", "Try to notify thread when ignored message.");
            wakeWorker();
        } else if (!paused) {
            Logger.debug("MessageRouter", "sendMessageToRouter,dispatch it!");
            routeMessage(msgID, businessMessage);
        } else {
            Logger.debug("MessageRouter", "sendMessageToRouter， ignore non disconnect/reconnect message,include register message!");
            wakeWorker();
        }
        Logger.debug("MessageRouter", "sendMessageToRouter exit, message id: " + messageIdToName(msgID) + ", message: " + msg.getMsgID());
    }
}
