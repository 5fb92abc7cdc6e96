/*
 * Holds the single TCP client that carries PNAS messages to the server, framing each outgoing
 * message and sending a periodic heartbeat. getInstance creates the instance lazily; its
 * constructor builds the client and registers a connectivity receiver on the application context.
 * initClient then sets the client's target and callback before the caller connects it. send and
 * the timer heartbeat write only while the client reports that it is connected, wrapping payloads
 * with NettyUtility.buildPacket. On a connectivity change the receiver drops and reschedules the
 * connection when the client needs it, and destroy removes the timer listener and callback before
 * disconnecting.
 */
package com.syvivel.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvivel.pnas.message.msg.MessageTypeManage;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnas.timer.TimerManager.TimerListener;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

final public class TransportInstance implements TimerListener {
    private static final String TAG = "TransportInstance";

    public final NettyTcpClient client;
    private static TransportInstance instance;

    public TransportInstance() {
        Logger.info(TAG, "TransportInstance init");

        client = new NettyTcpClient();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        PnasApplicationUtil.getInstance().getApplication().registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Synchronized, so concurrent first calls create one instance and register one receiver.
     */
    public static synchronized TransportInstance getInstance() {
        if (instance == null) {
            instance = new TransportInstance();
        }
        return instance;
    }

    /** Points the client at the signalling server; the caller connects it. */
    public final void initClient(String serverIp, int serverPort, Object tag, Context context, CallbackDispatcher callback) {
        // Each call overwrites all five client fields; nothing here checks the values.
        client.serverIp = serverIp;
        client.serverPort = serverPort;
        client.tag = tag;
        client.context = context;
        client.callback = callback;
    }

    public static boolean isNetworkAvailable() {
        Context context = PnasApplicationUtil.getInstance().getApplication().getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service or no active network, or when the
        // active network reports that it is unavailable.
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = connectivity.getActiveNetworkInfo();
            return netWorkInfo != null && netWorkInfo.isAvailable();
        }
    }

    public final boolean send(byte[] pnasMessage) {
        boolean connected = client.isConnected();
        if (connected) {
            // If no frame can be extracted, the untrimmed message is sent as it is and only an
            // error is logged.
            byte[] trimmed = NettyUtility.extractFrame(pnasMessage);
            if (trimmed == null) {
                Logger.error("NettyTcpClient", "PNAS message error,can not cut zero");
            } else {
                pnasMessage = trimmed;
            }
            Logger.info("NettyTcpClient", "send PNAS Data\uff1a" + NettyUtility.bytesToHex(pnasMessage));
            Logger.debug("teqTest", "send PNAS MSG type: " + MessageTypeManage.getStringMsgType(pnasMessage));
            // Payloads are sent as packet type 1, while the heartbeat uses 0. copiedBuffer copies
            // the bytes into a new buffer before the asynchronous Netty write.
            ByteBuf buf = Unpooled.copiedBuffer(NettyUtility.buildPacket(1, NettyUtility.appId, pnasMessage));
            client.channel.writeAndFlush(buf);
        }
        // Reports only whether the client was connected; it says nothing about whether the
        // asynchronous write succeeded.
        return connected;
    }

    public final void destroy() {
        Logger.info(TAG, "TransportInstance destoryClient");
        TimerManager.getInstance().removeListener(this);
        client.callback = null;
        client.disconnect(false);
        Logger.info(TAG, "TransportInstance destoryClient end");
    }

    final public String getRemoteAddress() {
        // Returns an empty string rather than null when no address has been recorded.
        return TextUtils.isEmpty(client.lastIp) ? "" : client.lastIp;
    }

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
                Logger.info(TAG, "Key=" + key + ", content=" + extras.get(key));
            }
            if (intent.getAction() != null
                    && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)
                    && TransportInstance.this.client.needsReconnect()) {
                TransportInstance.this.client.disconnect(true);
                TransportInstance.this.client.scheduleReconnect(true);
            }
        }
    };

    @Override
    public final void onTimeout(int timerId) {
        // Timer 16 drives the keep-alive heartbeat and is rearmed every 180 seconds
        if (timerId == 16) {
            if (client.isConnected()) {
                Logger.info("NettyTcpClient", "client send heart beat");
                ByteBuf buf = Unpooled.copiedBuffer(NettyUtility.buildPacket(0, NettyUtility.appId, NettyUtility.buildTimestampHeader()));
                client.channel.writeAndFlush(buf);
            }
            // Rearmed even while disconnected, so heartbeats start again once the client
            // reconnects.
            TimerManager.getInstance().startAlarmTimer(16, 180000);
        }
    }
}
