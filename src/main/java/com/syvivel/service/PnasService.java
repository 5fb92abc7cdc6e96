package com.syvivel.service;

import accessory.protocol.SystemPropertyReader;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.dradarex.videoplugin.callback.RVMPluginsStateCallback;
import com.dradarex.videoplugin.callback.UVCPluginsStateCallback;
import com.dradarex.videoplugin.callback.VideoCallEngineCallback;
import com.dradarex.videoplugin.mark.water.WaterMarkUtil;
import com.dradarex.videoplugin.modules.rvm.RvmManager;
import com.dradarex.videoplugin.modules.uvc.UVCCameraManager;
import com.dradarex.videoplugin.utils.VideoDataFormatUtils;
import com.dradarex.videoplugin.videoengine.VideoCallEngine;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingCallSessionImpl;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.transport.NettyUtility;
import com.syvivel.transport.TransportInstance;
import com.syvivel.transport.CallbackDispatcher;
import com.syvivel.transport.MessageCallback;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.SettingPrefs;
import com.syvivel.callsupport.CallSdkUtil;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.PermissionHelper;
import com.syvivel.pnas.base.MessageRouter;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.PlainCallMessage;
import com.syvivel.pnas.base.call.attr.UnsignedCallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.adapter.AudioParamsAdapter;
import com.syvivel.pnas.base.call.adapter.AmrParamsAdapter;
import com.syvivel.pnas.base.message.RegisterMessage;
import com.syvivel.pnas.base.message.ByeMessage;
import com.syvivel.pnas.base.message.OptionsMessage;
import com.syvivel.pnas.base.message.InviteMessage;
import com.syvivel.pnas.base.message.AckMessage;
import com.syvivel.pnas.model.basic.StatusInfo;
import com.syvivel.pnas.model.basic.ConfigInfo;
import com.syvivel.pnas.model.device.DeviceFlags;
import com.syvivel.pnas.model.device.DeviceState;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnas.timer.InnerTimer;
import com.syvivel.uastate.PjSipService;
import com.syvivel.location.LocationWaterManager;
import com.syvivel.contact.StandByGroups;
import com.syvivel.contact.ContactSync;
import com.syvivel.pnas.agent.AgentCallback;
import com.syvivel.pnas.agent.BaseAgent;
import com.syvivel.pnas.agent.IdleAgent;
import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.agent.RegisterAgent;
import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.agent.dynamicgroup.SmsAgent;
import com.syvivel.pnas.agent.registration.PnasRegManager;
import com.syvivel.pnas.dms.DmsHelper;
import com.syvivel.pnas.dms.DmsServerSelector;
import com.syvivel.pnas.dms.param.DmsInputRegParam;
import com.syvivel.pnas.message.msg.CallIDManage;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.ui.maincall.DialerRule;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.ToastUtil2;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import org.pjsip.pjsua.pjsua;

/**
 * Implements the RVM, UVC and video-engine plugin callbacks and AgentCallback, so camera plugins
 * and the register, call and message agents report back into the same object that sends their
 * requests.
 */
public class PnasService extends TrunkingXService implements RVMPluginsStateCallback, UVCPluginsStateCallback, VideoCallEngineCallback, AgentCallback {
    private static final String tag = "PnasService";

    /**
     * Volatile so a thread that sees a non-null reference also sees the constructed object;
     * getInstance fills it lazily under the class lock with double-checked locking.
     */
    static private volatile PnasService instance = null;

    static public PnasService getInstance() {
        if (instance == null) {
            synchronized (PnasService.class) {
                if (instance == null) {
                    instance = new PnasService();
                }
            }
        }
        return instance;
    }

    /** 释放floor的定时器 */
    private static Timer floorReleaseTimer = new Timer("Floor-Release-timer");

    /**
     * Registered in createAndStartStackBusinessManager and unregistered and nulled in
     * stopAndDestroyStackBusinessManager; updateSilentModeSetting treats a null value as "setup
     * has not run" and returns without acting.
     */
    private SystemEventReceiver systemEventreceiver;

    /**
     * Set from the Service passed to createAndStartStackBusinessManager; used for toasts, receiver
     * registration, string lookups and as the context for DmsHelper and the transport client, so
     * those paths need setup to have run first.
     */
    public TrunkingService service = null;
    /**
     * Created lazily by StartSipTask before stackManagerStart is raised, so code that runs only
     * after the stackManagerStart check can rely on it being non-null.
     */
    public PjSipService pjService;
    private DmsHelper dmsHelper;
    /**
     * The four agents are replaced on every createAndStartStackBusinessManager call and nulled in
     * stopAndDestroyStackBusinessManager; several methods check callAgent or messageAgent for null
     * before using them.
     */
    public RegisterAgent regAgent = null;
    public PnasCallAgent callAgent = null;
    public SmsAgent messageAgent = null;
    private BaseAgent subAgent = null;
    /**
     * Filled either by StartSipTask on dual-terminal devices or by the plugin through
     * setRvmManager(FlagHolder); StopMediaTask destroys and nulls it.
     */
    public RvmManager rvmManager = null;

    public VideoCallEngine videoCallEngine;
    public UVCCameraManager uvcCameraManager;
    private static SurfaceView videoSurface;
    /**
     * Recreated by logout to drop queued work and lazily by getMsgRouter; nulled by
     * stopAndDestroyStackBusinessManager, so callers that may run after teardown go through
     * getMsgRouter.
     */
    private MessageRouter messageRouter;

    /**
     * Serialises the setup in createAndStartStackBusinessManager against the teardown in
     * stopAndDestroyStackBusinessManager.
     */
    private final Object lock = new Object();

    /**
     * Stored for every non-null state, even before the stack has started; onGroupContactUpdate
     * only proceeds once some state has been received.
     */
    private TrunkingProfileState lastProfileState = null;
    /**
     * Raised when a profile state reports isReadyForCall and dropped on any other state; it gates
     * calls (8195), messages (-2), dynamic groups and the shutdown notice.
     */
    public boolean registered = false;
    /**
     * Written by StartSipTask and StopMediaTask on the trunking handler thread and read from
     * caller threads, hence volatile; almost every entry point returns early while it is false.
     */
    volatile boolean stackManagerStart = false;
    /** Why the last login failed, shown to the user; cleared when a new registration starts. */
    public LoginStatus loginStatus = new LoginStatus();

    public static final class LoginStatus {
        public String failReason = "";
    }
    /**
     * Set by onCallError; any non-zero value blocks new calls (8196), messages, dynamic groups and
     * standby-group storage, and the value 2 also makes logout skip its server notice.
     */
    public int stunStatus = 0;

    boolean pendingFlag;
    boolean cameraGranted;
    /**
     * Checked by both sendMessage variants; while false they return -1 without reaching the
     * message agent.
     */
    boolean sendEnabled = true;
    public String accountName = "";
    /**
     * Set through onStatusChanged; passed to DialerRule validation, and value 1 lets a group call
     * dial the user's own number.
     */
    public int dialRuleMode = 0;
    public String pendingNumber = "";

    /**
     * Set through setKmcExist; when true, each transition to a ready registration pushes the e2ee
     * configuration to the native stack.
     */
    boolean kmcExist = false;

    /**
     * Rotation applied to every captured frame after adjustRotation mirrors it for the front
     * camera.
     */
    int cameraRotation = 0;

    /**
     * Timestamps in SystemClock.elapsedRealtime milliseconds used to throttle updateCallOptions (2
     * s) and makeCallWithOptions (500 ms).
     */
    private long lastCallOptionsTime = 0;
    private long lastCallTime = 0;

    /**
     * When true at the moment registration drops, onProfileStateChanged calls relogin once and
     * clears it.
     */
    private boolean vm220Logout = false;
    public boolean vm220Connected = false;

    /**
     * Last PTT key state from setPttKeyStatus, starting at 1; releaseFloorNow sends a release only
     * while it is 1.
     */
    private int pttKeyStatus = 1;
    /**
     * True from the moment a floor release is sent until a new apply, a hangup or a disconnect;
     * while true, applyFloor on a call that cannot apply shows a rejection and returns 0 instead
     * of 1.
     */
    private boolean floorReleaseActive = false;
    /**
     * The single delayed release scheduled by releaseFloor; applyFloor and a later releaseFloor
     * cancel it, so a press within 300 ms of letting go drops the pending release.
     */
    private FloorReleaseTask pendingFloorRelease = null;
    /**
     * Runs on the main looper, so a delayed floor release fires on the main thread rather than on
     * the Timer thread.
     */
    private Handler handler = new MainHandler(this);

    /**
     * Wall-clock time of the last createOrUpdateDynamicGroup attempt, used for its 2-second
     * throttle.
     */
    private long lastDynamicGroupTime = 0;

    /**
     * Id of the most recent non-listening call seen by onCallStarted; starts at -1 so no call
     * matches before the first update, and ring stopping on states 5 and 6 applies only to this
     * call.
     */
    private int lastCallId = -1;


