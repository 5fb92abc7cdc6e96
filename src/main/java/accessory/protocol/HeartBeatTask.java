/*
 * Timer task that HeartBeatManager schedules every 5000 ms; each run writes two log lines. It
 * keeps the manager and the value passed to keepHeartBeat.
 */
package accessory.protocol;

import com.syvivel.utils.Logger;

import java.util.TimerTask;

final class HeartBeatTask extends TimerTask {

    final HeartBeatManager heartBeatManager;
    final int zero;
    final int value;

    HeartBeatTask(HeartBeatManager heartBeatManager, int value) {
        super();
        this.heartBeatManager = heartBeatManager;
        this.zero = 0;
        this.value = value;
    }

    @Override
    public final void run() {
        Logger.e("RvmSettingProtocolUtil-rkw", "timer keepheartbeat...");
        Logger.e("rkw", "keepHeartBeat invoke");
    }
}
