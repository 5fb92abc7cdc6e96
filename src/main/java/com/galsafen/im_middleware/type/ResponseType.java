/*
 * Response codes grouped by hundreds (100s, 200s, 300); getMsgType returns the stored number, not
 * a MsgType.
 */
package com.galsafen.im_middleware.type;

public enum ResponseType {

    SEDN_REPORT(100),

    RES_01(101),

    RES_02(102),


    REGISTER(200),

    MSG_01(201), // 文本消息

    MSG_02(202), // 图片消息

    EXP_00(300);

    private int responseType;

    ResponseType(int type){
        this.responseType = type;
    }
    public int getMsgType(){
        return this.responseType;
    }


}
