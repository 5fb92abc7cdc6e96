/*
 * Connects the trunking service to a vendor radio SDK reached through SDKManager. init registers
 * listeners for call events, side keys, the widget key, man-down alarms and lone-worker alarms,
 * and the service pushes login, foreground, name, call-state and media changes back through the
 * overrides. Hardware PTT and SOS presses go to TerminalAdapteAgent, while SOS, man-down and
 * lone-worker alarms call startStopTimer; onStopTimeout then chooses between an alarm dispatch and
 * an emergency call. apiConnected gates the callManager notifications and permission queries, and
 * registered and appResumed are cached so onApiConnected can replay them. init must run first
 * because it creates callManager and the other managers.
 */
package com.syvivel.terminaladapt;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.infc.ConfigManager;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.LedVibrationManager;
import com.dream.api.infc.LoneWorkerListener;
import com.dream.api.infc.MandownListener;
import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.infc.WidgetKeyListener;
import com.dream.api.infc.WidgetKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.SDKException;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.callsupport.CallSdkUtil;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.TerminalUtil;

/**
 * 商用系列对讲相关接口类
 */
public final class TerminalManagerCommercial extends TerminalManager {
    /**
     * Set only in init, and used without a null check by the 1003 side-key path and the widget-key
     * path, so those paths rely on init having run.
     */
    TrunkingService trunkingService;
    TerminalAdapteAgent terminalAdapteAgent;
    /**
     * Created in init from SDKManager.getCallManager and set to null by release; the methods that
     * check it for null therefore do nothing after release.
     */
    CallManager callManager;
    private SideKeyManager sideKeyManager;
    private DeviceManager deviceManager;
    private ConfigManager configManager;
    private LedVibrationManager ledVibrationManager;
    private PowerManager powerManager;
    private WidgetKeyManager widgetKeyManager = null;

    /**
     * True between onApiConnected(true) and the next onApiConnected(false), onApiDisconnected or
     * release. While it is false, dialed numbers, name pairs and call-end notices are dropped
     * rather than queued; login and foreground state are cached and replayed on connect.
     */
    boolean apiConnected = false;
    /**
     * Last value passed to onRegisterChanged, kept while the API is down so that onApiConnected
     * can report it.
     */
    private boolean registered = false;
    boolean appResumed = true; // 是否在前台

    //CallManager 回调
    private final CallManagerListener callManagerListener = new CallManagerListener() {
        @Override
        public final void onApiConnected(boolean stats) {
            Logger.d("TerminalManagerCommercial", "api connect status: " + stats);
            // On connect, the cached foreground state is replayed first, then the login state
            // that onRegisterChanged has confirmed so far is reported.
            if (stats) {
                apiConnected = true;

                // 同步前台状态
                onChannelButtonChanged(appResumed);

                if (callManager != null) {
                    if (registered) {
                        callManager.notifyPocConnected(); // 已登录
                    } else {
                        callManager.notifyPocDisconnected(); // 先通知未登录
                    }
                }
            } else {
                apiConnected = false;
            }
        }

        @Override
        public final void onApiDisconnected() {
            Logger.d("TerminalManagerCommercial", "Api Disconnected");
            apiConnected = false;
        }

        @Override
        public final void onNbOrPhoneCallEnter(boolean checkResult, boolean accept) {

        }

        @Override
        public final void onPhoneCallEnter() {
            Logger.d("TerminalManagerCommercial", "onPhoneCallEnter");
        }

        @Override
        public final void onNbAndPhoneCallEnd() {

        }

        @Override
        public final void onPhoneCallEnd() {
            Logger.d("TerminalManagerCommercial", "onPhoneCallEnd");
        }

        // The SDK's request to end all POC calls is handled by hanging up incoming calls through
        // the agent.
        @Override
        public final void endAllPocCall() {
            Logger.d("TerminalManagerCommercial", "endAllPocCall");
            if (terminalAdapteAgent != null) {
                terminalAdapteAgent.hangUpIncomingCalls();
            }
        }

        // The SDK call type is forwarded unchanged to hangUpCallsByType; the call-type mapping
        // used in isKeyHandled is not applied here.
        @Override
        public final void releaseEnvironmentCall(int currentCallType) {
            if (terminalAdapteAgent != null) {
                terminalAdapteAgent.hangUpCallsByType(currentCallType);
            }
        }

        @Override
        public final void unsolNbCallStatus(int callStatus) {

        }

        @Override
        public final void unsolPocCallStatus(int callStatus) {

        }

        @Override
        public final void recordOrVideoRelease() {

        }
    };

