package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.alert;
import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.view_model.DJJqDetailViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/**
 * Incident detail from the phone home's newest incident (最新警情): its status button moves the
 * incident to its next state on the server (XgJqzt), and the screen shows the state read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DjJqDetailActivityTest {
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
    public void statusButtonAdvancesIncident() throws Exception {
        DjMainActivity home = Screens.openHome("zhangsan");
        assertTrue(waitFor(() -> home.getMVM().getNewJq().getValue() != null));
        tap(home.getMViewBinding().zxjq);
        DjJqDetailActivity detail = Screens.next(home, DjJqDetailActivity.class);
        DJJqDetailViewModel vm = new ViewModelProvider(detail).get(DJJqDetailViewModel.class);
        // data.json: the station's newest incident zq1 is new (状态 0).
        assertTrue(waitFor(() -> vm.getZqxx().getValue() != null));
        assertEquals("zq1", vm.getZqxx().getValue().getId());
        assertEquals("0", vm.getZqxx().getValue().getAjztdm());

        tap(detail.getMViewBinding().jqzt);
        assertTrue(waitFor(() -> alert("提示") != null));
        tap(alert("提示").findViewById(R.id.sure));
        assertTrue(waitFor(() -> "1".equals(vm.getZqxx().getValue().getAjztdm())));
    }
}
