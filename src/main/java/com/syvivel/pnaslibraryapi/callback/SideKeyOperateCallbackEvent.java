/*
 * Reports a side-key action as two plain ints, a key code and an operation. The nested classes
 * only hold named constants for those ints, and the constructor checks neither value against them.
 */
package com.syvivel.pnaslibraryapi.callback;

public class SideKeyOperateCallbackEvent {
    /**
     * Constants for the operate field; this class never reads them itself.
     */
    public static class KeyOperation {
        public static final int OPERATION_DOWN = 0;
        public static final int OPERATION_UP = 1;
        public static final int OPERATION_SHORT_PRESS = 2;
        public static final int OPERATION_LONG_PRESS = 4;
    }

    /**
     * Constants for the keycode field, for comparison against getKeycode.
     */
    public static class KeyCode {
        public static final int KEYCODE_PTT = 1001;
        public static final int KEYCODE_SOS = 1002;
        public static final int KEYCODE_SK1 = 1003;
        public static final int KEYCODE_WidgetKey = 2001;   // 按系统组件按键
    }

    /**
     * Constants for widget-key actions, numbered 0 through 9 without gaps; nothing in this class
     * uses them.
     */
    public static class KeyWidgetOperation {
        /**
         * 切换闲置组
         */
        public static final int WidgetKey_SwitchStandby = 0;
        /**
         * 快速呼叫
         */
        public static final int WidgetKey_QuickCall = 1;
        /**
         * 视频/群组/全双工
         */
        public static final int WidgetKey_VideoGroupCall = 2;
        /**
         * 群消息
         */
        public static final int WidgetKey_GroupMsg = 3;
        /**
         * 通信记录
         */
        public static final int WidgetKey_CallLog = 4;
        /**
         * 收藏联系人
         */
        public static final int WidgetKey_Favorite = 5;
        /**
         * 群组呼叫
         */
        public static final int WidgetKey_Group = 6;
        /**
         * 群组成员
         */
        public static final int WidgetKey_GroupMember = 7;
        /**
         * 单呼
         */
        public static final int WidgetKey_Contact = 8;
        /**
         * 短信息
         */
        public static final int WidgetKey_Msg = 9;
    }

    int keycode;
    int operate;

    /**
     * Stores both ints as given, so an unknown code or operation is kept, not rejected.
     */
    public SideKeyOperateCallbackEvent(int keycode, int operate) {
        this.keycode = keycode;
        this.operate = operate;
    }

    public int getKeycode() {
        return keycode;
    }

    public int getOperate() {
        return operate;
    }
}
