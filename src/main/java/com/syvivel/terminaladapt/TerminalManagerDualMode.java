/*
 * Connects the trunking service to the same vendor SDK for dual-mode POC devices, registering only
 * a call-manager listener and a side-key listener. Side-key PTT presses go to TerminalAdapteAgent,
 * and SOS presses place an emergency call immediately on operation 4, with no stop timer. Login
 * state is cached in registered and replayed by onApiConnected, while apiConnected gates the
 * outgoing notifications and call-state pushes. init must run first to create callManager and the
 * managers; release detaches both listeners and clears callManager.
 */
package com.syvivel.terminaladapt;

import android.text.TextUtils;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.infc.DeviceManager;
import com.dream.api.infc.SideKeyListener;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.SDKException;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * POC 双模设备底层接口管理类
 */
public final class TerminalManagerDualMode extends TerminalManager {
    TerminalAdapteAgent terminalAdapteAgent;
    CallManager callManager;
    /**
     * Set by onApiConnected(true) and cleared by onApiConnected(false), onApiDisconnected and
     * release. While it is false, the notifications and call-state pushes below are dropped, not
     * queued.
     */
    boolean apiConnected = false;
    /**
     * Last login state from onRegisterChanged, kept while disconnected so onApiConnected can
     * replay it.
     */
    private boolean registered = false;

    private TrunkingService trunkingService;
    private SideKeyManager sideKeyManager;
    private DeviceManager deviceManager;

