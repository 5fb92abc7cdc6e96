/*
 * Guards trunking calls against cellular calls through Android telephony. init registers a
 * PhoneStateListener; while a phone call is ringing or active, incoming trunking calls are hung
 * up, and key and accept checks return false. Subclasses reuse the agent and service fields and
 * the PTT forwarders, and release unregisters the listener.
 */
package com.syvivel.terminaladapt;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * 通用终端接口类
 */
public class TerminalManagerGeneral extends TerminalManager {
    TerminalAdapteAgent terminalAdapteAgent;
    TrunkingService trunkingService;
    /**
     * Holds the last state written by TelephonyStateListener; the key checks below query
     * telephonyManager directly instead.
     */
    int callState = TelephonyManager.CALL_STATE_IDLE;

    private TelephonyManager telephonyManager;
    private TelephonyStateListener phoneStateListener;

    @Override
    public void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        this.trunkingService = trunkingService;
        this.terminalAdapteAgent = terminalAdapteAgent;
        telephonyManager = (TelephonyManager) trunkingService.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new TelephonyStateListener();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /** A key of the terminal pressed or let go the PTT. */
    final void onPttDown() {
        if (terminalAdapteAgent != null) {
            terminalAdapteAgent.onPttDown();
        }
    }

    /**
     * Null-safe forwarder to the agent, the counterpart of onPttDown.
     */
    final void onPttUp() {
        if (terminalAdapteAgent != null) {
            terminalAdapteAgent.onPttUp();
        }
    }

    @Override
    public void release() {
        if (phoneStateListener != null) {
            Logger.d("TerminalManagerGeneral", "Unregister telephony receiver");
            // LISTEN_NONE unregisters the listener, and clearing the field makes a second release
            // do nothing.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    @Override
    public final void onCallStateChanged2(TrunkingCallSession session) {
    }

    @Override
    public void onRegisterChanged(boolean stats) {

    }

    @Override
    public final boolean isKeyHandled(int callType) {
        // Any non-idle state, ringing or off-hook, refuses the key. Before init it returns true,
        // and callType is not used.
        if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            Logger.d("TerminalManagerGeneral", "is in GSM call now!");
            return false;
        }
        return true;
    }

    @Override
    public final void onChannelButtonChanged(boolean isPressed) {

    }

    @Override
    public final boolean isKeyDownAccepted(int callType) {
        // Same check as isKeyHandled; callType is not used.
        if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            Logger.d("TerminalManagerGeneral", "is in GSM call now!");
            return false;
        }
        return true;
    }

    /**
     * An inner class, so it can write callState and reach the enclosing manager's
     * terminalAdapteAgent.
     */
    private final class TelephonyStateListener extends PhoneStateListener {
        /**
         * 进入电话通话时挂断来电。
         *
         * @param state the updated state of the call.
         * @param incomingNumber the updated number of the call.
         */
        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            callState = state;
            if (callState != TelephonyManager.CALL_STATE_IDLE) {
                Logger.d("TerminalManagerGeneral", "is in GSM call now!");
                if (terminalAdapteAgent != null) {
                    terminalAdapteAgent.hangUpIncomingCalls();
                }
            }
        }
    }
}
