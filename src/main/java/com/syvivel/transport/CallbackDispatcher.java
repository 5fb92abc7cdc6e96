/*
 * Delivers transport results to a MessageCallback on the thread that built the dispatcher when
 * that thread has a Looper, and otherwise calls the callback directly on the caller's thread.
 */
package com.syvivel.transport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackDispatcher implements Handler.Callback {
    /**
     * Null when the constructing thread has no Looper; TcpClientHandler also posts data messages
     * straight to this handler.
     */
    Handler handler;
    MessageCallback callback;
    private final int WHAT_DATA = 0;
    private final int WHAT_STATUS = 1;

    public CallbackDispatcher(MessageCallback callback) {
        this(callback, (byte) 0);
    }

    private CallbackDispatcher(MessageCallback callback, byte b) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            this.handler = new Handler(myLooper, this);
        }
        this.callback = callback;
    }

    public final void dispatch(int tcpChannelStatus, int what, Object obj) {
        if (this.handler != null) {
            Message message = new Message();
            // arg2 carries the status that handleMessage passes on, while arg1 holds the second
            // argument, which the callback does not receive.
            message.what = WHAT_STATUS;
            message.arg1 = what;
            message.arg2 = tcpChannelStatus;
            message.obj = obj;
            this.handler.sendMessage(message);
            return;
        }
        if (this.callback != null) {
            this.callback.onResult(tcpChannelStatus, obj);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.callback == null) {
            return false;
        }
        switch (message.what) {
            case WHAT_DATA:
                this.callback.onResult(message.obj);
                break;
            case WHAT_STATUS:
                this.callback.onResult(message.arg2, message.obj);
                break;
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a plain
        // Handler.
        return false;
    }
}
