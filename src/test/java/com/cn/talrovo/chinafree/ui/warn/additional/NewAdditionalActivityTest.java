package com.cn.talrovo.chinafree.ui.warn.additional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageDocumentsFragment;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.flyco.tablayout.SlidingTabLayout;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * An incident's additional information as the detail's 更多 opens it: its tabs, the messages page listing the
 * server's messages, and the add button of the 交通中断 page opening the traffic form.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAdditionalActivityTest {
    private StandIns servers;
    private ActivityController<NewAdditionalActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void tabsListTheIncidentsMessagesAndAddByTheTabsTitle() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), NewAdditionalActivity.class)
                .putExtra("PoliceId", "zq1").putExtra("cjId", "zq1").putExtra("ajdjbh", "");
        screen = Robolectric.buildActivity(NewAdditionalActivity.class, open).setup();
        NewAdditionalActivity additional = screen.get();
        SlidingTabLayout tabs = additional.findViewById(R.id.stl_tab);
        assertEquals(7, tabs.getTabCount());

        tabs.setCurrentTab(2);
        Fragment messages = additional.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDocumentsFragment).findFirst().get();
        assertTrue(Screens.waitFor(() -> messages.getView() != null && Forms.lists(messages.requireView(), "请求增派一辆水罐消防车。")));

        tabs.setCurrentTab(5);
        Screens.tap(additional.findViewById(R.id.iv_add));
        Intent add = Shadows.shadowOf(additional).getNextStartedActivity();
        assertEquals(AddTrafficActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("zq1", add.getStringExtra("zqid"));
    }
}
