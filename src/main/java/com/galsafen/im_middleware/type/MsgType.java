/*
 * Message categories, each with a fixed integer code from 0 to 8 that getType returns, in
 * declaration order.
 */
package com.galsafen.im_middleware.type;

public enum MsgType {

    SIGLE(0),   // 单人聊天
    CHAT_ROOM(1), // 聊天室
    OTHER(2),     // 其他
    DispatchNotice(3),    //  调令消息
    NewDisaster(4),
    ActionUpdate(5),
    NewTask(6),
    CancelTeamTask(7),
    NormalMessage(8);
    private int type;
    MsgType(int type){
        this.type = type;
    }
    public int getType(){
        return this.type;
    }
}
