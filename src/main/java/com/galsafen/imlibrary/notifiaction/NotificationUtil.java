/*
 * Shows incoming message alerts either as an in-app banner on the current activity or as a status
 * bar notification. The banner path debounces calls through the mHints timestamps, reuses one
 * cached Alerter per activity, and on tap opens a chat room or the alert detail screen. The status
 * bar path wraps the same chat intent in a PendingIntent and posts it under a fixed notification
 * ID. Both paths take their text from getAlertTips, which builds content only for code "3"
 * messages and cuts it to 20 characters.
 */
package com.galsafen.imlibrary.notifiaction;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasyLog;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.ReceiceMessageBean;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;
import com.vincent.abcl.librarybase.utils.AppManager;

/**
 * 描述：通知弹框
 */

public class NotificationUtil {

    /**
     * Cached banner builder, paired with alerterActivity to tell whether it still belongs to the
     * current activity.
     */
    private static Alerter alerter;
    /**
     * Held weakly so the static cache does not keep a finished activity in memory; a collected
     * reference reads as null and forces a rebuild.
     */
    private static WeakReference<Activity> alerterActivity;
    /**
     * The last two call times in uptime milliseconds, oldest first; after each shift, index 0
     * holds the previous call's time.
     */
    static long[] mHints = new long[2];

    /**
     * Shows a banner for an empty message, which goes through the same debounce and tap handling
     * but carries no chat data.
     */
    public static void sendNotification() {
        sendNotification(new MiddleWareMessage());
    }