    /**
     * Turns transport connection states and raw frames into router messages. The log text names
     * the states: 1 connected, 0 disconnected, 4 first connection failed, 3 reconnected, 2
     * reconnected with the same IP. Each posts a message whose id is used both as router key and
     * message id.
     */
    private CallbackDispatcher transportListener = new CallbackDispatcher(new MessageCallback() {
        @Override
        public final void onResult(int state, Object result) {
            switch (state) {
                case 1:
                    Logger.i(tag, "service收到连接成功");
                    RegisterMessage registerMsg = new RegisterMessage();
                    registerMsg.setMsgID(245);
                    MessageRouter.getInstance(PnasService.this).sendMessage(245, registerMsg);
                    // A connect with a DeviceState result also forwards that state under id 1
                    // after the 245 message; a null result sends only the 245 message.
                    if (null != result) {
                        try {
                            // The 100 ms pause blocks the transport callback thread and separates
                            // the 245 post from the state post.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        messageRouter.sendMessage(1, (DeviceState) result);
                    } else {
                        Logger.w(tag, "onClientStatusConnectChanged,STATUS_CONNECT_SUCCESS, do nothing!!! ");
                    }
                    break;
                case 0:
                    Logger.i(tag, "service收到连接断开");
                    OptionsMessage optionsMessage = new OptionsMessage();
                    optionsMessage.setMsgID(242);
                    MessageRouter.getInstance(PnasService.this).sendMessage(242, optionsMessage);
                    // A disconnect forgets the current group affiliation, so the standby group has
                    // to be affiliated again after reconnecting.
                    if (messageAgent != null) {
                        messageAgent.groupAffiliation = "";
                    }
                    break;
                case 4:
                    Logger.i(tag, "service收到第一次连接失败");
                    ByeMessage byeMessage = new ByeMessage();
                    byeMessage.setMsgID(246);
                    MessageRouter.getInstance(PnasService.this).sendMessage(246, byeMessage);
                    break;
                case 3:
                    Logger.i(tag, "service收到重新连接成功");
                    InviteMessage inviteMsg = new InviteMessage();
                    inviteMsg.setMsgID(243);
                    MessageRouter.getInstance(PnasService.this).sendMessage(243, inviteMsg);
                    break;
                case 2:
                    Logger.i(tag, "service收到重新连接成功,但是IP未变化");
                    AckMessage ackMsg = new AckMessage();
                    ackMsg.setMsgID(244);
                    MessageRouter.getInstance(PnasService.this).sendMessage(244, ackMsg);
                    break;
                default:
                    break;
            }
        }

        @Override
        public final void onResult(Object result) {
            try {
                byte[] response = (byte[]) result;
                PNASMsg msg = NettyUtility.decodeMessage(response);
                if (msg == null) {
                    return;
                }
                int messageId = NettyUtility.mapMessageIdToCode(response[2] & 0xff);
                msg.setMsgID(messageId);
                msg.setTransactionID(msg.header.getTransactionID());
                MessageRouter.getInstance(PnasService.this).sendMessage(messageId, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    public PnasService() {}

    static public void doNothing() {}

    /**
     * 取反
     */
    private int adjustRotation(int rotation) {
        if (videoCallEngine != null && videoCallEngine.isFront()) {
            if (rotation == 90 || rotation == 270) {
                if (rotation == 90) {
                    rotation = 270;
                } else if (rotation == 270) {
                    rotation = 90;
                }
            }
        }
        return rotation;
    }

    /**
     * 立即释放floor
     */
    private void releaseFloorNow(int callId) {
        TrunkingCallSession callSession = PnasCallAgent.getCallSession(callId);
        if ((pttKeyStatus == 1) && (callSession != null) && callSession.canReleaseFloor()) {
            Logger.e(tag, "acturely release floor...");
            floorReleaseActive = true;

            AmrParamsAdapter msg = new AmrParamsAdapter();
            msg.setMsgID(67);
            msg.setCallId(callId);
            messageRouter.sendMessage(67, msg);
        }
    }

    /**
     * 保证dmshelper正常
     */
    private void ensureDmsHelper() {
        if (dmsHelper == null) {
            dmsHelper = new DmsHelper(service);
            dmsHelper.setLoginCallback(new DmsServerSelector.IServerSelectCallback() {
                @Override
                public final void serverSelect(DmsServerSelector.ServerItem item) {
                    Logger.d(tag, "serverSelect ipAddr:" + item.ip + ":" + item.port);
                    AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip_dms", item.ip);
                    AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port_dms", item.port);
                    // start connecting to server
                    connectToServer(dmsHelper.getLastRegBusinessType(), dmsHelper.getLastRegType());
                }
            });

            dmsHelper.setConnectListener(new DmsHelper.IDmsConnectListener() {
                @Override
                public final void onResult(int errorCode, String errorMsg) {
                    Logger.i(tag, "dmsHelper.setConnectListener onResult: errorCode=" + errorCode + ", errorMsg=" + errorMsg);
                    if (DeviceModels.isTvz580() && !TextUtils.isEmpty(errorMsg) && errorCode != 1003) {
                        ToastUtil2.show(PnasApplicationUtil.getInstance().getApplication(), errorMsg);
                    }

                    TrunkingProfileState state = null;
                    if (errorCode == 1002) {
                        state = new TrunkingProfileState();
                        state.setUnregCause(6);
                    } else if (errorCode == 2002 || errorCode == 2000) {
                        state = new TrunkingProfileState();
                        state.setUnregCause(8193);
                    } else if (errorCode == 1003) {
                        state = new TrunkingProfileState();
                        state.setUnregCause(11);
                    } else if (errorCode == 1004) {
                        state = new TrunkingProfileState();
                        state.setUnregCause(97);
                    } else if (errorCode == 1005) {
                        TrunkingProfileState state1 = new TrunkingProfileState();
                        state1.setUnregCause(64);
                        onProfileStateChanged(state1);
                        return;
                    } else {
                        return;
                    }
                    onProfileStateChanged(state);
                }
            });
        }
    }

    /**
     * Notifies start results only while stack 2 is current. Listeners whose mask has bit 0x80 get
     * onStackStartSuccess(res, 2). A RemoteException marks the binder dead, and dead listeners are
     * removed after the loop under the same lock, so the list is not changed while it is iterated;
     * the other notify methods follow the same pattern.
     */
    private void notifySipStackStarted(int res) {
        Logger.d(tag, "notify sip stack start success");
        TrunkingService trunkingService = this.trunkingService;
        if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService",
                    "setTrunkingStackStartSuccesstrunkingStack:2currentTrunkingStack" + TrunkingService.currentTrunkingStack);
            return;
        }
        Logger.d("TrunkingService", "notify trunking stack start success");
        synchronized (trunkingService.listenerRecords) {
            for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                if ((r.eventMask & 0x80) != 0) {
                    try {
                        Logger.d("TrunkingService", "notify trunking stack start success call back");
                        r.listener.onStackStartSuccess(res, 2);
                    } catch (RemoteException e) {
                        trunkingService.deadBinders.add(r.binder);
                    }
                }
            }
            trunkingService.removeDeadListeners();
        }
    }

    /**
     * Works on the copies from getCallSessions, which is empty before the stack starts, so it
     * returns false then.
     */
    private boolean isVideoCallActive() {
        TrunkingCallSession[] calls = getCallSessions();
        Logger.d(tag, "callSessions : " + calls.length);
        for (int i = 0; i < calls.length; i++) {
            if (calls[i].isVideoCall()) {
                Logger.d(tag, "isVideoCallActived return true.");
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hangup(int callId, int statusCode) {
        Logger.d(tag, "tsaHangup enter, callId: " + callId + ", statusCode:" + statusCode);
        if (!stackManagerStart) {
            Logger.e(tag, "tsaHangup,stackManagerStart:" + stackManagerStart + ",!!!!!!");
            return -1;
        }
        TrunkingCallSessionImpl call = PnasCallAgent.getCallSession(callId);
        if ((call == null) || !call.isActive()) {
            Logger.e(tag, "tsaHangup," + callId + ",this call is not active " + "return");
            return -1;
        }
        floorReleaseActive = false;

        Logger.e(tag, "modifyCallState: " + callId);
        PnasCallAgent.stopCall(callId);
        if ((pjService != null) && (pjService.mediaManager != null)) {
            pjService.mediaManager.stopRing();
        }

        CallMessage msg;
        int msgId = -1;
        if (statusCode == 603) {
            msgId = 43;
            msg = new UnsignedCallMessage();
            ((UnsignedCallMessage) msg).setMsgID(msgId);
            ((UnsignedCallMessage) msg).callId = callId;
            ((UnsignedCallMessage) msg).setUnsignedValue((byte) 41);
        } else {
            msgId = 40;
            msg = new ByteCallMessage();
            ((ByteCallMessage) msg).setMsgID(msgId);
            ((ByteCallMessage) msg).setCallId(callId);
        }
        messageRouter.sendMessage(msgId, msg);
        Logger.d(tag, "tsaHangup exit");
        return 0;
    }

    @Override
    public final int logout(int regBusinessType, Bundle extras) {
        Logger.d(tag, "tsalogout, regBusinessType:" + regBusinessType);
        AppSettings.getInstance().setBooleanSetting("has_been_quit", true);
        if (callAgent != null) {
            PnasCallAgent.hangUpAll();
        }
        if (messageAgent != null) {
            messageAgent.groupAffiliation = "";
        }
        TimerManager.getInstance().cancelTimer(25);
        if (messageRouter != null) { // clear all.
            Logger.d(tag, "tsalogout: clear message router");
            messageRouter.destroy();
            messageRouter = null;
            messageRouter = MessageRouter.getInstance(this);
        }
        if (stunStatus != 2) {
            // Message 5 carries regBusinessType truncated to one byte; it is skipped when
            // stunStatus is 2.
            int MsgID = 5;
            DeviceFlags flags = new DeviceFlags();
            flags.setMsgID(MsgID);
            flags.setTransactionID(TransactionIDManage.getTransactionIDValue(MsgID));
            flags.level = (byte) regBusinessType;
            messageRouter.sendMessage(MsgID, flags);
        }
        Logger.d(tag, "tsalogout, exit");
        return super.logout(regBusinessType, extras);
    }


    @Override
    public final int loginUsingSN(int regBusinessType, String sn, String ipAddr, int port) {
        Logger.d(tag, "tsaloginUsingSN enter, regBusinessType:" + regBusinessType + ",sn:" + sn);

        ContactSync.clearConfig();

        AppSettings.getInstance().setBooleanSetting("has_been_quit", false);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip", ipAddr);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port",
                String.valueOf(port));
        AppSettings.getInstance().setStringSetting("shared_pref_valure_sn", sn);
        AppSettings.getInstance().setBooleanSetting("shared_pref_valure_sn_flag", true);

        if (AppSettings.getInstance().getUseDmsConfig()) {
            ensureDmsHelper();
            DmsInputRegParam param = new DmsInputRegParam(regBusinessType, 4, ipAddr,
                    String.valueOf(port), sn);
            dmsHelper.ensureDmsConnectForLogin(param);
        } else {
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip_dms",
                    ipAddr);
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port_dms",
                    String.valueOf(port));
            // set for login.
            connectToServer(regBusinessType, 4);
        }

        return super.loginUsingSN(regBusinessType, sn, ipAddr, port);
    }

    @Override
    public final int login(int regBusinessType, String accountNum, String accountPwd, String ipAddr, int port) {
        Logger.d(tag, "tsalogin enter, regBusinessType:" + regBusinessType);
        UserSettings.setUdn(accountNum);

        ContactSync.clearConfig();

        AppSettings.getInstance().setBooleanSetting("has_been_quit", false);
        accountName = accountNum;
        AppSettings.getInstance().setStringSetting("shared_pref_valure_account_name", accountNum);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_password", accountPwd);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip", ipAddr);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port",
                String.valueOf(port));
        AppSettings.getInstance().setBooleanSetting("shared_pref_valure_sn_flag", false);

        if (AppSettings.getInstance().getUseDmsConfig()) {
            ensureDmsHelper();
            DmsInputRegParam param = new DmsInputRegParam(regBusinessType, 0,
                    ipAddr, String.valueOf(port), accountNum, accountPwd);
            dmsHelper.ensureDmsConnectForLogin(param);
        } else {
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip_dms",
                    ipAddr);
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port_dms",
                    String.valueOf(port));
            // set for login.
            connectToServer(regBusinessType, 0);
        }

