package com.syvivel.utils;

import com.syvivel.service.PnasService;

import java.util.HashMap;
import java.util.Map;

/**
 * The stack's native timers: each schedule starts a {@link TimerUtil} that fires once after its
 * interval; cancel stops it, release stops them all.
 */
public final class PnasTimerWrapper {
    private static final Map<Integer, TimerUtil> TIMERS = new HashMap<>();
    private static PnasService service;

    private PnasTimerWrapper() {
    }

    public static synchronized void init(PnasService pnasService) {
        service = pnasService;
    }

    public static synchronized int schedule(int timerId, int interval) {
        cancel(timerId);
        TimerUtil timer = new TimerUtil(timerId, interval);
        TIMERS.put(timerId, timer);
        timer.timer.schedule(timer.task, Math.max(0, interval));
        return 0;
    }

    public static synchronized int cancel(int timerId) {
        TimerUtil timer = TIMERS.remove(timerId);
        if (timer == null) {
            return 1;
        }
        timer.timer.cancel();
        return 0;
    }

    public static synchronized void onTimerFired(int timerId) {
        TimerUtil timer = TIMERS.remove(timerId);
        if (timer != null) {
            timer.timer.cancel();
        }
    }

    public static synchronized void release() {
        for (TimerUtil timer : TIMERS.values()) {
            timer.timer.cancel();
        }
        TIMERS.clear();
        service = null;
    }
}
