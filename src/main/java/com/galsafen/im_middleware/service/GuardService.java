package com.galsafen.im_middleware.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Starts the SocketService again when the system restarts this sticky service.
 */
public class GuardService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, SocketService.class));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