        return super.login(regBusinessType, accountNum, accountPwd, ipAddr, port);
    }

    @Override
    public final int loginWithHomeId(int regBusinessType, String accountNum, String accountPwd,
            String homeId, String ipAddr, int port) {
        Logger.d(tag, "tsaloginWithHomeId enter, regBusinessType:" + regBusinessType);
        UserSettings.setUdn(accountNum);
        ContactSync.clearConfig();

        AppSettings.getInstance().setBooleanSetting("has_been_quit", false);
        accountName = accountNum;

        AppSettings.getInstance().setZhikeId(homeId);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_account_name", accountNum);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_password", accountPwd);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip", ipAddr);
        AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port",
                String.valueOf(port));
        AppSettings.getInstance().setBooleanSetting("shared_pref_valure_sn_flag", false);

        if (AppSettings.getInstance().getUseDmsConfig()) {
            ensureDmsHelper();
            DmsInputRegParam param = new DmsInputRegParam(regBusinessType, 3,
                    ipAddr, String.valueOf(port), accountNum, accountPwd);
            dmsHelper.ensureDmsConnectForLogin(param);
        } else {
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_ip_dms",
                    ipAddr);
            AppSettings.getInstance().setStringSetting("shared_pref_valure_server_port_dms",
                    String.valueOf(port));
            // set for login.
            connectToServer(regBusinessType, 3);
        }

        return super.loginWithHomeId(regBusinessType, accountNum, accountPwd, homeId, ipAddr, port);
    }


    /*
     * 连接服务器
     */
    private synchronized void connectToServer(int regBusinessType, int regType) {
        String ipAddr = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_ip_dms");
        String port = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_port_dms");
        DeviceState status = new DeviceState();
        status.setMsgID(1);
        status.setTransactionID(TransactionIDManage.getTransactionIDValue(1));
        status.type = (byte) regType;
        status.subType = 0x3;
        status.category = (byte) regBusinessType;
        status.ipv4 = ipAddr;
        status.ipv6 = regType == 4 ? AppSettings.getInstance().getStringSetting("shared_pref_valure_sn") : "";
        if ((uvcCameraManager != null) && (uvcCameraManager.isUVCInUsed())) {
            status.status = 7;
        } else if ((rvmManager != null) && rvmManager.isHasUsbRVM()) {
            status.status = 10;
        } else {
            status.status = 0;
        }
        Logger.d(tag, "tsalogin, netty connecting to server:" + ipAddr + ":" + port + "......");
        // Arms the registration state machine timer before connecting; without a registration
        // context it only logs.
        if ((regAgent != null) && (regAgent.regManager != null)) {
            PnasRegManager regManager = regAgent.regManager;
            if (regManager.regContext == null) {
                Logger.e("PnasRegManagerImpl", "addTimer null reg context!");
            } else {
                regManager.regContext.stateMachine.addTimer();
            }
        }
        // The transport singleton is destroyed and then fetched again and initialised with the new
        // address, status and listener before connecting.
        TransportInstance.getInstance().destroy();
        TransportInstance transportInstance = TransportInstance.getInstance();
        transportInstance.initClient(ipAddr, Integer.parseInt(port), status, service, transportListener);

        TransportInstance connectInstance = TransportInstance.getInstance();
        // 双终端固件版本达到要求时，先检查VPN设置再连接
        boolean checkVpn = false;
        // Only dual terminals whose firmware is at least the minimum for their model check the VPN
        // first. Models outside the three groups keep an empty minimum, and a missing firmware
        // version skips the check.
        if (DeviceCompat.isDualTerminal()) {
            String version = SystemPropertyReader.getVersion();
            if (TextUtils.isEmpty(version)) {
                Logger.e("Compat", "get null version code");
            } else {
                String minVersion = "";
                if ("PDC760".equalsIgnoreCase(Build.MODEL)) {
                    minVersion = "V2.5.09";
                } else if ("PTC760".equalsIgnoreCase(Build.MODEL)) {
                    minVersion = "V2.5.0020";
                } else if ("PDC680".equalsIgnoreCase(Build.MODEL) || "PTC680".equalsIgnoreCase(Build.MODEL)) {
                    minVersion = "V2.5.07.001.01";
                }
                checkVpn = ContactNameUtil.compareVersion(version, minVersion) >= 0;
            }
        }
        // If the VPN check applies and the VPN is enabled but not connected, only a toast is shown
        // and neither the connection nor timer 16 starts. Otherwise the client connects and alarm
        // timer 16 is armed for 180000 ms, three minutes.
        if (checkVpn) {
            VpnManager.getInstance();
            if (VpnManager.isVpnEnabled() && !VpnManager.getInstance().connected) {
                ToastUtil2.show(getInstance().trunkingService, R.string.vpn_settings_are_error);
            } else {
                connectInstance.client.connect();
                TimerManager.getInstance().startAlarmTimer(16, 180000);
            }
        } else {
            connectInstance.client.connect();
            TimerManager.getInstance().startAlarmTimer(16, 180000);
        }
        Logger.d(tag, "tsalogin, exit");
    }


    /** Ends the calls in progress so that the requested call-back can be placed. */
    public final void prepareForCallback() {
        TrunkingCallSession[] sessions = getCallSessions();
        if (sessions != null) {
            for (TrunkingCallSession session : sessions) {
                hangup(session.getCallId(), 0);
            }
        }
    }

    @Override
    public void setRvmManager(com.dradarex.videoplugin.modules.state.FlagHolder manager) {
        rvmManager = (RvmManager) manager;
    }

    /**
     * The message agent affiliates with the group only when its gdn differs from
     * trunkingService.standbyGroupGdn; the UI is notified only after the stack has started.
     */
    public void notifyStandbyGroupInfoChanged(String groupName, String groupGdn, int groupType) {
        Logger.d(tag, "notify standby group info changed: " + groupName + ", " + groupGdn);
        if ((messageAgent != null) && !trunkingService.standbyGroupGdn.equals(groupGdn)) {
            messageAgent.setGroupAffiliation(groupGdn);
        }

        if (!stackManagerStart) {
            Logger.e(tag, "notifyStandbyGroupInfoChanged!stackManagerStart");
        } else {
            Bundle extras = new Bundle();
            extras.putString("group_name", groupName);
            extras.putString("group_gdn", groupGdn);
            extras.putInt("group_type", groupType);
            trunkingService.notifyStandbyGroupInfoChanged(groupName, groupGdn, groupType);
        }
    }

    /**
     * Prefix test: the literal is 8 characters long, so a code of at least 8 characters whose
     * first 8 match returns true. Shorter codes return false, and a null code throws
     * NullPointerException.
     */
    public static boolean isWorkNoticeCode(String code) {
        return (code.length() >= 8) && "*#工作通告#*".equals(code.substring(0, 8));
    }

    /**
     * Ignores null or already-ended calls. An incoming call not yet confirmed is rejected with
     * 603; outgoing or confirmed calls end with status 0.
     */
    private void hangupSession(TrunkingCallSession call) {
        if ((call == null) || call.isAfterEnded()) {
            return;
        }
        if (call.isBeforeConfirmed()) {
            boolean isComing = call.isIncoming();
            int id = call.getCallId();
            if (isComing) {
                hangup(id, 603);
            } else {
                hangup(id, 0);
            }
        } else {
            hangup(call.getCallId(), 0);
        }
    }

    @Override
    public final int createAndStartStackBusinessManager(Service service) {
        Logger.d(tag, "tsaCreateAndStartStackBusinessManager");
        super.createAndStartStackBusinessManager(service);
        try {
            synchronized (lock) {
                this.service = (TrunkingService) service;
                if (!stackManagerStart) {
                    trunkingService.getHandler().post(new StartSipTask());
                } else {
                    Logger.e(tag, "has been startStack");
                }

                regAgent = new RegisterAgent(this.service.getApplication(), this);
                callAgent = new PnasCallAgent(this.service.getApplication(), this, regAgent);
                subAgent = new IdleAgent(this.service.getApplication(), this);
                messageAgent = new SmsAgent(this, this.service, this);

                messageRouter = MessageRouter.getInstance(this);
                // Clearing the stored IMSI means SystemEventReceiver skips its IMSI comparison
                // while the value stays empty.
                AppSettings.getInstance().setStringSetting("sim_imsi", "");

                systemEventreceiver = new SystemEventReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.media.RINGER_MODE_CHANGED");
                filter.addAction("android.media.VOLUME_CHANGED_ACTION");
                filter.addAction("android.intent.action.SIM_STATE_CHANGED");
                this.service.registerReceiver(systemEventreceiver, filter);

                videoCallEngine = VideoCallEngine.getInstance();
                // Orientations 0 and 180 start the engine in mode 1 with that orientation forced;
                // any other value starts it in mode 2.
                int orientation = PnasConfigUtil.getInstance().getCameraOrientation();
                if ((orientation == 0) || (orientation == 180)) {
                    videoCallEngine.init(service, 1);
                    if (orientation == 0) {
                        videoCallEngine.forceCameraOritation(0);
                    } else {
                        videoCallEngine.forceCameraOritation(180);
                    }
                } else {
                    videoCallEngine.init(service, 2);
                }
                videoCallEngine.setVideoCallEngineCallback(this);

                // The UVC manager is created only once and survives repeated setup calls until
                // teardown releases it.
                if (uvcCameraManager == null) {
                    uvcCameraManager = new UVCCameraManager();
                    Logger.d(tag, "BuildConfig.IsPackSDK true");
                    uvcCameraManager.initUVCCamera(this);
                }
            }

        } catch (Exception e) {
            Logger.e(tag, "tsaCreateAndStartStackBusinessManager" + e.toString());
        }
        return 0;
    }

    @Override
    public final int relogin(Bundle extras) {
        TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
        Logger.d(tag, "tsaRelogin, regBusinessType:" + profile.getRegisterServiceType());
        PnasRegManager.getInstance().startupReRegistration();
        return super.relogin(extras);
    }

    @Override
    public final int makeCallWithOptions(String number, boolean isEmergencyCall, Bundle extras) {
        Logger.d(tag, "tsaMakeCallWithOptions enter, callee: " + number + " isEmergency: "
                + isEmergencyCall);
        if (TextUtils.isEmpty(number)) {
            Logger.e(tag, "tsaMakeCallWithOptions callee empty");
            return 4105;
        }
        if (!registered) {
            Logger.e(tag, "tsaMakeCallWithOptions !isRegistered");
            return 8195;
        } else if (extras == null) {
            Logger.e(tag, "tsaMakeCallWithOptions, invalid param!");
            return 2;
        } else if (stunStatus != 0) {
            return 8196;
        } else if (!stackManagerStart) {
            Logger.e(tag,
                    "tsaMakeCallWithOptions," + "stackManagerStart:" + stackManagerStart + ",!!!!!!");
            return -1;
        } else if (!pjService.mediaStarted) {
            Logger.e(tag, "tsaMakeCallWithOptions,pjService.isCreated():" + pjService.mediaStarted
                    + ",!!!!!!");
            return -1;

        } else if (callAgent != null) {
            int callType = extras.getInt("opt_call_type_desc", 0);
            // Calling one's own number is refused unless it is a group call in dial-rule mode 1.
            if (number.equalsIgnoreCase(UserSettings.getUdn())) {
                if (TrunkingCallSession.isGroupCall(callType) && (this.dialRuleMode == 1)) {
                    Logger.d(tag, "dial rule dmr...");
                } else {
                    Logger.e(tag, "can not make call to yourself");
                    return 4105;
                }
            }
            if ("*#3282#*".equalsIgnoreCase(number)) {
                Logger.e(tag, "can not make call to *#3282#*");
                return 4105;
            }
            Logger.d(tag, "tsaMakeCallWithOptions, callTypeDesc: " + callType);

            // For group calls found in contacts, public groups are refused, and non-emergency
            // calls to groups that are not secondary emergency groups are refused; a group number
            // not found in contacts passes to DialerRule.
            if (TrunkingCallSession.isGroupCall(callType)) {
                TrunkingGroupContact groupContact = ContactNameResolver.findGroupContact(number);
                if ((groupContact != null) && ContactNameResolver.isPublicGroup(number)) {
                    Logger.i(tag, "Not authorized to call a background group.");
                    return 4105;
                } else if ((groupContact != null) && !CallSdkUtil.isSecondaryEmergencyGroup(groupContact)
                        && !isEmergencyCall) {
                    Logger.i(tag, "Set it as the standby group first.");
                    return 4105;
                }
            }
            int errcode =
                    DialerRule.isValidDialRuleNumber(number, dialRuleMode, TrunkingCallSession.isGroupCall(callType));
            if (errcode != 0) {
                return errcode;
            }

            CallAttribute callAttribute = new CallAttribute();
            boolean isGetFloor = extras.getBoolean("opt_call_get_floor", false);
            Logger.d(tag, "tsaMakeCallWithOptions, isGetFloor: " + isGetFloor);
            callAttribute.isFloorRequest = isGetFloor;

            // Encryption is forced off for video call types whatever the extras request.
            boolean e2eeEnable = extras.getBoolean("opt_e2ee_enable");
            if (e2eeEnable && TrunkingCallSession.isVideoCall(callType)) {
                Logger.i(tag, "Video call not encrypted.");
                e2eeEnable = false;
            }
            Logger.d(tag, "tsaMakeCallWithOptions, e2eeEnable: " + e2eeEnable);
            callAttribute.isE2ee = e2eeEnable;

            String callLabel = extras.getString("opt_video_id");
            boolean isbroadCast = extras.getBoolean("voice_broadcast_call", false);
            // isForbidRotFloor is assigned inside the log expression, so removing this log line
            // would also drop the broadcast flag.
            Logger.d(tag, "tsaMakeCallWithOptions, isbroadCast" + (callAttribute.isForbidRotFloor = isbroadCast));

            int foaoroacsu = extras.getInt("opt_foaoroacsu_indicate");
            // A missing opt_foaoroacsu_indicate key reads as 0, which marks the call as isAnswer.
            callAttribute.isAnswer = foaoroacsu == 0;
            Logger.d(tag, "tsaMakeCallWithOptions, foaoroacsu: " + foaoroacsu);
            callAttribute.isEmergency = isEmergencyCall;
            Logger.d(tag, "tsaMakeCallWithOptions, isEmergency: " + isEmergencyCall);

            int result = 0;
            long CurrentCallTime = SystemClock.elapsedRealtime();
            // Strict 500 ms throttle on elapsedRealtime. Example: lastCallTime 10000 and now 10400
            // gives 4113 without sending; now 10600 sends message 33 and records 10600. Exactly
            // 500 ms later is still refused.
            if (lastCallTime + 500 < CurrentCallTime) {
                lastCallTime = CurrentCallTime;
                int MsgID = 33;
                DetailedCallMessage callMessage = new DetailedCallMessage();

                callMessage.attribute = callAttribute;
                callMessage.name = number;
                callMessage.type = callType;
                callMessage.setMsgID(MsgID);
                callMessage.setCallId(CallIDManage.getCallIDValue());
                callMessage.label = callLabel;
                callMessage.setTransactionID(TransactionIDManage.getTransactionIDValue(7));
                messageRouter.sendMessage(MsgID, callMessage);
            } else {
                result = 4113;
            }
            Logger.d(tag, "tsaMakeCallWithOptions exit!");
            return result;
        }
        Logger.e(tag, "tsaMakeCallWithOptions, pnasCallAgent not created!!!!!!");
        return -1;
    }

    @Override
    public final long sendMessage(String content, String remoteUsername) {
        if (!registered) {
            return -2L;
        } else if (ContactNameResolver.isPublicGroup(remoteUsername)) {
            return -1;
        }
        if (messageAgent == null) {
            return -1;
        } else if (stunStatus != 0) {
            return -1;
        } else if (!sendEnabled) {
            return -1;
        }
        return messageAgent.sendSms(remoteUsername, content);
    }

    @Override
    public final long sendMessageWithType(String content, String remoteUsername, int bodyType,
            boolean isSecure) {
        if (!registered) {
            return -2L;
        } else if (ContactNameResolver.isPublicGroup(remoteUsername)) {
            return -1;
        }
        if (messageAgent == null) {
            return -1;
        } else if (stunStatus != 0) {
            return -1;
        } else if (!sendEnabled) {
            return -1;
        }

        if (bodyType != 1
                && bodyType != 2
                && bodyType != 7) {
            Logger.e(tag, "tsaSendMessage: unkown messageBodyType:" + bodyType);
            return -1;
        }
        return messageAgent.sendSmsWithType(remoteUsername, content, bodyType, isSecure);
    }

    /**
     * Runs the decode synchronously on the calling thread; rear selects size type 0 and front type
     * 1. Returns null if the video engine is gone or decoding throws.
     */
    final Bitmap decodeYuvFrame(byte[] frame, boolean rear) {
        Bitmap bmp = null;
        try {
            YuvDecodeTask task = new YuvDecodeTask(frame, rear);
            bmp = (Bitmap) task.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public final void onCallError(int stunStatus) {
        Logger.d(tag, "notify stun status changed:  /stun_status" + stunStatus);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyStunStatusChanged!stackManagerStart");
        } else {
            this.stunStatus = stunStatus;
            if ((stunStatus != 0) && (callAgent != null)) {
                PnasCallAgent.hangUpNonGroupCalls();
            }
            trunkingService.notifyStunStatus(stunStatus);
        }
    }

    public final void notifyOprResponse(int opr, int result, String message) {
        Logger.d(tag, "notifyOprResponse opr:" + opr + ",result:" + result + ",extraData:"
                + message);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyOprResponse !stackManagerStart");
        } else {
            trunkingService.notifyOprResponse(opr, result, message);
        }
    }

    /**
     * Unlike the neighbouring notify methods, this forwards even before the stack has started.
     */
    public final void notifyCreateOrUpdateDynGroupResponse(int opr, int result, String groupUrl,
            String message) {
        Logger.d(tag, "notify Create Or Update Dyn Group Response: " + message);
        trunkingService.notifyCreateOrUpdateDynGroupResponse(opr, result, groupUrl, message);
    }

    public final void notifyContactChanged(int resInt, String resString) {
        Logger.d(tag, "notifyContactChanged status:" + resInt);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyContactChanged !stackManagerStart");
        } else {
            trunkingService.notifyContactChanged(resInt, resString);
        }
    }

    /**
     * Delivered only to listeners with mask bit 0x20000, and only while stack 2 is current.
     */
    public final void notifyMessageOverflow(int num, String name, boolean type) {
        Logger.d(tag, "notifyMessageOverflow...");
        if (!stackManagerStart) {
            Logger.e(tag, "notifyIncomingMessage!stackManagerStart");
        } else if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService", "setMessageOverflowtrunkingStack != currentTrunkingStack");
        } else {
            TrunkingService trunkingService = this.trunkingService;
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x20000) != 0) {
                        try {
                            r.listener.onMessageOverflow(num, name, type);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    public final void notifyGroupsUpdateList(int type, List<TrunkingGroupContact> groups) {
        Logger.d(tag, "notifyGroupsUpdateList " + groups);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyGroupsUpdateList!stackManagerStart");
        } else {
            trunkingService.notifyGroupsUpdateList(type, groups);
        }
    }

    /**
     * Uses mask bit 0x10, the same bit as incoming messages, so one subscription receives both;
     * the second argument is fixed at 1.
     */
    public final void notifyUploadMediaMessage(long status) {
        Logger.d(tag, "notifyUploadMediaMessage...");
        if (!stackManagerStart) {
            Logger.e(tag, "notifyUploadMediaMessage!stackManagerStart");
        } else if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService", "setUploadMediaMessagetrunkingStack != currentTrunkingStack");
        } else {
            TrunkingService trunkingService = this.trunkingService;
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x10) != 0) {
                        try {
                            r.listener.onUploadMediaMessage(status, 1);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    @Override
    public final void setOpenSLParams(long nbFrames, long framesPerBuffer, long samplingRate,
            long outputLatency) {
        // Base bookkeeping first, then the same OpenSL parameters are pushed to the native stack.
        super.setOpenSLParams(nbFrames, framesPerBuffer, samplingRate, outputLatency);
        pjsua.pnas_set_opensl_param(nbFrames, framesPerBuffer, samplingRate, outputLatency);
    }

    @Override
    public final void onCallStarted(TrunkingCallSession profile) {
        Logger.d(tag, "notify call status changed ...");
        if (profile == null) {
            Logger.d(tag, "notify call status changed, call session is null!");
            return;
        }
        Logger.d(tag, "call id: " + profile.getCallId() + ", call tpye: "
                + profile.getCallTypeDesc() + ", call status: " + profile.getCallState());
        if (!stackManagerStart) {
            Logger.e(tag, "notifyCallStatusChanged!stackManagerStart");
        } else {
            int status = profile.getCallState();

            Logger.d(tag, "handleCallStatus: status:" + status + ", lastCallid:" + lastCallId + ", c callid:" + profile.getCallId());
            if (videoCallEngine != null) {
                videoCallEngine.waterMarkUpateCalltype(profile.getCallTypeDesc());
            }
            if (!profile.isListeningCall()) {
                switch (status) {
                    case 1:
                    case 2:
                    case 3:
                        // Non-short-circuit | evaluates every comparison but yields the same truth
                        // value as ||.
                        if ((profile.getCallTypeDesc() == 0)
                                | (profile.getCallTypeDesc() == 1)
                                | (profile.getCallTypeDesc() == 2)
                                | (profile.getCallTypeDesc() == 6)
                                | (profile.getCallTypeDesc() == 8)) {
                            if (pjService.mediaManager != null && profile.getFoaoroacsu() == 0 && profile.isIncoming()) {
                                profile.getRemoteContact();
                                int callPriority = profile.getCallPriority();
                                if (!PnasConfigUtil.getInstance().getCueToneSet()) {
                                    pjService.mediaManager.ring(callPriority);
                                }
                            }
                        }
                        break;
                    case 4:
                    case 5:
                        if (pjService != null && pjService.mediaManager != null && (status == 5) && (lastCallId == profile.getCallId()) && !profile.isListeningCall()) {
                            Logger.d(tag, "stop ring");
                            pjService.mediaManager.stopRing();
                        }
                        break;
                    case 6:
                        if (pjService != null && pjService.mediaManager != null && callAgent != null && (lastCallId == profile.getCallId()) && !profile.isListeningCall()) {
                            pjService.mediaManager.stopRing();
                        }
                        floorReleaseActive = false;
                        profile.applyDisconnect();
                        break;
                    default:
                        break;
                }
                // lastCallId moves only after the switch, so states 5 and 6 compare against the id
                // recorded from an earlier event of the same call.
                if ((lastCallId != profile.getCallId()) && !profile.isListeningCall()) {
                    lastCallId = profile.getCallId();
                }
            }

            trunkingService.notifyCallStatusChanged(profile);
            // After the UI is told, an ended call that is not pure video gives its device back to
            // pjService.
            if ((6 == status) && !profile.isPureVideoCall()) {
                Logger.d(tag, "clean device occupid flag, call id: " + profile.getCallId());
                pjService.releaseDeviceForCall(profile.getCallId());
            }
        }
    }

    @Override
    public final void onGroupContactUpdate(TrunkingGroupContact cgroup) {
        Logger.d(tag, "notify Current Listened Group");
        if ((lastProfileState != null) && (cgroup != null)) {
            if (!stackManagerStart) {
                Logger.e(tag, "!stackManagerStart");
                return;
            }
            TrunkingService.doNothing();
        } else {
            Logger.e(tag, "notify Current Listened Group, group is null!");
        }
    }

    /**
     * Delivered to listeners with mask bit 0x10 while stack 2 is current.
     */
    public final void notifyIncomingMessage(TrunkingMessage message) {
        Logger.d(tag, "notifyIncomingMessage...");
        if (!stackManagerStart) {
            Logger.e(tag, "notifyIncomingMessage!stackManagerStart");
        } else if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService", "setIncommingMessagetrunkingStack != currentTrunkingStack");
        } else {
            TrunkingService trunkingService = this.trunkingService;
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x10) != 0) {
                        try {
                            r.listener.onIncommingMessage(message);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    @Override
    public final void onProfileStateChanged(TrunkingProfileState state) {
        Logger.d(tag, "notify Registration Status Changed...");
        if (state == null) {
            return;
        }
        lastProfileState = state;
        if (!stackManagerStart) {
            Logger.e(tag, "notifyRegistrationStatusChanged!stackManagerStart");
            return;
        } else if (!state.isReadyForCall()) { // 离线状态，修改本手机的电话状态
            // Sessions are non-empty only when callAgent was non-null inside getCallSessions,
            // which is what makes callAgent.endCall usable here.
            TrunkingCallSession[] sessions = getCallSessions();
            if ((sessions != null) && (sessions.length != 0)) {
                for (TrunkingCallSession session : sessions) {
                    Logger.d(tag, "modify Call State When Offline: " + session.getCallId());
                    callAgent.endCall(session.getCallId());
                }
            }
            PnasCallAgent.clearAllCalls();
            registered = false;

            MessageRouter router = getMsgRouter();
            Logger.d("MessageRouter", "Clear business queue for unregisted.");
            if (null != router.requestQueue) {
                router.requestQueue.queue.clear();
            }

            if (null != router.responseQueue) {
                router.responseQueue.queue.clear();
            }

            Logger.d(tag, "setRegistrationStatusChanged mIsVM220Logout: " + vm220Logout);
            if (vm220Logout) {
                relogin(null);
                vm220Logout = false;
            } else if (state.getUnregCause() == 0x7fff) {
                // 当前地址不可用，连接重连地址.
                if (AppSettings.getInstance().getUseDmsConfig() && dmsHelper != null) {
                    boolean isSwiched = dmsHelper.tryLoginAfterSwitchServer(); // 尝试重新拉取服务器地址，并重新登录
                    if (isSwiched) {
                        Logger.d(tag, "switch server success, use new server to login");
                        return;
                    } else {
                        Logger.d(tag, "The server is only available, continue to connect");
                    }
                } else {
                    Logger.d(tag, "The server connect failure, continue to connect, not notify ui.");
                }
                return;
            }
        } else {
            registered = true;
            if ((messageAgent != null) && !TextUtils.isEmpty(trunkingService.standbyGroupGdn)) {
                messageAgent.setGroupAffiliation(trunkingService.standbyGroupGdn);
            }
            // Without e2ee_needed the stored mode and type are replaced by 4 and 2; with it,
            // stored values are used, or -1 when absent.
            if (kmcExist) {
                int mode = UserSettings.getIntOrDefault("code_mode", -1);
                int type = UserSettings.getIntOrDefault("code_type", -1);
                if (!UserSettings.getBooleanSetting("e2ee_needed")) {
                    mode = 4;
                    type = 2;
                }
                pjsua.send_e2ee_config(mode, type);
            }
        }
        trunkingService.notifyRegistrationStatusChanged(state);
    }

    /**
     * excute when startup or receive OnEvent_StandByGroup in PnasRegManager.
     */
    public final void onStandByGroupEvent(StandByGroups.StandByGroup result) {
        Logger.e(tag, "OnEvent_StandByGroup: " + result.groupGdn);

        if (TrunkingGroupContact.myVersion < result.groupAttribute) {
            TrunkingGroupContact.LoadMyGroupListFromDB();
        }
        TrunkingGroupContact group = ContactNameResolver.findGroupContact(result.groupGdn);
        if (group != null) {
            notifyStandbyGroupInfoChanged(group.getGroupName(), group.getGroupGdn(), group.getGroupType());
        } else {
            notifyStandbyGroupInfoChanged("", "", 0);
        }
    }

    @Override
    public final void setPendingNumber(String number) {
        if (!stackManagerStart) {
            return;
        }
        this.pendingNumber = number;
    }

    @Override
    public final void onStandbyGroupChanged(String groupName, String groupUdn, int groupType) {
        super.onStandbyGroupChanged(groupName, groupUdn, groupType);
        if (stunStatus != 0) {
            return;
        }
        UserSettings.setStringSetting("Key_StandByGroup", groupUdn);
        notifyStandbyGroupInfoChanged(groupName, groupUdn, groupType);
    }

    @Override
    public final void createOrUpdateDynamicGroup(String groupId, String groupName,
            ArrayList<String> members, byte groupType) {
        if ((System.currentTimeMillis() - lastDynamicGroupTime) < 2000) {
            Logger.d(tag, "tsaCreateOrUpdateDynamicGroup frequently");
            ToastUtil2.show(service, R.string.do_not_operate_frequently);
            return;
        }
        lastDynamicGroupTime = System.currentTimeMillis();
        if (!stackManagerStart) {
            return;
        }
        if (!registered) {
            ToastUtil2.show(service, R.string.not_regist);
            return;
        }
        if (stunStatus != 0) {
            ToastUtil2.show(service, R.string.has_stuned);
            return;
        }
        int action = 104;
        int transActionId = TransactionIDManage.getTransactionIDValue(116);
        ConfigInfo groupInfo = new ConfigInfo();
        groupInfo.setMsgID(action);
        groupInfo.setTransactionID(transActionId);
        groupInfo.id = UserSettings.getUdn();
        groupInfo.url = groupId;
        groupInfo.label = groupName;
        groupInfo.mode = groupType;
        groupInfo.tags = members;
        messageRouter.sendMessage(action, groupInfo);
    }

    public final void notifyGroupAffiliationNotifyResult(String groupUrl, boolean isSuccess) {
        Logger.d(tag, "notifyGroupAffiliationNotifyResult, group number:" + groupUrl);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyGroupAffiliationNotifyResult!stackManagerStart");
        } else {
            trunkingService.notifyGroupAffiliationResult(groupUrl, isSuccess);
        }
    }

    @Override
    public final void updateSilentModeSetting(final boolean isSilent) {
        if (!stackManagerStart) {
            return;
        }
        if (systemEventreceiver == null) {
            return;
        }
        super.updateSilentModeSetting(isSilent);
        trunkingService.getHandler().post(new TrunkingService.TaskRunnable() {
            @Override
            protected final void execute() throws TrunkingService.TaskException {
                Logger.i(tag, "execute tsaUpdateSilentModeSetting " + isSilent);
                pjService.setSilentMode(isSilent);
                MediaManager2 mediaManager = pjService.mediaManager;
                if (isSilent) {
                    if (mediaManager.audioManager != null) {
                        mediaManager.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        Logger.v("MediaManager", "ringing slient2");
                    }
                } else {
                    if (mediaManager.audioManager != null) {
                        mediaManager.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        Logger.v("MediaManager", "ringing normal2");
                    }
                }
                UserSettings.setBooleanSetting("Slient_MODE_SELECTED_OR_NOT", isSilent);
            }
        });
    }

    @Override
    public void addExternalCameraId(int cameraId) {
        Logger.d(tag, "addExternalCameraId: " + cameraId);
        if (videoCallEngine != null) {
            videoCallEngine.addExternalCameraId(cameraId);
        } else {
            Logger.e(tag, "addExternalCameraId mVideoCallEngine is null.");
        }
    }

    @Override
    public final int stopAndDestroyStackBusinessManager(Service service) {
        Logger.d(tag, "tsaStopAndDestroyStackBusinessManager");
        super.stopAndDestroyStackBusinessManager(service);

        // timerManager
        TimerManager timerManager = TimerManager.getInstance();
        try {
            Logger.d("TimerUtil", "destory() called");
            // The timer manager is torn down by hand. The receiver is unregistered only if an
            // AlarmManager exists, and then every timer is stopped. Its context is dropped so that
            // the next RegisterAgent registers the receiver again.
            timerManager.listeners.clear();
            if (timerManager.alarmManager != null) {
                timerManager.context.unregisterReceiver(timerManager.receiver);
                timerManager.context = null;
                timerManager.alarmManager = null;
            }
            // Every timer is stopped before the map is cleared so none can fire against the
            // torn-down agents.
            for (Map.Entry<Integer, InnerTimer> entry : timerManager.timers.entrySet()) {
                InnerTimer timer = entry.getValue();
                if (timer != null) {
                    timer.stopTimer();
                }
            }
            timerManager.timers.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // destroy transport
        TransportInstance.getInstance().destroy();

        try {
            synchronized (lock) {
                if (systemEventreceiver != null) {
                    // Unregistering can throw if the receiver was never registered; the error is
                    // printed and the field is still cleared.
                    try {
                        this.service.unregisterReceiver(systemEventreceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    systemEventreceiver = null;
                }
                if (messageRouter != null) {
                    messageRouter.destroy();
                    messageRouter = null;
                }
                if (callAgent != null) {
                    callAgent.start();
                    callAgent = null;
                }
                if (messageAgent != null) {
                    messageAgent.start();
                    messageAgent = null;
                }
                if (subAgent != null) {
                    subAgent.start();
                    subAgent = null;
                }
                if (regAgent != null) {
                    regAgent.start();
                    regAgent = null;
                }
                if (videoCallEngine != null) {
                    videoCallEngine.release();
                    videoCallEngine = null;
                }
                if (uvcCameraManager != null) {
                    uvcCameraManager.release();
                    uvcCameraManager = null;
                }
            }
        } catch (Exception e) {
            Logger.e(tag, "tsaStopAndDestroyStackBusinessManager" + e.toString());
        }
        return 0;
    }

    @Override
    public final int updateGroupInfo(String groupId) {
        Logger.d(tag, "tsaUpdateGroupInfo: " + groupId);
        ContactSync.getGroupMembers(groupId);
        if (!stackManagerStart) {
            return -1;
        }
        return 0;
    }

    @Override
    public final int mediaFilePlay(boolean play) {
        int res = -1;
        if (!stackManagerStart) {
            return res;
        }

        if (pjService != null) {
            try {
                res = pjService.mediaFilePlay(play);
            } catch (TrunkingService.TaskException e) {
                e.printStackTrace();
            }
        } else {
            Logger.e(tag, "tsaMediaFilePlay pjService is null");
        }

        return res;
    }

    /**
     * Sends the same message 5 as logout, with the business type read from the stored profile, but
     * only while registered and a router exists.
     */
    public final void notifyDeviceShutDown() {
        Logger.d(tag, "device shut down");
        if ((messageRouter != null) && registered) {
            int actionId = 5;
            DeviceFlags flags = new DeviceFlags();
            flags.setMsgID(actionId);
            flags.setTransactionID(TransactionIDManage.getTransactionIDValue(actionId));
            TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
            flags.level = (byte) profile.getRegisterServiceType();
            messageRouter.sendMessage(actionId, flags);
        }
    }

    @Override
    public final void onStatusChanged(int type) {
        dialRuleMode = type;
    }

    @Override
    public final void updateCallOptions(final int callId, final Bundle options) {
        if (!stackManagerStart) {
            return;
        }
        Logger.d(tag, "tsaUpdateCallOptions: " + callId);
        long CurrentCallTime = SystemClock.elapsedRealtime();
        if (lastCallOptionsTime + 2 * 1000 < CurrentCallTime) {
            service.getHandler().post(new TrunkingService.TaskRunnable() {
                @Override
                protected final void execute() {
                    pjService.updateCallOptions(callId, options);
                }
            });
            lastCallOptionsTime = CurrentCallTime;
        }
    }

    public final void notifyFavoriteContactChanged(int resInt, String resString) {
        Logger.d(tag, "notifyFavoriteContactChanged status:" + resInt + ", udn:" + resString);
        if (!stackManagerStart) {
            Logger.e(tag, "notifyFavoriteContactChanged !stackManagerStart");
        } else {
            trunkingService.notifyFavoriteContactChanged(resInt, resString);
        }
    }

    @Override
    public final void onCallUpdated(TrunkingCallSession call) {
        Logger.d(tag, "notify floor status changed: " + call.getFloorStatus() + ", "
                + call.getFloorUdn() + ", floor_media: " + call.getFloor_media() + ", isInfo: "
                + call.getIsinfo());

        if (!stackManagerStart) {
            Logger.e(tag, "notifyFloorStatusChanged!stackManagerStart");
        } else {
            trunkingService.notifyFloorStatusChanged(call);
        }
    }

    /**
     * Delivered to listeners with mask bit 0x800 while stack 2 is current.
     */
    public final void notifySendMessageResult(TrunkingMessage message) {

        Logger.d(tag, "notifySendMessageResult...");
        if (!stackManagerStart) {
            Logger.e(tag, "notifySendMessageResult!stackManagerStart");
        } else if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService", "setSendMessageResulttrunkingStack != currentTrunkingStack");
        } else {
            TrunkingService trunkingService = this.trunkingService;
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x800) != 0) {
                        try {
                            r.listener.onSendMessageResult(message);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    @Override
    public final int autoLogin() {
        Logger.d(tag, "tasAutoLogin, begin");
        String name = AppSettings.getInstance().getStringSetting("shared_pref_valure_account_name");
        String pwd = AppSettings.getInstance().getStringSetting("shared_pref_valure_password");
        String ip = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_ip");

        String port = AppSettings.getInstance().getStringSetting("shared_pref_valure_server_port");
        boolean isSn = AppSettings.getInstance().getBooleanSetting("shared_pref_valure_sn_flag");
        String zhikeId = AppSettings.getInstance().getStringSetting("zhike_id");
        String sn = AppSettings.getInstance().getStringSetting("shared_pref_valure_sn");
        Logger.d(tag, "tasAutoLogin() called ");
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
            if (AppSettings.getInstance().getIs3000()) {
                if (isSn && !TextUtils.isEmpty(sn)) {
                    loginUsingSN(0, sn, ip, Integer.parseInt(port));
                } else if (!TextUtils.isEmpty(zhikeId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
                    loginWithHomeId(0, name, pwd, zhikeId, ip, Integer.parseInt(port));
                }
            } else {
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
                    login(0, name, pwd, ip, Integer.parseInt(port));
                }
            }
            Logger.d(tag, "tasAutoLogin, exit");
            return super.autoLogin();
        }
        return 0;
    }

    @Override
    public final int answer(int callId) {
        Logger.d(tag, "tsaAnswer enter, callId:" + callId);
        if (!stackManagerStart) {
            Logger.e(tag, "tsaAnswer,stackManagerStart:" + stackManagerStart
                    + ",!!!!!!");
            return -1;
        }
        int msgId = 37;
        PlainCallMessage answerMessage = new PlainCallMessage();
        answerMessage.callId = callId;
        answerMessage.setMsgID(msgId);
        messageRouter.sendMessage(msgId, answerMessage);
        Logger.d(tag, "tsaAnswer exit");
        return 0;
    }

    @Override
    public final void onCallReleased(TrunkingCallSession call) {
        Logger.d(tag, "notify floor speak info  changed...");
        TrunkingService trunkingService = this.trunkingService;
        if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService", "setFloorSpeakInfoChangedtrunkingStack != currentTrunkingStack");
        } else {
            Logger.d("TrunkingService", "notify floor speak info  changed...");
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x40000) != 0) {
                        try {
                            r.listener.onTrunkingFloorSpeakInfo(call);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }

    }

    @Override
    public final void setSpeakerPhoneOn2(boolean onoff) {
        if (!stackManagerStart) {
            return;
        }
        if (pjService != null) {
            try {
                pjService.setSpeakerPhoneOn(onoff);
            } catch (TrunkingService.TaskException e) {
                e.printStackTrace();
            }
        } else {
            Logger.e(tag, "setSpeakerPhoneOn pjService is null");
        }
    }

    @Override
    public int changeRvmDev(int camId, int rvmState) {
        return pjsua.pnas_change_camera_dev(camId, rvmState);
    }

    @Override
    public void changeUeCapacity(byte status) {
        // 有注册成功再上报.
        if ((regAgent != null) && regAgent.isRegistered()) {
            int msgId = 106;
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setMsgID(msgId);
            statusInfo.setTransactionID(TransactionIDManage.getTransactionIDValue(120));
            if ((accountName != null) && !accountName.isEmpty()) {
                statusInfo.text = accountName;
            }
            statusInfo.level = status;
            Logger.d(tag, "notifyUeCapacity cameraType:" + status);
            getMsgRouter().sendMessage(msgId, statusInfo);
        }
    }

    @Override
    public void changeVM220Connect(boolean flg) {
        vm220Connected = flg;
    }

    @Override
    public void changeVM220Logout(boolean flg) {
        vm220Logout = flg;
    }

    @Override
    public void changeVM680ConnectState(boolean flg) {
        PjSipService.setVm680ConnectState(flg);
    }

    /**
     * 获取通话信息
     */
    @Override
    public final TrunkingCallSession getCallInfo(int callId) {
        Logger.d(tag, "tsaGetCallInfo:" + callId);
        if (!stackManagerStart) {
            return null;
        }
        TrunkingCallSession call = null;
        if (callAgent == null) {
            Logger.e(tag, "pnas call agent is null");
        } else {
            call = PnasCallAgent.getCallSession(callId);
        }
        return call;
    }

    /**
     * 解码yuv帧为bitmap
     */
    private final class YuvDecodeTask implements Callable {
        boolean rearCamera;
        byte[] frameData;

        YuvDecodeTask(byte[] data, boolean back) {
            this.rearCamera = back;
            this.frameData = data;
        }

        @Override
        public final Object call() throws Exception {
            int id = rearCamera ? 0 : 1;
            if (videoCallEngine != null) {
                return VideoDataFormatUtils.yuvToBitmap(frameData,
                        videoCallEngine.getVideoWidthByType(id),
                        videoCallEngine.getVideoHeightByType(id));
            }
            return null;
        }
    }

    /**
     * Holds the service weakly so pending floor messages do not keep it reachable. Only what 0 is
     * handled, with arg1 as the call id.
     */
    private static final class MainHandler extends Handler {
        WeakReference<PnasService> serverRef;

        MainHandler(PnasService server) {
            super(Looper.getMainLooper());
            this.serverRef = new WeakReference<>(server);
        }

        @Override
        public final void handleMessage(Message message) {
            PnasService server = this.serverRef.get();
            super.handleMessage(message);
            if ((server != null) && (message.what == 0)) {
                server.releaseFloorNow(message.arg1);
            }
        }
    }

    /**
     * Runs on the shared Timer thread and only hands the call id to the main-looper handler as
     * message 0, so the release logic runs on the main thread.
     */
    private final class FloorReleaseTask extends TimerTask {
        private int callId;

        FloorReleaseTask(int callId) {
            this.callId = callId;
        }

        @Override
        public final void run() {
            if (handler != null) {
                Message message = Message.obtain(handler, 0, this.callId, 0, null);
                message.sendToTarget();

            }
        }
    }

    /**
     * 停止媒体栈的任务
     */
    final class StopMediaTask extends TrunkingService.TaskRunnable {
        /**
         * Does nothing if the stack never started; otherwise destroys the RVM manager, stops media
         * and clears stackManagerStart, after which entry points return early again.
         */
        @Override
        protected final void execute() throws TrunkingService.TaskException {
            if (!stackManagerStart) {
                return;
            }
            String tag = "PnasService";
            Logger.d(tag, "Stop media stack");
            if (rvmManager != null) {
                rvmManager.rvmDestroy();
                rvmManager = null;
                Logger.d(tag, "z123 unregister rvm.");
            }
            if (pjService != null) {
                pjService.stopMedia();
            }
            stackManagerStart = false;
        }
    }

    /**
     * 启动SIP栈的任务
     */
    final class StartSipTask extends TrunkingService.TaskRunnable {

        @Override
        protected final void execute() throws TrunkingService.TaskException {
            String tag = "PnasService";
            Logger.d(tag, "begin to start sip stack");

            if (pjService == null) {
                Logger.e(tag, "Start was asked and pjService in not there");

                if (pjService == null) {
                    pjService = new PjSipService(service, PnasService.this);
                }
                pjService.service = PnasService.this;
                if (!pjService.loadNativeLibraries()) {
                    Logger.e(tag, "Unable to load SIP stack !! ");
                    ToastUtil2.show(service, "Unable to load SIP stack !!");
                    notifySipStackStarted(0);
                    return;
                }
            }

            if (AppSettings.getInstance().getBooleanOrDefault("UseVideoCall", true)
                    && (Build.VERSION.SDK_INT >= 23)
                    && !PermissionHelper.hasCameraPermission(service)) {
                Logger.e(tag, "Camera not granted please retry");
                cameraGranted = false;
            } else {
                cameraGranted = true;
            }

            int res = 0;
            // try to Init the SIP stack
            if (pjService.startMedia()) {
                Logger.d(tag, "media start success...");
                // stackManagerStart becomes true only after pjService.startMedia() succeeds. Almost
                // every public entry point returns early until then.
                stackManagerStart = true;
                if (DeviceCompat.isDualTerminal()) {
                    Logger.d(tag, "init rvm");
                    rvmManager = new RvmManager();
                    rvmManager.rvmInit(service, PnasService.this);
                }
                res = 1;

            } else {
                Logger.e(tag, "sip start failed...");
            }

            Logger.d(tag, "begin to notify sip stack start result..." + res);
            notifySipStackStarted(res);

            if (res == 1) {
                // The crash flag is cleared before autoLogin runs, so a single crash triggers at
                // most one automatic relogin.
                if (AppSettings.getInstance().getBooleanOrDefault("CrashNeedRelogin", false)) {
                    AppSettings.getInstance().setBooleanSetting("CrashNeedRelogin", false);
                    Logger.e(tag, "crash and relogin");
                    autoLogin();
                }
            }
        }
    }

    /** Reads a conference port's signal levels on the stack's thread. */
    final class ConfRxTxLevelTask extends BlockingTask {
        private final int port;

        ConfRxTxLevelTask(int port) {
            this.port = port;
        }

        @Override
        protected final Object computeResult() {
            return PjSipService.getSignalLevel(port);
        }
    }

    /** Stops the stack after the logout went out. */
    final class LogoutTask extends TrunkingService.TaskRunnable {
        @Override
        protected final void execute() {
            stopAndDestroyStackBusinessManager(service);
        }
    }

    /**
     * One-shot hand-off: execute computes the value on the handler thread and releases the
     * semaphore, and getResult blocks the caller until then. If computeResult throws, no permit is
     * released and getResult keeps waiting; if the wait is interrupted, the current result,
     * possibly null, is returned.
     */
    public abstract class BlockingTask extends TrunkingService.TaskRunnable {
        private Object result;

        /**
         * Starts with zero permits and gets one per execute, so only one getResult per run
         * returns.
         */
        private Semaphore completionSignal = new Semaphore(0);

        BlockingTask() {}

        protected abstract Object computeResult() throws TrunkingService.TaskException;

        @Override
        public final void execute() throws TrunkingService.TaskException {
            result = computeResult();
            completionSignal.release();
        }

        public final Object getResult() {
            try {
                completionSignal.acquire();
            } catch (InterruptedException e) {
                Logger.e(tag, "Can't acquire run semaphore... problem...");
            }
            return result;
        }
    }

    /**
     * Ringer or volume changes map silent to silent mode true, and normal or vibrate to false;
     * both store the preference before notifying. Any other mode, including -1 from getRingerMode
     * before the stack starts, only notifies. SIM changes notify only when an IMSI was stored and
     * differs from the current one.
     */
    final class SystemEventReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.media.RINGER_MODE_CHANGED".equals(intent.getAction())
                    || "android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                int mode = getRingerMode();
                Logger.v("silentMode", "ringer mode changed, mode = " + mode);
                boolean silented;
                if (mode == AudioManager.RINGER_MODE_SILENT) {
                    silented = true;
                    try {
                        pjService.setSilentMode(silented);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ((mode == AudioManager.RINGER_MODE_NORMAL)
                        || (mode == AudioManager.RINGER_MODE_VIBRATE)) {
                    silented = false;
                    try {
                        pjService.setSilentMode(silented);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    trunkingService.notifySilentModeChange(mode);
                    return;
                }
                UserSettings.setBooleanSetting("Slient_MODE_SELECTED_OR_NOT", silented);
                trunkingService.notifySilentModeChange(mode);
            } else if ("android.intent.action.SIM_STATE_CHANGED".equalsIgnoreCase(intent.getAction())) {
                if (context == null) {
                    return;
                }
                String preImsi = AppSettings.getInstance().getStringSetting("sim_imsi");
                if (!TextUtils.isEmpty(preImsi)) {
                    Logger.d(tag, "last Register Imsi read");
                    String curImsi = DeviceCompat.getImsi(context);
                    Logger.d(tag, "curImsi read");
                    if (!preImsi.equals(curImsi)) {
                        trunkingService.notifySimChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onIncomingCaptureFrame(byte[] frameData, int frameType, int offset, int width, int height) {
        int rotation = adjustRotation(cameraRotation);
        int format = 12;
        if (pjsua.on_incoming_capture_frame(frameData, width, height, rotation, frameType, offset,
                0, format) != 0) {
            Logger.e(tag, "the on_incoming_capture_frame failure");
        }
    }

    @Override
    public void onIncomingCaptureFrameWithMark(byte[] frameData, int frameType, int offset, int width,
            int height, byte[] markData, int markWidth, int markHeight, int markX, int markY) {
        int rotation = adjustRotation(cameraRotation);
        int format = 12;

        if (pjsua.on_incoming_capture_frame_with_mark(frameData, width, height, rotation, frameType,
                offset, 0, format, markData, markWidth, markHeight, markX, markY) != 0) {
            Logger.e(tag, "the on_incoming_capture_frame_with_mark failure");
        }
    }

    @Override
    public int openVM680(int id, int value) {
        return pjsua.pnas_open_vm680_camera(id, value);
    }

    @Override
    public void removeExternalCameraId(int cameraId) {
        Logger.d(tag, "removeExternalCameraId: " + cameraId);
        if (videoCallEngine != null) {
            videoCallEngine.removeExternalCameraId(cameraId);
        } else {
            Logger.e(tag, "removeExternalCameraId mVideoCallEngine is null.");
        }

    }

    @Override
    public void setCameraId(int id) {
        Logger.d(tag, "setCameraId: " + id);
        if (isVideoCallActive() && (id == 7)) {
            Logger.d(tag, "setCameraId return.");
            return;
        }
        if (videoCallEngine != null) {
            videoCallEngine.setCameraId(id);
        } else {
            Logger.e(tag, "setCameraId mVideoCallEngine is null.");
        }
    }

    @Override
    public void setRVMExistedState(int dev) {
        pjService.rvmExistedState = dev;
        pjsua.rtsp_set_rvm_existed_state(dev);
        pjService.service.callAgent.pendingCount = dev != 0 ? 1 : 0;
        Logger.d("PnasPjSipService", "setRVMExistedState: " + dev);
    }

    public void setRvmManager(RvmManager manager) {
        Logger.d(tag, "setRvmCameraManager: " + manager);
        if (videoCallEngine != null) {
            videoCallEngine.setRvmManager(manager);
        } else {
            Logger.e(tag, "setRvmCameraManager mVideoCallEngine is null.");
        }
    }

    @Override
    public void setUVCCameraManager(UVCCameraManager manager) {
        Logger.d(tag, "setUVCCameraManager: " + manager);
        if (videoCallEngine != null) {
            videoCallEngine.setUVCCameraManager(manager);
        } else {
            Logger.e(tag, "setUVCCameraManager mVideoCallEngine is null.");
        }
    }

    private int lastOrientation = 0;

    @Override
    public int getJniUseVm680Camera() {
        return PjSipService.getCameraDev();
    }

    @Override
    public int getRVMExistedState() {
        if (pjsua.rtsp_get_rvm_existed_state() != pjService.rvmExistedState) {
            pjService.rvmExistedState = pjsua.rtsp_get_rvm_existed_state();
            pjService.service.callAgent.pendingCount = 0;
        }
        Logger.d("PnasPjSipService", "getRVMExistedState: " + pjService.rvmExistedState);
        return pjService.rvmExistedState;
    }

    @Override
    public final void setPttKeyStatus(final int status) {
        pttKeyStatus = status;
        Logger.d(tag, "tsaSetPttKeyStatus: " + status);
        if (!stackManagerStart) {
            return;
        }
        if (callAgent != null) {
            callAgent.mediaState = status;
        }
    }

    @Override
    public final boolean getHeadsetState() {
        if (!stackManagerStart) {
            return false;
        }
        boolean res = false;
        if (pjService != null) {
            try {
                res = pjService.getHeadsetState();
            } catch (TrunkingService.TaskException e) {
                e.printStackTrace();
            }
        } else {
            Logger.e(tag, "setSpeakerPhoneOn pjService is null");
        }
        return res;
    }

    @Override
    public void handleVideoCall() {
        Logger.d(tag, "rvm hang up the video call");
        TrunkingCallSession[] sessions = getCallSessions();
        for (TrunkingCallSession callSession : sessions) {
            if (callSession.isVideoCall()) {
                hangupSession(callSession);
            }
        }
    }

    @Override
    public final int getRingerMode() {
        if (!stackManagerStart) {
            return -1;
        }
        if (audioManager != null) {
            return audioManager.getRingerMode();
        } else {
            Logger.e("silentmode", "audioManager is null");
        }
        return AudioManager.RINGER_MODE_SILENT;
    }

    @Override
    public final void updateSettingValue(int actionId) {
        Logger.d(tag, "tsaUpdateSettingValue: " + actionId);
        if (!stackManagerStart) {
            return;
        }
        if (pjService == null) {
            Logger.e(tag, "Can't place call if service not started");
        } else {
            TrunkingService.TaskRunnable task = new TrunkingService.TaskRunnable() {
                @Override
                protected final void execute() {
                    PjSipService.applySettings();
                }
            };
            trunkingService.getHandler().post(task);
        }
    }

    /**
     * Device 1 hangs up every call except pure video ones; device 2 hangs up video calls. Other
     * values, or no calls, change nothing.
     */
    public final void handleDeviceOccupied(int occupied) {
        Logger.e(tag, "device occupied failure, need to hang up call, device type: " + occupied);
        TrunkingCallSession[] sessions = getCallSessions();
        if ((sessions != null) && (sessions.length != 0)) {
            if (occupied == 1) {
                ToastUtil2.show(service, R.string.device_busy);
                for (TrunkingCallSession session : sessions) {
                    if (session.isPureVideoCall()) {
                        continue;
                    }
                    hangupSession(session);
                }
            } else if (occupied == 2) {
                ToastUtil2.show(service, R.string.device_busy);
                for (TrunkingCallSession session : sessions) {
                    if (!session.isVideoCall()) {
                        continue;
                    }
                    hangupSession(session);
                }
            }
        } else {
            Logger.d(tag, "no call need to process");
        }
    }

    /**
     * The watermark is refreshed from the stored profile even before the stack starts; listeners
     * with mask bit 0x400 are told only while stack 2 is current.
     */
    public final void notifyUserConfigChanged() {
        Logger.d(tag, "notifyUserConfigChanged");
        TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
        VideoCallEngine.getInstance().waterMarkUpdateInfo(profile.getDisplay_name(),
                ContactNameUtil.formatUsername(profile.getUsername()));
        if (!stackManagerStart) {
            Logger.e(tag, "notifyUserConfigChanged !stackManagerStart");
        } else if (2 != TrunkingService.currentTrunkingStack) {
            Logger.e("TrunkingService",
                    "setUserConfigChangedtrunkingStack:2currentTrunkingStack" + TrunkingService.currentTrunkingStack);
        } else {
            TrunkingService trunkingService = this.trunkingService;
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x400) != 0) {
                        try {
                            Logger.e("TrunkingService", "setUserConfigChanged");
                            r.listener.onUserConfigChanged();
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    /**
     * Device 1 ends listening calls that are not pure video, device 2 ends listening video calls,
     * and any other value ends every listening call. Returns whether any call matched.
     */
    public final boolean hangupListeningCalls(int device) {
        Logger.d(tag, "hang up listening call, release device, need device type: " + device);
        TrunkingCallSession[] sessions = getCallSessions();
        boolean hasListeningCall = false;
        if ((sessions != null) && (sessions.length != 0)) {
            if (device == 1) {
                for (TrunkingCallSession session : sessions) {
                    if (session.isListeningCall() && !session.isPureVideoCall()) {
                        hasListeningCall = true;
                        hangupSession(session);
                    }
                }
            } else if (device == 2) {
                for (TrunkingCallSession session : sessions) {
                    if (session.isListeningCall() && session.isVideoCall()) {
                        hasListeningCall = true;
                        hangupSession(session);
                    }
                }
            } else {
                for (TrunkingCallSession session : sessions) {
                    if (session.isListeningCall()) {
                        hasListeningCall = true;
                        hangupSession(session);
                    }
                }
            }
        } else {
            Logger.d(tag, "no call need to process");
        }
        return hasListeningCall;
    }

    public final MessageRouter getMsgRouter() {
        if (messageRouter == null) {
            Logger.e(tag, "mMsgRouter is null, new a router");
            messageRouter = MessageRouter.getInstance(this);
        }
        return messageRouter;
    }

    /**
     * Covers active non-listening sessions. Unconfirmed incoming calls are rejected with 603 and
     * all others end with 0; unlike hangupSession, ended calls are not filtered out here.
     */
    public final void hangupPendingCalls() {
        TrunkingCallSession[] sessions = getPendingSessions();
        if (sessions.length == 0) {
            return;
        }
        for (TrunkingCallSession session : sessions) {
            if (!session.isBeforeConfirmed() || !session.isIncoming()) {
                hangup(session.getCallId(), 0);
            } else {
                hangup(session.getCallId(), 603);
            }
        }
    }

    @Override
    public void onDeviceOccupied(int deviceType) {
        Logger.e(tag, "onDeviceOccupied type: " + deviceType);
        handleDeviceOccupied(deviceType);
    }


    /**
     * State 5 sizes the video from the ratio code: 1 gives 1920x1080, 2 gives 1280x720, 64 gives
     * 640x480, 16 gives 176x144, and 32 or any other code gives 352x288. Example: code 64 creates
     * a 640x480 stream. State 6 releases it and stops the watermark.
     */
    public final void handleCallVideoState(TrunkingCallSession profile) {
        if (videoCallEngine != null) {
            if (profile.getCallState() == 5) {
                videoCallEngine.resetVideoStatus();
                int width;
                int height;
                switch (profile.getVideoRadio()) {
                    case 1:
                        width = 1920;
                        break;
                    case 2:
                        width = 1280;
                        break;
                    case 64:
                        width = 640;
                        break;
                    case 16:
                        width = 176;
                        break;
                    case 32:
                    default:
                        width = 352;
                }
                switch (profile.getVideoRadio()) {
                    case 1:
                        height = 1080;
                        break;
                    case 2:
                        height = 720;
                        break;
                    case 64:
                        height = 480;
                        break;
                    case 16:
                        height = 144;
                        break;
                    case 32:
                    default:
                        height = 288;
                }
                videoCallEngine.createVideoProgress(profile.getCallId(), width, height);

                // 水印显示
                if (WaterMarkUtil.getInstance().needWaterMark()) {
                    LocationWaterManager.getInstance().startDisplayWater();
                }
            } else if (profile.getCallState() == 6) {
                videoCallEngine.releaseVideoProgress(profile.getCallId());
                // 水印关闭
                LocationWaterManager.getInstance().stopDisplayWater();
                WaterMarkUtil.getInstance().resetStatus();
            }
        }
    }

    /**
     * Empty paths are ignored; it is not gated by the stack flags, and listeners with mask bit
     * 0x4000000 receive the path.
     */
    public final void notifyInstallMicroApk(String path) {
        if (!TextUtils.isEmpty(path)) {
            Logger.d(tag, "notifyInstallMicroApk.");
            TrunkingService trunkingService = this.trunkingService;
            Logger.d("TrunkingService", "setInstallMicroApk");
            synchronized (trunkingService.listenerRecords) {
                for (TrunkingService.ListenerRecord r : trunkingService.listenerRecords) {
                    if ((r.eventMask & 0x4000000) != 0) {
                        try {
                            r.listener.onInstallMicroApk(path);
                        } catch (RemoteException e) {
                            trunkingService.deadBinders.add(r.binder);
                        }
                    }
                }
                trunkingService.removeDeadListeners();
            }
        }
    }

    /**
     * Persisted as well, so the value outlives this object.
     */
    public final void setKmcExist(boolean result) {
        kmcExist = result;
        SettingPrefs.setBoolean("kmc_exist", result);
    }

    @Override
    public final TrunkingCallSession[] getCallSessions() {
        TrunkingCallSession[] copies = new TrunkingCallSession[0];
        if (!stackManagerStart) {
            return copies;
        }
        if (callAgent != null) {
            TrunkingCallSession[] sessions = PnasCallAgent.getActiveSessions();
            copies = new TrunkingCallSession[sessions.length];
            for (int i = 0; i < sessions.length; i++) {
                copies[i] = new TrunkingCallSession(sessions[i]);
            }
        }
        return copies;
    }

    @Override
    public final String showCallInfosDialog(int callId) {
        Logger.d(tag, "tsaShowCallInfosDialog:" + callId);
        if (!stackManagerStart) {
            return "";
        }
        return "";
    }

    @Override
    public final void updateCueToneSet(final boolean isClose) {
        Logger.d(tag, "update cueTone set, isClose = " + isClose);
        if (!stackManagerStart) {
            return;
        }
        super.updateCueToneSet(isClose);
        trunkingService.getHandler().post(new TrunkingService.TaskRunnable() {
            @Override
            protected final void execute() throws TrunkingService.TaskException {
                Logger.d(tag, " doRun()");
                if (pjService.mediaStarted) {
                    if (isClose) {
                        pjsua.pnas_set_floor_granty_ring(1);
                    } else {
                        pjsua.pnas_set_floor_granty_ring(0);
                    }
                }
            }
        });
    }

    /**
     * Active sessions excluding listening calls, wrapped like getCallSessions.
     */
    public final TrunkingCallSession[] getPendingSessions() {
        TrunkingCallSession[] copies = new TrunkingCallSession[0];
        if (!stackManagerStart) {
            return copies;
        }
        if (callAgent != null) {
            TrunkingCallSession[] sessions = PnasCallAgent.getActiveNonListeningSessions();
            copies = new TrunkingCallSession[sessions.length];
            for (int i = 0; i < sessions.length; i++) {
                copies[i] = new TrunkingCallSession(sessions[i]);
            }
        }
        return copies;
    }

    @Override
    public final int applyFloor(final int callId) {
        Logger.d(tag, "tsaApplyFloor enter, callId: " + callId);
        if (!stackManagerStart) {
            return -1;
        }
        if (pendingFloorRelease != null) {
            try {
                pendingFloorRelease.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TrunkingCallSession call = PnasCallAgent.getCallSession(callId);
        if ((call == null) || (!call.canApplyFloor() && !floorReleaseActive && !call.isBroadcastCall())) {
            Logger.e(tag, "apply floor failed");
            return 1;
        } else if (!call.canApplyFloor() && (floorReleaseActive == true || call.isBroadcastCall())) {
            Logger.d(tag, "tsaApplyFloor,releasing can't  ApplyFloor");
            ToastUtil2.show(service, call.isBroadcastCall() ? service.getString(R.string.broadcast_cannot_apply_floor) : service.getString(R.string.call_floor_error_403));
            if ((pjService != null) && pjService.mediaManager != null) {
                if (!UserSettings.getBooleanSetting("Slient_MODE_SELECTED_OR_NOT")
                        && !UserSettings.getBooleanSetting("Key_Cue_Tone_Set")) {
                    pjService.mediaManager.playAudioFileNoLoop(R.raw.floor_reject);
                }
            }

        } else {
            Logger.d(tag, "acturely apply floor begin");
            floorReleaseActive = false;

            AudioParamsAdapter audioParams = new AudioParamsAdapter();
            audioParams.setMsgID(65);
            audioParams.setCallId(callId);
            messageRouter.sendMessage(65, audioParams);
            Logger.d(tag, "apply floor end");
        }
        Logger.d(tag, "tsaApplyFloor exit");
        return 0;
    }

    /**
     * Active sessions that are not pure video, wrapped like getCallSessions.
     */
    public final TrunkingCallSession[] getActiveSessions() {
        TrunkingCallSession[] copies = new TrunkingCallSession[0];
        if (!stackManagerStart) {
            return copies;
        }
        if (callAgent != null) {
            TrunkingCallSession[] sessions = PnasCallAgent.getActiveNonPureVideoSessions();
            copies = new TrunkingCallSession[sessions.length];
            for (int i = 0; i < sessions.length; i++) {
                copies[i] = new TrunkingCallSession(sessions[i]);
            }
        }
        return copies;
    }

    @Override
    public final int releaseFloor(final int callId) {
        Logger.d(tag, "tsaReleaseFloor enter, callId: " + callId);
        if (!stackManagerStart) {
            Logger.e(tag,
                    "tsaReleaseFloor,stackManagerStart:" + stackManagerStart
                            + ",!!!!!!");
            return -1;
        }
        if (floorReleaseTimer != null) {
            if (pendingFloorRelease != null) {
                try {
                    pendingFloorRelease.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            pendingFloorRelease = new FloorReleaseTask(callId);
            floorReleaseTimer.schedule(pendingFloorRelease, 300); // 定时器，其msg是0
        } else {
            releaseFloorNow(callId);
        }
        Logger.d(tag, "tsaRleaseFloor exit");
        return 0;
    }

    /**
     * Returns the pure video sessions, wrapped like getCallSessions.
     */
    public final TrunkingCallSession[] getHeldSessions() {
        TrunkingCallSession[] copies = new TrunkingCallSession[0];
        if (!stackManagerStart) {
            return copies;
        }
        if (callAgent != null) {
            TrunkingCallSession[] sessions = PnasCallAgent.getPureVideoSessions();
            copies = new TrunkingCallSession[sessions.length];
            for (int i = 0; i < sessions.length; i++) {
                copies[i] = new TrunkingCallSession(sessions[i]);
            }
        }
        return copies;
    }
}
