/*
 * Bound Android service that exposes the ITrunkingService binder and sends engine events back out
 * to registered client listeners. Stub calls mostly forward to the PnasService engine, ContactSync
 * or native pjsua, and only when the static stack selector equals 2. The notify methods go the
 * other way: they call every listener record whose event mask has the matching bit and prune
 * binders that throw RemoteException. Work that must leave the binder thread is posted through
 * ServiceHandler onto one process-wide HandlerThread, with a wake lock held per task. onCreate
 * wires the terminal adapter and starts the engine, onStartCommand goes foreground, and
 * quitAndDestroy logs out and stops the service after a delay, after which onDestroy ends the
 * process.
 */
package com.syvivel.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import androidx.core.app.NotificationCompat;

import com.meige.autosdk.AutoDeviceSettings;
import com.syvivel.api.ITrunkingListener;
import com.syvivel.api.ITrunkingService;
import com.syvivel.api.IUVCConnectListener;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingDialerRuleResult;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingLocalContact_All;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.CallSdkUtil;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.media.MediaManagerUtil;
import com.syvivel.models.CallerInfo;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil;
import com.syvivel.pnaslibraryapi.PnasUserUtil;
import com.syvivel.terminaladapt.GenericKeyTerminalManager;
import com.syvivel.terminaladapt.Home5TerminalManager;
import com.syvivel.terminaladapt.MFoxTerminalManager;
import com.syvivel.terminaladapt.PB9500TerminalManager;
import com.syvivel.terminaladapt.TE580TerminalManager;
import com.syvivel.terminaladapt.TE590PTerminalManager;
import com.syvivel.terminaladapt.TerminalAdapteAgent;
import com.syvivel.terminaladapt.TerminalManagerCcipm;
import com.syvivel.terminaladapt.TerminalManagerCommercial;
import com.syvivel.terminaladapt.TerminalManagerDualMode;
import com.syvivel.terminaladapt.TerminalManagerGeneral;
import com.syvivel.terminaladapt.TerminalManagerGotaKey;
import com.syvivel.terminaladapt.TerminalManagerType12;
import com.syvivel.terminaladapt.TerminalManagerType13;
import com.syvivel.terminaladapt.TerminalManagerType18;
import com.syvivel.terminaladapt.TerminalManagerType5;
import com.syvivel.terminaladapt.TerminalManagerType8;
import com.syvivel.terminaladapt.TerminalManagerType9;
import com.syvivel.terminaladapt.VM780TerminalManager;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.ui.maincall.DialerRule;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.DelayHandler;
import com.syvivel.utils.EntranceLogCollector;
import com.syvivel.utils.LogCatchService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.sqlcipher.database.SQLiteDatabase;

import org.pjsip.pjsua.audio_param;
import org.pjsip.pjsua.pjsua;

// 1. 客户直接集成SDK使用的接口。
// 2. 对底层产品通过广播、aidl等接口调用的接口提供包装，桥接到pnas service中。
public class TrunkingService extends Service {

    /**
     * Set by onCreate or onStartCommand from PnasService.getInstance and nulled in onDestroy. Most
     * stub methods dereference it without a null check, so they assume the service has already
     * been created.
     */
    public PnasService engine;
    /**
     * Stack selector checked by nearly every stub and notify method. Only the value 2 routes to
     * the engine; any other value logs an error and returns a neutral result such as null, -1, 0
     * or an empty array.
     */
    static int currentTrunkingStack = 2;
    /**
     * Guards the lazy creation of executorThread in getExecutorLooper; it is assigned in the
     * static initializer.
     */
    private static final Object threadLock;
    /**
     * One handler thread shared by every ServiceHandler in the process. It is volatile so the
     * unlocked first check in getExecutorLooper sees a started thread. onDestroy quits it and sets
     * it back to null.
     */
    private static volatile HandlerThread executorThread;
    private final String logTag = "TrunkingService";
    private final String serviceTag = "TrunkingService";
    /**
     * Created lazily by getHandler. It is a different object from the ServiceHandler that onCreate
     * gives to DelayHandler, though both post to the same executor looper.
     */
    private ServiceHandler handler;
    /**
     * Keeps the device awake while posted tasks run: postTask acquires it for each runnable and
     * handleMessage releases it in its finally block. onDestroy drops the reference.
     */
    private WakeLockManager powerLock;
    /**
     * Standby group name, GDN and type are written by notifyStandbyGroupInfoChanged and reset by
     * logout. setListener replays them to new 0x40 listeners, and pttDown calls the GDN when no
     * call is active.
     */
    public String standbyGroupName = "";
    /**
     * Volatile because it is read on binder threads by setListener and pttDown while being written
     * from the notify and logout paths.
     */
    public volatile String standbyGroupGdn = "";
    private int groupType = 0;
    /**
     * Sent to listeners registering with bit 0x10000, and only when it is non-null.
     */
    private String[] groupCallList = null;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Written by setUIProcessPTTEvent over the binder; volatile so readers on other threads see
     * the latest value.
     */
    public volatile boolean uiProcessPttEvent = false;
    /**
     * Log capture driven by startLogcat, stopLogcat and the debug_logcat setting; startLogcat only
     * starts a capture while its status is 0.
     */
    private final LogCatchService logcatRecorder = new LogCatchService();
    /**
     * Given a context and a wake lock in onCreate before its thread starts; onDestroy destroys its
     * process if one exists.
     */
    private final EntranceLogCollector entranceLogger = new EntranceLogCollector();
    /**
     * Rotation in degrees, shared by all instances. The accelerometer listener writes 0, 90, 180
     * or 270, setFrameOritation writes any value it is given, and onDestroy resets it to 90.
     */
    public static int frameOrientation;
    /**
     * onStartCommand calls startForeground only on API levels at or above this value.
     */
    private int foregroundMinSdk = 28;
    /**
     * Id passed to startForeground; Android requires a foreground notification id to be non-zero.
     */
    private int foregroundNotificationId = 20200420;
    /**
     * Created by the first quitAndDestroy and reused by later calls; its thread runs QuitTask, and
     * onDestroy cancels it.
     */
    private Timer quitTimer;

    /**
     * Registered client listeners. Every access is made while synchronized on this list. A binder
     * appears at most once because setListener checks for identity before adding.
     */
    public final ArrayList<ListenerRecord> listenerRecords = new ArrayList<>();

    // Handling threads that may have crashed on callback.
    public final ArrayList<IBinder> deadBinders = new ArrayList<>();

