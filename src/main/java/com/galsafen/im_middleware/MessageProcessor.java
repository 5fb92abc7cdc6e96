/*
 * Takes middleware messages in and out, running each job on a background thread through
 * CThreadPoolExecutor so the caller never waits. Incoming messages get a handler from
 * MessageHandlerFactory by message, and that handler runs them. Outgoing messages go to the
 * IMSClientBootstrap singleton with an optional status callback. One shared instance is made
 * lazily through getInstance.
 */
package com.galsafen.im_middleware;

import android.util.Log;

import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.handler.MessageHandlerFactory;
import com.galsafen.im_middleware.listener.IMessageHandler;
import com.galsafen.im_middleware.listener.IMessageProcessor;
import com.galsafen.im_middleware.listener.MsgStatusCallBack;
import com.galsafen.im_middleware.util.CThreadPoolExecutor;

import java.util.List;

public class MessageProcessor implements IMessageProcessor {
    private static final String TAG = "MessageProcessor";

    private MessageProcessor() {}

    /**
     * Created on first call to getInstance and shared after that; the constructor is private, so
     * there is no other way to get one.
     */
    private static MessageProcessor mInstance = null;
    public static MessageProcessor getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // making an instance.
        if (mInstance == null) {
            synchronized (MessageProcessor.class) {
                if (mInstance == null) {
                    mInstance = new MessageProcessor();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void receiveMsg(final MiddleWareMessage message) {
        // The call returns at once; the lookup and execution happen later on a pool thread.
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "收到消息，msgType=" + message.getCode());

                    // A message with no matching handler is only logged and then dropped.
                    IMessageHandler handler = MessageHandlerFactory.getHandlerByMsg(message);
                    if (handler != null) {
                        handler.execute(message);
                    } else {
                        Log.e(TAG, "未找到消息处理handler，msgType=" + message.getCode());
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or the handler is caught and logged here, so
                    // the sender is never told of the failure.
                    Log.e(TAG, "消息处理出错，reason=" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void receiveMsgList(final List<MiddleWareMessage> messageList) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty list makes get(0) throw; the catch below logs it and nothing runs.
                    Log.e(TAG, "收到消息，msgType=" + messageList.get(0).getCode());

                    // Only the first message picks the handler, and that handler then gets the
                    // whole list, so a list is assumed to hold one kind of message.
                    IMessageHandler handler = MessageHandlerFactory.getHandlerByMsg(messageList.get(0));
                    if (handler != null) {
                        handler.executeList(messageList);
                    } else {
                        Log.e(TAG, "未找到消息处理handler，msgType=" + messageList.get(0).getCode());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "消息处理出错，reason=" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void sendMsg(MiddleWareMessage message) {
        // Sending with a null callback means no success or failure is reported back.
        sendMsg(message, null);

    }

    @Override
    public void sendMsg(final MiddleWareMessage message, final MsgStatusCallBack callBack) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Sending also happens on a pool thread, so a call made from the UI thread never
                // blocks.
                IMSClientBootstrap.getInstance().sendMessage(message, callBack);
            }
        });
    }
}
