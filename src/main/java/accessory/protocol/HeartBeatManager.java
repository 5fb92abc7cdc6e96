/*
 * Runs a repeating heartbeat on a java.util.Timer that keepHeartBeat switches on and off. The
 * singleton obtains ContactSyncManager's shared instance when it is constructed, which ensures
 * that instance exists.
 */
package accessory.protocol;

import android.content.Context;

import com.syvivel.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public final class HeartBeatManager {
    private static HeartBeatManager instance;
    private final String tag = "RvmSettingProtocolUtil-rkw";
    private Timer timer;
    private final int intervalMs = 5000;
    private TimerTask timerTask;
    private final ContactSyncManager contactSync;

    /**
     * Only the context from the first call is used; later calls return the existing manager.
     */
    public static HeartBeatManager getInstance(Context context) {
        if(instance == null)
            instance = new HeartBeatManager(context);
        return instance;
    }

    private HeartBeatManager(Context context) {
        contactSync = ContactSyncManager.getInstance(context);
    }


    // Starts the heartbeat timer if none is running, otherwise stops it.
    public final void keepHeartBeat(int value) {
        if(contactSync != null) {
            Logger.e("rkw", "keepHeartBeat invoke");
            // On the first call, the task runs after 5000 ms and then every 5000 ms on the Timer's
            // own background thread, and receives value. The next call cancels the timer and
            // clears both references so that a later call can start a new one, because a cancelled
            // Timer cannot be scheduled again.
            if(timer == null) {
                timer = new Timer();
                timerTask = new HeartBeatTask(this, value);
                timer.schedule(timerTask, intervalMs, intervalMs);
            } else {
                Logger.e(tag, "timer is stop.");
                timer.cancel();
                timerTask = null;
                timer = null;
            }
        }

    }
}
