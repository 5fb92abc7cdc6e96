package com.galsafen.imlibrary.enums;

/**
 * 消息发送状态
 */
public enum MsgStatusEnum {
    success,
    fail
}
