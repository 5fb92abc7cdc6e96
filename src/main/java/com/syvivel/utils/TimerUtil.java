/*
 * Pairs a named java.util.Timer thread with a task that, when run, passes the timer id first to
 * pjsua.pj_timer_fire and then to PnasTimerWrapper.onTimerFired.
 */
package com.syvivel.utils;

import java.util.Timer;
import java.util.TimerTask;

import org.pjsip.pjsua.pjsua;

public final class TimerUtil {
    int timerId = -1;
    int interval = 0;
    Timer timer = null;
    TimerFireTask task;

    public TimerUtil(int timerId, int interval) {
        this.timerId = timerId;
        this.interval = interval;
        this.timer = new Timer("TimerUtil" + timerId);
        // A TimerTask can be scheduled only once, so each new run needs a new TimerFireTask.
        this.task = new TimerFireTask();
    }

    final class TimerFireTask extends TimerTask {
        @Override
        public final void run() {
            Logger.info("TimerUtil", "Timertask " + TimerUtil.this.timerId);
            pjsua.pj_timer_fire(TimerUtil.this.timerId);
            PnasTimerWrapper.onTimerFired(TimerUtil.this.timerId);
        }
    }
}
