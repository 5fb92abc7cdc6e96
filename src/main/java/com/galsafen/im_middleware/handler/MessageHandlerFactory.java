package com.galsafen.im_middleware.handler;

import com.galsafen.event_center.EventCenter;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.listener.IMessageHandler;
import com.galsafen.im_middleware.type.MsgType;
import com.galsafen.im_middleware.util.MessageUtil;

import java.util.List;

/**
 * Picks the handler of a received message by its kind (MessageUtil.getMsgType). Chat messages are published on
 * the EventCenter under "TAG_NEW_CHAT_MESSAGE", where the chat screen and the notifications take them; other
 * kinds have no handler here.
 */
public class MessageHandlerFactory {
    public static final String TAG_NEW_CHAT_MESSAGE = "TAG_NEW_CHAT_MESSAGE";

    private static final IMessageHandler CHAT_HANDLER = new IMessageHandler() {
        @Override
        public void execute(MiddleWareMessage message) {
            EventCenter.INSTANCE.dispatchEvent(TAG_NEW_CHAT_MESSAGE, 0, 0, message);
        }

        @Override
        public void executeList(List<MiddleWareMessage> messages) {
            for (MiddleWareMessage message : messages) {
                execute(message);
            }
        }
    };

    public static IMessageHandler getHandlerByMsg(MiddleWareMessage message) {
        return MessageUtil.getMsgType(message) == MsgType.CHAT_ROOM ? CHAT_HANDLER : null;
    }
}
