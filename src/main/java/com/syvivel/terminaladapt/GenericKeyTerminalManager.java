/*
 * Turns hardware key broadcasts into push-to-talk calls for the trunking service. init registers
 * one receiver on the service for three actions, the receiver reads the KeyEvent carried in each
 * intent, and release unregisters it. Key codes 264 and 117 drive the agent's onPttDown/onPttUp,
 * while codes 262 and 115 go to the manager's own inherited onPttDown/onPttUp. When the inherited
 * stop timeout fires, an emergency call is placed through TerminalAdapteAgent, but only while an
 * agent is attached.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.syvivel.service.TrunkingService;

public final class GenericKeyTerminalManager extends TerminalManagerGeneral {
    private KeyEventReceiver receiver;

    /**
     * Calls the base release first, then unregisters; the null check covers release without a
     * prior init, since the receiver is created only there.
     */
    @Override
    public final void release() {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }

    /**
     * Base init runs before the receiver is registered on the service passed in here; release
     * later unregisters it through the inherited trunkingService field.
     */
    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);

        this.receiver = new KeyEventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.KEY_EVENT");
        intentFilter.addAction("android.intent.ACTION_PTT_KEY");
        intentFilter.addAction("android.intent.ACTION_SOS_KEY");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    /**
     * The emergency call is a static TerminalAdapteAgent method; the field check only makes it
     * depend on an agent being attached.
     */
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (this.terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    /**
     * Inner, non-static class so it can reach the outer manager's agent and its inherited PTT
     * handlers.
     */
    final class KeyEventReceiver extends BroadcastReceiver {
        KeyEventReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each branch matches the action, then the key code, then KeyEvent action 0
            // (ACTION_DOWN) or 1 (ACTION_UP); anything else falls through and is ignored.
            if ("android.intent.action.KEY_EVENT".equals(intent.getAction())) {
                // Precondition: the broadcast must carry a KeyEvent extra, since it is used
                // directly without a null check.
                KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Code 262 goes to the manager's own handlers, not the agent, so no agent check is
                // needed here.
                if (keyEvent.getKeyCode() == 262) {
                    if (keyEvent.getAction() == 1) {
                        GenericKeyTerminalManager.this.onPttUp();
                        return;
                    } else if (keyEvent.getAction() == 0) {
                        GenericKeyTerminalManager.this.onPttDown();
                        return;
                    }
                } else if (keyEvent.getKeyCode() == 263) {
                    if (keyEvent.getAction() == 0) {
                        return;
                    } else if (keyEvent.getAction() == 1) {
                        return;
                    }
                } else if (keyEvent.getKeyCode() == 264) {
                    // Code 264 forwards press and release to the agent; both are skipped when no
                    // agent is attached.
                    if (keyEvent.getAction() == 0) {
                        if (GenericKeyTerminalManager.this.terminalAdapteAgent != null) {
                            GenericKeyTerminalManager.this.terminalAdapteAgent.onPttDown();
                            return;
                        }
                    } else if (keyEvent.getAction() == 1 && GenericKeyTerminalManager.this.terminalAdapteAgent != null) {
                        GenericKeyTerminalManager.this.terminalAdapteAgent.onPttUp();
                        return;
                    }
                }
            } else if ("android.intent.ACTION_PTT_KEY".equals(intent.getAction())) {
                // This key string is the value of Intent.EXTRA_KEY_EVENT, so it reads the same
                // extra as the first branch.
                KeyEvent pttKeyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                if (pttKeyEvent.getKeyCode() == 117) {
                    if (pttKeyEvent.getAction() == 0) {
                        if (GenericKeyTerminalManager.this.terminalAdapteAgent != null) {
                            GenericKeyTerminalManager.this.terminalAdapteAgent.onPttDown();
                            return;
                        }
                    } else if (pttKeyEvent.getAction() == 1 && GenericKeyTerminalManager.this.terminalAdapteAgent != null) {
                        GenericKeyTerminalManager.this.terminalAdapteAgent.onPttUp();
                        return;
                    }
                }
            } else if ("android.intent.ACTION_SOS_KEY".equals(intent.getAction())) {
                KeyEvent sosKeyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // The SOS action's code 115 is routed like code 262: up (1) and down (0) go to the
                // manager's own handlers.
                if (sosKeyEvent.getKeyCode() == 115) {
                    if (sosKeyEvent.getAction() == 1) {
                        GenericKeyTerminalManager.this.onPttUp();
                        return;
                    } else if (sosKeyEvent.getAction() == 0) {
                        GenericKeyTerminalManager.this.onPttDown();
                        return;
                    }
                }
            }
        }
    }
}
