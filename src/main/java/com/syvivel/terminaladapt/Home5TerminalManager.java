/*
 * Maps three device broadcasts onto push-to-talk. One action carries a boolean extra that chooses
 * press or release for the agent, and two SOS actions call the manager's inherited
 * onPttUp/onPttDown. The receiver is created and registered in init and unregistered in release,
 * and the inherited stop timeout places an emergency call when an agent is attached.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class Home5TerminalManager extends TerminalManagerGeneral
{
    private Home5Receiver receiver;

    /**
     * Guarded because the receiver only exists after init has run.
     */
    @Override
    public final void release() {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }
  
    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent)
    {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerHome5", "initTerminalManager ");
        this.receiver = new Home5Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.action.OPEN_PTT_APPLICATION");
        intentFilter.addAction("android.intent.action.SOS.up");
        intentFilter.addAction("android.intent.action.SOS.down");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }
    
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (this.terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    final class Home5Receiver extends BroadcastReceiver {
        Home5Receiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerHome5", "onReceive " + intent.getAction());
            if ("com.android.action.OPEN_PTT_APPLICATION".equals(intent.getAction())) {
                if (Home5TerminalManager.this.terminalAdapteAgent != null) {
                    // A missing fromPttDown extra defaults to false, so such a broadcast without
                    // it counts as a release.
                    if (intent.getBooleanExtra("fromPttDown", false)) {
                        Home5TerminalManager.this.terminalAdapteAgent.onPttDown();
                        return;
                    } else {
                        Home5TerminalManager.this.terminalAdapteAgent.onPttUp();
                        return;
                    }
                }
            } else if ("android.intent.action.SOS.up".equals(intent.getAction())) {
                Home5TerminalManager.this.onPttUp();
                return;
            } else if ("android.intent.action.SOS.down".equals(intent.getAction())) {
                Home5TerminalManager.this.onPttDown();
                return;
            }
        }
    }
}
