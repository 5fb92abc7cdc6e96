/*
 * Listens for a single keyboard broadcast whose integer extra says whether the push-to-talk key
 * went down or up, and forwards that to the agent. init creates and registers the receiver on the
 * service and release unregisters it. There is no onStopTimeout override here, so the base
 * behaviour applies.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class HuinengdaTerminalManager extends TerminalManagerGeneral {
    private HuinengdaReceiver receiver;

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
        Logger.debug("TerminalManagerHuinengda", "initTerminalManager ");
        this.receiver = new HuinengdaReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.keyboard.event");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    final class HuinengdaReceiver extends BroadcastReceiver {
        HuinengdaReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerHuinengda", "onReceive " + intent.getAction());
            // Any exception while handling is printed and swallowed, so it does not propagate out
            // of onReceive.
            try {
                if ("com.keyboard.event".equals(intent.getAction())) {
                    // Defaults to 0 when the extra is missing, which matches neither 131 nor 132,
                    // so nothing is forwarded.
                    int value = intent.getIntExtra("value", 0);
                    if (HuinengdaTerminalManager.this.terminalAdapteAgent != null) {
                        // Only 132 (up) and 131 (down) reach the agent; every other value is
                        // dropped without logging.
                        if (value == 132) {
                            HuinengdaTerminalManager.this.terminalAdapteAgent.onPttUp();
                        }
                        if (value == 131)
                            HuinengdaTerminalManager.this.terminalAdapteAgent.onPttDown();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
