/*
 * Turns one PTT broadcast with a string key_motion extra into agent press and release calls. The
 * receiver is created and registered in init and unregistered in release, and it logs each
 * broadcast with its motion value before acting.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class PB9500TerminalManager extends TerminalManagerGeneral {
    private PB9500Receiver receiver;

    @Override
    public final void release() {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        this.receiver = new PB9500Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hytera.ptt.event");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    final class PB9500Receiver extends BroadcastReceiver {
        PB9500Receiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerPB9500", "onReceive " + intent.getAction() + "," + intent.getStringExtra("key_motion"));
            // Returns before the action is checked when no agent is attached, so the event is
            // dropped, not kept for later.
            if (PB9500TerminalManager.this.terminalAdapteAgent == null) {
                return;
            }
            if ("com.hytera.ptt.event".equals(intent.getAction())) {
                // Only "down" and "up" are acted on; a missing extra is null and forwards nothing.
                String key = intent.getStringExtra("key_motion");
                if ("down".equals(key)) {
                    Logger.debug("TerminalManagerPB9500", "mPttActionReceiver ptt down");
                    PB9500TerminalManager.this.terminalAdapteAgent.onPttDown();
                    return;
                } else if ("up".equals(key)) {
                    Logger.debug("TerminalManagerPB9500", "mPttActionReceiver ptt up");
                    PB9500TerminalManager.this.terminalAdapteAgent.onPttUp();
                    return;
                }
            }
        }
    }
}