    //CallManager 回调
    private final CallManagerListener callManagerListener = new CallManagerListener() {
        @Override
        public final void onApiConnected(boolean stats) {
            Logger.d("TerminalManagerDualMode", "api connect status: " + stats);
            if (stats) {
                apiConnected = true;
                // Reports the login state known so far on every connect; later changes are pushed
                // through onRegisterChanged.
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
            Logger.d("TerminalManagerDualMode", "Api Disconnected");
            apiConnected = false;
        }

        @Override
        public final void onNbOrPhoneCallEnter(boolean checkResult, boolean accept) {
        }

        @Override
        public final void onPhoneCallEnter() {
        }

        @Override
        public final void onNbAndPhoneCallEnd() {
        }

        @Override
        public final void onPhoneCallEnd() {
        }

        // The SDK's request to end POC calls is handled by hanging up incoming calls through the
        // agent.
        @Override
        public final void endAllPocCall() {
            Logger.d("TerminalManagerDualMode", "on incoming platform call");
            if (terminalAdapteAgent != null) {
                terminalAdapteAgent.hangUpIncomingCalls();
            }
        }

        // The SDK call type goes to hangUpCallsByType without the mapping used by isKeyHandled.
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

    //侧键回调
    private final SideKeyListener sideKeyListener = new SideKeyListener() {
        @Override
        public final void unsolKeyStatus(int keycode, int operation) {
            Logger.d("TerminalManagerDualMode", "unsolKeyStatus: keycode= " + keycode + ", operation= " + operation);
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
                case 1002: //sos键
                    // Only operation 4 acts on this key; press (0) and release (1) do nothing, and
                    // no timer is started.
                    if (operation == 4) { //operation 为 4 时触发
                        if (terminalAdapteAgent != null) {
                            terminalAdapteAgent.makeEmergencyCall(); //呼叫紧急呼叫号码
                        }
                    }
                    break;
                case 1003:  //侧键
                    // Keycode 1003 acts only where DeviceModels.isPnc380() is true. On other
                    // devices it is ignored rather than forwarded to the service.
                    if (DeviceModels.isPnc380()) {
                        if (operation == 4) { //PNC380: operation 为 4 时触发
                            if (terminalAdapteAgent != null) {
                                terminalAdapteAgent.makeEmergencyCall(); //呼叫紧急呼叫号码
                            }
                        }
                    }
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

    /**
     * The listeners are removed only if init created callManager. An SDKException from the
     * side-key removal is printed, so apiConnected and the manager fields are still cleared.
     */
    @Override
    public final void release() {
        Logger.d("TerminalManagerDualMode", "manager Destroy...");
        if (callManager != null) {
            callManager.removeCallManagerListener(callManagerListener);

            try {
                sideKeyManager.removeSideKeyListener(sideKeyListener);
            } catch (SDKException e) {
                e.printStackTrace();
            }
        }

        apiConnected = false;
        callManager = null;
        sideKeyManager = null;
    }

    /**
     * Dropped while the API is not connected; nothing re-sends this state on connect, and init
     * does not push an initial state.
     */
    @Override
    public final void onCallStateChanged2(TrunkingCallSession session) {
        if (apiConnected) {
            DreamSdkUtil.setCallState("0", callManager, session);
        }
    }

    /**
     * SDKManager.init must precede every getter. There are no try blocks here, so any SDK failure
     * propagates out of init before the side-key listener is added.
     */
    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        this.trunkingService = trunkingService;
        this.terminalAdapteAgent = terminalAdapteAgent;
        SDKManager.init(trunkingService);  //调用 SDK 前必须先初始化

        callManager = SDKManager.getCallManager();
        callManager.addCallManagerListener(callManagerListener);

        sideKeyManager = SDKManager.getCommonManager().getSideKeyManager();
        deviceManager = SDKManager.getCommonManager().getDeviceManager();

        sideKeyManager.addSideKeyListener(sideKeyListener);
    }

    @Override
    public final void onDialedNumber(String standbyChannelNumber) {
        // Null or empty numbers, and numbers arriving while disconnected, are dropped.
        if (apiConnected && callManager != null && !TextUtils.isEmpty(standbyChannelNumber)) {
            Logger.d("TerminalManagerDualMode", "set standby group: " + standbyChannelNumber);
            callManager.setDefaultContactName(standbyChannelNumber);
        }
    }

    @Override
    public final void onNamePairChanged(String udn, String displayName) {
        // The pair is not cached, so one sent before the API connects is only logged.
        if (apiConnected && callManager != null) {
            Logger.d("TerminalManagerDualMode", "setAppUdnAndName() called with: udn = [" + udn + "], displayName = [" + displayName + "]");
            callManager.notifyPocId(udn, displayName);
        } else {
            Logger.d("TerminalManagerDualMode", "setAppUdnAndName() called with: isApiConnected = [" + apiConnected + "], callManager = [" + callManager + "]");
        }
    }

    @Override
    public final void onRegisterChanged(boolean stats) {
        // Stored first so that a change made while disconnected is replayed by onApiConnected.
        registered = stats;
        if (apiConnected && callManager != null) {
            Logger.d("TerminalManagerDualMode", "set register status: " + stats);
            if (stats) {
                callManager.notifyPocConnected(); // 已登录
            } else {
                callManager.notifyPocDisconnected(); // 未登录
            }
        }
    }

    /**
     * Example: callType 3 is checked as 1, callType 1 as 20, and any other value as 3. With no
     * connection, the call is allowed.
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

    @Override
    public final void onCallSessionUpdated(TrunkingCallSession session) {
        // Same gating as onCallStateChanged2, with state kind "1".
        if (apiConnected) {
            DreamSdkUtil.setCallState("1", callManager, session);
        }
    }

    /**
     * Mirror of isKeyHandled using isPocAllowedAcceptCall; returns true when the API is down.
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
     * Device serial number, or an empty string when deviceManager is null or the serial is empty.
     */
    @Override
    public final String getTerminalName() {
        if (deviceManager != null) {
            String devSnNum = deviceManager.getDeviceSN();
            if (!TextUtils.isEmpty(devSnNum)) {
                Logger.d("TerminalManagerDualMode", "device sn number: " + devSnNum);
                return devSnNum;
            }
        }

        return "";
    }

    @Override
    public final void onCallEnded(TrunkingCallSession session) {
        // Both SDK notifications are skipped together while disconnected.
        if (apiConnected && callManager != null) {
            DreamSdkUtil.notifyCallDetailStatus(callManager, session);
            DreamSdkUtil.updateCallingContactName(callManager, session);
        }
    }
}
