package com.galsafen.im_middleware.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.galsafen.im_middleware.MessageProcessor;
import com.galsafen.im_middleware.conn.IMSClientFactory;
import com.galsafen.im_middleware.conn.IMSConnectStatusCallback;
import com.galsafen.im_middleware.conn.PmqBean;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.util.MessageBuilder;

import java.util.List;
import java.util.Vector;

/**
 * Keeps the IMS client connected to the message server that ImEngine.loginFinish saved ("TAG_IM_HOST") while the
 * user is signed in, and hands the chat messages it takes to the MessageProcessor.
 */
public class SocketService extends Service {
    private static final String TAG = "SocketService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_MULTI_PROCESS);
        Vector<String> hosts = new Vector<>();
        String host = preferences.getString("TAG_IM_HOST", "");
        if (!host.isEmpty()) {
            hosts.add(host);
        }
        IMSClientFactory.getIMSClient().init(hosts, this::dispatch, new IMSConnectStatusCallback() {
            @Override
            public void onConnecting() {
                Log.d(TAG, "connecting");
            }

            @Override
            public void onConnected() {
                Log.d(TAG, "connected");
            }

            @Override
            public void onConnectFailed() {
                Log.e(TAG, "connect failed");
            }
        });
        return START_STICKY;
    }

    private void dispatch(PmqBean pmqBean) {
        List<MiddleWareMessage> messages = MessageBuilder.buildMessageList(pmqBean).get("listMsg");
        if (messages != null && !messages.isEmpty()) {
            MessageProcessor.getInstance().receiveMsgList(messages);
        }
    }

    @Override
    public void onDestroy() {
        IMSClientFactory.getIMSClient().close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
