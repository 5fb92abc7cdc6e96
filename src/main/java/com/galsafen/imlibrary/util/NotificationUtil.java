/*
 * Shows incoming-message alerts in two ways: as system status-bar notifications and as in-app
 * Alerter banners over an Activity. The first sendNotification keeps the NotificationManager and
 * builder in static fields. updateNotification and cancelNotification then use them to rewrite or
 * remove that same notification, and they do nothing until it has run. Every system notification
 * is posted on channel "001" with id 1, so each new one replaces the last. getStringContent picks
 * the shown text: raw content for text messages, the type's tip for other types.
 */
package com.galsafen.imlibrary.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.tapadoo.alerter.Alerter;

public class NotificationUtil {

    /**
     * Set by the four-argument sendNotification and null until then; updateNotification and
     * cancelNotification check it to tell whether anything was posted.
     */
    private static NotificationManager mNotificationManager;

    /**
     * Channel id shared by both system-notification methods. On API 26+ the channel is created on
     * every send, and creating an existing channel id again is a no-op.
     */
    private static final String CHANNAL_ID = "001";
    /**
     * 消息Id
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Builder from the latest four-argument sendNotification, reused by updateNotification so that
     * title and text change while the icon and click target stay.
     */
    private static NotificationCompat.Builder mBulder;

    public static void sendNotification(String title,
                                        String content,
                                        Context context,
                                        Class activityClass,
                                        Integer drawableId) {

        //1.获取NotificationManager
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26), and a notification posted
        // there without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNAL_ID,
                    "channel_name",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        //2.通过Builder 构造通知对象
        mBulder = new NotificationCompat.Builder(context, CHANNAL_ID);
        //点击通知栏消息后，打开一个activity
        Intent intent = new Intent(context, activityClass);
        // FLAG_CANCEL_CURRENT cancels any matching earlier pending intent before creating this
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBulder.setContentIntent(pendingIntent);

        // drawableId is unboxed to int here, so a null value throws NullPointerException.
        mBulder.setSmallIcon(drawableId);

        mBulder.setContentTitle(title);
        mBulder.setContentText(content);
        // Auto-cancel removes the notification when the user taps it.
        mBulder.setAutoCancel(true);

        mNotificationManager.notify(NOTIFICATION_ID, mBulder.build());
    }

    /**
     * Re-posts under the same id with a new title and text. It has no effect before the
     * four-argument sendNotification has run.
     */
    public static void updateNotification(String title, String content) {

        if (mNotificationManager != null) {
            mBulder.setContentTitle(title);
            mBulder.setContentText(content);
        }

        if (null != mNotificationManager) mNotificationManager.notify(NOTIFICATION_ID, mBulder.build());
    }

    /**
     * Removes notification id 1, which the IMMessage variant also uses, but only once the
     * four-argument send has set the manager. Exceptions are only printed.
     */
    public static void cancelNotification(){
        try {
            if (null != mNotificationManager) mNotificationManager.cancel(NOTIFICATION_ID);
        }catch (Exception e){e.printStackTrace();}
    }
    
    /**
     * Posts a system notification that opens the engine's configured chat activity. The manager
     * and builder stay local, so updateNotification cannot change this one.
     */
    public static void sendNotification(Context context,IMMessage imMessage) {
        Intent intent = new Intent(context, ImEngine.getInstance().getEngineConfig().getChatActivityClazz());
        intent.putExtra("userId","张三");
        intent.putExtra("type",0);
        // FLAG_UPDATE_CURRENT keeps a matching existing pending intent but replaces its extras
        // with these.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        //获取通知管理者来管理通知启动
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNAL_ID,
                    "channel_name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNAL_ID);
        // The title and the userId extra are fixed strings; only the text comes from the message.
        builder.setSmallIcon(R.drawable.ic_alter).setAutoCancel(true).setContentTitle("张三").setContentText(getStringContent(imMessage))
                .setContentIntent(pi);
        notificationManager.notify(1,builder.build());
    }

    /**
     * Shows a one-second banner over the activity with the sender's nick and the message text.
     * Tapping it opens the chat activity for the message's session. It returns quietly on a null
     * activity or message.
     */
    public static void sendNotification(Activity context, IMMessage imMessage) {
        System.out.println("");
        if(context==null||imMessage==null) return;
        Alerter.create(context)
                .setTitle(imMessage.getNick())
                .setText(getStringContent(imMessage))
                .setDuration(1000)
                .setBackgroundColorRes(R.color.colorMain)
                .setOnClickListener(v -> {
                    Class clazz = ImEngine.getInstance().getEngineConfig().getChatActivityClazz();
                    // With no chat activity configured, tapping the banner does nothing.
                    if(clazz==null) return;
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intent = new Intent(context, clazz);
                    // Passes the message type and its session id as the "type" and "userId"
                    // extras.
                    intent.putExtra("type",imMessage.getMsgType());
                    intent.putExtra("userId",imMessage.getSessionId());
                    context.startActivity(intent);
                }).show();
    }

    private static String getStringContent(IMMessage imMessage){
        MsgTypeEnum imMessageType = imMessage.getMsgType();
        // TEXT shows the raw content; any other type shows its enum's getSendMessageTip() text.
        return imMessageType != MsgTypeEnum.TEXT ? imMessageType.getSendMessageTip() : imMessage.getContent();
    }
}
