/*
 * Maps a pair of talk button broadcasts, one for up and one for down, directly onto the agent's
 * onPttUp and onPttDown. init registers the receiver with both actions on the service and release
 * unregisters it. No extras are read, since the action alone decides the call.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class QiLangTerminalManager extends TerminalManagerGeneral {
    private QiLangReceiver receiver;

    /**
     * The null check covers release before init, since the receiver is created only in init.
     */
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
        Logger.debug("TerminalManagerQiLang", "initTerminalManager ");
        this.receiver = new QiLangReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TALKIE_BUTTON_UP");
        intentFilter.addAction("android.intent.action.TALKIE_BUTTON_DOWN");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    final class QiLangReceiver extends BroadcastReceiver {
        QiLangReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerQiLang", "onReceive " + intent.getAction());
            // When no agent is attached, either action is logged and otherwise ignored.
            if ("android.intent.action.TALKIE_BUTTON_UP".equals(intent.getAction())) {
                if (QiLangTerminalManager.this.terminalAdapteAgent != null) {
                    QiLangTerminalManager.this.terminalAdapteAgent.onPttUp();
                    return;
                }
            } else if (("android.intent.action.TALKIE_BUTTON_DOWN".equals(intent.getAction())) && (QiLangTerminalManager.this.terminalAdapteAgent != null)) {
                QiLangTerminalManager.this.terminalAdapteAgent.onPttDown();
                return;
            }
        }
    }
}
