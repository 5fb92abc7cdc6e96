package com.cn.talrovo.chinafree.ui.tool.plan;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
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
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void aPlanWithOneLevelForTwoFunctionsIsShown() {
        String plan = "{\"czdxmc\":\"春熙路百货大楼\",\"ajlxmc\":\"火灾扑救\",\"ajdjbh\":\"2\","
                + "\"clgnmc\":\"水罐车,登高平台车\",\"cldjmc\":\"重型\",\"clsl\":\"2,1\",\"tz\":\"商场\"}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QueryPlanActivity.class).putExtra("data", plan);
        QueryPlanActivity activity = Robolectric.buildActivity(QueryPlanActivity.class, open).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        SuperTextView function = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_stv_function);
        assertEquals("水罐车（重型）*2，登高平台车*1", function.getCenterTextView().getText().toString());
    }
}
