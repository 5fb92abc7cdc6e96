package com.galsafen.imlibrary.enums;

/**
 * 消息类型; its value is the name that the messages carry as their "type".
 */
public enum MsgTypeEnum {
    TEXT(""),
    IMAGE("[图片]"),
    VIDEO("[视频]"),
    AUDIO("[语音]"),
    LOCATION("[位置]");

    private final String sendMessageTip;

    MsgTypeEnum(String sendMessageTip) {
        this.sendMessageTip = sendMessageTip;
    }

    public String getValue() {
        return name();
    }

    /**
     * The text that stands for a message of this type in a notification.
     */
    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
