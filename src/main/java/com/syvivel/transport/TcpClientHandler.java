/*
 * Handles one connection's events after FrameDecoder, so each read is one complete frame. It
 * reports status codes through the client's CallbackDispatcher: 1 for a first connect, 2 for a
 * reconnect from the same local address, 3 for a reconnect from a new one, 0 when an active
 * channel goes away, and 4 when a channel that never became active goes away. Frames with a
 * nonzero status are forwarded as payloads, two kinds of heartbeat are answered, and unregistering
 * or an exception leads back into NettyTcpClient's reconnect path.
 */
package com.syvivel.transport;

import android.os.Message;
import android.text.TextUtils;

import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.message.msg.MessageTypeManage;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_REQUEST;
import com.syvivel.utils.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.concurrent.Future;

import java.net.InetSocketAddress;

public final class TcpClientHandler extends ChannelInboundHandlerAdapter {
    /**
     * Taken from the client's clientId when the pipeline is built, and sent with every status and
     * data message.
     */
    private final int connectionId;
    /**
     * Each channel gets its own handler from TcpClientInitializer, so this records whether this
     * particular channel ever became active.
     */
    private volatile boolean connected = false;
    private final NettyTcpClient client;

    public TcpClientHandler(NettyTcpClient nettyTcpClient, int connectionId) {
        this.connectionId = connectionId;
        this.client = nettyTcpClient;
    }

    /**
     * User events stop here and do not reach later handlers in the pipeline.
     */
    @Override
    public final void userEventTriggered(ChannelHandlerContext channelHandlerContext, Object obj)
            throws Exception {
    }

    @Override
    public final void channelActive(ChannelHandlerContext channelHandlerContext) throws Exception {
        super.channelActive(channelHandlerContext);
        Logger.debug("NettyClientTcpHandler", "channelActive:"
                + channelHandlerContext.channel().id().asLongText());
        this.connected = true;
        InetSocketAddress inetSocketAddress = (InetSocketAddress) channelHandlerContext.channel()
                .localAddress();
        // Example: a first connect with lastIp null or empty reports 1; a reconnect with lastIp
        // equal to the new local address reports 2, and otherwise 3. The comparison must run
        // before lastIp is overwritten below.
        if (TextUtils.isEmpty(this.client.lastIp)) {
            if (this.client.callback != null) {
                this.client.callback.dispatch(1, this.connectionId, this.client.tag);
            }
        } else if (this.client.callback != null) {
            CallbackDispatcher callbackDispatcher = this.client.callback;
            int status = 3;
            if (this.client.lastIp.equals(inetSocketAddress.getAddress().getHostAddress())) {
                status = 2;
            }
            callbackDispatcher.dispatch(status, this.connectionId, this.client.tag);
        }
        this.client.lastIp = inetSocketAddress.getAddress().getHostAddress();
        // Records the network type as the baseline that NettyTcpClient.needsReconnect compares
        // against.
        this.client.updateNetworkType();
        Logger.debug("NettyClientTcpHandler",
                "NettyTcpClient connect success ipaddress=" + this.client.lastIp + ", port="
                        + inetSocketAddress.getPort());
    }

    @Override
    public final void channelInactive(ChannelHandlerContext channelHandlerContext) throws Exception {
        Logger.debug("NettyClientTcpHandler",
                "channelInactive:" + channelHandlerContext.channel().id().asLongText());
    }

