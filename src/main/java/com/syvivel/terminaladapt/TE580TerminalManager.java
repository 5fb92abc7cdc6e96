/*
 * Listens for separate up and down broadcasts for a PTT key and an SOS key. PTT is forwarded to
 * the agent and SOS to the manager's inherited onPttUp/onPttDown. init creates and registers the
 * receiver for all four actions, release unregisters it, and the inherited stop timeout ends in an
 * emergency call when an agent is attached.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class TE580TerminalManager extends TerminalManagerGeneral
{
    private TE580Receiver receiver;

    @Override
    public final void release() {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }

    /**
     * Base init runs before registration; release later unregisters the receiver through the
     * inherited trunkingService field.
     */
    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerTE580", "initTerminalManager ");
        this.receiver = new TE580Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PTT.up");
        intentFilter.addAction("android.intent.action.PTT.down");
        intentFilter.addAction("android.intent.action.SOS.up");
        intentFilter.addAction("android.intent.action.SOS.down");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    /**
     * The emergency call is static on TerminalAdapteAgent; the field check only requires that an
     * agent is attached.
     */
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (this.terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    final class TE580Receiver extends BroadcastReceiver {
        TE580Receiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerTE580", "onReceive " + intent.getAction());
            // PTT actions need an agent; without one they are logged and dropped.
            if ("android.intent.action.PTT.up".equals(intent.getAction())) {
                if (TE580TerminalManager.this.terminalAdapteAgent != null) {
                    TE580TerminalManager.this.terminalAdapteAgent.onPttUp();
                    return;
                }
            } else if ("android.intent.action.PTT.down".equals(intent.getAction())) {
                if (TE580TerminalManager.this.terminalAdapteAgent != null) {
                    TE580TerminalManager.this.terminalAdapteAgent.onPttDown();
                    return;
                }
            } else if ("android.intent.action.SOS.up".equals(intent.getAction())) {
                TE580TerminalManager.this.onPttUp();
                return;
            } else if ("android.intent.action.SOS.down".equals(intent.getAction())) {
                TE580TerminalManager.this.onPttDown();
                return;
            }
        }
    }
}
