package com.galsafen.im_middleware.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.util.MessageBuilder;
import com.google.gson.Gson;
import com.haoge.easyandroid.EasyAndroid;
import com.haoge.easyandroid.easy.EasySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.PmqServer;
import standin.server.StandIns;

/** The IM client against the PMQ stand-in: a message sent to this user comes back through its takes. */
@RunWith(RobolectricTestRunner.class)
public class MyHttpClientTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        EasyAndroid.init(ApplicationProvider.<Application>getApplicationContext());
        EasySharedPreferences.putSPValue("pmq.uid", "wglxf_u1");
        servers = new StandIns().start();
    }

    @After
    public void tearDown() {
        MyHttpClient.getInstance().close();
        servers.stop();
    }

    @Test
    public void sentMessageIsTakenByItsReceiver() throws Exception {
        IMSConfig.aid = "aid-wglxf";
        IMSConfig.access_token = "pmq-token-wglxf";
        BlockingQueue<PmqBean> taken = new ArrayBlockingQueue<>(4);
        BlockingQueue<Boolean> sent = new ArrayBlockingQueue<>(1);
        MyHttpClient client = MyHttpClient.getInstance();
        client.init(new Vector<>(List.of("http://127.0.0.1:" + PmqServer.PORT)), taken::add, null);

        PmqBean message = new Gson().fromJson("{\"data\":{\"array\":[{\"from\":\"wglxf_u2\",\"to\":\"wglxf_u1\","
                + "\"data\":{\"code\":14,\"message\":{\"groupId\":\"group|jcj\",\"txt\":\"到达现场\"}}}]}}", PmqBean.class);
        client.sendMsg(message, new MsgSendStatusCallBack() {
            @Override public void sendSuccess() { sent.add(true); }
            @Override public void sendFail() { sent.add(false); }
        }, false);

        assertEquals(true, sent.poll(10, TimeUnit.SECONDS));
        PmqBean reply = taken.poll(10, TimeUnit.SECONDS);
        List<MiddleWareMessage> chat = MessageBuilder.buildMessageList(reply).get("listMsg");
        assertEquals(1, chat.size());
        assertEquals("wglxf_u2", chat.get(0).getFromId());
        assertEquals("group|jcj", chat.get(0).getToId());
        assertTrue(chat.get(0).getData().toString().contains("到达现场"));
    }
}
