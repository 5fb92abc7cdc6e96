/*
 * One-shot timer that schedules itself on its own java.util.Timer thread at construction and
 * reports expiry, with its label, to a listener at most once.
 */
package com.syvivel.pnas.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器基础工具的实现
 */
public final class InnerTimer extends TimerTask {

    private final int label;

    private Timer timer;
    private TimeoutListener listener;

    public InnerTimer(long time, TimeoutListener listener_, int label) {
        listener = listener_;
        timer = new Timer("InnerTimerUtil" + label);
        timer.schedule(this, time);
        this.label = label;
    }

    /**
     * 停止时钟，并释放资源
     */
    public final void stopTimer() {
        if (timer != null) {
            // Cancelling the Timer drops this pending task and ends its thread; nulling listener
            // stops a callback if run has not yet read it.
            timer.cancel();
            timer = null;
            listener = null;
        }
    }

    @Override
    public final void run() {
        // 延迟时间到，则执行监听回调
        TimeoutListener current = this.listener;
        // The field is read once into a local, so a concurrent stopTimer cannot null it between
        // the check and the call.
        if (current != null) {
            current.onTimeout2(label);

            //将监听回调置空，避免内存泄漏
            listener = null;

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * 定时器超时监听回调
     */
    public interface TimeoutListener {
        /**
         * 定时器超时监听回调
         *
         * @param label 对应InnerTimer的label
         */
        void onTimeout2(int label);
    }
}
