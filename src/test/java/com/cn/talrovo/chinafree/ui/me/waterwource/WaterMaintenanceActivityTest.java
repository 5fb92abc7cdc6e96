package com.cn.talrovo.chinafree.ui.me.waterwource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment;
import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Maintenance, a data layer's list (危险化学品企业): its pages load as the list is scrolled to the bottom. */
@RunWith(RobolectricTestRunner.class)
public class WaterMaintenanceActivityTest {
    private final StandIns servers = new StandIns();

    public WaterMaintenanceActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    /** Past the last page loading more ends, and the rows already shown stay. */
    @Test
    public void pastTheLastPageLoadingMoreEnds() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        MaintainFragment.Companion.getMTableNameList().put(16, "cf_tc_wxhxpqy");
        WaterMaintenanceActivity list = Robolectric.buildActivity(WaterMaintenanceActivity.class, new Intent().putExtra("type", 16)).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter();
        assertTrue(Screens.waitFor(() -> adapter.getData().size() == 3));
        adapter.getLoadMoreModule().loadMoreToLoading();
        assertTrue(Screens.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End));
        assertEquals(3, adapter.getData().size());
    }
}
