/*
 * Logs the server address, port, local address and cause when a connection attempt started by
 * NettyTcpClient.connect fails; a successful attempt is reported by TcpClientHandler.channelActive
 * instead.
 */
package com.syvivel.transport;

import com.syvivel.utils.Logger;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;

final class ConnectListener implements ChannelFutureListener {
    final NettyTcpClient client;

    ConnectListener(NettyTcpClient nettyTcpClient) {
        this.client = nettyTcpClient;
    }

    @Override
    public final void operationComplete(ChannelFuture future) throws Exception {
        ChannelFuture channelFuture = (ChannelFuture) future;
        // No retry is started here: Bootstrap closes a channel whose connect fails, which leads to
        // TcpClientHandler.channelUnregistered and its scheduled reconnect.
        if (!channelFuture.isSuccess()) {
            Logger.debug("NettyTcpClient", "NettyTcpClient connect fail"
                    + " serverIp:" + this.client.serverIp
                    + ", port:" + this.client.serverPort
                    + ", localIp:" + NettyUtility.getLocalIpAddress(this.client.context)
                    + ", cause:" + channelFuture.cause().toString());
        }
    }
}