    //侧面按键回调
    private final SideKeyListener sideKeyListener = new SideKeyListener() {
        private boolean keyDownHandled = false; //是否已经被处理，如果未处理，视为长按sos处理

        @Override
        public final void unsolKeyStatus(int keycode, int operation) {
            Logger.d("TerminalManagerCommercial", "unsolKeyStatus: keycode= " + keycode + ", operation= " + operation + ",adapter=" + terminalAdapteAgent);
            // Keycodes or operations not matched below are ignored.
            switch (keycode) {
                case 1001:  //对讲键，operation:0 为按下，1 为弹起
                    if (terminalAdapteAgent != null) {
                        if (operation == 0) {
                            terminalAdapteAgent.onPttDown();
                        } else if (operation == 1) {
                            terminalAdapteAgent.onPttUp();
                        }
                    }
                    break;
                case 1002:  //sos键，operation:0 为按下，1 为弹起
                    Logger.d("TerminalManagerCommercial", "operation: " + operation);
                    if (operation == 0) { //开启倒计时
                        keyDownHandled = true;
                        startStopTimer();
                    } else if (operation == 1) {
                        cancelStopTimer();//关闭倒计时
                    }

                    // keyDownHandled is never cleared once a press (operation 0) sets it, so the
                    // model-prefix path runs only while this listener has seen no press. The
                    // prefix check is case-insensitive because of toUpperCase.
                    if (!keyDownHandled && Build.MODEL.toUpperCase().startsWith("PNC560")) {
                        if (operation == 4) { //PNC560: operation 为 4 时触发
                            if (terminalAdapteAgent != null) {
                                terminalAdapteAgent.makeEmergencyCall(); //呼叫紧急呼叫号码
                            }
                        }
                    }
                    break;
                case 1003:  //侧键，交给服务处理
                    // The raw keycode and operation go to the service uninterpreted. The widget
                    // key uses this same method with keycode 2001.
                    trunkingService.notifySideKeyOperate(keycode, operation);
                    break;
                case 1006:  //信道键，operation 5 为按下，6 为弹起
                    if (terminalAdapteAgent != null) {
                        if (operation == 5) { //down
                            terminalAdapteAgent.onChannelButtonChanged(true);
                        } else if (operation == 6) { //up
                            terminalAdapteAgent.onChannelButtonChanged(false);
                        }

                    }
                    break;
            }
        }
    };

    //倒地报警回调
    private final MandownListener mandownListener = new MandownListener() {
        // Starts at -1 so that a first report of 0 cancels nothing; only a 2 followed by a 0
        // cancels.
        private int lastMandownState = -1;

        @Override
        public void notifyMandownStarted() {
            Logger.d("TerminalManagerCommercial", "notifyMandownStarted() called");
        }

        @Override
        public void notifyMandownStopped() {
            Logger.d("TerminalManagerCommercial", "notifyMandownStopped() called");
        }

        @Override
        public void notifyMandownStateChange(int i) {
            Logger.e("TerminalManagerCommercial", "notifyMandownStateChange() called with: i = [" + i + "],lastMandownState = " + lastMandownState);
            // Example: states 2 then 0 call startStopTimer and then cancelEmergency2 (unless
            // isSecretAlarm() is true). States 1 then 0 do neither, because lastMandownState was
            // 1. Every report of 2 calls startStopTimer again.
            if (i == 2) { // 报警状态
                startStopTimer();
            } else if (i == 0) {
                if (lastMandownState == 2) { // 正常状态
                    if (TerminalUtil.getInstance().isSecretAlarm()) {
                        Logger.e("TerminalManagerCommercial", "handleMsg isOnlyWhistle");
                    } else {
                        CallSdkUtil.cancelEmergency2();
                    }
                }

            }
            lastMandownState = i;
        }
    };

    //独自作业报警回调
    private final LoneWorkerListener loneWorkerListener = new LoneWorkerListener() {
        // Same scheme as the man-down listener. State 2 calls startStopTimer, and a 2-to-0
        // transition calls cancelEmergency2 unless isSecretAlarm() is true. The initial -1 keeps a
        // first 0 from cancelling anything.
        private int lastLoneWorkerState = -1;

        @Override
        public void onLoneWorkerStarted() {
            Logger.d("TerminalManagerCommercial", "onLoneWorkerStarted() called");
        }

        @Override
        public void onLoneWorkerStopped() {
            Logger.d("TerminalManagerCommercial", "onLoneWorkerStopped() called");
        }

        @Override
        public void onStateChanged(int state) {
            Logger.e("TerminalManagerCommercial", "LoneWorker StateChange() called with: state = [" + state + "],lastLoneWorkerState = " + lastLoneWorkerState);
            if (state == 2) { // 报警状态
                startStopTimer();
            } else if (state == 0) {
                if (lastLoneWorkerState == 2) { //取消报警状态
                    if (TerminalUtil.getInstance().isSecretAlarm()) {
                        Logger.e("TerminalManagerCommercial", "handleMsg isOnlyWhistle");
                    } else {
                        CallSdkUtil.cancelEmergency2();
                    }
                }
            }
            lastLoneWorkerState = state;
        }
    };

