package com.galsafen.im_middleware;

import static org.junit.Assert.assertEquals;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.type.MessageContentType;
import com.galsafen.im_middleware.type.MsgType;
import com.galsafen.im_middleware.util.MessageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
        // Each is handled on the IM library's threads: the chat message is done once the chat has it, the notice
        // once it is dropped for want of a handler.
        Screens.waitFor(() -> !received.isEmpty() && ShadowLog.getLogsForTag("MessageProcessor").stream()
                .anyMatch(log -> log.msg.startsWith("未找到消息处理handler") && log.msg.endsWith("msgType=2")));
        EventCenter.INSTANCE.unregisterEventListener(chat, topics);

        assertEquals(List.of(message), received);
    }

    @Test
    public void aChatRoomTextMessageIsClassedAsChatRoom() {
        assertEquals(MsgType.CHAT_ROOM, MessageUtil.getMsgType(MessageContentType.CHAT_ROOM_TEXT));
    }
}
