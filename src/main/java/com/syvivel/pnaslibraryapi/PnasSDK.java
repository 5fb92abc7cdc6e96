/*
 * Keeps one process-wide entry point that starts and binds the trunking service, holds its binder
 * interface, and relays every service callback onto the default EventBus. init loads the SQLCipher
 * libraries, prepares the helper singletons and then calls bindService. onServiceConnected stores
 * the interface and registers the inner receiver as listener; onServiceDisconnected clears it,
 * posts a disconnect event and binds again. The volatile destroy flag is shared by destroy,
 * getService and the connection callbacks, and decides whether a lost connection is rebuilt.
 * Before posting, the receiver refreshes caches in the helper utilities, and it also applies
 * remote log settings that arrive as text.
 */
package com.syvivel.pnaslibraryapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.api.TrunkingStateListener;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.hidefunction.DebugLogSettings;
import com.syvivel.hidefunction.RemoteLogResponder;
import com.syvivel.pnaslibraryapi.callback.BitrateReportedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.ContactChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.DynGroupCreateOrUpdateCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.FavoriteContactChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GroupAffiliactionNotifyResultCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.GroupsChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.HardPttKeyStatusChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.IncommingMessageCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.InstallMicroApkCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.MessageOverflowCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.OprResponseEvent;
import com.syvivel.pnaslibraryapi.callback.RegistrationStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SendMessageResultCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.ServiceDisconnectedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SideKeyOperateCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SilentModeChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.SimChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StackStartSuccessCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.StunStatusChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.UserConfigChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.VideoWindowSizeChangedCallbackEvent;
import com.syvivel.service.TrunkingService;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;

public class PnasSDK {

    /**
     * Serves both as the log tag and as the listener key given to setListener, so registering and
     * clearing the listener in destroy use the same key.
     */
    public final static String THIS_FILE = "SDK_PnasSDK_SDK_V2.4.02";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built object.
     */
    private static volatile PnasSDK instance;
    /**
     * Null until onServiceConnected runs, and null again after a disconnect or destroy; callers
     * should go through serviceConnected or getService instead of assuming it is set.
     */
    private ITrunkingService service;
    /**
     * Created once with the singleton, so the same listenerCallback object is passed both when
     * registering and when clearing with 0.
     */
    private TrunkingStateReceiver mTrunkingStateReceiver = new TrunkingStateReceiver();
    //默认服务未被销毁
    private volatile boolean destroy = false;
    /**
     * The same connection object must be passed to bindService and unbindService, because Android
     * matches the unbind by this reference.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.info(THIS_FILE, "onServiceConnected");
            // Turns the raw binder into the AIDL interface; from here on every SDK call goes
            // through this field.
            PnasSDK.this.service = ITrunkingService.Stub.asInterface(service);
            try {
                // The third argument is the value registered for this listener, and destroy sends
                // 0 under the same key. A failure is only printed, so the service field stays set
                // even when registration fails.
                PnasSDK.this.service.setListener(THIS_FILE, mTrunkingStateReceiver.listenerCallback, 257949695);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info(THIS_FILE, "onServiceDisconnected");
            PnasSDK.this.service = null;
            // The flag is !destroy, so subscribers get true when the link dropped while destroy
            // had not been requested, and false after an explicit destroy.
            EventBus.getDefault().post(new ServiceDisconnectedCallbackEvent(!destroy));
            Logger.info(THIS_FILE, "service disconnect, because service destroy or crash. destroy:" + destroy);
            // bindService checks destroy itself, so after destroy this call only logs; otherwise
            // it starts and binds the service again.
            bindService();
        }
    };

    /**
     * Runs once per process, when the singleton is first built. CrashNeedRelogin is reset to false
     * here and set to true again only when registration reports ready for call.
     */
    private PnasSDK() {
        AppSettings.getInstance().setBooleanSetting("CrashNeedRelogin", false);
        AppSettings.getInstance().setIntSetting("dms_connect_time", 0);
    }

