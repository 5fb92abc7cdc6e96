package com.cn.talrovo.chinafree.ui.tool.keyunit;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.entity.ZDDWBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Tools, 重点单位: the list shows the server's key units, a row opens its detail, the form adds a unit. */
@RunWith(RobolectricTestRunner.class)
public class ZDDWAutoYuAnActivityTest {
    private final StandIns servers = new StandIns();

    public ZDDWAutoYuAnActivityTest() throws Exception {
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
    public void aRowOpensTheUnitsDetail() throws Exception {
        ZDDWAutoYuAnActivity list = Robolectric.buildActivity(ZDDWAutoYuAnActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(2, adapter.getData().size());
        assertEquals("春熙路百货大楼", ((ZDDWBean) adapter.getData().get(0)).getDwmc());

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        KeyUnitActivity detail = Robolectric.buildActivity(KeyUnitActivity.class, next).setup().get();
        SuperTextView unit = detail.findViewById(R.id.stv_unit);
        waitFor(() -> unit.getCenterTextView().getText().length() > 0);
        assertEquals("春熙路百货大楼", unit.getCenterTextView().getText().toString());
        RecyclerView goods = detail.findViewById(R.id.rv_dangerousGood);
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    @Test
    public void theFormAddsAUnit() throws Exception {
        AddKeyUnitActivity form = Robolectric.buildActivity(AddKeyUnitActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_dwmc)).setText("东大街农贸市场");
        ((EditText) form.findViewById(R.id.et_dwdz)).setText("东大街99号");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        ZDDWAutoYuAnActivity list = Robolectric.buildActivity(ZDDWAutoYuAnActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(3, adapter.getData().size());
        assertEquals("东大街99号", ((ZDDWBean) adapter.getData().get(2)).getDwdz());
    }

    /** The unit's 预案 hands its key places on, for the plan's 关联部位. */
    @Test
    public void planButtonHandsOnTheKeyPlaces() throws Exception {
        StringBuilder place = new StringBuilder("{\"id\":\"zdbw1\",\"zdbwmc\":\"地下车库\"");
        for (String f : "zrr zdbwwz jzjgmc szcs mhss nhdjdm nhdjdmmc qlyy ssxzmc xfanglqk wxx wxyqkmc hzqkmc bz".split(" ")) place.append(",\"").append(f).append("\":\"\"");
        Screens.addRow("mhdw", "{\"id\":\"mhdw9\",\"dwmc\":\"东门商场\",\"mhdwWxps\":[],\"mhdwZdbws\":[" + place + "}],\"mhdwSnpmt\":[],\"mhdwSjt\":[],\"yajbxxes\":[]}");
        KeyUnitActivity detail = Robolectric.buildActivity(KeyUnitActivity.class, new Intent().putExtra("id", "mhdw9")).setup().get();
        SuperTextView unit = detail.findViewById(R.id.stv_unit);
        assertTrue(waitFor(() -> unit.getCenterTextView().getText().length() > 0));
        detail.findViewById(R.id.tv_yuan).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("mhdwZdbwsParam").contains("地下车库"));
    }
}
