/*
 * Builds each new channel's pipeline for NettyTcpClient: FrameDecoder first so that
 * TcpClientHandler sees whole frames, then the handler tied to the client and its clientId, then a
 * LoggingHandler at WARN level.
 */
package com.syvivel.transport;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

final class TcpClientInitializer extends ChannelInitializer {
    final NettyTcpClient client;

    TcpClientInitializer(NettyTcpClient nettyTcpClient) {
        this.client = nettyTcpClient;
    }

    @Override
    public final void initChannel(Channel channel) throws Exception {
        SocketChannel socketChannel = (SocketChannel) channel;
        socketChannel.pipeline().addLast(new FrameDecoder());
        socketChannel.pipeline().addLast("handler", new TcpClientHandler(this.client, this.client.clientId));
        // Sits after the handler, so it only sees the inbound events the handler passes on.
        socketChannel.pipeline().addLast(new LoggingHandler(LogLevel.WARN));
    }
}
