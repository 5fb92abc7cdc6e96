/*
 * Counts media-button releases to tell a single press from a double press. The first release
 * starts a one-second window on a shared daemon Timer. When the window ends, ClickCountTimerTask
 * posts message 1 or 2 to a handler on a shared background HandlerThread, which only logs when no
 * headset listener is set. The click count, timer, pending task and worker thread are static and
 * shared by every receiver instance, while each instance builds its own handler.
 */
package com.syvivel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * Media button event receiver
 * 
 */
public class MediaButtonReceiver extends BroadcastReceiver {
    private static final String TAG = "MediaButtonReceiver";

    /**
     * Copied from ServiceHolder once in the constructor, so this instance does not see later
     * changes to the holder's listener.
     */
    private ServiceHolder.HeadSetListener headSetListener;

    private static final class MediaButtonHandler extends Handler {
        /**
         * Weak, so a queued message does not keep the receiver alive; messages that arrive after
         * it is collected are dropped.
         */
        WeakReference<MediaButtonReceiver> receiverRef;

        public MediaButtonHandler(Looper looper, MediaButtonReceiver receiver) {
            super(looper);
            Logger.debug(TAG, "Create MediaButtonReceiver async worker handle");
            receiverRef = new WeakReference<MediaButtonReceiver>(receiver);
        }

        @Override
        public final void handleMessage(Message msg) {

            MediaButtonReceiver receiver = receiverRef.get();
            if (null == receiver) {
                return;
            }
            if (msg.what == 1) {
                if (receiver.headSetListener == null) {
                    Logger.debug(TAG, "headSetListener is null");
                }
            }

            else if (msg.what == 2) {
                if (receiver.headSetListener == null) {
                    Logger.debug(TAG, "headSetListener is null");
                }
            }

            else if (msg.what == 3) {
                if (receiver.headSetListener == null) {
                    Logger.debug(TAG, "headSetListener is null");
                }
            }
        }
    }

    private static HandlerThread workerThread = null;

    private MediaButtonHandler workerHandler = null;

    private static int clickCount = 0;

    private static Timer clickTimer = null;

    private static ClickCountTimerTask pendingClickTask = null;

    // Fires after the click window closes and reports a single or double click
    final class ClickCountTimerTask extends TimerTask {
        @Override
        public final void run() {
            try {
                // Counts other than 1 and 2 post nothing. Resetting to zero reopens the window for
                // the next release.
                if (clickCount == 1) {
                    workerHandler.sendEmptyMessage(1);
                } else if (clickCount == 2) {
                    workerHandler.sendEmptyMessage(2);
                }
                clickCount = 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MediaButtonReceiver() {
        // The first instance creates these static resources and later ones reuse them. The daemon
        // timer thread does not keep the process alive.
        if (clickTimer == null) {
            clickTimer = new Timer(TAG, true);
        }

        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder();
        }

        headSetListener = ServiceHolder.instance.headSetListener;

        if (workerThread == null) {
            workerThread = new HandlerThread("MediaButtonAsyncWorker");
            workerThread.start();
        }

        // This is an instance field and is always null at this point, so every receiver gets a
        // fresh handler on the shared looper.
        if (workerHandler == null) {
            workerHandler = new MediaButtonHandler(workerThread.getLooper(), this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.debug(TAG, "onReceive");

        // While the hook flag is set, broadcasts are swallowed. With time "0", one broadcast is
        // skipped and time moves to "1". The next is skipped, time returns to "0" and the flag is
        // cleared. Any other time value falls through. These early returns skip abortBroadcast.
        if (AppSettings.getInstance().getBooleanSetting("headsethook_pressed_callback_called")) {
            if ("0".equals(AppSettings.getInstance().getStringSetting("headsethook_broadcast_time"))) {
                AppSettings.getInstance().setStringSetting("headsethook_broadcast_time", "1");
                return;
            } else if ("1".equals(AppSettings.getInstance().getStringSetting("headsethook_broadcast_time"))) {
                AppSettings.getInstance().setStringSetting("headsethook_broadcast_time", "0");
                AppSettings.getInstance().setBooleanSetting("headsethook_pressed_callback_called", false);
                return;
            }
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        String intentAction = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            // A missing key event throws here and the empty catch ignores it.
            try {
                int action = event.getAction();
                // Trace: release 1 sets the count to 1 and schedules the task for 1000 ms later.
                // Release 2 in that window sets 2, so the task reports a double press. Release 3
                // cancels the task and resets to 0, so a triple press reports nothing.
                if (action == KeyEvent.ACTION_UP) {
                    Logger.debug(TAG, "clickCount = " + clickCount);
                    if (clickCount == 0) {
                        clickCount += 1;
                        pendingClickTask = new ClickCountTimerTask();
                        clickTimer.schedule(pendingClickTask, 1000L);
                    } else if (clickCount == 1) {
                        clickCount += 1;
                    } else if (clickCount == 2) {
                        clickCount = 0;
                        pendingClickTask.cancel();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Reached for every intent not skipped above, media button or not. It ends an ordered
        // broadcast for lower-priority receivers.
        abortBroadcast();
    }
}
