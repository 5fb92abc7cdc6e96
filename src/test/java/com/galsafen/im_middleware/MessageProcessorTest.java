package com.galsafen.im_middleware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A received chat message reaches the chat screen's topic; other kinds don't. */
@RunWith(RobolectricTestRunner.class)
public class MessageProcessorTest {

    @Test
    public void receivedChatMessagesArePublishedToTheChat() throws Exception {
        List<Object> received = new ArrayList<>();
        EventListener chat = (topic, msgCode, resultCode, data) -> received.add(data);
        String[] topics = {"TAG_NEW_CHAT_MESSAGE"};
        EventCenter.INSTANCE.registerEventListener(chat, topics);
        MiddleWareMessage message = new MiddleWareMessage();
        message.setCode("14");
        MiddleWareMessage notice = new MiddleWareMessage();
        notice.setCode("2");

        MessageProcessor.getInstance().receiveMsgList(List.of(message));
        MessageProcessor.getInstance().receiveMsg(notice);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        EventCenter.INSTANCE.unregisterEventListener(chat, topics);

        assertEquals(List.of(message), received);
    }
}
