/*
 * Initialises per-process services once from the Application: SQLCipher native libraries, an
 * uncaught-exception handler with an optional restart intent, and a sound pool with six preloaded
 * sounds. In dual-process mode the process is identified by its name: one containing ":sipStack"
 * counts as the PNAS process, one equal to the package name as the UI process; in single-process
 * mode both checks hold. Only the UI process encrypts the database, installs the activity guard
 * and observes app foreground/background to tell a logged-in service. It also reads and clears a
 * persisted "ui_exception_restart" flag to count consecutive UI-exception restarts. The
 * safe-activity methods then configure ActivityGuard lists, or finish activities from the top of
 * its stack.
 */
package com.syvivel.pnaslibraryapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.pnas.message.pnastoolkits.PnasToolKits;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.ActivityGuard;
import com.syvivel.utils.ActivityLifecycleListener;
import com.syvivel.utils.SoundPoolUtil;
import com.syvivel.utils.DelayHandler;
import com.syvivel.utils.Logger;
import com.syvivel.utils.CrashHandler;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

public class PnasApplicationUtil implements LifecycleObserver {

    private static final String THIS_FILE = "PnasApplicationUtil";

    /**
     * volatile so the double-checked getInstance publishes a fully built object.
     */
    private static volatile PnasApplicationUtil instance;

    /**
     * app 在前台/后台
     */
    private boolean onAppForeground = true;

    public static PnasApplicationUtil getInstance() {
        if (instance == null) {
            synchronized (PnasCallLogUtil.class) {
                if (instance == null) {
                    instance = new PnasApplicationUtil();
                }
            }
        }
        return instance;
    }

    private Application application;

    /**
     * Set in initApplication from the flag stored by the previous run.
     */
    private boolean lastUIException;

