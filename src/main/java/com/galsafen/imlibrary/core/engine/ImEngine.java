/*
 * Process-wide entry point of the IM library: a lazily created singleton that holds the
 * application context and EngineConfig, keeps the logged-in user, and starts and stops the socket
 * and guard services. init must run once before getEngineConfig or getContext return anything but
 * null. loginFinish then stores the user and server in shared preferences, restarts SocketService
 * and registers notification events. stopService cancels HTTP calls, unregisters the events and
 * stops both services. The config and user live in static fields, so every caller sees the same
 * values.
 */
package com.galsafen.imlibrary.core.engine;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.aries.library.fast.manager.LoggerManager;
import com.galsafen.im_middleware.conn.MyHttpClient;
import com.galsafen.im_middleware.service.GuardService;
import com.galsafen.im_middleware.service.SocketService;
import com.galsafen.imlibrary.bean.UserEntity;
import com.galsafen.imlibrary.notifiaction.NotificationProxy;
import com.galsafen.imlibrary.util.ServiceUtil;

public class ImEngine {

    private static final String TAG = "ImEngine";

    private static ImEngine mEngine;
    private static EngineConfig engineConfig;

    private static UserEntity user;

    /**
     * Non-null only after init succeeds; init also uses it to tell whether it has already run.
     */
    private Context mContext;

    private ImEngine() {
    }

    /**
     * The synchronized block is entered only while no instance exists, and the second null check
     * stops two threads that both saw null from each creating an engine.
     */
    public static ImEngine getInstance() {
        if (mEngine == null) {
            synchronized (ImEngine.class) {
                if (mEngine == null) {
                    mEngine = new ImEngine();
                }
            }
        }
        return mEngine;
    }

    /**
     *  Initializes the engine once with the application context and its config.
     * @param context the {@link Application} context
     * @param config {@link EngineConfig}, the chat activity class must be set
     */
    public void init(Context context, EngineConfig config) {
        // A second call throws even when it passes the same arguments.
        if (mContext != null) {
            throw new IllegalArgumentException("don't init it twice");
        }
        // All checks run before any field is assigned, so a rejected call leaves the engine
        // uninitialized and init can be tried again. The context must be the Application object
        // itself; an Activity is rejected.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("please use application context");
        }
        if (config.getChatActivityClazz() == null) {
            throw new IllegalArgumentException("must be set im chat Activity");
        }
        mContext = context;
        engineConfig = config;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public Context getContext() {
        return mContext;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     *  Call after login succeeds, before entering the chat page.
     *  Saves the user and the server in SharedPreferences and restarts the socket service.
     * @param serverIP socket connect server IP
     * @param userEntity {@link UserEntity}
     * @param current this page of {@link Activity}
     */
    public void loginFinish(Activity current, UserEntity userEntity, String serverIP) {
        // If the activity or the user is null, the whole call does nothing; serverIP is not
        // checked.
        if (current != null && userEntity != null) {
            user = userEntity;
            Intent socketService = new Intent(current, SocketService.class);
            // A running SocketService or GuardService, matched by simple class name, is stopped
            // before the new login is written and the socket service is started again.
            if (ServiceUtil.serviceIsLive(current, SocketService.class.getSimpleName()))
                current.stopService(socketService);
            if (ServiceUtil.serviceIsLive(current, GuardService.class.getSimpleName()))
                current.stopService(new Intent(current, GuardService.class));

            // Notification channels exist only from API 26 (Android O). Creating a channel whose
            // id already exists adds no duplicate, so repeated logins do not pile up channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(current, "com.notification.im", "Channel TWO");
                createNotificationChannel(current, "com.notification.notice", "Channel ONE");
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the values are set before startService below.
            current.getSharedPreferences(current.getPackageName(), Context.MODE_MULTI_PROCESS)
                    .edit()
                    .putString("TAG_IM_USER_ID", userEntity.userId)
                    .putString("TAG_IM_USER_TOKEN", userEntity.loginToken)
                    .putString("TAG_IM_HOST", serverIP)
                    .putString("TAG_IM_USER_NAME", userEntity.userName)
                    .apply();

            current.startService(socketService);
            NotificationProxy.getNotificationProxy().registerEvent();
        }
    }

    /**
     * Called only on API 26 and above, where NotificationChannel is available.
     */
    private void createNotificationChannel(Activity mContext, String channelId, String channelName) {
        //重要等级，一共五个等级
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.enableLights(true);  //设置提示灯
        notificationChannel.setShowBadge(true);//显示logo
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //设置锁屏可见 VISIBILITY_PUBLIC=可见
        NotificationManager manager =  (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //需要给NNotificationManager来创建和配置想要的推送
        manager.createNotificationChannel(notificationChannel);
    }

    /**
     * Each step is logged. An exception is printed, and every step after it is skipped. The stored
     * user and config are left as they are.
     */
    public void stopService(Activity activity){
        try {
            MyHttpClient.getInstance().cancelAll();
            LoggerManager.e(TAG, "关闭消息分发");
            NotificationProxy.getNotificationProxy().unRegisterEvent();
            LoggerManager.e(TAG, "开始关闭服务");
            activity.stopService(new Intent(activity, GuardService.class));
            LoggerManager.e(TAG, "GuardService关闭");
            activity.stopService(new Intent(activity, SocketService.class));
            LoggerManager.e(TAG, "SocketService关闭");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