    public static void sendNotification(MiddleWareMessage mailBean) {
        if (mailBean == null)
            return;
        //防止快速输出多次（这里采用数组的形式；每次添加，然后间隔600以内不出弹出）
        try {
            // Shift the window left and record this call, so that mHints[0] holds the previous
            // call's time. Calls at 1000 and 1400 ms give 1400 - 1000 = 400, which is within 600,
            // so the second call is dropped. A dropped call still stores its time, so for calls
            // every 500 ms only the first shows a banner.
            System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
            mHints[mHints.length - 1] = SystemClock.uptimeMillis();
            if (SystemClock.uptimeMillis() - mHints[0] <= 600)
                return;
            // The banner is attached to the activity AppManager reports as current, and the tap
            // handler later launches from that same activity.
            final Activity context = AppManager.INSTANCE.currentActivity();
            // Clears a banner still on screen so that the new one takes its place.
            if (Alerter.isShowing()) {//检查当前是否显示
                Alerter.clearCurrent(context);
            }
            // The Alerter is built once per activity and reused, so the title, duration and colour
            // come from the first call on that activity; later calls change only the text.
            if (alerter == null || alerterActivity == null || alerterActivity.get() != context) {
                alerterActivity = new WeakReference<>(context);
                alerter = Alerter.create(context).setTitle("新消息").setText(getAlertTips(mailBean)).setDuration(3000).showIcon(true).enableSwipeToDismiss().setBackgroundColorRes(R.color.main_color);
            } else {
                alerter.setText(getAlertTips(mailBean));
            }
            // show() returns the displayed Alert, which the tap handler captures so it can hide
            // that particular banner.
            final Alert alert = alerter.show();
            alerter.setOnClickListener(v -> {
                if (alert.isShown()) {
                    alert.hide();
                }
                if (mailBean == null) return;
                // A code that is missing or is the literal string "null" falls back to the alert
                // detail screen; any other code opens the chat room built by getIntent.
                if (mailBean.getCode() != null && !mailBean.getCode().equals("null")) {
                    context.startActivity(getIntent(context, mailBean));
                } else {//其他类型消息统一跳转到警情详情
                    context.startActivity(getZQIntent(context));
                }
            });

            alerter.setOnShowListener(() -> Log.e("NotificationUtil", "onShow: ")).setOnHideListener(() -> Log.e("NotificationUtil", "onHide: "));
        } catch (Exception e) {
            // Any exception in the banner path is logged and swallowed, so the caller is never
            // told that the banner failed.
            EasyLog.Companion.getDEFAULT().e("严重错误：" + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Posts a status bar notification instead of a banner; no debounce applies on this path.
     */
    public static void sendNotification(Context appContext, MiddleWareMessage mailBean) {
        if (appContext == null || mailBean == null) return;
        final Intent intent = getIntent(appContext, mailBean);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call updates the same PendingIntent's
        // extras rather than creating a new one.
        final PendingIntent pendingIntent = PendingIntent.getActivity(appContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alertNotification(appContext, mailBean, pendingIntent);
    }

    @Nullable
    private static Intent getIntent(Context context, MiddleWareMessage messageObject) {
        Intent intent = null;
        try {
            // Round-trips the message data through Gson JSON so that it can be read as a
            // ReceiceMessageBean.
            String noticeDataJson = new Gson().toJson(messageObject.getData());
            ReceiceMessageBean receiceMessageBean = new Gson().fromJson(noticeDataJson, ReceiceMessageBean.class);
            // The target activity is loaded by class name at run time; if that class cannot be
            // loaded, the intent stays null.
            intent = new Intent(context, Class.forName("com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity"));//跳转到群聊
            intent.putExtra("CHAT_ROOM_ID", receiceMessageBean.groupId);//群组id
            intent.putExtra("CHAT_ROOM_DISASTER_ID", receiceMessageBean.disasterId);//警情ID
            // Code "3" adds the chat room name with the ChatRoom type; codes "14" and "24" use the
            // sender name with the P2P type; any other code carries only the group ID and alert
            // ID.
            if (messageObject.getCode().equals("3")) {
                intent.putExtra("CHAT_ROOM_NAME", receiceMessageBean.chatRoomName);//群聊名称
                intent.putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.ChatRoom);//群聊类型
            } else if (messageObject.getCode().equals("14") || messageObject.getCode().equals("24")) {//频道
                intent.putExtra("CHAT_ROOM_NAME", receiceMessageBean.fromName);//频道名称
                intent.putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.P2P);//频道类型
            }
            intent.putExtra("notification", "notification");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intent;
    }

    //跳转到警情详情页面
    @Nullable
    private static Intent getZQIntent(Context context) {
        // Carries no extras, and stays null when the class cannot be loaded.
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.cn.talrovo.chinafree.ui.chat.DisasterAlertActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private static void alertNotification(Context context, MiddleWareMessage mailBean, PendingIntent pendingIntent) {
        //发出通知
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //NotificationCompat.Builder是支持向后兼容类库的构造器，能保证在Android低版本正常运行
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)//这样该通知在被点击之后就会自动消失。
                .setContentTitle(getAlertTitle(mailBean))
                .setLights(0xFFFFFFFF, 500, 500)
                .setContentText(getAlertTips(mailBean));
        Notification notification;
        // From API 26 a notification must name a channel, so the fixed channel ID is attached only
        // on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            notification = builder.setChannelId("com.notification.im").build();
        } else {
            notification = builder.build();
        }
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // The fixed ID 1 makes each new notification replace the previous one, so only the latest
        // message is shown.
        notificationManager.notify(1, notification);
    }

    /**
     * 获取通知显示文案
     */
    private static String getAlertTips(MiddleWareMessage mailBean) {
        // Only code "3" messages get text: TEXT shows the room name and content on two lines, and
        // the media and location types get a fixed phrase; other codes or types yield an empty
        // string.
        String messageContent = "";
        if (mailBean != null && mailBean.getCode() != null && !mailBean.getCode().equals("null")) {
            if (mailBean.getCode().equals("3")) {
                String noticeDataJson = new Gson().toJson(mailBean.getData());
                ReceiceMessageBean receiceMessageBean = new Gson().fromJson(noticeDataJson, ReceiceMessageBean.class);
                String messageType = receiceMessageBean.type;
                if ("TEXT".equals(messageType)) {
                    messageContent = receiceMessageBean.chatRoomName + "\n" + receiceMessageBean.content;
                } else if ("IMAGE".equals(messageType)) {
                    messageContent = "收到新的图片消息";
                } else if ("AUDIO".equals(messageType)) {
                    messageContent = "收到新的音频消息";
                } else if ("VIDEO".equals(messageType)) {
                    messageContent = "收到新的视频消息";
                } else if ("LOCATION".equals(messageType)) {
                    messageContent = "收到新的位置消息";
                }
            }
            // Example: room "Ops", a newline and a 30-character message make 34 characters, so the
            // first 20 are kept and "..." is appended, giving 23 in all.
            if (messageContent.length() > 20)
                messageContent = messageContent.substring(0, 20) + "...";
            return messageContent;
        }
        return "";
    }

    /**
     * Returns the same fixed title for every message; the argument is not read.
     */
    private static String getAlertTitle(MiddleWareMessage mailBean) {
        return "新消息";
    }

}
