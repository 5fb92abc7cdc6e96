package com.cn.talrovo.chinafree.wxz.im;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DMDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
 * dispatches what arrives; a roll call (点名) from the command centre opens the roll-call dialog.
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
    public void rollCallOpensDialog() throws Exception {
        Screens.openHome("zhangsan");
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        try {
            String command = "{\"cmd\":\"" + PmqEnum.INSTANCE.getWXXFZ_DMXX()
                    + "\",\"msg\":{\"sendUserId\":\"zhzx01\",\"sendUserName\":\"指挥中心\"}}";
            post("{\"aid\":\"aid-zhzx\",\"access_token\":\"pmq-token-zhzx\",\"message\":{\"from\":\"zhzx\",\"to\":\""
                    + MessageApi.INSTANCE.getPmqUid() + "\",\"data\":\"" + MessageApi.INSTANCE.compile(command) + "\"}}");
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof DMDialog));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("指挥中心发起了点名", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        } finally {
            service.destroy();
        }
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
