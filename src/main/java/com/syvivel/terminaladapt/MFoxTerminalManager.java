/*
 * Forwards push-to-talk presses from one vendor broadcast to the agent, reading an integer state
 * from the intent extras under the same key as the action. The receiver is created and registered
 * in init and unregistered in release, like the other managers in this package.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class MFoxTerminalManager extends TerminalManagerGeneral
{
    private MFoxReceiver receiver;

    @Override
    public final void release()
    {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent)
    {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerMFox", "initTerminalManager ");
        this.receiver = new MFoxReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hytera.ocean");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    final class MFoxReceiver extends BroadcastReceiver {
        MFoxReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerMFox", "onReceive " + intent.getAction());
            // Both the matching action and an attached agent are required before the extras are
            // read.
            if ("com.hytera.ocean".equals(intent.getAction()) && MFoxTerminalManager.this.terminalAdapteAgent != null) {
                try {
                    // Bundle.getInt returns 0 for an absent key, so a broadcast without this extra
                    // is handled as a press; a null extras bundle throws and ends in the catch.
                    int keyEvent = intent.getExtras().getInt("com.hytera.ocean");
                    // 0 means down and 1 means up; any other value forwards nothing.
                    if (keyEvent == 0) {
                        MFoxTerminalManager.this.terminalAdapteAgent.onPttDown();
                    }
                    if (keyEvent == 1) {
                        MFoxTerminalManager.this.terminalAdapteAgent.onPttUp();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