    @Override
    public final void channelRead(ChannelHandlerContext channelHandlerContext, Object msg)
            throws Exception {
        ByteBuf byteBuf = (ByteBuf) msg;
        byte[] frameBytes = new byte[byteBuf.readableBytes()];
        byteBuf.readBytes(frameBytes);
        // The frame is a retained slice from FrameDecoder; once its bytes are copied out it is
        // released here, since it goes no further down the pipeline.
        byteBuf.release();
        MessageFrame lmmhData = NettyUtility.decodeHeader(frameBytes);
        if (lmmhData == null) {
            Logger.error("NettyClientTcpHandler", "lmmhData is null ");
        } else if (lmmhData.status != 0) {
            Logger.info("NettyClientTcpHandler",
                    "channelRead, received pnas message::" + NettyUtility.bytesToHex(lmmhData.payload));
            Logger.info("NettyClientTcpHandler",
                    "channelRead, received PNAS MsgType：" + MessageTypeManage.getStringMsgType(lmmhData.payload));
            Logger.debug("teqTest",
                    "channelRead, received PNAS MsgType：" + MessageTypeManage.getStringMsgType(lmmhData.payload));
            if (this.client.callback != null) {
                CallbackDispatcher callbackDispatcher = this.client.callback;
                if (callbackDispatcher.handler != null) {
                    // Mirrors CallbackDispatcher: what 0 routes to onResult(Object) on the
                    // dispatcher's thread, and the callback is called directly when that thread
                    // had no Looper.
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = this.connectionId;
                    message.obj = lmmhData.payload;
                    callbackDispatcher.handler.sendMessage(message);
                } else if (callbackDispatcher.callback != null) {
                    callbackDispatcher.callback.onResult(lmmhData.payload);
                }
                // Every such payload is forwarded first; one whose byte at index 2 is 70 is also
                // decoded as a heartbeat request and answered when its heartbeatType is 0.
                if (lmmhData.payload != null && lmmhData.payload.length > 2
                        && lmmhData.payload[2] == 70) {
                    PNAS_HEARTBEAT_REQUEST decodeHeartbeatMessage = (PNAS_HEARTBEAT_REQUEST) NettyUtility.decodeMessage(lmmhData.payload);
                    if (decodeHeartbeatMessage != null) {
                        HeartbeatMessage heartbeatMessage = new HeartbeatMessage(decodeHeartbeatMessage);
                        if (heartbeatMessage.heartbeatType == 0) {
                            NettyUtility.sendHeartbeatResponse(heartbeatMessage);
                        }
                    }
                }
            }
        } else if (lmmhData.payload == null || lmmhData.payload.length != 8) {
            Logger.error("NettyClientTcpHandler",
                    "channelRead, length of lmmh heartbeat message is not 8 bit,error message");
        } else {
            Logger.debug("NettyClientTcpHandler",
                    "channelRead, received lmmh heartbeat message");
            // A link heartbeat must be exactly 8 bytes; when its byte at index 3 is 0, bytes 4 to
            // 7 go into buildMessageHeader, are wrapped by buildPacket with 0 and appId, and are
            // written back on this channel.
            byte[] bytes = new byte[2];
            System.arraycopy(lmmhData.payload, 2, bytes, 0, 2);
            if (bytes[1] == 0) {
                byte[] ackPayload = new byte[4];
                System.arraycopy(lmmhData.payload, 4, ackPayload, 0, 4);
                ByteBuf messageBuf = Unpooled.copiedBuffer(NettyUtility.buildPacket(
                        0, NettyUtility.appId, NettyUtility.buildMessageHeader(ackPayload)));
                channelHandlerContext.channel().writeAndFlush(messageBuf);
                Logger.debug("NettyClientTcpHandler",
                        "channelRead, response lmmh heartbeat message");
            }
        }
    }

    @Override
    public final void channelRegistered(ChannelHandlerContext channelHandlerContext) throws Exception {
        Logger.debug("NettyClientTcpHandler", "channelRegistered:"
                + channelHandlerContext.channel().id().asLongText());
    }

    @Override
    public final void channelUnregistered(ChannelHandlerContext channelHandlerContext)
            throws Exception {
        super.channelUnregistered(channelHandlerContext);
        Logger.debug("NettyClientTcpHandler", "channelUnregistered:"
                + channelHandlerContext.channel().id().asLongText());
        // Refreshes the network type baseline even when the connect failed.
        this.client.updateNetworkType();
        // Example: an active channel closing reports 0; a failed attempt with lastIp null reports
        // 4 and sets lastIp to empty, so later failures report nothing while the next success
        // still reports 1.
        if (this.connected && this.client.callback != null) {
            this.client.callback.dispatch(0, this.connectionId, this.client.tag);
        } else if (this.client.lastIp == null && this.client.callback != null) {
            this.client.lastIp = "";
            this.client.callback.dispatch(4, this.connectionId, this.client.tag);
        }
        // Uses the long 5000 ms delay; scheduleReconnect itself decides whether a retry happens.
        this.client.scheduleReconnect(false);
    }

    @Override
    public final void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable th) {
        Logger.debug("NettyClientTcpHandler", "exceptionCaught");
        th.printStackTrace();
        // If even closing fails, the shared client from TransportInstance, which need not be
        // this.client, is torn down with disconnect(false) and started again with connect, which
        // restores needReconnect and the attempt count.
        channelHandlerContext.channel().close()
                .addListener(new ChannelFutureListener() {
                    @Override
                    public final void operationComplete(ChannelFuture future) throws Exception {
                        ChannelFuture channelFuture = (ChannelFuture) future;
                        if (channelFuture.isSuccess()) {
                            Logger.debug(
                                    "NettyClientTcpHandler", "exceptionCaught and close tcp");
                        } else if (channelFuture.cause() != null) {
                            channelFuture.cause().printStackTrace();
                            NettyTcpClient tcpClient = TransportInstance.getInstance().client;
                            Logger.debug("NettyTcpClient", "reCreateConnect");
                            tcpClient.disconnect(false);
                            tcpClient.connect();
                        }
                    }
                });
    }
}
