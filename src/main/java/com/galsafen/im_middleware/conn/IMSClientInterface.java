/*
 * Describes the connection client. It is set up with a host list, an event listener and a
 * connection status callback, and it can send messages, change app status, reconnect or close. Its
 * getters supply the handshake and heartbeat messages, millisecond timings, resend limits and the
 * msgType codes used for server reports.
 */
package com.galsafen.im_middleware.conn;

import java.util.Vector;

public interface IMSClientInterface {
    void init(Vector<String> hosts, OnEventListener onEventListener, IMSConnectStatusCallback IMSConnectStatusCallback);

    MsgDispatcher getMsgDispatcher();

    void sendMsg(PmqBean message);

    /**
     * The isResend flag and callback let one send count as a retry and report its result.
     */
    void sendMsg(PmqBean message, MsgSendStatusCallBack callBack, boolean isResend);

    void sendMsg(PmqBean message, boolean  isResend);

    void setAppStatus(int status);

    void resetConnect();

    /**
     * The forceReset flag is the one difference from the no-argument resetConnect.
     */
    void resetConnect(boolean forceReset);

    void close();

    boolean isClosed();

    /**
     * 握手消息
     */
    PmqBean getHandshakeMsg();

    /**
     * 心跳消息
     */
    PmqBean getHeartbeatMsg();

    /**
     * 前台心跳时间间隔，单位：ms
     */
    int getForegroundHeartbeatInterval();

    /**
     * 后台心跳时间间隔，单位：ms
     */
    int getBackgroundHeartbeatInterval();

    /**
     * 重连时间间隔，单位：ms
     */
    int getReconnectInterval();

    /**
     * 连接超时时间，单位：ms
     */
    int getConnectTimeout();

    /**
     * 重发时间间隔，单位：ms
     */
    int getResendInterval();

    /**
     * 重发次数
     */
    int getResendCount();

    /**
     * 服务端认证返回msginfo中的msgType
     */
    int getServerAuthReprotMsgCode();

    /**
     * 客户端收到消息后，向服务端上报的msgType
     */
    int getClientReceivedReportMsgType();

    /**
     * 服务端返回的消息msgType
     */
    int getServerSentReportMsgType();
}
