/*
 * Connects a VM780 terminal's hardware keys, reported through the HardKeyManager listener, to the
 * trunking agent and service. init saves the service and agent and registers the listener, and
 * release unregisters it. PTT events become onPttDown and onPttUp, the alarm key hangs up an
 * emergency call, and a long shutter press hangs up full-duplex calls. A radio flag reported by
 * the same listener gates the PTT and alarm keys: while it is 1, those keys only show a toast.
 */
package com.syvivel.terminaladapt;

import android.os.RemoteException;

import com.meige.autosdk.hardkey.HardKeyManager;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

/**
 * VM780终端按键事件处理
 *
 * @see TerminalAdapteAgent
 */
public final class VM780TerminalManager extends TerminalManager {

    /**
     * Holds the last value passed to onRadioKeyEvent. It starts at 0, so the keys work until the
     * SDK reports otherwise.
     */
    public int radioState = 0;
    TrunkingService service;
    TerminalAdapteAgent agent;
    private HardKeyManager.HardKeyListener keyListener = new HardKeyManager.HardKeyListener() {
        @Override
        public void onPTTInputKeyEvent(boolean isLongKey, boolean isKeyDown) {
            Logger.debug("TerminalManagerVM780", "onPTTInputKeyEvent---longPress=" + isLongKey + ",down=" + isKeyDown);
            if (radioState == 1) {
                ToastUtil2.show(service, R.string.no_make_voice_business);
                return;
            }

            // A long-press down is dropped, so onPttDown comes only from the plain down event,
            // while every up event, long or short, releases PTT.
            if (isLongKey && isKeyDown) {
                return;
            }

            if (agent != null) {
                if (isKeyDown) {
                    agent.onPttDown();
                } else {
                    agent.onPttUp();
                }
            }
        }

        @Override
        public void onAlarmInputKeyEvent(boolean isLongKey, boolean isKeyDown) {
            Logger.error("TerminalManagerVM780", "onAlarmInputKeyEvent---longPress=" + isLongKey + ",down=" + isKeyDown);
            if (radioState == 1) {
                ToastUtil2.show(service, R.string.no_make_voice_business);
                return;
            }

            // Hang-up happens on a short press's release or on a long press's down; a short down
            // and a long release do nothing.
            if (!isLongKey && !isKeyDown) {
                agent.hangUpEmergencyCall();
            } else if (isLongKey && isKeyDown) {
                agent.hangUpEmergencyCall();
            }
        }

        @Override
        public void onRadioKeyEvent(int RadioFlg) {
            Logger.debug("TerminalManagerVM780", "RadioFlg=" + RadioFlg);
            radioState = RadioFlg;
        }

        public void onShutterInputKeyEvent(boolean isLongKey, boolean isKeyDown) {
            Logger.debug("TerminalManagerVM780", "onShutterInputKeyEvent---longPress=" + isLongKey + ",down=" + isKeyDown);

            // Only the long-press down of the shutter key acts; other shutter events are just
            // logged.
            if (isLongKey && isKeyDown) {
                service.hangupFullDuplexCalls();
            }
        }

        public void onRecordAudioInputKeyEvent(boolean isLongKey, boolean isKeyDown) {
            Logger.debug("TerminalManagerVM780", "RecordAudio=");
        }

        public void onRecordVideoInputKeyEvent(boolean isLongKey, boolean isKeyDown) {
            Logger.debug("TerminalManagerVM780", "RecordVideo=");

        }
    };

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        // The references are stored before registering, so the listener's callbacks can use them
        // as soon as events arrive.
        this.service = trunkingService;
        this.agent = terminalAdapteAgent;
        try {
            HardKeyManager.getInstance().registerHardKeyListener(keyListener);
        } catch (RemoteException e) {
            // A RemoteException is only printed, which leaves the listener unregistered while init
            // still returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public final void release() {
        try {
            HardKeyManager.getInstance().unRegisterHardKeyListener(keyListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCallStateChanged2(TrunkingCallSession call) {

    }

    @Override
    public final void onRegisterChanged(boolean register) {

    }
}
