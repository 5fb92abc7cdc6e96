package com.galsafen.imlibrary.enums;

/**
 * 消息类型
 */
public enum MsgTypeEnum {
    TEXT,
    IMAGE,
    VIDEO,
    AUDIO,
    LOCATION
}
