/*
 * Adds Gota key handling on top of TerminalManagerGeneral. After login, the gotakeymonitor system
 * service routes PTT and SOS key events to GotaKeyEventHandler; on logout or release, the
 * previously installed handler is put back. PTT goes to the agent, SOS press and release call
 * startStopTimer and cancelStopTimer, and onStopTimeout places an emergency call.
 */
package com.syvivel.terminaladapt;

import android.app.IGotaKeyHandler;
import android.app.IGotaKeyMonitor;
import android.os.RemoteException;

import com.syvivel.service.TrunkingService;

/**
 * Gota 按键接口类
 */
public final class TerminalManagerGotaKey extends TerminalManagerGeneral {
    private IGotaKeyMonitor gotaKeyMonitor = null;
    /**
     * The handler returned by setHandler when ours was installed. It stays null until
     * onRegisterChanged(true), so logout or release before login passes null to setHandler.
     */
    private IGotaKeyHandler gotaKeyHandler = null;

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        // Obtained by service name and cast. If the service is absent, the null checks in
        // onRegisterChanged and release skip Gota handling.
        gotaKeyMonitor = (IGotaKeyMonitor) trunkingService.getSystemService("gotakeymonitor");
    }

    @Override
    public final void release() {
        super.release();
        if (gotaKeyMonitor != null) {
            try {
                gotaKeyMonitor.setHandler(gotaKeyHandler);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRegisterChanged(boolean stats) {
        // Login installs a new GotaKeyEventHandler and keeps the returned previous handler; logout
        // reinstalls that saved handler. A RemoteException is printed and the saved handler is
        // left unchanged.
        if (gotaKeyMonitor != null) {
            if (stats) {
                try {
                    // 注册自己的处理器并保存原处理器
                    gotaKeyHandler = gotaKeyMonitor.setHandler(new GotaKeyEventHandler());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    gotaKeyMonitor.setHandler(gotaKeyHandler);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onStopTimeout() {
        // After the base timeout handling, places an emergency call whenever the agent is set;
        // there is no secret-alarm check here.
        super.onStopTimeout();

        if (terminalAdapteAgent != null) {
            TerminalAdapteAgent.makeEmergencyCall();
        }
    }

    /**
     * As an AIDL Stub, its methods are invoked by the key monitor through Binder. SOS down and up
     * pair startStopTimer with cancelStopTimer.
     */
    final class GotaKeyEventHandler extends IGotaKeyHandler.Stub {
        @Override
        public final void onPTTKeyDown() {
            if (terminalAdapteAgent != null) {
                terminalAdapteAgent.onPttDown();
            }
        }

        @Override
        public final void onPTTKeyUp() {
            if (terminalAdapteAgent != null) {
                terminalAdapteAgent.onPttUp();
            }
        }

        @Override
        public final void onSOSKeyDown() {
            startStopTimer();
        }

        @Override
        public final void onSOSKeyUp() {
            cancelStopTimer();
        }
    }
}
