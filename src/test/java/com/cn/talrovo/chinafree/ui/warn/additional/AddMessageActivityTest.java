package com.cn.talrovo.chinafree.ui.warn.additional;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.DocumentInfo;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StandIns;

/** A message (文电信息) added to an incident is stored on the server beside the incident's other messages. */
@RunWith(RobolectricTestRunner.class)
public class AddMessageActivityTest {
    private final StandIns servers = new StandIns();
    private ActivityController<AddMessageActivity> form;

    public AddMessageActivityTest() throws Exception {
    }

    @After
    public void stop() {
        if (form != null) form.destroy();
        servers.stop();
    }

    @Test
    public void addedMessageIsStored() throws Exception {
        servers.start();
        OlderApp.login();

        form = Robolectric.buildActivity(AddMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMessageActivity.class).putExtra("PoliceId", "zq1").putExtra("cjId", "cj1")).setup();
        AddMessageActivity activity = form.get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("情况通报");
        ((EditText) activity.findViewById(R.id.et_receiver)).setText("指挥中心");
        ((EditText) activity.findViewById(R.id.et_content)).setText("火势已得到控制。");
        tap(activity.findViewById(R.id.stv_submit));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(769, shadowOf(activity).getResultCode());

        RequestBody ask = RequestBody.create("{\"zqid\":\"zq1\"}", MediaType.get("application/json"));
        List<DocumentInfo> stored = FreeApi.INSTANCE.api().queryDocumentInfo(ask, FreeApi.Config.Companion.getHostUrlToken())
                .blockingFirst().getData();
        assertEquals(2, stored.size());
        assertEquals("情况通报", stored.get(1).getZt());
        assertEquals("火势已得到控制。", stored.get(1).getZlnr());
        assertEquals("指挥中心", stored.get(1).getJsz());
    }
}