    //widget 按键回调
    private final WidgetKeyListener widgetKeyListener = new WidgetKeyListener() {
        @Override
        public void widgetKeyStatus(int operation) {
            Logger.d("TerminalManagerCommercial", "widgetKeyStatus() called with: operation = [" + operation + "]");
            // The widget key has no keycode of its own, so it is forwarded as 2001 next to the
            // side-key keycodes, with operation passed through unchanged.
            trunkingService.notifySideKeyOperate(2001, operation);
        }
    };

    /**
     * The call and side-key listeners are detached only if init got as far as creating
     * callManager. An SDKException from the side-key removal is printed and swallowed, so the
     * fields below are still cleared. deviceManager and configManager are not cleared.
     */
    @Override
    public final void release() {
        Logger.d("TerminalManagerCommercial", "manager Destroy...");
        if (callManager != null) {
            callManager.removeCallManagerListener(callManagerListener);

            try {
                sideKeyManager.removeSideKeyListener(sideKeyListener);
            } catch (SDKException e) {
                e.printStackTrace();
            }
        }

        // widgetKeyManager stays null if getWidgetKeyManager threw in init, and removal is then
        // skipped.
        if (widgetKeyManager != null)
            widgetKeyManager.removeWidgetKeyListener(widgetKeyListener);

        apiConnected = false;
        callManager = null;
        sideKeyManager = null;
    }

    /**
     * Pushes call-state kind "0" without checking apiConnected; after release, callManager is
     * passed as null.
     */
    @Override
    public final void onCallStateChanged2(TrunkingCallSession session) {
        DreamSdkUtil.setCallState("0", callManager, session);
    }

    /**
     * SDKManager.init must precede every getter below. Man-down, lone-worker and widget
     * registration are each wrapped in a try, so a failure there is only printed. A failure
     * getting the call manager or side-key manager propagates out of init. The last two calls push
     * the initial call state with no session.
     */
    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.d("TerminalManagerCommercial", "init terminal manager commercial ...");
        this.trunkingService = trunkingService;
        this.terminalAdapteAgent = terminalAdapteAgent;
        // Used only by onChannelButtonChanged, to treat a screen that is not interactive as
        // background.
        powerManager = (PowerManager) trunkingService.getSystemService(Context.POWER_SERVICE);
        SDKManager.init(trunkingService);  //调用 SDK 前必须先初始化

