/*
 * Keeps one Netty TCP connection to serverIp:serverPort and rebuilds it when it drops. Callers set
 * context, callback, clientId, tag and the server address before calling connect. Connection
 * events reach TcpClientHandler, which reports status through callback and calls scheduleReconnect
 * when a channel unregisters. That posts message 1 to a main-thread Handler, whose handleMessage
 * either waits for the old channel to close or calls connect again. needReconnect and
 * reconnectCount gate this loop, and needsReconnect lets callers compare the live network type and
 * local address with those recorded at the last connect.
 */
package com.syvivel.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.syvivel.utils.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public final class NettyTcpClient implements Handler.Callback {
    private static final Integer CONNECT_TIMEOUT = 3000;
    public Context context;
    public CallbackDispatcher callback;
    public int clientId;
    public Object tag;
    public String serverIp;
    public int serverPort;
    String lastIp;
    /**
     * Static, so every instance shares it; connect resets it, and each scheduled attempt uses one.
     */
    private static int reconnectCount = Integer.MAX_VALUE;
    private volatile boolean needReconnect = true;
    private long reconnectDelay = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    protected int lastNetworkType = -1;
    private EventLoopGroup eventLoopGroup;
    private Bootstrap bootstrap;
    volatile Channel channel;

    /**
     * 连接
     */
    public final void connect() {
        Logger.debug("NettyTcpClient", "connect, enter isConnect:" + this.isConnected());
        this.needReconnect = true;
        reconnectCount = Integer.MAX_VALUE;
        Logger.debug("NettyTcpClient", "connectServer() called");
        // Drops any pending reconnect so it cannot start a second attempt alongside this one.
        this.handler.removeMessages(1);
        if (this.eventLoopGroup == null || this.eventLoopGroup.isShutdown()) {
            this.eventLoopGroup = new NioEventLoopGroup(1);
        }
        if (this.bootstrap == null) {
            // Built only once: TCP_NODELAY sends small packets at once, connects give up after
            // 3000 ms, and SO_LINGER 0 makes close reset the connection without lingering.
            this.bootstrap = (Bootstrap) ((Bootstrap) ((Bootstrap) ((Bootstrap) ((Bootstrap) ((Bootstrap) new Bootstrap()
                    .group(this.eventLoopGroup)).option(ChannelOption.TCP_NODELAY, true))
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT)).option(ChannelOption.SO_LINGER, 0))
                    .channel(NioSocketChannel.class)).handler(new TcpClientInitializer(this));
        }
        try {
            // Connecting is asynchronous: channel is assigned at once, and isConnected turns true
            // only after the channel becomes active.
            this.channel = this.bootstrap.connect(this.serverIp, this.serverPort)
                    .addListener(new ConnectListener(this)).channel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("NettyTcpClient", "connect, exit");
    }

    /**
     * 断开连接
     *
     * @param isNeedReconnect 是否需要重连接
     */
    public final void disconnect(boolean isNeedReconnect) {
        Logger.debug("NettyTcpClient", "disconnect isNeedReconnect:" + isNeedReconnect);
        if (!isNeedReconnect) {
            lastIp = null;
        }
        // Set before the channel is deregistered, because deregistering fires
        // TcpClientHandler.channelUnregistered, whose scheduleReconnect reads this flag; the
        // awaits then block the caller until each step completes.
        this.needReconnect = isNeedReconnect;
        if (this.channel != null) {
            try {
                this.channel.disconnect().await();
                this.channel.deregister().await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("NettyTcpClient", "disconnect end");
    }

    /**
     * 设置重连接
     *
     * @param isShort 是否使用短延迟(100ms)重连接
     */
    public final void scheduleReconnect(boolean isShort) {
        // Requires that reconnection is wanted, attempts remain, and a channel exists from an
        // earlier connect; with no network it returns without using an attempt, so nothing is
        // retried until a later call.
        if (this.needReconnect && reconnectCount > 0 && this.channel != null) {
            Logger.debug("NettyTcpClient", "reconnect");
            if (!TransportInstance.isNetworkAvailable()) {
                Logger.debug("NettyTcpClient", "Network not available");
                return;
            }
            reconnectCount--;
            if (this.handler != null) {
                this.handler.removeMessages(1);
                // Removing first keeps at most one attempt pending; the delay is either 100 ms or
                // reconnectDelay (5000 ms).
                this.handler.sendEmptyMessageDelayed(1, isShort ? 100 : this.reconnectDelay);
            }
        }
    }

    /**
     * 连接状态
     */
    public final boolean isConnected() {
        return this.channel != null && this.channel.isActive();
    }

    /**
     * 记录当前网络类型
     */
    public final void updateNetworkType() {
        this.lastNetworkType = NettyUtility.getActiveNetworkType(this.context);
    }

    /**
     * 检测是否需要重连接
     */
    public final boolean needsReconnect() {
        if (this.context == null) {
            Logger.info("NettyTcpClient", "context is null");
            return false;
        } else if (this.needReconnect) {
            Logger.info("NettyTcpClient", "getConnectStatus:" + this.isConnected());
            if (!this.isConnected()) {
                return true;
            }
            int networkType = NettyUtility.getActiveNetworkType(this.context);
            Logger.info("NettyTcpClient", "history network type:" + this.lastNetworkType + ", now:" + networkType);
            if (this.lastNetworkType != networkType) {
                return true;
            }
            String localIpAddress = NettyUtility.getLocalIpAddress(this.context);
            Logger.info("NettyTcpClient", "history ipAddress:" + this.lastIp + ", now:" + localIpAddress);
            // An address change counts only when both addresses are known, so an empty current
            // address or a lastIp cleared by disconnect(false) does not force a reconnect.
            if (!TextUtils.isEmpty(localIpAddress) && this.lastIp != null && !localIpAddress.equals(this.lastIp)) {
                return true;
            }
            return false;
        } else {
            Logger.info("NettyTcpClient", "not need reconnect");
            return false;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        Logger.debug("NettyTcpClient", "NettyTcpClient handleMessage reconnect");
        // Runs on the main thread for message 1. A channel that is registered but inactive is
        // closed and checked again 1 s later, and connect runs only once the old channel has
        // unregistered.
        if (this.channel.isRegistered()) {
            if (this.channel.isActive()) {
                Logger.error("NettyTcpClient", "NettyTcpClient handleMessage reconnect, already connect");
            } else {
                Logger.error("NettyTcpClient", "clientThread is not dead & wait 1 second to retry");
                this.channel.close();
                this.handler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            connect();
        }
        return false;
    }
}
