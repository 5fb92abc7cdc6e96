/*
 * Registers for PTT and SOS up/down broadcasts, the same four actions as TE580TerminalManager, and
 * forwards PTT to the agent and SOS to the manager's inherited handlers. Unlike there, the
 * receiver checks for an agent once up front, so with no agent even SOS events are logged as an
 * error and dropped. init and release add and remove the receiver, and the stop timeout places an
 * emergency call while an agent is attached.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class TE590PTerminalManager extends TerminalManagerGeneral {
    private TE590PReceiver receiver;

    /**
     * The receiver exists only after init, so release before init skips unregistering.
     */
    @Override
    public final void release() {
        super.release();
        if (this.receiver != null)
            this.trunkingService.unregisterReceiver(this.receiver);
    }

    @Override
    public final void init(TrunkingService trunking, TerminalAdapteAgent terminal) {
        super.init(trunking, terminal);
        Logger.debug("TerminalManagerTE590P", "initTerminalManager ");
        this.receiver = new TE590PReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PTT.up");
        filter.addAction("android.intent.action.PTT.down");
        filter.addAction("android.intent.action.SOS.up");
        filter.addAction("android.intent.action.SOS.down");
        trunking.registerReceiver(this.receiver, filter);
    }

    final class TE590PReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerTE590P", "onReceive " + intent.getAction());
            if (TE590PTerminalManager.this.terminalAdapteAgent == null) {
                Logger.e("TerminalManagerTE590P", "adapter == null ");
                return;
            }
            // Exactly one handler runs per broadcast; unmatched actions have no effect.
            if ("android.intent.action.PTT.up".equals(intent.getAction())) {
                TE590PTerminalManager.this.terminalAdapteAgent.onPttUp();
            } else if ("android.intent.action.PTT.down".equals(intent.getAction())) {
                TE590PTerminalManager.this.terminalAdapteAgent.onPttDown();
            } else if ("android.intent.action.SOS.up".equals(intent.getAction())) {
                TE590PTerminalManager.this.onPttUp();
            } else if ("android.intent.action.SOS.down".equals(intent.getAction())) {
                TE590PTerminalManager.this.onPttDown();
            }
        }
    }

    /**
     * Base timeout handling runs first; the static emergency call is made only when an agent is
     * attached.
     */
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (terminalAdapteAgent != null)
            TerminalAdapteAgent.makeEmergencyCall();
    }
}
