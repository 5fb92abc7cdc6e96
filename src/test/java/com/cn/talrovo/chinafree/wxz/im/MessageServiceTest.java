package com.cn.talrovo.chinafree.wxz.im;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.manager.NewJqManager;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DMDialog;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.NewJqDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/**
 * The PMQ message service that the phone home starts: it long-polls the message server and
 * dispatches what arrives: a roll call (点名) from the command centre opens the roll-call dialog (none without a
 * sender name), a new incident of the user's station opens the new-incident alert.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void rollCallOpensDialogOnlyWithASender() throws Exception {
        Screens.openHome("zhangsan");
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        try {
            // With no sender name there is no roll call to answer: its dialog closes at once.
            command(PmqEnum.INSTANCE.getWXXFZ_DMXX(), "{\"sendUserId\":\"zhzx01\"}");
            assertTrue(waitFor(() -> rollCalls().size() == 1));
            assertFalse(rollCalls().get(0).isShowing());

            command(PmqEnum.INSTANCE.getWXXFZ_DMXX(), "{\"sendUserId\":\"zhzx01\",\"sendUserName\":\"指挥中心\"}");
            assertTrue(waitFor(() -> rollCalls().size() == 2));
            Dialog dialog = rollCalls().get(1);
            assertTrue(dialog.isShowing());
            assertEquals("指挥中心发起了点名", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void newIncidentForStationOpensAlert() throws Exception {
        Screens.logIn("wangwu", "123456", false);
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        try {
            // data.json: zq4 is a new incident of wangwu's station xfz002.
            command(PmqEnum.INSTANCE.getWXXFZ_ZQXX(), "{\"jqid\":\"zq4\",\"zgdwid\":\"xfz002\"}");
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewJqDialog));
            assertTrue(NewJqManager.INSTANCE.getNewZq().contains("zq4"));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void incidentOfAStationWhoseIdHoldsTheUsersIsNotHis() throws Exception {
        Screens.logIn("wangwu", "123456", false);
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        try {
            // wangwu is of xfz002: zq9 is station xfz0021's, then zq8 his own, in this order.
            command(PmqEnum.INSTANCE.getWXXFZ_ZQXX(), "{\"jqid\":\"zq9\",\"zgdwid\":\"xfz0021\"}");
            command(PmqEnum.INSTANCE.getWXXFZ_ZQXX(), "{\"jqid\":\"zq8\",\"zgdwid\":\"xfz002\"}");
            assertTrue(waitFor(() -> NewJqManager.INSTANCE.getNewZq().contains("zq8")));
            assertFalse(NewJqManager.INSTANCE.getNewZq().contains("zq9"));
        } finally {
            service.destroy();
        }
    }

    /** The roll-call dialogs shown so far (the home may show others). */
    private static List<Dialog> rollCalls() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DMDialog).collect(Collectors.toList());
    }

    /** The command centre sends a command to this user over the message server. */
    private static void command(String cmd, String msg) throws Exception {
        String command = "{\"cmd\":\"" + cmd + "\",\"msg\":" + msg + "}";
        post("{\"aid\":\"aid-zhzx\",\"access_token\":\"pmq-token-zhzx\",\"message\":{\"from\":\"zhzx\",\"to\":\""
                + MessageApi.INSTANCE.getPmqUid() + "\",\"data\":\"" + MessageApi.INSTANCE.compile(command) + "\"}}");
    }

    /** The command centre's send, to the message server. */
    private static void post(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:20033/mq/message").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }
}
