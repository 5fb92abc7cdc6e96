package com.galsafen.imlibrary.enums;

/**
 * 会话类型：单聊、聊天室
 */
public enum SessionTypeEnum {
    P2P,
    ChatRoom
}
