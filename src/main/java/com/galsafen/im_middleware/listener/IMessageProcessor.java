package com.galsafen.im_middleware.listener;

import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.List;

public interface IMessageProcessor {
    void receiveMsg(MiddleWareMessage message);

    void receiveMsgList(List<MiddleWareMessage> messageList);

    void sendMsg(MiddleWareMessage message);

    void sendMsg(MiddleWareMessage message, MsgStatusCallBack callBack);
}
