package com.galsafen.im_middleware.type;

/**
 * Codes above 1000 up to 2000 are single chats and above 2000 up to 3000 are chat rooms;
 * MessageUtil maps by these ranges.
 */
public enum MessageContentType {

    SINGLE_TEXT(1001), // 单聊文本消息

    SINGLE_PHOTO(1002), //单聊图片消息

    SINGLE_VIDEO(1003), //单聊视频消息

    SINGLE_VOICE(1004), // 单聊语音消息

    SINGLE_LOCATION(1005), // 单聊位置消息

    CHAT_ROOM_TEXT(2001), // 聊天室文本消息

    CHAT_ROOM_PHOTO(2002), // 聊天室照片消息

    CHAT_ROOM_VIDEO(2003), // 聊天室视频消息

    CHAT_ROOM_VOICE(2004), // 聊天室 声音消息

    CHAT_ROOM_LOCATION(2005); // 聊天室 位置消息

    private int msgType;

    MessageContentType(int type){
        this.msgType = type;
    }
    public int getMsgType(){
        return  this.msgType;
    }

}