    /**
     * Removes only the first record whose binder is the same object (identity, not equals) and
     * then stops. removeDeadListeners calls it after a notify loop has finished but while that
     * loop's lock is still held, which works because Java monitors are reentrant.
     */
    private void removeListener(IBinder binder) {
        synchronized (listenerRecords) {
            int size = listenerRecords.size();
            for (int i = 0; i < size; i++) {
                ListenerRecord record = listenerRecords.get(i);
                if (binder == record.binder) {
                    listenerRecords.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * The binder returned by every onBind and stored in TerminalAdapteAgent. Its methods run on
     * binder threads, and pttDown, pttUp and hangupFullDuplexCalls also call it directly
     * in-process.
     */
    public final ITrunkingService.Stub serviceStub = new ITrunkingService.Stub() {

        @Override
        public final TrunkingProfile queryTrunkingAccountProfile() throws RemoteException {
            // The profile comes from the database through TrunkingProfile, not from the engine.
            if (currentTrunkingStack == 2) {
                return TrunkingProfile.queryTrunkingProfileFromDB();
            }
            Logger.error(logTag, "queryTrunkingAccountProfile unknown currentTrunkingStack:" + currentTrunkingStack);
            return null;
        }

        @Override
        public final TrunkingCallSession getCallInfo(int callId) throws RemoteException {
            if (currentTrunkingStack == 2) {
                return engine.getCallInfo(callId);
            }
            Logger.error(logTag, "getCallInfo  unknown currentTrunkingStack:" + currentTrunkingStack);
            return null;
        }

        @Override
        public final TrunkingProfileState getProfileState(int regBusinessType) throws RemoteException {
            return null;
        }

        @Override
        public final void updateAllUserContact() throws RemoteException {
            if (currentTrunkingStack == 2) {
                // Passes true to ContactSync.getAllContact; the sibling update methods call their
                // ContactSync refreshers without arguments.
                ContactSync.getAllContact(true);
                return;
            }
            Logger.error(logTag, "updateAllUserContact unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void updateGroupList() throws RemoteException {
            if (currentTrunkingStack == 2) {
                ContactSync.getGroupList();
                return;
            }
            Logger.error(logTag, "updateGroupList unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void updateFavoriteContact() throws RemoteException {
            if (currentTrunkingStack == 2) {
                ContactSync.getContactList();
                return;
            }
            Logger.error(logTag, "updateFavoriteContactPresenceStatus unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void updateFavoriteContactPresenceStatus() throws RemoteException {
            if (currentTrunkingStack == 2) {
                ContactSync.getContactStatus();
                return;
            }
            Logger.error(logTag, "updateFavoriteContactPresenceStatus unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final int getAllUserContactOnlineNum() throws RemoteException {
            // Reads a static counter held by TrunkingLocalContact_All, with no stack check.
            return TrunkingLocalContact_All.OnlineNum;
        }

        @Override
        public final void login(int regBusinessType, String accountName, String password, String domain,
                          int trunkingServerType) throws RemoteException {
            Logger.info(logTag, "login enter,regBusinessType:" + regBusinessType);
            if (currentTrunkingStack == 2) {
                engine.login(regBusinessType, accountName, password, domain, trunkingServerType);
            } else {
                Logger.error(logTag, "login unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            Logger.info(logTag, "login exit");
        }

        @Override
        public final void loginWithHomeId(int regBusinessType, String accountName, String password, String domain, String customName, int trunkingServerType) throws RemoteException {
            Logger.info(logTag, "login with zhike enter,regBusinessType:" + regBusinessType);
            if (currentTrunkingStack == 2) {
                engine.loginWithHomeId(regBusinessType, accountName, password, domain, customName,
                        trunkingServerType);
            } else {
                Logger.error(logTag, "login unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            Logger.info(logTag, "login exit");
        }

        @Override
        public final void loginUsingSN(int regBusinessType, String sn, String configAddress, int trunkingServerType) throws RemoteException {
            Logger.info(logTag, "login using sn, sn:" + sn);
            if (currentTrunkingStack == 2) {
                engine.loginUsingSN(regBusinessType, sn, configAddress, trunkingServerType);
                return;
            }
            Logger.error(logTag, "login unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final int logout(int regBusinessType, Bundle input) throws RemoteException {
            Logger.info(logTag, "logout enter,regBusinessType:" + regBusinessType);
            // Because the fields are reset here without notifying listeners, pttDown reports an
            // empty standby group until notifyStandbyGroupInfoChanged stores a new one.
            standbyGroupName = "";
            standbyGroupGdn = "";
            groupType = 0;
            if (currentTrunkingStack == 2) {
                engine.logout(regBusinessType, input);
            } else {
                Logger.error(logTag, "logout  unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            UserSettings.clearUdn();
            AppSettings.getInstance().setZhikeId(null);

            // Group names and caller caches are refreshed after the UDN is cleared, so the next
            // lookups do not reuse data from the logged-out account.
            ContactNameResolver.refreshGroups();
            ContactNameResolver.clearCallerCache();
            CallerInfo.removeAllInfoFromCache();
            Logger.info(logTag, "logout exit");
            return 0;
        }

        @Override
        public final boolean getisSwitchingValue() throws RemoteException {
            // Unlike the setter below, this reads engine.pendingFlag without checking the stack
            // value.
            return engine.pendingFlag;
        }

        @Override
        public final void setisSwitchingValue(boolean flag) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "setisSwitchingValue is poc function");
                engine.pendingFlag = flag;
                return;
            }
            Logger.error(logTag, "setisSwitchingValue unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final String getViewingMessageFrom() throws RemoteException {
            if (currentTrunkingStack == 2) {
                return engine.pendingNumber;
            }
            return null;
        }

        @Override
        public final void setViewingMessageFrom(String number) throws RemoteException {
            if (currentTrunkingStack == 2) {
                // The getter above reads engine.pendingNumber directly, while the setter goes
                // through setPendingNumber.
                engine.setPendingNumber(number);
                return;
            }
            Logger.error(logTag, "setViewingMessageFrom unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setStandbyGroup(String callNumber, String gdn, int type) throws RemoteException {
            if (currentTrunkingStack == 2) {
                // Only forwards to the engine. The standby fields on this service are not written
                // here; only notifyStandbyGroupInfoChanged updates them.
                engine.onStandbyGroupChanged(callNumber, gdn, type);
                return;
            }
            Logger.error(logTag, " setStandbyGroup unknow currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void releaseFloor(int callId) throws RemoteException {
            Logger.info(logTag, "releaseFloor enter,callId:" + callId);
            if (currentTrunkingStack == 2) {
                engine.releaseFloor(callId);
            } else {
                Logger.error(logTag, "releaseFloor  unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            Logger.info(logTag, "releaseFloor exit");
        }

        @Override
        public final int applyFloor(int callId) throws RemoteException {
            Logger.info(logTag, "applyFloor enter,callId:" + callId);
            if (currentTrunkingStack == 2) {
                return engine.applyFloor(callId);
            }
            Logger.error(logTag, "applyFloor  unknown currentTrunkingStack:" + currentTrunkingStack);
            Logger.info(logTag, "applyFloor exit");
            return -1;
        }

        @Override
        public final int hangupCall(int callId, int callCause) throws RemoteException {
            Logger.info(logTag, "hangupCall enter,callId:" + callId);
            if (currentTrunkingStack == 2) {
                return engine.hangup(callId, callCause);
            }
            Logger.error(logTag, "hangupCall  unknown currentTrunkingStack:" + currentTrunkingStack);
            Logger.info(logTag, "hangupCall exit");
            return -1;
        }

        @Override
        public final int acceptCall(int callId, Bundle extras) throws RemoteException {
            Logger.info(logTag, "acceptCall enter,callId:" + callId);
            if (currentTrunkingStack == 2) {
                // The extras bundle is not passed on; the engine answers by call id alone.
                return engine.answer(callId);
            }
            Logger.error(logTag, "acceptCall  unknown currentTrunkingStack:" + currentTrunkingStack);
            Logger.info(logTag, "acceptCall exit");
            return -1;
        }

        @Override
        public final int makeCallWithOptions(String callee, boolean isVideo, Bundle options) throws RemoteException {
            Logger.info(logTag, "makeCallWithOptions enter,callee:" + callee);
            if (currentTrunkingStack == 2) {
                return engine.makeCallWithOptions(callee, isVideo, options);
            }
            Logger.error(logTag, "makeCallWithOptions  unknown currentTrunkingStack:" + currentTrunkingStack);
            Logger.info(logTag, "makeCallWithOptions exit");
            return -1;
        }

        @Override
        public final int makeEmergencyCall(boolean start) throws RemoteException {
            // Returns 8195 when the engine is not registered, the same code pttDown returns when
            // the profile is not ready. Other stacks return 1.
            if (currentTrunkingStack == 2) {
                if (!engine.registered) {
                    Logger.error("PnasService", "tsaMakeEmergencyCall !isRegistered");
                    return 8195;
                }
                return CallSdkUtil.makeEmergencyCall(start);
            }
            Logger.error(logTag, "makeEmergencyCall unknown currentTrunkingStack:" + currentTrunkingStack);
            return 1;
        }

        @Override
        public final int makeEmergencyVideoCallBack(boolean start) throws RemoteException {
            // Uses the same registration check and return codes as makeEmergencyCall, then starts
            // or stops the emergency video callback.
            if (currentTrunkingStack == 2) {
                if (!engine.registered) {
                    Logger.error("PnasService", "tsaMakeEmergencyCall !isRegistered");
                    return 8195;
                }
                return CallSdkUtil.makeEmergencyVideoCallBack(start);
            }
            Logger.error(logTag, "tsaMakeEmergencyVideoCallBack unknown currentTrunkingStack:" + currentTrunkingStack);
            return 1;
        }

        @Override
        public final TrunkingCallSession[] getActiveCallsInProgress() throws RemoteException {
            if (currentTrunkingStack == 2) {
                // The same engine.getPendingSessions array that setListener replays for bit 0x2
                // and pttUp scans for a floor release. Other stacks get an empty array rather than
                // null.
                return engine.getPendingSessions();
            }
            Logger.error(logTag, "getActiveCallInProgress unknown currentTrunkingStack:" + currentTrunkingStack);
            return new TrunkingCallSession[0];
        }

        @Override
        public final void addFavoriteContact(String address, String groupName) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info("PnasService", "add favorite contact: " + address);
                ContactSync.addFavorite(address, groupName);
                return;
            }
            Logger.error(logTag, "addFavoriteContact unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void deleteFavoriteContact(String address, String groupName) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info("PnasService", "delete favorite contact: " + address);
                // groupName is not forwarded; ContactSync.delFavorite takes only the address.
                ContactSync.delFavorite(address);
                return;
            }
            Logger.error(logTag, "deleteFavoriteContact unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void apnSwitch(boolean enable) throws RemoteException {
            // Applies to any stack value; the toggle goes straight to ApnManager.
            ApnManager.getInstance().setSpecialVpnEnabled(enable);
        }

        @Override
        public final int getContactPresenceStatus(String address) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info("PnasService", "get contact presence status: " + address);
                // An address missing from the presence map gives 0, the same value returned on
                // other stacks.
                Integer status = TrunkingLocalContact.presenceMap.get(address);
                if (status == null) {
                    return 0;
                }
                return status;
            }
            return 0;
        }

        @Override
        public final Map<String, Integer> getPresenceStatusMap() throws RemoteException {
            return TrunkingLocalContact.presenceMap;
        }

        @Override
        public final int getTheRingerMode() throws RemoteException {
            return engine.getRingerMode();
        }

        @Override
        public final boolean hangupListeningCallForDevice(int callId) throws RemoteException {
            if (engine != null) {
                // Returns false instead of failing when engine is null.
                return engine.hangupListeningCalls(callId);
            }
            return false;
        }

        @Override
        public final void setSpeakerPhoneOn(boolean on) throws RemoteException {
            engine.setSpeakerPhoneOn2(on);
        }

        @Override
        public final boolean getRadio() throws RemoteException {
            // Reports whether the terminal adapter is in its special mode; no stack check.
            return TerminalAdapteAgent.getInstance().isSpecialMode();
        }

        @Override
        public final void sendE2eeConfig(int enable, int mode) throws RemoteException {
            // Goes straight to the native pjsua binding on the calling binder thread, bypassing
            // the stack check and the engine.
            pjsua.send_e2ee_config(enable, mode);
        }

        @Override
        public final void setTrunkingStack(String localIp, int localPort, int proxyPort) throws RemoteException {
            // Only proxyPort is used, stored as the use_mode setting. localIp and localPort are
            // ignored, and currentTrunkingStack is left unchanged.
            AppSettings.getInstance().setIntSetting("use_mode", proxyPort);
        }

        @Override
        public final long sendEmergencyAlermStatusMessage(int operation, Bundle paramBundle) throws RemoteException {
            return -1L;
        }

        @Override
        public final int getContactPriority(String address) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info("PnasService", "get contact priority: " + address);
                return TrunkingLocalContact.getPriorityUdn(address);
            }
            return 0;
        }

        @Override
        public final void setDevicebusy(boolean busy) throws RemoteException {
            if (currentTrunkingStack == 2) {
                return;
            }
            Logger.error(logTag, " setStandbyGroup unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setMediaFunction(int type, int enable) throws RemoteException {
            // Types 2, 3, 12 and 13 toggle a native media function: any enable above 0 opens it,
            // and 0 or below closes it. Type 1073741824 instead splits enable into two PCM-saving
            // flags taken from bit 0 and bit 1, so enable 3 passes (1, 1) and enable 2 passes (0,
            // 1). Every other type is ignored.
            if (type != 2 && type != 3 && type != 12 && type != 13) {
                if (type == 1073741824) {
                    pjsua.pnas_save_auido_pcm(enable & 1, (enable & 2) >> 1);
                }
                return;
            }
            if (enable > 0) {
                pjsua.pnas_open_media_function(type);
                return;
            }
            pjsua.pnas_close_media_function(type);
        }

        @Override
        public final void setListener(String callerPkg, ITrunkingListener listener, int listenMask) throws RemoteException {
            Logger.info(logTag, "set listener: " + callerPkg + ", " + listenMask);
            if (listenMask != 0) {
                synchronized (listenerRecords) {
                    IBinder binder = listener.asBinder();
                    boolean exists = false;
                    for (int i = 0, length = listenerRecords.size(); i < length; i++) {
                        if (binder == listenerRecords.get(i).binder) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        final ListenerRecord record = new ListenerRecord();
                        record.binder = binder;
                        record.listener = listener;
                        record.packageName = callerPkg;
                        record.eventMask = listenMask;
                        listenerRecords.add(record);
                    }
                }

                // Bit 0x1 replay is sent only after the engine's stack manager has started and the
                // stored profile state is ready for calls. A RemoteException from this call is not
                // caught here and propagates out of setListener.
                if ((listenMask & 0x1) != 0 && currentTrunkingStack == 2 && engine.stackManagerStart) {
                    TrunkingProfileState state = DatabaseBusiness.getInstance().getProfileState();
                    if (state != null && state.isReadyForCall()) {
                        listener.onRegistrationStatusChanged(state);
                    }
                }

                // Bit 0x2 replay copies each pending session with the TrunkingCallSession copy
                // constructor before sending it. A failed send marks the binder dead, but it is
                // pruned only when a later notify runs removeDeadListeners.
                if ((listenMask & 0x2) != 0 && currentTrunkingStack == 2 && engine.stackManagerStart) {
                    TrunkingCallSession[] sessions = engine.getPendingSessions();
                    if (sessions.length != 0) {
                        for (TrunkingCallSession session : sessions) {
                            session = new TrunkingCallSession(session);
                            try {
                                Logger.info(logTag, "onTrunkingCallStateChanged pkg: " + callerPkg);
                                listener.onTrunkingCallStateChanged(session);
                            } catch (RemoteException e) {
                                deadBinders.add(listener.asBinder());
                            }
                        }
                    }
                }
                // Bit 0x40 replay sends the cached standby group unless its GDN is a public group,
                // using the same bundle keys as notifyStandbyGroupInfoChanged.
                if ((listenMask & 0x40) != 0 && !ContactNameResolver.isPublicGroup(standbyGroupGdn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("group_name", standbyGroupName);
                    bundle.putString("group_gdn", standbyGroupGdn);
                    bundle.putInt("group_type", groupType);
                    try {
                        listener.onStandbyGroupInfoChanged(bundle);
                    } catch (RemoteException e) {
                        deadBinders.add(listener.asBinder());
                    }
                }
                Logger.info(logTag, "(events & TrunkingStateListener.LISTEN_STACK_START_SUCCESS) != 0"+((listenMask & 0x80) != 0));
                // Bit 0x80 replay reports stack start with arguments 1 and 2, and only when the
                // engine's pjService exists and its media has started.
                if ((listenMask & 0x80) != 0) {
                    if(engine.pjService != null && engine.pjService.mediaStarted){
                        try {
                            listener.onStackStartSuccess(1, 2);
                        } catch (RemoteException e) {
                            deadBinders.add(listener.asBinder());
                        }
                    }
                }

                if ((listenMask & 0x10000) != 0) {
                    if(groupCallList != null) {
                        try {
                            listener.onTrunkingGroupCallListToBeSelectedInd(groupCallList);
                        } catch (RemoteException e) {
                            deadBinders.add(listener.asBinder());
                        }
                    }
                }
            } else {
                // Unregistration first removes the record by binder, then also drops the first
                // record registered under the same package name, so one call can remove two
                // records. The break right after remove keeps the for-each loop from advancing its
                // iterator after the list has changed.
                TrunkingService.this.removeListener(listener.asBinder());
                if (!TextUtils.isEmpty(callerPkg)) {
                    synchronized (listenerRecords) {
                        for (ListenerRecord listenerRecord : listenerRecords) {
                            if (callerPkg.equals(listenerRecord.packageName)) {
                                listenerRecords.remove(listenerRecord);
                                break;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void reportCurrentLocationInfo(double longitude, double latitude) throws RemoteException {
            if (currentTrunkingStack == 2) {
                return;
            }
            Logger.error(logTag, "reportCurrentLocationInfo unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setLogLevel(int logLevel) throws RemoteException {
            // The same level goes to the Java Logger and to the native pjsua log.
            Logger.setLogLevel(logLevel);
            Logger.info(logTag, "setLogLevel: " + logLevel);
            pjsua.pnas_set_log_level(logLevel);
        }

        @Override
        public final boolean getHeadsetState() throws RemoteException {
            return engine.getHeadsetState();
        }

        @Override
        public final int[] getRemoteYUVWidthHeight() throws RemoteException {
            // Index 0 is always 0, and indexes 1 and 2 hold the width and height for video type 1;
            // getLocalYUVWidthHeight uses type 0 the same way.
            return new int[]{0, engine.videoCallEngine.getVideoWidthByType(1),
                    engine.videoCallEngine.getVideoHeightByType(1)};
        }

        @Override
        public final int[] getLocalYUVWidthHeight() throws RemoteException {
            return new int[]{0, engine.videoCallEngine.getVideoWidthByType(0),
                    engine.videoCallEngine.getVideoHeightByType(0)};
        }

        @Override
        public final void setPdtGpsData(String gpsData) {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "setPdtGpsData is poc function");
                return;
            }
            Logger.error(logTag, "setPdtGpsData unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final int setPttKeyStatus(int keyStatus) throws RemoteException {
            Logger.info(logTag, "set ptt key status: " + keyStatus);
            if (currentTrunkingStack == 2) {
                if (keyStatus == 0) {
                    return pttDown(true);
                } else if (keyStatus == 1) {
                    return pttUp(true);
                }
            } else {
                Logger.error(logTag, "setPttKeyStatus  unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            return 1;
        }

        @Override
        public final int relogin(Bundle input) throws RemoteException {
            Logger.info(logTag, "relogin enter");
            if (currentTrunkingStack == 2) {
                engine.relogin(input);
            } else {
                Logger.error(logTag, "relogin  unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            Logger.info(logTag, "relogin exit");
            return 0;
        }

        @Override
        public final int getCameraId() throws RemoteException {
            // The camera and surface methods from here on check engine.videoCallEngine for null
            // and only log when it is missing; engine itself must already be set.
            if (engine.videoCallEngine != null) {
                return engine.videoCallEngine.getCameraId();
            } else {
                Logger.error("PnasService", "getCameraId mVideoCallEngine is null.");
                return -1;
            }
        }

        @Override
        public final void forceCameraOrientation(int type) throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.forceCameraOritation(type);
            } else {
                Logger.error("PnasService", "forceCameraOrientation mVideoCallEngine is null.");
            }
        }

        @Override
        public final void surfaceChanged(int type, Surface surface, int width, int height) throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.onSurfaceChanged(type, surface, width, height);
            } else {
                Logger.info("PnasService", "localSurfaceChanged mVideoCallEngine is null.");
            }
        }

        @Override
        public final void surfaceDestroy(int type) throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.destroyRenderHelperByType(type);
            } else {
                Logger.info("PnasService", "remoteSurfaceDestroyed mVideoCallEngine is null.");
            }
        }

        @Override
        public final void switchCamera() throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.switchCamera();
            } else {
                Logger.error("PnasService", "switchCamera mVideoCallEngine is null.");
            }
        }

        @Override
        public final void setFrameOritation(int orientation) throws RemoteException {
            Logger.info(logTag, "TrunkingService mFrameOrientation: " + orientation);
            frameOrientation = orientation;
        }

        @Override
        public final boolean getUVCExistedState() throws RemoteException {
            if (engine.uvcCameraManager != null) {
                return engine.uvcCameraManager.getUVCCameraConnect();
            } else {
                Logger.info("PnasService", "getUVCConnectedState mUVCCameraManager is null !!!");
            }
            return false;
        }

        @Override
        public final boolean isUseUvcAndConnected() throws RemoteException {
            return false;
        }

        @Override
        public final void setVideoRecordState(boolean isRecording) throws RemoteException {

        }

        @Override
        public final void setHomeOrAudioIsShowing(boolean isShowing) throws RemoteException {

        }

        @Override
        public final void setAppResume(boolean isResume) throws RemoteException {
            // Forwards the activity resume flag to the terminal manager as onChannelButtonChanged,
            // if a manager is installed.
            final TerminalAdapteAgent terminalAdapteAgent = TerminalAdapteAgent.getInstance();
            Logger.info("TerminalAdapteAgent", "set app activity status: " + isResume);
            if (terminalAdapteAgent.callback != null) {
                terminalAdapteAgent.callback.onChannelButtonChanged(isResume);
            }
        }

        @Override
        public final int setMediaFilePlay(boolean play) throws RemoteException {
            return engine.mediaFilePlay(play);
        }

        @Override
        public final int addBuddy(String address, int accountId) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "addBuddy is poc Function");
            } else {
                Logger.error(logTag, "addBuddy unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            return -1;
        }

        @Override
        public final void applyOrReleseFloor() throws RemoteException {

        }

        @Override
        public final void setInVideoActivity(boolean inActivity) throws RemoteException {

        }

        @Override
        public final void initCheckUVCCamera(boolean started) throws RemoteException {
        }

        @Override
        public final void registerUVCConnectListener(IUVCConnectListener listener) throws RemoteException {
        }

        @Override
        public final void unregisterUVCConnectListener() throws RemoteException {
        }

        @Override
        public final void updateStatusMessageDefineList() throws RemoteException {

        }

        @Override
        public final void setMediaHardwareEnccodec(int value) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "setMediaHardwareEnccodec is poc function");
                return;
            }
            Logger.error(logTag, "setMediaHardwareEnccodec unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setDisAndFrame(String frameDirection, String frameFormat) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "setMediaHardwareEncodec is poc function");
                frameDirection = frameDirection.replaceAll("[\\[\\]]", "");
                frameDirection = frameDirection.trim();
                frameDirection = frameDirection.replace(" ", "");
                if (TextUtils.isEmpty(frameDirection)) {
                    frameDirection = "CIF,VGA,720p";
                }
                frameFormat = "frame_size=" + frameDirection + ";" + "frame_rate=" + 30 + ";";
                Logger.info("devlog", "send" + frameFormat);
                UserSettings.setStringSetting("shared_pref_value_frame_type", frameDirection);
                return;
            }
            Logger.error(logTag, "setDisAndFrame unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final boolean isKmcSendSuccess() throws RemoteException {
            return engine != null ? engine.kmcExist : false;
        }

        @Override
        public final void updateVideoRenderWindow() throws RemoteException {
            Logger.info(logTag, "update video render window...");
            if (currentTrunkingStack == 2) {
                return;
            }
            Logger.error(logTag, "updateVideoRenderWindow unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setGpsInfo_xmpp(double longitude, double latitude, double altitude, int speed, double iquality) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag, "setGpsInfo_xmpp is  poc Function");
                return;
            }
            Logger.error(logTag, "setGpsInfo_xmpp unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void setAudioParam(long clockrate, long channel_count, long capture_type,
                                  long play_type) throws RemoteException {
            if (currentTrunkingStack == 2) {
                // The four values go to the engine's OpenSL setup; getAudioParam reads them back
                // from pjsua in the same order.
                engine.setOpenSLParams(clockrate, channel_count, capture_type, play_type);
                Logger.info(logTag, "setAudioParam:["+clockrate+","+channel_count+","+capture_type+","+play_type+"]");
                return;
            }
            Logger.error(logTag, "setAudioParam  unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final String getAudioParam() throws RemoteException {
            if (currentTrunkingStack == 2) {
                // Joined as clock rate, channel count, capture type and play type, separated by
                // commas; on other stacks the fixed string below is returned in the same format.
                audio_param param = pjsua.pnas_get_opensl_param();
                String params = param.getClock_rate() + "," + param.getChannel_count() + ","
                        + param.getCapture_type() + "," + param.getPlay_type();
                Logger.info(logTag, "getAudioParam = " + params);
                return params;
            }
            Logger.error(logTag, "getAudioParam  unknown currentTrunkingStack:" + currentTrunkingStack);
            return "8000,1,0,0";
        }

        @Override
        public final TrunkingDialerRuleResult dialerRuleWithCallNumber(String number) throws RemoteException {
            return DialerRule.getInstance().validCallNumber(number);
        }

        @Override
        public final void switchVideo() throws RemoteException {
            engine.videoCallEngine.switchVideo();
        }

        @Override
        public final void setUIProcessPTTEvent(boolean uiProcess) throws RemoteException {
            Logger.info(logTag,"setUIProcessPTTEvent:"+uiProcess);
            uiProcessPttEvent = uiProcess;
        }

        @Override
        public final String getLocalNatType() throws RemoteException {
            if (currentTrunkingStack == 2) {
                return null;
            }
            Logger.error(logTag, "getLocalNatType  unknown currentTrunkingStack:" + currentTrunkingStack);
            return "";
        }

        @Override
        public final void updateCallOptions(int callId, Bundle extras) throws RemoteException {
            if (currentTrunkingStack == 2) {
                engine.updateCallOptions(callId, extras);
                return;
            }
            Logger.error(logTag, "updateCallOptions  unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void updateSettingValue(int type) throws RemoteException {
            if (currentTrunkingStack == 2) {
                engine.updateSettingValue(type);
                return;
            }
            Logger.error(logTag, "updateSettingValue unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final int updateGroupInfo(String groupNumber) throws RemoteException {
            Logger.info(logTag, "update group information: " + groupNumber);
            if (currentTrunkingStack == 2) {
                return engine.updateGroupInfo(groupNumber);
            }
            Logger.error(logTag, "updateGroupInfo unknown currentTrunkingStack:" + currentTrunkingStack);
            return -1;
        }

        @Override
        public final String showCallInfosDialog(int callId) throws RemoteException {
            if (currentTrunkingStack == 2) {
                return engine.showCallInfosDialog(callId);
            }
            Logger.error(logTag, "showCallInfosDialog  unknown currentTrunkingStack:" + currentTrunkingStack);
            return null;
        }

        @Override
        public final int publishUEStatus(String status) throws RemoteException {
            return 0;
        }

        @Override
        public final long sendDutyReportMessage(String callNumber, String message, Bundle extras) throws RemoteException {
            if (currentTrunkingStack == 2) {
                // Only the message and the number are forwarded, and engine.sendMessage takes the
                // message first and the number second; extras is not passed on.
                return engine.sendMessage(message, callNumber);
            }
            Logger.error(logTag, "sendMessage  unknown currentTrunkingStack:" + currentTrunkingStack);
            return -1L;
        }

        @Override
        public final void buildCallWindow() throws RemoteException {

        }

        @Override
        public final void removeCallWindow() throws RemoteException {

        }

        @Override
        public final void updateCueToneSetting(boolean isEnable) throws RemoteException {
            engine.updateCueToneSet(isEnable);
        }

        @Override
        public final void makeOrHangupACall() throws RemoteException {
        }

        @Override
        public final void updateSilentModeSetting(boolean isEnable) throws RemoteException {
            engine.updateSilentModeSetting(isEnable);
        }

        @Override
        public final void setSurface(Surface surface, int type) throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.onSurfaceCreate(type, surface);
            } else {
                Logger.info("PnasService", "setRemoteSurface mVideoCallEngine is null.");
            }
        }

        @Override
        public final String getDeviceSnNumber() throws RemoteException {
            // The value comes from the terminal manager's getTerminalName; the result is an empty
            // string when no manager is installed.
            final TerminalAdapteAgent terminalAdapteAgent = TerminalAdapteAgent.getInstance();
            Logger.info("TerminalAdapteAgent", "get sn number...");
            if (terminalAdapteAgent.callback != null) {
                return terminalAdapteAgent.callback.getTerminalName();
            }
            return "";
        }

        @Override
        public final void resetVideoStatus() throws RemoteException {
            if (engine.videoCallEngine != null) {
                engine.videoCallEngine.resetVideoStatus();
            }
        }

        @Override
        public final Bitmap getScreenshootBitmap(int type) throws RemoteException {
            // Type 0 selects buffer 0 and every other type selects buffer 1. The flag passed to
            // decodeYuvFrame is true only for type 0, and a null buffer gives a null bitmap.
            byte[] data = engine.videoCallEngine.getYuvByType(type == 0 ? 0 : 1);
            Logger.info("PnasService", "getScreenShootBitmap type:  " + type + ", data: " + Arrays.toString(data));
            if (data != null) {
               return engine.decodeYuvFrame(data, type == 0);
            }
            return null;
        }

        @Override
        public final void answerCallMediaSwitchApplication(TrunkingCallSession session, int scene, boolean updateSpaninfo) throws RemoteException {

        }

        @Override
        public final void applyForCallMediaSwitch(int callId, int scene) throws RemoteException {

        }

        @Override
        public final void createOrUpdateDynamicGroup(String groupNumber, String groupName, List<String> udnList, byte operation) throws RemoteException {
            // If any argument is null the call does nothing and logs nothing. udnList is cast to
            // ArrayList, so the runtime list must be an ArrayList or the cast throws
            // ClassCastException.
            if (groupNumber != null && groupName != null && udnList != null) {
                Logger.info(logTag, "Create or update dynamic, group number: " + groupNumber + ", group name: "
                        + groupName + ", group member: " + udnList + ", operation: " + operation);
                if (currentTrunkingStack == 2 && engine != null) {
                    engine.createOrUpdateDynamicGroup(groupNumber, groupName, (ArrayList<String>) udnList, operation);
                    return;
                }
                Logger.error(logTag, "login unknown currentTrunkingStack:" + currentTrunkingStack);
            }
        }

        @Override
        public final void reSendImMessage(long messageId) throws RemoteException {
            Logger.info(logTag, "resend im message: " + messageId);
            if (currentTrunkingStack == 2) {
                PnasService pnasService = engine;
                // The message is resent only when the engine is registered, a message agent
                // exists, stun status is 0 and sending is enabled; otherwise the method returns
                // quietly with no result for the caller.
                if (pnasService.registered && pnasService.messageAgent != null && pnasService.stunStatus == 0 && pnasService.sendEnabled) {
                    pnasService.messageAgent.resendMessage(messageId);
                }
                return;
            }
            Logger.error(logTag, "reSendImMessage unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final void quitAndDestroy() throws RemoteException {
            Logger.info(logTag,"quit and destroy...");
            if(engine != null) {
                boolean isRegistered = engine.registered;
                if (isRegistered) {
                    logout(0, null);
                } else {
                    Logger.error(logTag, "no need to send logout message");
                }
                if(engine.trunkingService != null) {
                    // Queued through postTask so the wake lock is held until LogoutTask has run.
                    engine.trunkingService.getHandler().postTask(engine.new LogoutTask());
                }
            }
            if (quitTimer == null) {
                quitTimer = new Timer("QuitTimer");
            }
            quitTimer.schedule(new QuitTask(), 2000L);
        }

        @Override
        public final void hideDebugFunction(String type, String host, int port, boolean tls) throws RemoteException {
            if (currentTrunkingStack == 2) {
                Logger.info(logTag,"hideDebugFunction is poc function");
                return;
            }
            Logger.error(logTag, "hideDebugFunction unknown currentTrunkingStack:" + currentTrunkingStack);
        }

        @Override
        public final int startLogcat() throws RemoteException {
            Logger.info(logTag, "startLogcat() called");
            if (logcatRecorder.status == 0) {
                logcatRecorder.startLogCatch(TrunkingService.this, false);
            }
            return 0;
        }

        @Override
        public final int stopLogcat() throws RemoteException {
            Logger.info(logTag, "stopLogcat() called");
            logcatRecorder.stopLogCatch();
            return 0;
        }

        @Override
        public final int getLogcatState() throws RemoteException {
            Logger.info(logTag, "getLogcatState() called");
            return logcatRecorder.status;
        }

        @Override
        public final boolean isCameraGranted() throws RemoteException {
            return engine.cameraGranted;
        }

        @Override
        public final long confGetRxTxLevel(int confPort) throws RemoteException {
            if (currentTrunkingStack != 2
                    || engine == null) {
                Logger.error(logTag, "login unknown currentTrunkingStack:" + currentTrunkingStack);
                return 0L;
            }
            PnasService.BlockingTask task = engine.new ConfRxTxLevelTask(confPort);
            engine.trunkingService.getHandler().postTask(task);
            return (Long) task.getResult();
        }

        @Override
        public final long sendMessage(String callNumber, String message, int messageType, boolean sendCallId) throws RemoteException {
            if (currentTrunkingStack == 2) {
                return engine.sendMessageWithType(callNumber, message, messageType, sendCallId);
            }
            Logger.error(logTag, "sendMessage  unknown currentTrunkingStack:" + currentTrunkingStack);
            return -1L;
        }

        @Override
        public final long sendImMessage(String targetSimCallNumber, String message, String attachFiles,
                                  boolean saveHistory) throws RemoteException {
            if (currentTrunkingStack == 2) {
                PnasService pnasService = engine;
                if (!pnasService.registered) {
                    return -2L;
                }
                if (ContactNameResolver.isPublicGroup(targetSimCallNumber)) {
                    return -1L;
                }
                if (pnasService.messageAgent == null) {
                    return -1L;
                }
                if (pnasService.stunStatus != 0) {
                    return -1L;
                }
                if (!pnasService.sendEnabled) {
                    return -1L;
                }
                return pnasService.messageAgent.sendImMessage(targetSimCallNumber, message, attachFiles, saveHistory);
            }
            return -1L;
        }

        @Override
        public final TrunkingMessage queryMessageDbRecode(int getSendMessageId) throws RemoteException {
            // The int id is widened to long for the database lookup; no stack check is made.
            return DatabaseBusiness.getInstance().getMessageById((long) getSendMessageId);
        }
    };

    /**
     * Runs on the QuitTimer thread, not the executor. It stops and destroys the engine's stack
     * manager when the stack value is 2 and the engine exists, then always calls stopSelf.
     */
    private final class QuitTask extends TimerTask {
        @Override
        public final void run() {
            if (currentTrunkingStack == 2) {
                if (engine != null) {
                    engine.stopAndDestroyStackBusinessManager(TrunkingService.this);
                } else {
                    Logger.error("TrunkingService", "pnas service is null");
                }
            } else {
                Logger.error("TrunkingService", "quitAndDestroy unknown currentTrunkingStack:" + currentTrunkingStack);
            }
            Logger.info("TrunkingService","quitAndDestroy stop self()");
            stopSelf();
        }
    }

    /**
     * One subscription. The binder is the identity key for duplicate checks and removal,
     * packageName allows removal by package, and eventMask selects which notify methods call this
     * listener. The private constructor means only this class creates records.
     */
    public static final class ListenerRecord {
        String packageName;
        public IBinder binder;
        public ITrunkingListener listener;
        public int eventMask;

        private ListenerRecord() {}
    }

    public static void doNothing() {}

    /**
     * Handles a talk-key press in priority order. Without a ready profile it returns 8195. A
     * ringing incoming call that is not auto-accepted is answered and nothing else happens.
     * Otherwise the press is reported, then the floor is requested on active calls, or a new call
     * is placed to the standby group if there are none. fromHardKey set to true suppresses
     * listener callbacks in notifyHardPttKeyStatus.
     */
    public final int pttDown(boolean fromHardKey) {
        final DatabaseBusiness database = DatabaseBusiness.getInstance();
        TrunkingProfileState mTrunkingProfileState = database.getProfileState();
        if ((mTrunkingProfileState == null) || (!mTrunkingProfileState.isReadyForCall())) {
            return 8195;
        }
        int ret = 0;
        Logger.debug(logTag, "processPttDown");
        TrunkingCallSession[] sessions = this.engine.getCallSessions();
        if (sessions != null && sessions.length != 0) {
            for (TrunkingCallSession session : sessions) {
                // The first matching session is answered and the method returns 0 at once, even if
                // acceptCall throws; later sessions are not examined.
                if (session.isBeforeConfirmed() && session.isIncoming() && !session.isAutoAccept()) {
                    try {
                        this.serviceStub.acceptCall(session.getCallId(), null);
                        return ret;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    return ret;
                }
            }
        }
        // Reached only when no ringing call was answered, so the press is reported before any
        // floor request or new call.
        notifyHardPttKeyStatus(0, fromHardKey);
        TrunkingCallSession[] activeSessions = this.engine.getActiveSessions();
        // The floor path is taken when any call is active, except when there is exactly one
        // session and it is a listening call. With one listening call the press starts a new call
        // to the standby group instead, while two listening sessions still go into the floor loop.
        if (activeSessions.length != 0 && (activeSessions.length != 1 || !activeSessions[0].isListeningCall())) {
            ret = 1;
            // applyFloor is sent for each session before its canApplyFloor is checked, and the
            // loop stops at the first session that allows it. For example, with A (not allowed)
            // then B (allowed), both get an applyFloor and the result is 0.
            for (TrunkingCallSession session : activeSessions) {
                try {
                    this.serviceStub.applyFloor(session.getCallId());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (session.canApplyFloor()) {
                    ret = 0;
                    Logger.info(logTag, "processPttDown applyFloor");
                    break;
                }
            }
            // No session allowed the floor, so the engine's notifyOprResponse is given 100 and
            // 4116, and 4116 is returned.
            if (ret == 1) {
                Logger.info(logTag, "processPttDown PNAS_NOT_ALLOW_APPLY_FLOOR");
                PnasService.getInstance().notifyOprResponse(100, 4116, null);
                return 4116;
            }
            return 0;
        }
        // There is no active call, so a new call goes to the cached standby GDN. An empty GDN
        // shows the standby_group_null toast and returns 4114.
        String callNumber = standbyGroupGdn;
        if (TextUtils.isEmpty(callNumber)) {
            ToastUtil2.showToastRes(this, R.string.standby_group_null);
            return 4114;
        }
        // Options request a non-video call of type description 3 that asks for the floor at setup,
        // with end-to-end encryption following the e2ee_needed user setting.
        Bundle options = new Bundle();
        options.putInt("opt_call_type_desc", 3);
        options.putBoolean("opt_call_video", false);
        options.putInt("opt_foaoroacsu_indicate", 1);
        options.putBoolean("opt_e2ee_enable", UserSettings.getBooleanSetting("e2ee_needed"));
        options.putBoolean("opt_call_get_floor", true);
        try {
            ret = this.serviceStub.makeCallWithOptions(callNumber, false, options);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException from the in-process stub is reported as 0.
            ret = 0;
        }
        return ret;
    }

    /**
     * Hangs up, with cause 0, every session that is active and whose call type description counts
     * as full duplex; null entries in the engine's array are skipped. The calls go through the
     * stub, so on a stack other than 2 each one becomes a logged no-op.
     */
    public final void hangupFullDuplexCalls() {
        final TrunkingCallSession[] sessions = engine.getCallSessions();
        for (TrunkingCallSession session : sessions) {
            if (session == null) {
                continue;
            }
            if (TrunkingCallSession.isFullDuplexCall(session.getCallTypeDesc()) && session.isActive()) {
                try {
                    serviceStub.hangupCall(session.getCallId(), 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                Logger.debug(logTag, "Hangup full duplex call");
            }
        }
    }

    /**
     * Reports the release, then releases the floor on the first in-progress session that allows it
     * and stops. It returns 0 on every path, including when there are no sessions or a
     * RemoteException occurs.
     */
    public final int pttUp(boolean fromHardKey) {
        notifyHardPttKeyStatus(1, fromHardKey);
        try {
            final TrunkingCallSession[] sessions = serviceStub.getActiveCallsInProgress();
            if (sessions == null || sessions.length == 0) {
                return 0;
            }
            for (TrunkingCallSession session : sessions) {
                if (session.canReleaseFloor()) {
                    serviceStub.releaseFloor(session.getCallId());
                    return 0;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs Runnables on the shared executor thread. It holds the service only through a weak
     * reference, so a queued message does not keep a destroyed service reachable. Once the service
     * is gone, tasks still run but no wake lock is acquired or released.
     */
    public static final class ServiceHandler extends Handler {
        WeakReference<TrunkingService> serviceRef;

        public ServiceHandler(TrunkingService service) {
            super(TrunkingService.getExecutorLooper());
            serviceRef = new WeakReference<>(service);
        }

        // Keeps the wake lock held until the task has run.
        public final void postTask(Runnable runnable) {
            // The wake lock is acquired before the message is sent, so it is already held when
            // handleMessage runs; acquire and release are keyed by the same runnable object.
            final TrunkingService reference = serviceRef.get();
            if (reference != null) {
                reference.powerLock.acquire(runnable);
            }
            Message message = Message.obtain(this, 0, runnable);
            message.sendToTarget();
        }

        @Override
        public final void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (obj instanceof Runnable) {
                Runnable runnable = (Runnable) msg.obj;
                // Any Throwable from the task is logged and swallowed so the executor thread keeps
                // handling later messages. The finally block releases the wake lock whether or not
                // the task failed.
                try {
                    runnable.run();
                } catch (Throwable e) {
                    Logger.infoWithError(TrunkingService.class.getSimpleName(), "run task: " + runnable, e);
                } finally {
                    final TrunkingService service = serviceRef.get();
                    if (service != null && service.powerLock != null) {
                        service.powerLock.release(runnable);
                    }
                }
                return;
            }
            // Messages whose obj is not a Runnable, including a null obj, are logged and dropped.
            Logger.warn(TrunkingService.class.getSimpleName(), "can't handle msg: " + msg);
        }
    }

    static {
        threadLock = new Object();
    }

    /**
     * Built on first use. It shares the single executor thread with every other ServiceHandler.
     */
    public final ServiceHandler getHandler() {
        if (this.handler == null) {
            this.handler = new ServiceHandler(this);
        }
        return this.handler;
    }

    /**
     * Double-checked creation: the volatile read skips the lock once the thread exists, and the
     * second check under threadLock stops two callers from starting two threads.
     * HandlerThread.getLooper waits until the started thread has prepared its looper. After
     * onDestroy quits the thread and clears the field, the next call creates a new one.
     */
    private static Looper getExecutorLooper() {
        if (executorThread == null) {
            synchronized (TrunkingService.threadLock) {
                if (executorThread == null) {
                    Logger.info(TrunkingService.class.getSimpleName(), "Creating new handler thread");
                    HandlerThread thread = new HandlerThread("TrunkingService.Executor");
                    thread.start();
                    executorThread = thread;
                }
            }
        }
        return executorThread.getLooper();
    }

    /**
     * Base for tasks posted to the executor. Subclasses implement execute, and run catches any
     * Exception, including TaskException, and logs it, so a failing task ends without affecting
     * the thread; Errors still reach ServiceHandler's catch block.
     */
    public abstract static class TaskRunnable implements Runnable {
        protected abstract void execute() throws TaskException;

        @Override
        public void run() {
            try {
                execute();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("TrunkingService", "Not done from same thread e: " + e.toString());
            }
        }
    }

    public final static class TaskException extends Exception {
    }

    /**
     * The action (0 from pttDown, 1 from pttUp) always reaches the engine when it exists.
     * Listeners with bit 0x80000 are told only when isHardKey is false, so setPttKeyStatus, which
     * passes true, never triggers onHardPttKeyStatusChanged.
     */
    public final void notifyHardPttKeyStatus(int action, boolean isHardKey) {
        if(engine != null) {
            engine.setPttKeyStatus(action);
        }
        if(isHardKey){
            return;
        }

        // The notify methods below share this pattern. Each record whose mask has the bit is
        // called, binders that throw RemoteException are collected, and they are pruned with
        // removeDeadListeners after the loop while the lock is still held, so no other thread sees
        // a half-pruned list.
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x80000) != 0) {
                    try {
                        listenerRecord.listener.onHardPttKeyStatusChanged(action);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x8000000, on any stack value.
     */
    public final void notifySideKeyOperate (int operateType, int keyIndex) {
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x8000000) != 0) {
                    try {
                        listenerRecord.listener.onSideKeyOperate(operateType, keyIndex);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x1000000; nothing is sent on stacks other than 2.
     */
    public final void notifyOprResponse (int responseType, int cause, String extraInfo) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setOprResponse trunkingStack:2currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                Logger.error(logTag, "mListenerRecords" + listenerRecords);
                if ((listenerRecord.eventMask & 0x1000000) != 0) {
                    try {
                        listenerRecord.listener.onOprResponseEvent(responseType, cause, extraInfo);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }


    /**
     * Sends one call state change to four places: listeners with bit 0x2, the engine's video
     * handling, the terminal adapter, and the emergency alarm.
     */
    public final void notifyCallStatusChanged(TrunkingCallSession session) {
        Logger.info(logTag, "setCallStatusChanged enter : " + session.getCallId()
                + ", CallTypeDesc: " + session.getCallTypeDesc() + ", CallState: " + session.getCallState()
                + ", isVideoCall: " + session.isVideoCall());

        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setRegistrationStatusChanged"
                    + "trunkingStack != currentTrunkingStack");
            return;
        }

        // Listening calls are not reported to listeners, though the steps below still run for
        // them.
        if (!session.isListeningCall()) {
            synchronized (listenerRecords) {
                for (ListenerRecord listenerRecord : listenerRecords) {
                    if ((listenerRecord.eventMask & 0x2) != 0) {
                        try {
                            Logger.info(logTag, "setCallStatusChanged pkg: "
                                    + listenerRecord.packageName);
                            listenerRecord.listener.onTrunkingCallStateChanged(session);
                        } catch (RemoteException e) {
                            deadBinders.add(listenerRecord.binder);
                        }
                    }
                }
                removeDeadListeners();
            }
        }

        // The engine's video handling is skipped on Tvz580 and Msm8953Arm64 models and when
        // independent media is enabled.
        if (!DeviceModels.isTvz580() && !DeviceModels.isMsm8953Arm64()
                && !PnasIndependentMediaUtil.getInstance().isEnable() && session.isVideoCall()) {
            engine.handleCallVideoState(session);
        }
        // On Tvz580 only, a listening video call that is not yet confirmed opens the media
        // manager, if it exists.
        if (DeviceModels.isTvz580()) {
            if (session.isListeningCall()) {
                if (session.isVideoCall() && session.isBeforeConfirmed()) {
                    MediaManagerUtil mediaManagerUtil = MediaManagerUtil.getInstance(getApplicationContext());
                    if (mediaManagerUtil.mediaManager != null) {
                        mediaManagerUtil.mediaManager.open();
                    }
                }
            }
        }

        // For calls that are not pure video the terminal adapter gets the first active session;
        // for pure video calls it gets the first held session. It gets null when that list is
        // empty.
        if (!session.isPureVideoCall()) {
            TrunkingCallSession[] sessions = this.engine.getActiveSessions();
            if (sessions.length != 0) {
                TerminalAdapteAgent.getInstance().onCallStateChanged(sessions[0]);
            } else {
                TerminalAdapteAgent.getInstance().onCallStateChanged(null);
            }
        } else {
            TrunkingCallSession[] sessions = this.engine.getHeldSessions();
            if (sessions.length != 0) {
                TerminalAdapteAgent.getInstance().onCallSessionUpdated(sessions[0]);
            } else {
                TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
            }
        }
        // When an outgoing emergency call ends, the alarm stops only if no other session is an
        // active outgoing emergency call. The flag is set back to true on every non-matching pass,
        // but a match breaks out with it false; an empty session list leaves it true.
        if (session.isAfterEnded() && session.isEmergencyCall() && !session.isIncoming()) {
            boolean noOtherEmergencyCall = true;
            TrunkingCallSession[] sessions = engine.getCallSessions();
            for (TrunkingCallSession callSession : sessions) {
                if (callSession.isActive() && callSession.isEmergencyCall() && !callSession.isIncoming()) {
                    noOtherEmergencyCall = false;
                    break;
                } else {
                    noOtherEmergencyCall = true;
                }
            }
            if (noOtherEmergencyCall) {
                CallSdkUtil.stopAlarm(session);
            }
        }
    }

    /**
     * Updates the terminal adapter first, then tells listeners with bit 0x1.
     */
    public final void notifyRegistrationStatusChanged(TrunkingProfileState profileState) {
        Logger.info(logTag, "setRegistrationStatusChanged " + Logger.describe(profileState, Integer.valueOf(2)));

        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setRegistrationStatusChanged"
                    + "trunkingStack != currentTrunkingStack");
            return;
        }

        // Ready: the adapter is marked registered and, when a manager is installed, given the UDN
        // with its home id removed together with the profile's display name.
        if (profileState.isReadyForCall()) {
            Logger.info(logTag, "profileState.isReadyForCall ");
            TerminalAdapteAgent.getInstance().onRegisterStatusChanged(true);
            TerminalAdapteAgent agent = TerminalAdapteAgent.getInstance();
            String udn = UserSettings.getUdn();
            String displayName = PnasUserUtil.getInstance().getTrunkingProfile().getDisplay_name();
            Logger.info("TerminalAdapteAgent",
                    "setAppUdnAndName() called with: udn = [" + udn + "], displayName = [" + displayName + "]");
            if (agent.callback != null) {
                agent.callback.onNamePairChanged(PnasContactUtil.removeHomeId(udn), displayName);
            }
        } else {
            // Not ready: the adapter is marked unregistered, and its call state and call session
            // are cleared with null.
            TerminalAdapteAgent.getInstance().onRegisterStatusChanged(false);
            TerminalAdapteAgent.getInstance().onCallStateChanged(null);
            TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
        }

        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x1) != 0) {
                    try {
                        listenerRecord.listener.onRegistrationStatusChanged(profileState);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }

    }

    /**
     * Delivered to listeners with bit 0x2000000 on any stack value. One bundle is built before the
     * loop and shared by every listener.
     */
    public final void notifyRemoteLogOperate(String runner, String setting) {
        Logger.info(logTag, "setRemoteLogOperate");
        Bundle data = new Bundle();
        data.putString("remote_log_operator_udn", runner);
        data.putString("remote_log_setting", setting);
        synchronized (listenerRecords){
            for (ListenerRecord listener : this.listenerRecords) {
                if ((listener.eventMask & 0x2000000) != 0) {
                    try {
                        listener.listener.onRemoteLogOperate(data);
                    } catch (RemoteException e) {
                        this.deadBinders.add(listener.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * The only method that writes the cached standby group apart from logout's reset. setListener
     * replays these values and pttDown calls the GDN.
     */
    public final void notifyStandbyGroupInfoChanged(String groupName, String gdn, int groupType) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setStandbyGroupInfoChanged" + "trunkingStack != currentTrunkingStack");
            return;
        }
        Logger.info("TrunkingService", "notify standby group info changed: " + gdn);

        standbyGroupName = groupName;
        standbyGroupGdn = gdn;
        this.groupType = groupType;

        Bundle info = new Bundle();
        info.putString("group_name", groupName);
        // A null or empty GDN is sent as an empty string, while the cached field keeps the value
        // as passed.
        info.putString("group_gdn", TextUtils.isEmpty(gdn) ? "" : gdn);
        info.putInt("group_type", groupType);

        synchronized (listenerRecords) {
            for (ListenerRecord record : listenerRecords) {
                if ((record.eventMask & 0x40) != 0) {
                    try {
                        record.listener.onStandbyGroupInfoChanged(info);
                    } catch (RemoteException e) {
                        deadBinders.add(record.binder);
                    }
                }
            }
            removeDeadListeners();
        }

        TerminalAdapteAgent agent = TerminalAdapteAgent.getInstance();
        // The adapter's dialed-number display shows the group name, or a name resolved from the
        // GDN when the group name is empty.
        String ext = TextUtils.isEmpty(groupName) ? ContactNameUtil.getDisplayName(standbyGroupGdn) : groupName;
        Logger.info("TerminalAdapteAgent", "set standby group: " + ext);
        if (agent.callback != null) {
            agent.callback.onDialedNumber(ext);
        }

        // Members are fetched only for a non-empty GDN, after listeners and the adapter have been
        // told.
        if (!TextUtils.isEmpty(standbyGroupGdn)) {
            ContactSync.getGroupMembers(standbyGroupGdn);
        }
    }

    /**
     * Delivered to listeners with bit 0x200000 on any stack value, with a new bundle for each
     * listener.
     */
    public final void notifyDynamicGroupIncrement (byte groupOp, String groupName, String groupNumber, String groupCreator) {
        Logger.info(logTag, "setDynamicGroupIncrementMessage gName = " + groupName + " , gNum = " + groupNumber + " , gCreator = " + groupCreator);
        synchronized(listenerRecords) {
            for(ListenerRecord listenerRecord: listenerRecords) {
                if((listenerRecord.eventMask & 0x200000) != 0){
                    try {
                        Bundle extra = new Bundle();
                        extra.putByte("Group_Operate", groupOp);
                        extra.putString("Group_name", groupName);
                        extra.putString("Group_num", groupNumber);
                        extra.putString("Group_Creator", groupCreator);
                        Logger.info(logTag, "setDynamicGroupIncrementMessage call back");
                        listenerRecord.listener.onDynamicGroupIncrementMessage(extra);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x100000, on stack 2 only; the bundle keys are Result_code,
     * Group_name, Group_num and Operation.
     */
    public final void notifyCreateOrUpdateDynGroupResponse(int operationType,int resultCode,String groupName,String groupNumber) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setCreateOrUpdateDynGroupResponse" + "trunkingStack:2"
                    + "currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        Logger.info(logTag, "notify setCreateOrUpdateDynGroupResponse");
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x100000) != 0){
                    try {
                        Bundle extra = new Bundle();
                        extra.putInt("Result_code",resultCode);
                        extra.putString("Group_name", groupName);
                        extra.putString("Group_num", groupNumber);
                        extra.putInt("Operation",operationType);
                        Logger.info(logTag, "notify setCreateOrUpdateDynGroupResponse");
                        listenerRecord.listener.onCreateOrUpdateDynGroup(extra);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Callers hold the listenerRecords lock, and removeListener takes it again, which reentrant
     * monitors allow. A binder listed twice is removed once; the second pass finds nothing.
     * Clearing the list afterwards stops a binder from being removed again by a later call.
     */
    public final void removeDeadListeners() {
        if (deadBinders.size() > 0) {
            for (IBinder binder : deadBinders) {
                removeListener(binder);
            }
            deadBinders.clear();
        }
    }

    /**
     * Delivered to listeners with bit 0x4000. Failed binders are collected but not pruned here;
     * they are removed by the next notify that calls removeDeadListeners.
     */
    public final void notifySilentModeChange(int silentMode) {
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x4000) != 0) {
                    try {
                        listenerRecord.listener.onReceiveSilentModeChange(silentMode);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
        }
    }

    /**
     * Delivered to listeners with bit 0x8000, on stack 2 only; the same list object is passed to
     * each listener.
     */
    public final void notifyGroupsUpdateList(int operateType, List<TrunkingGroupContact> groups) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setGroupsUpdateList trunkingStack:2currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        Logger.info(logTag, "notifyGroupsUpdateList ...");
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                Logger.error(logTag, "mListenerRecords" + listenerRecords);
                if ((listenerRecord.eventMask & 0x8000) != 0) {
                    try {
                        listenerRecord.listener.onTrunkingGroupsUpdateList(operateType, groups);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x100, on stack 2 only.
     */
    public final void notifyContactChanged(int operateType, String callNumber) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setContactUpdate trunkingStack:2currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        Logger.error(logTag, "setContactUpdate status:" + operateType);
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                Logger.error(logTag, "mListenerRecords" + listenerRecords);
                if ((listenerRecord.eventMask & 0x100) != 0) {
                    try {
                        listenerRecord.listener.onContactChanged(operateType, callNumber);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x20, on stack 2 only. Status 2 also clears the caller name
     * cache before listeners are told.
     */
    public final void notifyStunStatus(int status) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setStunStatusChanged" + "trunkingStack != currentTrunkingStack");
            return;
        }
        Logger.info(logTag, "notify stun status changed: /stun_status" + status);
        if (status == 2){
            ContactNameResolver.clearCallerCache();
        }
        synchronized (listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x20) != 0) {
                    try {
                        listenerRecord.listener.onStunStatus(status);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Listeners with bit 0x4 are told first. Then, for calls that are not pure video, the terminal
     * adapter gets onCallEnded with the first active session, or null.
     */
    public final void notifyFloorStatusChanged(TrunkingCallSession session) {
        Logger.info(logTag,"get floor success.."+session.getCallTypeDesc());
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setFloorStatusChanged"
                    + "trunkingStack != currentTrunkingStack");
            return;
        }
        Logger.info(TrunkingService.class.getSimpleName(), "notify floor status changed...");
        synchronized (listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x4) != 0) {
                    try {
                        listenerRecord.listener.onTrunkingFloorStatusChanged(session);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
        if (!session.isPureVideoCall()) {
            TrunkingCallSession[] sessions = this.engine.getActiveSessions();
            if (sessions.length != 0) {
                TerminalAdapteAgent.getInstance().onCallEnded(sessions[0]);
            } else {
                TerminalAdapteAgent.getInstance().onCallEnded(null);
            }
        }
    }

    /**
     * Delivered to listeners with bit 0x200, on stack 2 only.
     */
    public final void notifyFavoriteContactChanged(int operateType, String callNumber) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setFavoriteContactChanged trunkingStack:2currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        Logger.error(logTag, "setFavoriteContactChanged status:" + operateType);
        synchronized(listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                Logger.error(logTag, "mListenerRecords" + listenerRecords);
                if ((listenerRecord.eventMask & 0x200) != 0) {
                    try {
                        listenerRecord.listener.onFavoriteContactChanged(operateType, callNumber);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x2000, on stack 2 only, with the group number and the
     * success flag.
     */
    public final void notifyGroupAffiliationResult(String groupNumber, boolean isSuccessful) {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setGroupAffiliactionNotifyResult" + "trunkingStack != currentTrunkingStack");
            return;
        }
        synchronized (listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x2000) != 0) {
                    try {
                        listenerRecord.listener.onGroupAffiliactionNotifyResult(groupNumber, isSuccessful);
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    /**
     * Delivered to listeners with bit 0x1000, on stack 2 only; the callback carries no data.
     */
    public final void notifySimChanged() {
        if (2 != currentTrunkingStack) {
            Logger.error(logTag, "setSimChanged"
                    + "trunkingStack:2" + "currentTrunkingStack" + currentTrunkingStack);
            return;
        }
        synchronized (listenerRecords) {
            for (ListenerRecord listenerRecord : listenerRecords) {
                if ((listenerRecord.eventMask & 0x1000) != 0) {
                    try {
                        Logger.info(logTag, "setUserConfigChanged");
                        listenerRecord.listener.onSimChanged();
                    } catch (RemoteException e) {
                        deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            removeDeadListeners();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(logTag, "Default TrunkingService onBind");
        return this.serviceStub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.error(serviceTag, "onCreate...");
        // Building this ServiceHandler also creates and starts the shared executor thread.
        DelayHandler.handler = new ServiceHandler(this);
        Logger.info(logTag, "init common part");
        // The SQLCipher native libraries are loaded before the engine is created further down.
        SQLiteDatabase.loadLibs(this);
        PowerManager powerManager = (PowerManager) getSystemService("power");
        powerLock = new WakeLockManager(powerManager);
        sensorManager = (SensorManager) getSystemService("sensor");
        // Without a sensor service, frameOrientation changes only through setFrameOritation.
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Logger.error(logTag, "init sensor failure!");
        }
        final TerminalAdapteAgent terminalAdapteAgent = TerminalAdapteAgent.getInstance();
        final ITrunkingService.Stub stub = serviceStub;
        terminalAdapteAgent.trunkingService = this;
        terminalAdapteAgent.trunkingApi = stub;
        terminalAdapteAgent.registeredId = TerminalAdapteAgent.logDeviceModel();
        Logger.info("TerminalAdapteAgent", "Terminal type: " + terminalAdapteAgent.registeredId + "," + Build.MODEL);
        // The model id from logDeviceModel selects the terminal manager; any id not listed falls
        // back to TerminalManagerGeneral.
        if (terminalAdapteAgent.registeredId == 0) {
            terminalAdapteAgent.callback = new TerminalManagerDualMode();
        } else if (terminalAdapteAgent.registeredId == 17) {
            terminalAdapteAgent.callback = new TerminalManagerCommercial();
        } else if (terminalAdapteAgent.registeredId == 3) {
            terminalAdapteAgent.callback = new TerminalManagerGotaKey();
        } else if (terminalAdapteAgent.registeredId == 4) {
            terminalAdapteAgent.callback = new GenericKeyTerminalManager();
        } else if (terminalAdapteAgent.registeredId == 5) {
            terminalAdapteAgent.callback = new TerminalManagerType5();
        } else if (terminalAdapteAgent.registeredId == 7) {
            terminalAdapteAgent.callback = new PB9500TerminalManager();
        } else if (terminalAdapteAgent.registeredId == 8) {
            terminalAdapteAgent.callback = new TerminalManagerType8();
        } else if (terminalAdapteAgent.registeredId == 9) {
            terminalAdapteAgent.callback = new TerminalManagerType9();
        } else if (terminalAdapteAgent.registeredId == 10) {
            terminalAdapteAgent.callback = new MFoxTerminalManager();
        } else if (terminalAdapteAgent.registeredId == 11) {
            terminalAdapteAgent.callback = new TE580TerminalManager();
        } else if (terminalAdapteAgent.registeredId == 12) {
            terminalAdapteAgent.callback = new TerminalManagerType12();
        } else if (terminalAdapteAgent.registeredId == 13) {
            terminalAdapteAgent.callback = new TerminalManagerType13();
        } else if (terminalAdapteAgent.registeredId == 16) {
            terminalAdapteAgent.callback = new VM780TerminalManager();
        } else if (terminalAdapteAgent.registeredId == 18) {
            terminalAdapteAgent.callback = new TerminalManagerType18();
        } else if (terminalAdapteAgent.registeredId == 19) {
            terminalAdapteAgent.callback = new TE590PTerminalManager();
        } else if (terminalAdapteAgent.registeredId == 20) {
            terminalAdapteAgent.callback = new Home5TerminalManager();
        } else if (terminalAdapteAgent.registeredId == 21) {
            terminalAdapteAgent.callback = new TerminalManagerCcipm();
        } else {
            terminalAdapteAgent.callback = new TerminalManagerGeneral();
        }
        // init runs after the adapter already holds this service and the stub, so the manager can
        // reach both.
        terminalAdapteAgent.callback.init(this, terminalAdapteAgent);
        terminalAdapteAgent.pttBroadcast = terminalAdapteAgent.new FakePttBroadcast();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fake_ptt_down");
        intentFilter.addAction("fake_ptt_up");
        intentFilter.addAction("fake_emergency");
        // The fake press, release and emergency receiver is registered on this service for the
        // three actions above.
        terminalAdapteAgent.trunkingService.registerReceiver(terminalAdapteAgent.pttBroadcast, intentFilter);

        // 特殊模组处理 Special module processing
        if (Build.MODEL.toLowerCase().startsWith("msm8953 for arm64")) {
            TerminalAdapteAgent terminalAdapteAgent1 = TerminalAdapteAgent.getInstance();
            // Only on models whose name starts with "msm8953 for arm64": the radio status is read
            // and stored on the manager, and only when that manager is a VM780TerminalManager.
            int radioStatus = AutoDeviceSettings.getRadioStatus();
            Logger.info("TerminalAdapteAgent", "radiaoFlg=" + radioStatus);
            if (terminalAdapteAgent1.callback instanceof VM780TerminalManager) {
                ((VM780TerminalManager)terminalAdapteAgent1.callback).radioState = radioStatus;
            }
        }

        // Uses the same lazy engine start as onStartCommand; whichever runs first creates the
        // engine, and the other only logs.
        if (engine == null) {
            Logger.info(logTag, "onCreate:create pnas service");
            engine = PnasService.getInstance();
            engine.attachService(this);
            engine.createAndStartStackBusinessManager((Service) this);
        } else {
            Logger.error(logTag, "pnas service exits");
        }

        AppSettings appSettings = AppSettings.getInstance();
        // Log capture starts at creation only when the debug_logcat setting is on.
        if (appSettings.getBooleanSetting("debug_logcat")) {
            logcatRecorder.startLogCatch(this, true);
        }
        entranceLogger.context = this;
        Logger.error("EntranceLogs", "Start EntranceLogs catch ......");
        entranceLogger.wakeLock = ((PowerManager) getApplicationContext().getSystemService("power"))
                .newWakeLock(1, ":EntranceLogs");
        // The log thread starts only after the collector has its context and wake lock.
        entranceLogger.new EntranceLogThread().start();

        NotificationManager service       = (NotificationManager) getSystemService("notification");
        String               channelId    = "TrunkingService";

        // The channel id matches the one onStartCommand's builder uses, at minimum importance with
        // no badge. Its sound is removed when the cue tone setting is on.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel  notification = new NotificationChannel(channelId, channelId,
                    NotificationManager.IMPORTANCE_MIN);

            PnasConfigUtil configUtil = PnasConfigUtil.getInstance();
            if (configUtil.getCueToneSet()) {
                notification.setSound(null, null);
            }
            notification.setShowBadge(false);
            service.createNotificationChannel(notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.info(TrunkingService.class.getSimpleName(), "onDestroy ...");

        Logger.info(logTag, "destroy common part");
        final TerminalAdapteAgent terminalAdapteAgent = TerminalAdapteAgent.getInstance();
        Logger.info("TerminalAdapteAgent", "destroy ...");
        if (terminalAdapteAgent.callback != null) {
            // The terminal manager is released before the adapter's singleton is dropped.
            terminalAdapteAgent.callback.release();
        }
        TerminalAdapteAgent.instance = null;

        if (powerLock != null) {
            powerLock = null;
        }

        if (TrunkingService.executorThread != null) {
            // Quitting the thread discards messages still queued. Clearing the field lets
            // getExecutorLooper start a new thread if a handler is built again.
            TrunkingService.executorThread.quit();
            TrunkingService.executorThread = null;
        }

        if (this.engine != null) {
            this.engine = null;
        }

        if (sensorManager != null) {
            // The listener is unregistered before the orientation is reset to 90, so no later
            // sensor event overwrites the reset.
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            accelerometer = null;
            frameOrientation = 90;
        }
        logcatRecorder.stopLogCatch();
        if (entranceLogger.process != null) {
            entranceLogger.process.destroy();
        }
        Logger.error("EntranceLogs", "Stop EntranceLogs catch ......");
        if(quitTimer != null) {
            quitTimer.cancel();
        }
        Logger.info(serviceTag, "onDestroy exit");
        System.exit(0);
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.info(logTag, "TrunkingService onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(logTag, "onStartCommand");
        if (engine == null) {
            Logger.error(logTag, "onStartCommand:create pnas service");
            engine = PnasService.getInstance();
            engine.attachService(this);
            engine.createAndStartStackBusinessManager((Service) this);
        } else {
            Logger.info(logTag, "pnas service exits");
        }

        if (Build.VERSION.SDK_INT >= foregroundMinSdk) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TrunkingService");
            AppSettings appSettings = AppSettings.getInstance();
            int product = appSettings.getIntegerSetting("Key_Product");
            if (product == 1) {
                builder.setSmallIcon(R.drawable.notify_icon_3000);
            } else if (product != 2) {
                Logger.error(logTag, "product " + product);
                builder.setSmallIcon(R.drawable.notify_icon_3000);
            } else {
                builder.setSmallIcon(R.drawable.notify_icon_6000);
            }
            builder.setWhen(System.currentTimeMillis());
            this.startForeground(foregroundNotificationId, builder.build());
            Logger.info(logTag, "startMediaForeGround");
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        boolean isCrashOrANR = false;
        synchronized (listenerRecords) {
            if (listenerRecords.size() > 0) {
                isCrashOrANR = true;
            }
        }
        Logger.info(logTag, "TrunkingService onUnbind  isCrashOrANR:" + isCrashOrANR);
        AppSettings.getInstance().setBooleanSetting("ui_exception_restart", isCrashOrANR);
        return true;
    }

    /**
     * Turns accelerometer x and y into a frame rotation. x beyond ±6 with |y| under 4 gives 270
     * for positive x and 90 for negative x; y beyond ±6 with |x| under 4 gives 0 for positive y
     * and 180 for negative y. For example, x = 9.5, y = 1 gives 270, and x = 1, y = -9 gives 180.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if ((Math.abs(event.values[0]) > 6 && Math.abs(event.values[1]) < 4)) {
                    frameOrientation = event.values[0] > 6 ? 270 : 90;
                } else if (Math.abs(event.values[1]) > 6 && Math.abs(event.values[0]) < 4) {
                    frameOrientation = event.values[1] > 6 ? 0 : 180;
                }
                // With both |x| and |y| under 2 the value is forced to 0. Readings in between,
                // such as x = 5, y = 5, keep the previous value.
                if ((Math.abs(event.values[0]) < 2 && Math.abs(event.values[1]) < 2)) {
                    frameOrientation = 0;
                }
                if (engine != null) {
                    // The engine copy is updated on every accelerometer event, even when the value
                    // did not change.
                    engine.cameraRotation = frameOrientation;
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

}
