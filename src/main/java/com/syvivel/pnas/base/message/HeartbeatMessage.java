/*
 * Heartbeat request business message, built either empty or from a received lower-layer
 * PNAS_HEARTBEAT_REQUEST.
 */
package com.syvivel.pnas.base.message;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_REQUEST;

/**
 * <p>
 * 心跳请求消息
 * </p>
 * 
 */
public final class HeartbeatMessage extends BusinessMessageBase
{
    /**
     * 呼叫标识
     */
    public int     callId;

    /**
     * 主叫号码
     */
    public String  callerNumber;

    /**
     * 心跳类型
     */
    public byte heartbeatType;

    /**
     * 根据底层收到的消息转换
     * 
     * @param msg 底层收到的消息
     */
    public HeartbeatMessage(PNAS_HEARTBEAT_REQUEST msg){
        this.setMsgID(msg.getMsgID());
        this.setTransactionID(msg.header.getTransactionID());

        this.callId = msg.ulCallid.outerCallIdValue;
        // The whole msgNumbers byte array is decoded with the platform default charset, so every
        // byte, including any trailing zeros, becomes part of the string.
        this.callerNumber = new String(msg.CallerNumber.msgNumbers);
        // Only the first byte of msgValue is used, so the array must have at least one element.
        this.heartbeatType = msg.HeartbeatType.msgValue[0];
    }

    /**
     * 构造函数
     * 
     */
    public HeartbeatMessage(){

    }
}
