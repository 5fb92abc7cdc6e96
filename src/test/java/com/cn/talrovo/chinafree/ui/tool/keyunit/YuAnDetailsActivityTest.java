package com.cn.talrovo.chinafree.ui.tool.keyunit;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.entity.YuAnBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandIns;

/** Tools, 重点单位 预案: a plan written for a unit is saved and listed under the unit with its name. */
@RunWith(RobolectricTestRunner.class)
public class YuAnDetailsActivityTest {
    private final StandIns servers = new StandIns();

    public YuAnDetailsActivityTest() throws Exception {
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
    public void aNewPlanIsListedUnderTheUnit() throws Exception {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), YuAnDetailsActivity.class)
                .putExtra("zddwid", "mhdw1").putExtra("zddwmc", "春熙路百货大楼").putExtra("intentFlag", 1);
        YuAnDetailsActivity form = Robolectric.buildActivity(YuAnDetailsActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_yamc)).setText("百货大楼夜间火灾预案");
        form.findViewById(R.id.tv_edite).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), YuAnByZddwActivity.class).putExtra("id", "mhdw1");
        YuAnByZddwActivity plans = Robolectric.buildActivity(YuAnByZddwActivity.class, list).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) plans.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        YuAnBean plan = (YuAnBean) adapter.getData().get(0);
        assertEquals("百货大楼夜间火灾预案", plan.getYamc());
        assertEquals("mhdw1", plan.getDxid());
    }
}
