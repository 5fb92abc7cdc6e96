/*
 * Maps Tuosheng broadcast actions to trunking actions. The two PTT actions call the agent's
 * onPttDown and onPttUp, and the SOS down and up actions start and cancel the stop timer from
 * TerminalManagerGeneral. onStopTimeout, after the base handling, places an emergency call. init
 * registers the PttSosReceiver on the trunking service and release unregisters it, so the two are
 * meant to be called as a pair.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * 拓胜终端按键事件处理
 *
 * @see TerminalAdapteAgent
 */
public final class TuoshengTerminalManager extends TerminalManagerGeneral {
    private PttSosReceiver receiver;

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerTuosheng", "initTerminalManager ");

        /** 注册广播 **/
        receiver = new PttSosReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.chivin.action.MEDIA_PTT_UP");
        filter.addAction("com.chivin.action.MEDIA_PTT_DOWN");
        filter.addAction("android.intent.action.SOS.up");
        filter.addAction("android.intent.action.SOS.down");
        // The receiver is registered on the service context, which is the same context release
        // unregisters from.
        trunkingService.registerReceiver(receiver, filter);
    }

    @Override
    public final void release() {
        super.release();
        if (receiver != null) {
            trunkingService.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    final class PttSosReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerTuosheng", "onReceive " + intent.getAction());
            if ("com.chivin.action.MEDIA_PTT_UP".equals(intent.getAction())) {
                // The agent null checks let a PTT broadcast that arrives without an agent be
                // logged and dropped.
                if (terminalAdapteAgent != null) {
                    terminalAdapteAgent.onPttUp();
                }
            } else if ("com.chivin.action.MEDIA_PTT_DOWN".equals(intent.getAction())) {
                if (terminalAdapteAgent != null) {
                    terminalAdapteAgent.onPttDown();
                }
            } else if ("android.intent.action.SOS.up".equals(intent.getAction())) {
                // SOS handling needs no agent here; it only touches the inherited stop timer.
                cancelStopTimer();
            } else if ("android.intent.action.SOS.down".equals(intent.getAction())) {
                startStopTimer();
            }

        }
    }

}
