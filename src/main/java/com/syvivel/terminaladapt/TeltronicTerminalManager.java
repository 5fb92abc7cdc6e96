/*
 * Routes Knox hard-key reports from a Teltronic terminal to the trunking agent. One key code
 * drives push-to-talk down and up, and another starts and cancels the stop timer inherited from
 * TerminalManagerGeneral, whose timeout this class turns into an emergency call. init hands the
 * agent and this manager to StaticReceiver, and release clears both. The inner HardKeyReceiver
 * decodes each report and reaches the agent and the timer through the enclosing instance.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

/**
 * Teltronic终端按键事件处理
 *
 * @see TerminalAdapteAgent
 */
public final class TeltronicTerminalManager extends TerminalManagerGeneral {
    /**
     * Created in init; release tries to unregister it and then drops the reference.
     */
    private HardKeyReceiver receiver;

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerTeltronic", "initTerminalManager ");
        receiver = new HardKeyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.knox.intent.action.HARD_KEY_REPORT");
        // 按键事件由静态广播接收
        StaticReceiver.setAgent(terminalAdapteAgent);
        StaticReceiver.setTerminalManager(this);
    }

    @Override
    public final void release() {
        super.release();
        Logger.debug("TerminalManagerTeltronic", "managerDestroy ");
        // Clearing both static references means StaticReceiver no longer holds this released
        // manager or its agent.
        StaticReceiver.setAgent(null);
        StaticReceiver.setTerminalManager(null);
        if (receiver != null) {
            try {
                trunkingService.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // 按键事件由静态广播接收，动态接收器未注册
            }
            receiver = null;
        }
    }

    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        // makeEmergencyCall is static, so this check only skips the call when no agent was passed
        // to init.
        if (terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    final class HardKeyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerTeltronic", "onReceive " + intent.getAction());

            if ("com.samsung.android.knox.intent.action.HARD_KEY_REPORT".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                bundle.toString();
                // Both extras default to 0 when absent, which matches neither key code nor either
                // report type, so such a report is ignored.
                int keycode = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_CODE", 0);
                int type = intent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", 0);

                if (keycode == 1015) {
                    // Report type 1 is treated as a press and 2 as a release; any other type does
                    // nothing.
                    if (type == 1) {
                        terminalAdapteAgent.onPttDown();
                    } else if (type == 2) {
                        terminalAdapteAgent.onPttUp();
                    }
                } else if (keycode == 1079) {
                    if (type == 1) {
                        startStopTimer();
                    } else if (type == 2) {
                        cancelStopTimer();
                    }
                }
            }
        }
    }

}
