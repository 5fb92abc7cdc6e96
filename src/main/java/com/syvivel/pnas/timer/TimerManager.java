/*
 * Process-wide timer service keyed by integer labels, with two back ends: InnerTimer instances
 * tracked in timers, and AlarmManager alarms delivered as broadcasts. Inner expiries arrive in
 * onTimeout2 on the timer's own thread and are posted to a main-looper Handler when one exists;
 * handleMessage then calls notifyListeners. Alarm expiries reach notifyListeners through receiver.
 * This class never assigns context or alarmManager, so callers must set them and register receiver
 * for the broadcast action before using alarms. Listeners see only the label, so labels must be
 * unique across both kinds.
 */
package com.syvivel.pnas.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.syvivel.utils.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定时器工具类.
 * <p>
 * 定时器工具通过Label来区分多个定时器,在使用时,为避免定时器
 * 重复,请使用唯一的Label进行定时器的相关操作.
 * <p>
 * 提供两类实现:
 * 1) 基于InnerTimer的内部定时器.
 * 2) 基于AlarmManager的定时器,超时通过广播通知.
 * <p>
 * 使用者注册TimerListener回调,来接受定时器超时通知.
 */
public final class TimerManager implements Handler.Callback, InnerTimer.TimeoutListener {

    // 记录正在使用的定时器，方便查询，内部定时器的实现
    public final Map<Integer, InnerTimer> timers;
    public static TimerManager instance;
    public Context context;
    private Handler handler;
    public AlarmManager alarmManager;
    /**
     * Copy-on-write list, so add and remove may run on other threads while notifyListeners
     * iterates.
     */
    public CopyOnWriteArrayList<TimerListener> listeners;

    //AlarmManager的广播监听器, 用于接受AlarmManager的定时器超时通知广播
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            intent.getAction();

            // A missing extra gives label 0, which cannot be told apart from a real label 0.
            int label = intent.getIntExtra("label", 0);
            notifyListeners(label);
        }
    };

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    /**
     * 私有化构造函数
     */
    private TimerManager() {
        listeners = new CopyOnWriteArrayList<TimerListener>();
        timers = Collections.synchronizedMap(new HashMap<Integer, InnerTimer>());
    }

    /**
     * 构建AlarmManager定时器超时时发送的广播
     *
     * @param label 定时器的Label
     * @return 对应Label的PendingIntent
     */
    private PendingIntent buildPendingIntent(int label) {
        Intent targetIntent = new Intent("com.syvivel.pnas.TimerUtil");
        targetIntent.putExtra("label", label);
        // PendingIntent matching ignores extras but compares data, so this label-specific URI
        // gives each label its own PendingIntent. Without it, all alarms would share one and
        // replace one another.
        targetIntent.setData(Uri.parse("TimerUtil://" + label));
        // FLAG_CANCEL_CURRENT replaces an existing PendingIntent for the same label. cancelTimer
        // and startAlarmTimer build an equal intent, which AlarmManager.cancel matches.
        return PendingIntent.getBroadcast(context, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 通知所有的回调都响应定时器超时
     *
     * @param label 超时定时器的Label
     */
    private void notifyListeners(int label) {
        Logger.info("TimerUtil", "callbackAction label: " + label);

        try {
            // Index-based loop: if a listener is removed concurrently, get can throw for the last
            // index, and that error is caught and skipped. An exception from a listener's
            // onTimeout ends the loop, so later listeners miss that label.
            for (int i = 0; i < listeners.size(); i++) {
                TimerListener listener = null;
                try {
                    listener = listeners.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onTimeout(label);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTimeout2(int label) {
        // Runs on the InnerTimer thread; the handler exists once startTimer has run with a main
        // looper available.
        if (this.handler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = label;

            //将超时回调分发到主线程执行.
            this.handler.sendMessage(msg);
        }
        //没有获取主线程Looper的情况下，则直接通知回调函数
        else {
            notifyListeners(label);
        }
        // Removing the entry after dispatch frees the label, so startTimer can start it again once
        // it has fired.
        timers.remove(label);//将定时器从定时器表中清理
    }

    /**
     * 添加定时器超时监听回调
     *
     * @param listener 超时监听回调
     */
    public final void addListener(TimerListener listener) {
        try {
            Logger.debug("TimerUtil", "addListener() called with: listener = [" + listener + "]");
            // Listeners equal to one already added are ignored, so each one is notified once per
            // expiry.
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定时器。
     *
     * @param label 与定时器相关的Item的Label
     * @param time  定时器时长
     * @return 返回True，说明启动定时器成功；返回False，说明该Item的定时器已经启动，无需再启动
     */
    public final boolean startTimer(int label, int time) {
        Logger.info("TimerUtil", "startTimer label: " + label + ", time: " + time);

        //超时回调放到主线程上执行
        Looper looper = Looper.getMainLooper();

        //获取到UI执行环境,则初始化Handler分发Handler消息
        if (looper != null && this.handler == null) {
            // The Handler is created once, lazily, on the first startTimer call.
            this.handler = new Handler(looper, this);
        }

        //当前该label的定时器已经启动,无需再启动,直接返回
        if (timers.get(label) != null) {
            // A label still in timers has neither fired nor been cancelled. For example,
            // startTimer(7, 3000) twice returns true and then false, until label 7 expires or
            // cancelTimer(7) runs.
            return false;
        }

        // time is in milliseconds, as passed to Timer.schedule.
        InnerTimer innerTimer = new InnerTimer(time, this, label);
        timers.put(label, innerTimer);
        return true;
    }

    /**
     * 取消定时器
     *
     * @param label 与定时器相关的Item的Label
     */
    public final void cancelTimer(int label) {
        Logger.info("TimerUtil", "cancelTime label: " + label);
        try {
            //取得当前label的定时器,进行取消
            InnerTimer timer = timers.get(label);
            // The inner map is checked first, and only a label with no running InnerTimer falls
            // back to cancelling an alarm, so one call never cancels both.
            if (timer != null) {
                timer.stopTimer();
                timers.remove(label);
            } else {
                //停止Alarm Manager的定时器
                if (alarmManager != null) {
                    alarmManager.cancel(buildPendingIntent(label));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动Alarm Manager的定时器
     *
     * @param label 与定时器相关的Item的Label
     * @param time  定时器时长
     */
    public final void startAlarmTimer(int label, int time) {
        Logger.info("TimerUtil", "startAlarmManagerTimer label: " + label + ", time: " + time);

        // Needs context set for the PendingIntent and alarmManager non-null. The alarm is
        // cancelled before being set, so starting the same label again reschedules it instead of
        // adding a second alarm.
        PendingIntent alarmIntent = buildPendingIntent(label);

        //启动定时器
        this.alarmManager.cancel(alarmIntent);

        //不同版本对定时器的处理方式可能不同
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Elapsed-realtime wake-up alarms fire after time milliseconds regardless of
            // wall-clock changes. From M on they are exact and allowed while idle, from KitKat
            // they are exact, and earlier versions use set.
            this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, alarmIntent);
        } else {
            this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, alarmIntent);
        }
    }

    /**
     * 移除定时器超时监听回调
     *
     * @param listener 超时监听回调
     */
    public final void removeListener(TimerListener listener) {
        Logger.debug("TimerUtil", "removeListener() called with: listener = [" + listener + "]");
        try {
            this.listeners.remove(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // 这里传递的label
        if (msg.what == 0) {
            notifyListeners(msg.arg1);
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a plain
        // Handler.
        return false;
    }

    public interface TimerListener {
        void onTimeout(int label);
    }
}
