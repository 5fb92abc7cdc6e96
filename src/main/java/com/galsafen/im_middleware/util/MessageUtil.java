/*
 * Maps messages to a MsgType. The content-type overload buckets the numeric code by range: above
 * 1000 up to 2000 gives SIGLE, above 2000 up to 3000 gives CHAT_ROOM, and anything else gives
 * OTHER. The MiddleWareMessage overload maps code strings: "1" gives NormalMessage, "3" and "14"
 * give CHAT_ROOM, and every other code gives NewDisaster.
 */
package com.galsafen.im_middleware.util;

import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.type.MessageContentType;
import com.galsafen.im_middleware.type.MsgType;

public class MessageUtil {

    /*
    * 获取消息的类型：区分单聊和聊天室
    * */

    public static MsgType getMsgType(MessageContentType messageContentType){
        // Example: 1002 gives SIGLE, 2002 gives CHAT_ROOM.
        int msgType = messageContentType.getMsgType();
        // Upper bounds are inclusive, so exactly 2000 still counts as SIGLE and 1000 falls through
        // to OTHER.
        if(msgType > 1000 && msgType<=2000){
            return  MsgType.SIGLE;
        }
        if(msgType > 2000 && msgType <=3000){
            return MsgType.CHAT_ROOM;
        }
        return MsgType.OTHER;
    }

    public static MsgType getMsgType(MiddleWareMessage middleWareMessage){
        // The code must be non-null, because equals is called on it directly.
        String code = middleWareMessage.getCode();
        if(code.equals("1")){
            //普通消息
            return MsgType.NormalMessage;
        }else if(code.equals("2")){
            //新增警情
            return MsgType.NewDisaster;
        }else if(code.equals("3")){
            //调令
            return MsgType.CHAT_ROOM;
        }else if(code.equals("14")){
            //普通消息
            return MsgType.CHAT_ROOM;
        }else if(code.equals("4")){
            //事态更新
            return MsgType.NewDisaster;
        }else if(code.equals("5")){
            //新增任务
            return MsgType.NewDisaster;
        }else {
            // Codes not listed above, such as "24", end here; "2", "4" and "5" give the same
            // result through their own branches.
            return MsgType.NewDisaster;
        }
    }
}