    private void bindService() {
        Logger.info(THIS_FILE, "bindService destroy: " + destroy);
        // When a binder is still held, a StackStartSuccessCallbackEvent with the values 1 and 2 is
        // posted before binding starts.
        if(service != null) {
            EventBus.getDefault().post(new StackStartSuccessCallbackEvent(1, 2));
        }
        if (!destroy) {
            // The service is started as well as bound. With BIND_AUTO_CREATE alone, it would be
            // torn down once the last binding is removed.
            Intent startIntent = new Intent(PnasApplicationUtil.getInstance().getApplication(), TrunkingService.class);
            PnasApplicationUtil.getInstance().getApplication().startService(startIntent);
            PnasApplicationUtil.getInstance().getApplication().bindService(startIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 获取PnasSDK单例对象，应用内只保存一份PnasSDK
     */
    public static PnasSDK getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (instance == null) {
            synchronized (PnasSDK.class) {
                if (instance == null) {
                    instance = new PnasSDK();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        Logger.info(THIS_FILE, "destroy");
        // The flag is set first, so a disconnect callback or a getService call made during
        // teardown does not start a new binding.
        setDestroy(true);
        // Only acts on the binding when a binder is held. The listener is cleared with 0 before
        // unbinding, while the interface is still usable.
        if (service != null) {
            try {
                service.setListener(THIS_FILE, mTrunkingStateReceiver.listenerCallback, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PnasApplicationUtil.getInstance().getApplication().unbindService(connection);
            service = null;
        }
    }

    public String getSdkVersion() {
        return "SDK_V2.4.02";

    }

    public ITrunkingService getService() {
        // Lazily restarts the SDK when it is not connected and not destroyed. Binding is
        // asynchronous, so this call can still return null; the field is filled only later, when
        // onServiceConnected arrives.
        if (service == null && !isDestroy()) {
            init(PnasApplicationUtil.getInstance().getApplication());
        }
        return service;
    }

    /**
     * stub method
     */
    public void initApplication() {

    }

    public void init(Context context) {
        Logger.info(THIS_FILE, "init");
        // Clears the flag so that a destroyed SDK can be started again, since bindService refuses
        // to bind while destroy is true.
        setDestroy(false);
        // SQLCipher needs its native libraries loaded before any encrypted database is opened, so
        // this runs before the helper inits.
        SQLiteDatabase.loadLibs(context);

        PnasGisUtil.getInstance().init();
        // The log level comes from the stored configuration, which onRemoteLogOperate can change
        // later through PnasConfigUtil.setLogLevel.
        Logger.setLogLevel(PnasConfigUtil.getInstance().getLogLevel());

        // The stored context is the application object, not the context argument, and it is set
        // before the conversation, message and call-log helpers initialize.
        DatabaseBusiness.getInstance().context = PnasApplicationUtil.getInstance().getApplication();
        PnasConversationUtil.getInstance().init();
        PnasMessageUtil.getInstance().init();
        PnasCallLogUtil.getInstance().init();


        PnasLogcatUtil.getInstance().initLogcat();

        // Binding comes last, so every helper is ready before service callbacks can reach the
        // receiver.
        bindService();
    }

    public boolean isDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public boolean serviceConnected() {
        // True only when a binder is held and destroy has not been requested; getService can still
        // return a non-null value in other states.
        return service != null && !isDestroy();
    }

    /**
     * Receives the service callbacks. Most of them log and post a matching EventBus event. Some
     * first clear or update state in the helper singletons, so subscribers that query those
     * helpers in response see fresh data.
     */
    private class TrunkingStateReceiver extends TrunkingStateListener {

        @Override
        public void onBitrateReported(Bundle bundle) {

            if (PnasLogcatUtil.getInstance().getMediaRateLog()) {
                int uplink_bitrate = bundle.getInt("uplink_bitrate", 0);
                int downlink_bitrate = bundle.getInt("downlink_bitrate", 0);
                int out_fps = bundle.getInt("out_fps", 0);
                int in_fps = bundle.getInt("in_fps", 0);
                int fraction_loss = bundle.getInt("fraction_loss", 0);
                int rtt_ms = bundle.getInt("rtt_ms", 0);
            }

            // The whole bundle is posted whatever the media-rate logging flag is.
            EventBus.getDefault().post(new BitrateReportedCallbackEvent(bundle));
        }

        @Override
        public void onContactChanged(int status, String udn) {
            Logger.info(THIS_FILE, "onContactChanged status = " + status + "," + udn);
            ContactChangedCallbackEvent event = new ContactChangedCallbackEvent(status, udn);
            // The contact cache is cleared before the event is posted, so a subscriber that
            // reloads contacts on this event does not read stale entries.
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(event);
        }

        @Override
        public void onCreateOrUpdateDynGroup(Bundle bundle) {
            Logger.info(THIS_FILE, "onCreateOrUpdateDynGroup Bundle = " + bundle.toString());
            // Bundle.getInt returns 0 for a missing key, and getString returns null, so an
            // incomplete bundle still produces an event.
            int operationResult = bundle.getInt("Result_code");
            String groupName = bundle.getString("Group_name");
            String groupNumber = bundle.getString("Group_num");
            int operationType = bundle.getInt("Operation");

            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new DynGroupCreateOrUpdateCallbackEvent(operationType, operationResult, groupName, groupNumber));
        }

        @Override
        public void onDynamicGroupIncrementMessage(Bundle bundle) {
            Logger.info(THIS_FILE, "onDynamicGroupIncrementMessage Bundle = " + bundle.toString());
        }

        @Override
        public void onFavoriteContactChanged(int status, String udn) {
            Logger.info(THIS_FILE, "onFavoriteContactChanged status = " + status + ", udn = " + udn);
            // Favourite changes also invalidate the contact cache, in the same order as
            // onContactChanged: clear first, then post.
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new FavoriteContactChangedCallbackEvent(status, udn));
        }

        @Override
        public void onGroupAffiliactionNotifyResult(String groupNumber, boolean success) {
            Logger.info(THIS_FILE, "onGroupAffiliationNotifyResult groupNumber = " + groupNumber + ", success = " + success);
            EventBus.getDefault().post(new GroupAffiliactionNotifyResultCallbackEvent(groupNumber, success));
        }

        @Override
        public void onIncommingMessage(TrunkingMessage message) {
            Logger.info(THIS_FILE, "onIncomingMessage TrunkingMessage = " + message);
            EventBus.getDefault().post(new IncommingMessageCallbackEvent(message));
        }

        @Override
        public void onInstallMicroApk(String fileName) {
            Logger.debug(THIS_FILE, "onInstallMicroApk:" + fileName);
            // A sticky post is kept by EventBus and delivered to subscribers that register later,
            // so a screen opened after this callback still receives the file name.
            EventBus.getDefault().postSticky(new InstallMicroApkCallbackEvent(fileName));
        }

        @Override
        public void onMessageOverflow(int count, int type, String subjectUdn) {
            Logger.info(THIS_FILE, "onMessageOverflow, conversationName = " + subjectUdn + "group:" + type + "messageSum" + count);
            EventBus.getDefault().post(new MessageOverflowCallbackEvent(count, type, subjectUdn));
        }

        @Override
        public void onOprResponse(int opr, int result, String extraData) {
            Logger.debug(THIS_FILE, "onOprResponse() called with: opr = [" + opr + "], result = [" + result + "], extraData = [" + extraData + "]");
            OprResponseEvent event = new OprResponseEvent(opr, result, extraData);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onReceiveHardPttKeyStatusChanged(int keyStatus) {
            Logger.info(THIS_FILE, "onReceiveHardPttKeyStatusChanged keyStatus = " + keyStatus);
            EventBus.getDefault().post(new HardPttKeyStatusChangedCallbackEvent(keyStatus));
        }

        @Override
        public void onReceiveSilentModeChange(int isSilent) {
            Logger.info(THIS_FILE, "onReceiveSilentModeChange isSilent = " + isSilent);
            EventBus.getDefault().post(new SilentModeChangedCallbackEvent(isSilent));
        }

        @Override
        public void onRegistrationStateChanged(int accountId, TrunkingProfileState state) {
            Logger.info(THIS_FILE, "onRegistrationStateChanged accountId = " + accountId + ", TrunkingProfileState = " + state.toString());
            // The new state is stored and the cached profile is dropped before the event is
            // posted, so subscribers that read PnasUserUtil get the new state and a freshly
            // queried profile.
            PnasUserUtil.getInstance().setTrunkingProfileState(state);
            //SIP账号注册状态变化时清空缓存,下次获取时重新查询
            PnasUserUtil.getInstance().setTrunkingProfile(null);
            EventBus.getDefault().post(new RegistrationStateChangedCallbackEvent(accountId, state));
            // When ready for call, GIS logs in, pending logs are uploaded and CrashNeedRelogin is
            // set to true. Otherwise user data is cleaned only when has_been_quit is set, and a
            // missing value counts as true.
            if (state.isReadyForCall()) {
                PnasGisUtil.getInstance().login();
                PnasLogcatUtil.getInstance().uploadLog();
                AppSettings.getInstance().setBooleanSetting("CrashNeedRelogin", true);
            } else {
                boolean hasBeenQuit = AppSettings.getInstance().getBooleanOrDefault("has_been_quit", true);
                if (hasBeenQuit) {
                    PnasUserUtil.getInstance().cleanup();
                }
            }
        }

        @Override
        public void onRemoteLogOperate(Bundle bundle) {
            Logger.debug(THIS_FILE, "onRemoteLogOperate");
            // The operator number receives the reply text, and the setting string carries the new
            // values inside square brackets.
            String remoteLogOperatorUdn = bundle.getString("remote_log_operator_udn");
            String remoteLogSetting = bundle.getString("remote_log_setting");
            // The current level and flags are read before parsing, so each new value is applied
            // only when it differs from what is stored.
            int logLevelSetting = AppStorageManager.getLogLevel();

            boolean networkStatusLog = AppSettings.getInstance().getBooleanSetting("log_network_state");
            boolean mediaRateLog = AppSettings.getInstance().getBooleanSetting("log_media_transport_state");
            boolean debugLogcatSetting = AppSettings.getInstance().getBooleanSetting("debug_logcat");
            boolean debugAudioEncodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_audio_up");
            boolean debugAudioDecodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_audio_down");
            boolean debugVideoEncodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_video_up");
            boolean debugVideoDecodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_video_down");
            boolean debugPcmEncodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_up");
            boolean debugPcmDecodeSetting = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_down");

            int logSettingLeft = remoteLogSetting.indexOf("[");
            int logSettingRight = remoteLogSetting.indexOf("]");

            String operateRet = "remote setLogSettingOnUIProcess failure!";
            boolean operateResultSuccess = false;
            // expected format: [level/network/media/logcat/audioUp/audioDown/videoUp/videoDown/pcmUp/pcmDown]
            if (logSettingLeft != -1 && logSettingRight != -1 && logSettingLeft < logSettingRight) {
                String logSettingStr = remoteLogSetting.substring(logSettingLeft + 1, logSettingRight);
                String[] logSetting = logSettingStr.split("/");
                // Exactly ten slash-separated fields are accepted. Any other count leaves
                // operateResultSuccess false, so nothing is applied and no reply is sent.
                if (logSetting.length == 10) {
                    int newLogLevelSetting = Integer.valueOf(logSetting[0]);

                    // Only the value 1 turns a flag on; 0, 2 or any other number turns it off.
                    boolean newNetworkStatusLog = (Integer.valueOf(logSetting[1]) == 1);
                    boolean newMediaRateLog = (Integer.valueOf(logSetting[2]) == 1);
                    boolean newDebugLogcatSetting = (Integer.valueOf(logSetting[3]) == 1);
                    boolean newDebugAudioEncodeSetting = (Integer.valueOf(logSetting[4]) == 1);
                    boolean newDebugAudioDecodeSetting = (Integer.valueOf(logSetting[5]) == 1);
                    boolean newDebugVideoEncodeSetting = (Integer.valueOf(logSetting[6]) == 1);
                    boolean newDebugVideoDecodeSetting = (Integer.valueOf(logSetting[7]) == 1);
                    boolean newDebugPcmEncodeSetting = (Integer.valueOf(logSetting[8]) == 1);
                    boolean newDebugPcmDecodeSetting = (Integer.valueOf(logSetting[9]) == 1);

                    if (newLogLevelSetting != logLevelSetting) {
                        PnasConfigUtil.getInstance().setLogLevel(newLogLevelSetting);
                    }
                    if (networkStatusLog != newNetworkStatusLog) {
                        // The network flag is both persisted in AppSettings and pushed to
                        // PnasLogcatUtil, so the stored value and the live logger agree.
                        AppSettings.getInstance().setBooleanSetting("log_network_state", newNetworkStatusLog);
                        PnasLogcatUtil.getInstance().setNetworkInfoLog(newNetworkStatusLog);
                    }
                    if (mediaRateLog != newMediaRateLog) {
                        PnasLogcatUtil.getInstance().setMediaRateLog(newMediaRateLog);
                    }
                    if (newDebugLogcatSetting != debugLogcatSetting) {
                        DebugLogSettings.setDebugLogcat(newDebugLogcatSetting);
                    }
                    // Each encode/decode pair is set together: a change in either direction
                    // resends both values, so one call always carries the complete pair.
                    if (newDebugAudioEncodeSetting != debugAudioEncodeSetting || newDebugAudioDecodeSetting != debugAudioDecodeSetting) {
                        DebugLogSettings.setAudioDebug(newDebugAudioEncodeSetting, newDebugAudioDecodeSetting);
                    }
                    if (newDebugVideoEncodeSetting != debugVideoEncodeSetting || newDebugVideoDecodeSetting != debugVideoDecodeSetting) {
                        DebugLogSettings.setVideoDebug(newDebugVideoEncodeSetting, newDebugVideoDecodeSetting);
                    }
                    if (newDebugPcmEncodeSetting != debugPcmEncodeSetting || newDebugPcmDecodeSetting != debugPcmDecodeSetting) {
                        DebugLogSettings.setPcmDebug(newDebugPcmEncodeSetting, newDebugPcmDecodeSetting);
                    }

                    operateRet = "operation debug formation success";
                    // The confirmation goes back as an encoded text message to the operator who
                    // sent the setting. It is sent before success is recorded, and only when all
                    // ten fields were parsed.
                    String msg = RemoteLogResponder.encodeMessage(operateRet);
                    PnasMessageUtil.getInstance().sendTextMessage(msg, remoteLogOperatorUdn, false);

                    operateRet = "remote setLogSettingOnUIProcess success!";
                    operateResultSuccess = true;
                    // Success is written at error level under the same tag as failure, so both
                    // outcomes show up at the same log level.
                    Logger.error("RemoteLogResponseUtil", operateRet);

                }
            }

            // On any parse rejection only the failure text is logged, and the operator gets no
            // message.
            if (!operateResultSuccess) {
                Logger.error("RemoteLogResponseUtil", operateRet);
            }
        }

        @Override
        public void onSendMessageResult(TrunkingMessage message) {
            Logger.info(THIS_FILE, "onSendMessageResult TrunkingMessage = " + message);
            EventBus.getDefault().post(new SendMessageResultCallbackEvent(message));
        }

        @Override
        public void onSideKeyOperate(int keyCode, int operation) {
            Logger.debug(THIS_FILE, "onSideKeyOperate() : " + "keyCode = [" + keyCode + "]" + "operation = [" + operation + "]");
            EventBus.getDefault().post(new SideKeyOperateCallbackEvent(keyCode, operation));
        }

        @Override
        public void onSimChanged() {
            Logger.info(THIS_FILE, "onSimChanged");
            EventBus.getDefault().post(new SimChangedCallbackEvent());
        }

        @Override
        public void onStackStartSuccess(int isSuccess, int trunkingStack) {
            Logger.info(THIS_FILE, "onStackStartSuccess isSuccess = " + isSuccess + ", trunkingStack = " + trunkingStack);
            EventBus.getDefault().post(new StackStartSuccessCallbackEvent(isSuccess, trunkingStack));
            // The logcat setup for the service side runs after the start event is posted, once per
            // stack start report.
            PnasLogcatUtil.getInstance().initLogcatOnService();
        }

        @Override
        public void onStandbyGroupInfoChanged(Bundle bundle) {
            Logger.info(THIS_FILE, "onStandbyGroupInfoChanged bundle = " + bundle.toString());
            String groupGdn = bundle.getString("group_gdn");
            String groupName = bundle.getString("group_name");
            int groupType = bundle.getInt("group_type");
            // The group contact is built from the bundle fields; missing strings become null and a
            // missing type becomes 0.
            TrunkingGroupContact trunkingGroupNotify = new TrunkingGroupContact(groupGdn, groupName, groupType);
            StandbyGroupInfoChangedCallbackEvent event = new StandbyGroupInfoChangedCallbackEvent(trunkingGroupNotify);
            // PnasContactUtil is updated before the sticky post, so late subscribers and direct
            // contact queries see the same standby group.
            PnasContactUtil.getInstance().onStandbyGroupInfoChangedCallbackEvent(event);
            EventBus.getDefault().postSticky(event);
        }

        @Override
        public void onStunStatusChanged(int stunStatus) {
            Logger.info(THIS_FILE, "onStunStatusChanged stunStatus = " + stunStatus);
            // The profile is reloaded from the database whenever the STUN status changes, before
            // subscribers are told.
            PnasUserUtil.getInstance().setTrunkingProfile(TrunkingProfile.queryTrunkingProfileFromDB());
            EventBus.getDefault().post(new StunStatusChangedCallbackEvent(stunStatus));
            // Only for the status value 2, all call logs and then all conversations are deleted,
            // after the event has already been posted.
            if (stunStatus == 2) {
                PnasCallLogUtil.getInstance().deleteAllCallLog();
                Logger.debug(THIS_FILE, "delete calllog");
                PnasConversationUtil.getInstance().deleteAllConversation();
                Logger.debug(THIS_FILE, "delete conversation");
            }
        }

        @Override
        public void onTrunkingCallStateChanged(int callId, TrunkingCallSession call) {
            Logger.info(THIS_FILE, "onTrunkingCallStateChanged callId = " + callId + ", TrunkingCallSession = " + call);
            EventBus.getDefault().post(new CallStateChangedCallbackEvent(callId, call));
        }

        @Override
        public void onTrunkingFloorStateChanged(int callId, TrunkingCallSession call) {
            Logger.info(THIS_FILE, "onTrunkingFloorStateChanged callId = " + callId + ", TrunkingCallSession = " + call);
            EventBus.getDefault().post(new FloorStateChangedCallbackEvent(callId, call));
        }

        @Override
        public void onTrunkingGroupsUpdateList(int changeType, List<TrunkingGroupContact> groupList) {
            Logger.info(THIS_FILE, "onTrunkingGroupsUpdateList result = " + changeType);
            // The group list itself is not forwarded; subscribers get only changeType and must
            // query the cleared contact cache again.
            PnasContactUtil.getInstance().clearCache();
            EventBus.getDefault().post(new GroupsChangedCallbackEvent(changeType));
        }

        @Override
        public void onUploadMediaMessage(long msgId, int groupType) {
            Logger.debug(THIS_FILE, "onUploadMediaMessage() called with: messageId = " + "[" + msgId + "]");
            // No event is posted here; the upload is handed straight to PnasMessageUtil with the
            // message id and group type.
            PnasMessageUtil.getInstance().uploadMediaMessage(msgId, groupType);
        }

        @Override
        public void onUserConfigChanged() {
            Logger.info(THIS_FILE, "onUserConfigChanged");
            // The cached profile is dropped so the next read queries it again, and GIS is told of
            // the priority change after subscribers have been notified.
            PnasUserUtil.getInstance().setTrunkingProfile(null);
            EventBus.getDefault().post(new UserConfigChangedCallbackEvent());
            PnasGisUtil.getInstance().onMyPriorityChange();
        }

        @Override
        public void onVideoWindowSizeChanged(int width, int height) {
            Logger.info(THIS_FILE, "onVideoWindowSizeChanged width = " + width + ", height = " + height);
            // Width and height are passed through unchanged; no check is made for zero or negative
            // sizes.
            EventBus.getDefault().post(new VideoWindowSizeChangedCallbackEvent(width, height));
        }
    }
}
