/*
 * Schedules runnables on a shared Handler and keeps at most one pending message per what code,
 * because earlier messages with that code are removed before each post.
 */
package com.syvivel.utils;

import android.os.Handler;
import android.os.Message;

public final class DelayHandler {

    // NOTE: Must initialze!
    public static Handler handler;

    /**
     * With handler null, the runnable runs at once on the calling thread. With handler set but a
     * delay of zero or less, the runnable is neither posted nor run.
     */
    public static void postDelayed(int what, Runnable runnable, long delay) {
        if (delay > 0 && DelayHandler.handler != null) {
            DelayHandler.handler.removeMessages(what);
            Message m = Message.obtain(DelayHandler.handler, runnable);
            m.what = what;
            DelayHandler.handler.sendMessageDelayed(m, delay);
        } else {
            if (DelayHandler.handler == null) {
                Logger.error("DelayOpr", "DelayOpr is not init!");
                runnable.run();
            }
        }
    }

    public static void cancelDelayed() {
        if (DelayHandler.handler != null) {
            DelayHandler.handler.removeMessages(3);
        }
    }
}