    private boolean isLastUIException() {
        return lastUIException && isUIProcesses();
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Finds this pid among running processes; returns null before initApplication or when the pid
     * is not listed.
     */
    public String getCurrentProcessName() {
        if (application == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * The application null check makes repeat calls no-ops; loadLibs runs before any database use
     * below.
     */
    public void initApplication(final Application application) {
        if (this.application == null) {
            //初始化数据库
            SQLiteDatabase.loadLibs(application);
            this.application = application;
            Logger.error(THIS_FILE, "PnasBaseApplication: " + getCurrentProcessName());

            //CrashHandler
            CrashHandler crashHandler = CrashHandler.getInstance();
            Context applicationContext = application.getApplicationContext();
            crashHandler.context = applicationContext.getApplicationContext();
            // Automatic restart is enabled only in the main process.
            crashHandler.restartEnabled = CrashHandler.isMainProcess(applicationContext);
            crashHandler.packageInfo = AppStorageManager.getPackageInfo2(applicationContext);
            crashHandler.lastCrashTime = System.currentTimeMillis();
            // The previous default handler is stored on the crash handler before it is replaced.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            if (crashHandler.restartEnabled) {
                // 异常后用于重启应用的启动意图
                Intent launchIntent = crashHandler.context.getPackageManager()
                        .getLaunchIntentForPackage(crashHandler.context.getPackageName());
                // One-shot, immutable PendingIntent with request code 1, launching the package's
                // launch activity.
                crashHandler.restartIntent = PendingIntent.getActivity(crashHandler.context.getApplicationContext(), 1, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }

            //-----------------声音初始化start-----------------
            Logger.init(application.getApplicationContext());
            //释放声音池
            if (SoundPoolUtil.soundPool != null) {
                // Any earlier pool is released so the map below holds only ids from the new pool.
                SoundPoolUtil.soundPool.release();
                SoundPoolUtil.soundPool = null;
            }
            //清除声音列表
            if (SoundPoolUtil.soundMap != null) {
                SoundPoolUtil.soundMap.clear();
                SoundPoolUtil.soundMap = null;
            }
            //初始化声音列表
            SoundPoolUtil.soundMap = new HashMap<>();
            //初始化声音池
            SoundPoolUtil.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

            // Keys are raw resource ids, values the sound ids returned by load; loading completes
            // asynchronously.
            SoundPoolUtil.soundMap.put(R.raw.warning, SoundPoolUtil.soundPool.load(application, R.raw.warning, 1));
            SoundPoolUtil.soundMap.put(R.raw.outgoing_2_1, SoundPoolUtil.soundPool.load(application, R.raw.outgoing_2_1, 1));
            SoundPoolUtil.soundMap.put(R.raw.camera_click, SoundPoolUtil.soundPool.load(application, R.raw.camera_click, 1));
            SoundPoolUtil.soundMap.put(R.raw.floor_reject, SoundPoolUtil.soundPool.load(application, R.raw.floor_reject, 1));
            SoundPoolUtil.soundMap.put(R.raw.tm_msg, SoundPoolUtil.soundPool.load(application, R.raw.tm_msg, 1));
            SoundPoolUtil.soundMap.put(R.raw.call_end, SoundPoolUtil.soundPool.load(application, R.raw.call_end, 1));

            // In single-process mode both this branch and the UI branch run.
            if (isPnasProcesses()) { // 双进程的情况下，PNAS API操作放在同一个进程
                Logger.error(THIS_FILE, "isPnasProcesses");
                PnasToolKits.ClientVersion = AppStorageManager.getPackageInfo2(application).versionName;
            }

            if (isUIProcesses()) { // 双进程的情况下，操作原生UI放在同一个进程
                Logger.error(THIS_FILE, "isUIProcesses");

                // Must precede the encryptionDone check below, which gates reading settings.
                GreenDaoDatabaseUtil.encryptDatabaseIfNeeded();

                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                DelayHandler.handler = new Handler();

                ActivityGuard activityGuard = ActivityGuard.getInstance();
                if (ActivityGuard.isMainProcess(application)) {
                    Logger.debug("SafeActivityUtil", "init.");
                    activityGuard.enabled = true;
                    Context guardContext = application.getApplicationContext();
                    if (guardContext instanceof Application) {
                        ((Application) guardContext).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(activityGuard));
                    }
                } else {
                    Logger.debug("SafeActivityUtil", "not ui process.");
                }

                // Registers this object so ON_START and ON_STOP reach onAppForeground and
                // onAppBackground.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

                if (GreenDaoDatabaseUtil.encryptionDone) {
                    // Read then reset, so only the launch right after a UI exception sees true.
                    lastUIException = AppSettings.getInstance().getBooleanOrDefault("ui_exception_restart", false);
                    Logger.debug(THIS_FILE, "check UI_EXCEPTION_RESTART: " + lastUIException);
                    AppSettings.getInstance().setBooleanSetting("ui_exception_restart", false);
                    boolean lastUIException = this.lastUIException;
                    // After a UI exception, any alarm using restartIntent is cancelled and the
                    // consecutive count grows by one; a normal launch resets it to 0.
                    if (crashHandler.restartEnabled) {
                        if (lastUIException) {
                            Logger.debug("CrashHandler", "last UI exception deal CrashOrANR");
                            AlarmManager alarmManager = (AlarmManager) crashHandler.context.getSystemService(Context.ALARM_SERVICE);
                            if (alarmManager != null && crashHandler.restartIntent != null) {
                                alarmManager.cancel(crashHandler.restartIntent);
                            }
                            PnasSDK.getInstance().getService();
                            int continuousTimes = AppSettings.getInstance().getIntSetting("ui_exception_continuous_times", 0);
                            AppSettings.getInstance().setIntSetting("ui_exception_continuous_times", continuousTimes + 1);
                        } else {
                            AppSettings.getInstance().setIntSetting("ui_exception_continuous_times", 0);
                        }
                    }
                    ActivityGuard guard = ActivityGuard.getInstance();
                    // The guard flag is set only when the guard was enabled above, i.e. in the
                    // main process.
                    if (guard.enabled && lastUIException) {
                        Logger.debug("SafeActivityUtil", "last UI exception deal CrashOrANR");
                        guard.lastUIExceptionFlag = true;
                    }
                }
            }
        }
    }

    public boolean isDualProcess() {
        // Dual-process unless the device model check matches or independent media is enabled.
        return !DeviceModels.isTvz580() && !PnasIndependentMediaUtil.getInstance().isEnable();
    }

    public boolean isPnasProcesses() {
        if (!isDualProcess()) {
            return true;
        }
        String processName = getCurrentProcessName();
        // Throws if the process name cannot be resolved, since getCurrentProcessName can return
        // null.
        return processName.contains(":sipStack");
    }

    public boolean isUIProcesses() {
        if (!isDualProcess()) {
            return true;
        }
        String processName = getCurrentProcessName();
        // The UI process is the one whose name equals the package name exactly.
        return processName.equals(application.getPackageName());
    }

    /**
     * APP运行在后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        Logger.info(THIS_FILE, "onAppBackground");
        // Set before the login check, so the flag tracks state even when logged out.
        onAppForeground = false;
        if (PnasUserUtil.getInstance().isLogin()) {
            try {
                // Exceptions from the service call are only printed, so a failed notification does
                // not break lifecycle dispatch.
                PnasSDK.getInstance().getService().setAppResume(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * App运行在前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        Logger.info(THIS_FILE, "onAppForeground");
        onAppForeground = true;
        if (PnasUserUtil.getInstance().isLogin()) {
            try {
                PnasSDK.getInstance().getService().setAppResume(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only in the UI process of a dual-process setup with the guard enabled and a non-null
     * array.
     */
    public void returnSafeActivitiesOnServiceException(Class<? extends Activity>[] services) {
        if (application != null &&
                isDualProcess() &&
                isUIProcesses()) {
            ActivityGuard activityGuard = ActivityGuard.getInstance();
            if (activityGuard.enabled && services != null) {
                Logger.info("SafeActivityUtil", "setSafeActivityClsListForServiceException");
                for (Class<? extends Activity> cls : services) {
                    Logger.info("SafeActivityUtil", "set safe activity when Service exception:" + cls.getName());
                }
                // 从栈顶开始关闭 Activity，遇到安全的 Activity 为止
                for (int i = activityGuard.activityStack.size() - 1; i >= 0; i--) {
                    boolean safe = false;
                    for (Class<? extends Activity> cls : services) {
                        // Matches exact classes only; a subclass of a safe class is still
                        // finished.
                        if (activityGuard.activityStack.get(i).getClass().equals(cls)) {
                            safe = true;
                            break;
                        }
                    }
                    if (safe) {
                        Logger.debug("SafeActivityUtil",
                                "Service exception, activity: " + activityGuard.activityStack.get(i).getClass().getSimpleName() + " is safe.");
                        return;
                    }
                    Logger.debug("SafeActivityUtil",
                            "Service exception, finish activity: " + activityGuard.activityStack.get(i).getClass().getSimpleName());
                    activityGuard.activityStack.get(i).finish();
                }
            }
        }
    }

    public void setSafeActivitiesForAuth(Class<? extends Activity>[] services) {
        if (application != null &&
                isUIProcesses()) {
            ActivityGuard activityGuard = ActivityGuard.getInstance();
            if (services != null) {
                for (Class<? extends Activity> cls : services) {
                    Logger.info("SafeActivityUtil", "set safe activity for auth:" + cls.getName());
                }
                // Replaces any earlier list with the caller's array itself.
                activityGuard.allowedActivities = services;
            }
        }
    }

    public void setSafeActivitiesForUIException(Class<? extends Activity>[] services) {
        // Takes effect only when the previous run ended in a UI exception and this is the UI
        // process.
        if (application != null &&
                isLastUIException()) {
            ActivityGuard activityGuard = ActivityGuard.getInstance();
            if (services != null) {
                for (Class<? extends Activity> cls : services) {
                    Logger.info("SafeActivityUtil", "set safe activity when UI exception:" + cls.getName());
                }
                activityGuard.uiExceptionActivities = services;
            }
        }
    }
}
