package com.galsafen.imlibrary.notifiaction;

import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.handler.MessageHandlerFactory;

/**
 * While registered, shows a notification (NotificationUtil) for each chat message that arrives.
 */
public class NotificationProxy implements EventListener {
    private static final NotificationProxy INSTANCE = new NotificationProxy();
    private static final String[] TOPICS = {MessageHandlerFactory.TAG_NEW_CHAT_MESSAGE};

    public static NotificationProxy getNotificationProxy() {
        return INSTANCE;
    }

    public void registerEvent() {
        EventCenter.INSTANCE.registerEventListener(this, TOPICS);
    }

    public void unRegisterEvent() {
        EventCenter.INSTANCE.unregisterEventListener(this, TOPICS);
    }

    @Override
    public void onEvent(String topic, int msgCode, int resultCode, Object data) {
        if (data instanceof MiddleWareMessage) {
            NotificationUtil.sendNotification((MiddleWareMessage) data);
        }
    }
}
