package com.cn.talrovo.chinafree.ui.tool.plan;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.PolicePlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Tools, 调派方案: the screen lists the fire plans the server holds (the search of 火灾 among the plans). */
@RunWith(RobolectricTestRunner.class)
public class QueryPlanActivityTest {
    private final StandIns servers = new StandIns();

    public QueryPlanActivityTest() throws Exception {
    }

    @Before
    public void login() throws Exception {
        servers.start();
        OlderApp.login();
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void theFirePlansAreListed() throws Exception {
        QueryPlanActivity activity = Robolectric.buildActivity(QueryPlanActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        PolicePlan plan = (PolicePlan) adapter.getData().get(0);
        assertEquals("春熙路百货大楼", plan.getCzdxmc());
        assertEquals("火灾扑救", plan.getAjlxmc());
    }
}
