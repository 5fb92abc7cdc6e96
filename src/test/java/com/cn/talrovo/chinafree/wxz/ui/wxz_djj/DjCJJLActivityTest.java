package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjCJJLBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/** Incident records (处警记录) from the phone home: the station's own incidents, counted and listed. */
@RunWith(RobolectricTestRunner.class)
public class DjCJJLActivityTest {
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
    public void recordsListStationIncidents() throws Exception {
        DjMainActivity home = Screens.openHome("zhangsan");
        tap(home.getMViewBinding().cjjl);
        DjCJJLActivity records = Screens.next(home, DjCJJLActivity.class);
        ActivityDjCJJLBinding vb = records.getMViewBinding();
        // data.json: zq1..zq3 belong to zhangsan's station xfz001, zq4 to another.
        assertTrue(waitFor(() -> "3".contentEquals(vb.jqsl.getText()) && ((BaseQuickAdapter<?, ?>) vb.list.getAdapter()).getData().size() == 3));
    }
}