        try {
            SDKManager.getCommonManager().getMandownManager().addMandownListener(mandownListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SDKManager.getCommonManager().getLoneWorkerManager().registerCallback(loneWorkerListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callManager = SDKManager.getCallManager();
        callManager.addCallManagerListener(callManagerListener);

        sideKeyManager = SDKManager.getCommonManager().getSideKeyManager();
        sideKeyManager.addSideKeyListener(sideKeyListener);

        deviceManager = SDKManager.getCommonManager().getDeviceManager();
        configManager = SDKManager.getConfigManager();
        ledVibrationManager = SDKManager.getCommonManager().getLedVibrationManager();

        try {
            widgetKeyManager = SDKManager.getCommonManager().getWidgetKeyManager();
            widgetKeyManager.addWidgetKeyListener(widgetKeyListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //更新呼叫状态
        onCallStateChanged2((TrunkingCallSession) null);
        onCallSessionUpdated((TrunkingCallSession) null);
    }

    /**
     * Null or empty numbers are ignored, and a number that arrives while the API is down is
     * dropped; nothing replays it on connect.
     */
    @Override
    public final void onDialedNumber(String standbyChannelNumber) {
        if (apiConnected && callManager != null && !TextUtils.isEmpty(standbyChannelNumber)) {
            Logger.d("TerminalManagerCommercial", "set standby group: " + standbyChannelNumber);
            callManager.setDefaultContactName(standbyChannelNumber);
        }
    }

    /**
     * The udn and display-name pair is not cached, so a pair that arrives before
     * onApiConnected(true) is only logged and is never resent by this class.
     */
    @Override
    public final void onNamePairChanged(String udn, String displayName) {
        if (apiConnected && callManager != null) {
            Logger.d("TerminalManagerCommercial", "setAppUdnAndName() called with: udn = [" + udn + "], displayName = [" + displayName + "]");
            callManager.notifyPocId(udn, displayName);
        } else {
            Logger.d("TerminalManagerCommercial", "setAppUdnAndName() called with: isApiConnected = [" + apiConnected + "], callManager = [" + callManager + "]");
        }
    }

    @Override
    public final void onRegisterChanged(boolean stats) {
        // Stored before the connection check so that a change made while disconnected is still
        // reported by the next onApiConnected.
        registered = stats;
        if (apiConnected && callManager != null) {
            Logger.d("TerminalManagerCommercial", "set register status: " + stats);
            if (stats) {
                callManager.notifyPocConnected(); // 已登录
            } else {
                callManager.notifyPocDisconnected(); // 未登录
            }
        }
    }

    /**
     * Example: callType 3 asks isPocAllowedInitiateCall(1), callType 1 asks with 20, and any other
     * value, such as 2, asks with 3. When the API is down or callManager is null, the key is
     * allowed (true) without asking.
     */
    @Override
    public final boolean isKeyHandled(int callType) {
        // 转换为 SDK 的呼叫类型
        int pocCallType = 3;
        if (apiConnected && callManager != null) {
            if (callType == 3) {
                pocCallType = 1;
            } else if (callType == 1) {
                pocCallType = 20;
            }

            return callManager.isPocAllowedInitiateCall(pocCallType);
        }

        return true;
    }

    /**
     * Depends only on configManager, so it runs regardless of apiConnected, including after
     * release.
     */
    @Override
    public final void requestCameraRelease() {
        if (configManager != null) {
            Logger.d("TerminalManagerCommercial", "Request release camera... ");
            configManager.applyCamera();
        }
    }

    @Override
    public final void onCallSessionUpdated(TrunkingCallSession session) {
        DreamSdkUtil.setCallState("1", callManager, session);
    }

    /**
     * onApiConnected also calls this with the cached appResumed to resync. While the screen is not
     * interactive, the stored and reported value is forced to false, so a call with true is stored
     * as false. The value is cached even while disconnected.
     */
    @Override
    public final void onChannelButtonChanged(boolean isPressed) {
        // 屏幕未亮时视为不在前台
        if (powerManager != null && !powerManager.isInteractive()) {
            isPressed = false;
        }
        Logger.d("TerminalManagerCommercial", "APP resume: " + isPressed);
        appResumed = isPressed;
        if (apiConnected && callManager != null) {
            callManager.notifyPocActivityStatus(isPressed);
        }
    }

    /**
     * Same mapping as isKeyHandled, but asks isPocAllowedAcceptCall; returns true when the API is
     * not connected.
     */
    @Override
    public final boolean isKeyDownAccepted(int callType) {
        // 转换为 SDK 的呼叫类型
        int pocCallType = 3;
        if (apiConnected && callManager != null) {
            if (callType == 3) {
                pocCallType = 1;
            } else if (callType == 1) {
                pocCallType = 20;
            }

            return callManager.isPocAllowedAcceptCall(pocCallType);
        }

        return true;
    }

    /**
     * Returns the SDK's device serial number, or an empty string when deviceManager was never
     * created or the serial is null or empty.
     */
    @Override
    public final String getTerminalName() {
        if (deviceManager != null) {
            String devSnNum = deviceManager.getDeviceSN();
            if (!TextUtils.isEmpty(devSnNum)) {
                Logger.d("TerminalManagerCommercial", "device sn number: " + devSnNum);
                return devSnNum;
            }
        }

        return "";
    }

    /**
     * callMode is passed unchanged to releaseMedia. The only guard is a null configManager;
     * apiConnected is not checked.
     */
    @Override
    public final void onCallModeChanged(int callMode) {
        if (configManager != null) {
            Logger.d("TerminalManagerCommercial", "notify release media device ");
            configManager.releaseMedia(callMode);
        }
    }

    @Override
    public final void onCallEnded(TrunkingCallSession session) {
        // Both notifications are skipped together while disconnected, and the ended session is not
        // kept for later.
        if (apiConnected && callManager != null) {
            DreamSdkUtil.notifyCallDetailStatus(callManager, session);
            DreamSdkUtil.updateCallingContactName(callManager, session);
        }
    }

    /**
     * Runs super.onStopTimeout first, and does nothing more when terminalAdapteAgent is null. With
     * isSecretAlarm() true, it only logs. Otherwise it reads the secure setting
     * dream_emergency_alarm_type: 3 dispatches an alarm through CallSdkUtil, and any other value
     * places an emergency call.
     */
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();

        if (terminalAdapteAgent != null) {
            if (TerminalUtil.getInstance().isSecretAlarm()) {
                Logger.e("TerminalManagerCommercial", "handleMsg isOnlyWhistle");
            } else {
                int type = TerminalUtil.getSecureInt(TerminalUtil.getInstance().context.getContentResolver(), "dream_emergency_alarm_type");
                Logger.i("TerminalUtil", "isSecretAlarm type " + type);
                boolean isSecretAlarm = type == 3;
                if (isSecretAlarm) {
                    CallSdkUtil.dispatchAlarm();
                } else {
                    TerminalAdapteAgent.makeEmergencyCall(); // 发送紧急呼叫
                }
            }
        }
    }
}
