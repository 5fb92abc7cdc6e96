/*
 * Groups shared string constants in nested holders: a relative save folder for recorded video, and
 * tag strings that label events so that senders and receivers can match them.
 */
package com.galsafen.imlibrary.golab;

public class Constant {

    /**
     * Paths are relative, with no leading slash and a trailing one, so a caller prefixes a base
     * directory and appends a file name; RECORD_PATH resolves to "Emergent/record/".
     */
    public static class FilePath {
        /**
         * 文件根目录
         */
        public final static String ROOT_PATH = "Emergent/";
        /**
         * 录制视频保存目录
         */
        public final static String RECORD_DIR = "record/";
        /**
         * 录制视频保存路径
         */
        public final static String RECORD_PATH = ROOT_PATH + RECORD_DIR;
    }

    /**
     * Tags match by string value, and the values come in two styles: some repeat the constant
     * name, others are short camelCase words.
     */
    public static class EventTag {
        /**
         * These six tags each use their own constant name as their value.
         */
        public static final String TAG_NEW_DISPATCH_MESSAGE = "TAG_NEW_DISPATCH_MESSAGE";
        public static final String TAG_TEAM_ARRIVE_MESSAGE = "TAG_TEAM_ARRIVE_MESSAGE";
        public static final String TAG_CANCEL_TASK = "TAG_CANCEL_TASK";
        public static final String TAG_NEW_TEAM_TASK = "TAG_NEW_TEAM_TASK";
        public static final String TAG_NEW_CHAT_MESSAGE = "TAG_NEW_CHAT_MESSAGE";
        public static final String TAG_NEW_CHAT_LIST_MESSAGE = "TAG_NEW_CHAT_LIST_MESSAGE";
        /**
         * 收到最新聊天消息
         */
        public static final String TAG_NEW_CHAT_NOTICE_MESSAGE = "TAG_NEW_CHAT_NOTICE_MESSAGE";

        /**
         * 收到最新推送消息
         */
        public static final String TAG_PUSH_MESSAGE = "TAG_PUSH_MESSAGE";

        /**
         * 收到最新推送消息---盘查位置信息发生改变
         */
        public static final String TAG_PS_LOCATION_CHANGE = "psLocationChange";
        /**
         * 获取到短信警情推送
         */
        public static final String TAG_SIGIN_ALERT = "siginAlert";

        /**
         * 获取到短信警情推送
         */
        public static final String TAG_SIGIN_NEW_INSTR = "tagSiginNewInstr";

        /**
         * 获取到突发事件连发的消息event
         */
        public static final String TAG_NEW_DISASTER_MESSAGE = "TAG_NEW_DISASTER_MESSAGE";


        /**
         * This tag has no doc comment, and its camelCase value differs from its name, so search by
         * value when tracing where it is sent and received.
         */
        public static final String TAG_GET_NEW_MESSAGE_IN_CHAT = "getNewMessageInChat";

        /**
         * 获取新的聊天邀请,收到新的指令
         */

        public static final String TAG_GET_NEW_CHAT_ROOM_INVITATION = "newChatInvitation";

        /**
         * 获取新的聊天邀请,收到新的盘查指令
         */
        public static final String TAG_GET_NEW_POLICE_INSTR = "newPoliceInstr";

        /**
         * chatRoomActivity收到新的发送消息进行刷新
         */

        public static final String TAG_INSTR_CHAT_MESSAGE = "instrChatMessage";


        /**
         * chatList->chatRoomActivity 点击进行跳转
         */
        public static final String TAG_CHAT_NEW_INSTR = "chatNewInstr";

    //发送的消息 点击重发
        public static final String TAG_CLICK_ERROR_TEXT = "clickErrorText";
    //重发的文件消息
        public static final String TAG_CLICK_ERROR_IMAGE = "clickErrorImage";

    //获取放大图片的路径
    public static final String TAG_CLICK_IMAGE = "clickImage";


    }
}
