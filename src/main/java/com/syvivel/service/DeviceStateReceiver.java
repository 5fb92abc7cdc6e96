/*
 * Turns system broadcasts into service actions. Shutdown notifies PnasService directly, a
 * connectivity change is reposted on the default EventBus, and a user switch notifies shutdown
 * only while the service is registered.
 */
package com.syvivel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syvivel.utils.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Monitors device shutdown, user switch and connectivity changes.
 */
public class DeviceStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.error("DeviceStateReceiver", action);
        if (Intent.ACTION_SHUTDOWN.equals(action)) {
            Logger.error("Device State", "device shut down");
            PnasService.getInstance().notifyDeviceShutDown();
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // The event carries no data, so subscribers must query the connectivity state
            // themselves.
            EventBus.getDefault().post(new ConnectivityChangeEvent());
        } else if ("com.hyland.user.switch".equals(action)) {
            // Unlike ACTION_SHUTDOWN, a user switch is ignored while the service is not
            // registered.
            if (PnasService.getInstance().registered) {
                Logger.error("Device State", "device shut down");
                PnasService.getInstance().notifyDeviceShutDown();
            }
        }
    }

    public static final class ConnectivityChangeEvent {

    }

}
