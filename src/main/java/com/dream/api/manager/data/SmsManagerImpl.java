/*
 * Bridges platform SMS broadcasts to SDK listeners. The constructor registers two receivers on
 * mContext. One turns incoming-message intents into an SmsMessage and rebroadcasts it to the app's
 * own package. The other turns send replies and send reports into calls on every registered
 * MessageSendListener. Subclasses supply the broadcast actions and the intent parsing, and
 * requestIdKey, set by initEnsImpl or initTftsbImpl, names the extra that holds the request id.
 */
package com.dream.api.manager.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dream.api.bean.SmsMessage;
import com.dream.api.bean.SmsSendReport;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class SmsManagerImpl extends BaseDataManager implements SmsManager {
    //接收短信Action
    protected abstract String getReceiveMsgAction();
    //短信发送后返回的广播Action
    protected abstract String getReplyAction();
    //短信发送结果广播Action
    protected abstract String getReportAction();
    //解析短信发送结果信息
    protected abstract SmsSendReport analysisToReport(Intent intent);
    //根据发送结果返回描述
    protected abstract String getDescByResult(int result);
    //解析接收到的短信
    protected abstract SmsMessage analysisToMessage(Intent intent);

    /**
     * Copy-on-write, so receivers can iterate while listeners are added or removed without
     * ConcurrentModificationException; duplicates are kept, so a listener added twice is called
     * twice.
     */
    private List<MessageSendListener> messageSendListenerList;
    /**
     * Set only by the two init hooks, so reading request ids depends on initManager having taken
     * one of the two DSP-type branches.
     */
    private String requestIdKey;

    private static final String REQUEST_ID_KEY_TFTSB = "resultid";
    private static final String REQUEST_ID_KEY_ENS = "requestID";
    static final String SEND_REPORT = "report";

    /**
     * The abstract action getters and mContext are used here, before any subclass constructor body
     * runs, so those getters must not rely on subclass fields and mContext must already be
     * available.
     */
    SmsManagerImpl() {
        messageSendListenerList = new CopyOnWriteArrayList<>();
        initReplyReceiver();
        initMsgReceiver();
    }

    @Override
    protected void initEnsImpl() {
        requestIdKey = REQUEST_ID_KEY_ENS;
    }

    @Override
    protected void initTftsbImpl() {
        requestIdKey = REQUEST_ID_KEY_TFTSB;
    }

    private void initMsgReceiver() {
        MessageReceiver receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getReceiveMsgAction());
        mContext.registerReceiver(receiver, filter);
    }
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // setPackage limits the rebroadcast to this app, and the parsed message travels under
            // the extra name message.
            if (action.equals(getReceiveMsgAction())) {
                SmsMessage message = analysisToMessage(intent);
                Intent msgIntent = new Intent();
                msgIntent.putExtra("message", message);
                msgIntent.setAction("com.dream.action.receive_message");
                msgIntent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(msgIntent);
            }
        }
    }


    private void initReplyReceiver() {
        SendMessageReceiver receiver = new SendMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(getReplyAction());
        filter.addAction(getReportAction());
        mContext.registerReceiver(receiver, filter);
    }

    private class SendMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Reply and report are tested with two separate ifs, so an action equal to both would
            // notify listeners along both paths.
            if (action.equals(getReplyAction())) {//获取广播结果和requestId、发给监听器

                // -1 stands in for a missing result or request-id extra.
                int reportCode = intent.getIntExtra("result", -1);
                int requestId = intent.getIntExtra(requestIdKey, -1);
                for (MessageSendListener listener : messageSendListenerList) {
                    listener.onMessageSendReply(requestId, reportCode);
                }
            }
            if (action.equals(getReportAction())) {//获取报告结果和descripition、发给监听器
                // The report is used without a null check, and the description handed to each
                // listener comes from getDescByResult for its result code.
                SmsSendReport report = analysisToReport(intent);
                LogUtil.d(report.toString());
                for (MessageSendListener listener : messageSendListenerList) {
                    listener.onMessageSendReport(report.result, getDescByResult(report.result));
                }
            }
        }
    }

    @Override
    public void addMessageSendListener(MessageSendListener listener) {
        messageSendListenerList.add(listener);

    }

    @Override
    public void removeMessageSendListener(MessageSendListener listener) {
        messageSendListenerList.remove(listener);
    }

    @Override
    public int getTftsbSDSType() {
        return mTftsbSDSManager.getTftsbSDSType();
    }

    @Override
    public int getTftsbTShortDataPID() {
        return 0;
    }

    /**
     * Returns its argument so the null check can be used inline; a null argument throws
     * NullPointerException.
     */
    static <T> T requireNonNull(T object) {
        Objects.requireNonNull(object);
        return object;
    }

    /**
     * 发送短信时检验输入的类型与内容是否正确
     *
     * @param message 输入短信的存储对象
     */
    protected boolean checkoutData(SmsMessage message) {
        // Fails on a null message, an empty msg text, or a callType other than 0 or 1. On failure
        // every listener gets onMessageSendReply with code 32768 and the message's requestID, or 0
        // when the message itself is null.
        boolean flag = true;
        if (message == null || TextUtils.isEmpty(message.msg)) {
            flag = false;
            LogUtil.e("your inputted data is null");
        } else if (message.callType != 0 && message.callType != 1) {
            flag = false;
            LogUtil.e("callType must inputted 0 or 1 ");
        }
        if (!flag) {
            // 输入参数错误时回调错误码
            for (MessageSendListener listener : messageSendListenerList) {
                listener.onMessageSendReply(message == null ? 0 : message.requestID, 32768);
            }
        }
        return flag;
    }
}
