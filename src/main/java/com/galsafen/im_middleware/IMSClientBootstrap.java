package com.galsafen.im_middleware;

import com.galsafen.im_middleware.conn.IMSClientFactory;
import com.galsafen.im_middleware.conn.MsgSendStatusCallBack;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.listener.MsgStatusCallBack;
import com.galsafen.im_middleware.util.MessageBuilder;

/**
 * Sends the library's messages through the IMS client.
 */
public class IMSClientBootstrap {
    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();

    public static IMSClientBootstrap getInstance() {
        return INSTANCE;
    }

    public void sendMessage(MiddleWareMessage message, MsgStatusCallBack callBack) {
        IMSClientFactory.getIMSClient().sendMsg(MessageBuilder.buildNettyMessage(message), new MsgSendStatusCallBack() {
            @Override
            public void sendSuccess() {
                if (callBack != null) callBack.sendSuccess();
            }

            @Override
            public void sendFail() {
                if (callBack != null) callBack.sendFail();
            }
        }, true);
    }
}
