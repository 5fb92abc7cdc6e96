package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.listed;
import static com.cn.talrovo.chinafree.wxz.Screens.tapMenu;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/**
 * The station's records that the phone home's drawer opens, each listing what the server holds for
 * the user's station (data.json, station xfz001) and not another station's.
 */
@RunWith(RobolectricTestRunner.class)
public class DjStationListsTest {
    private StandIns servers;
    private DjMainActivity home;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        home = Screens.openHome("zhangsan");
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void rollCallHistory() throws Exception {
        tapMenu(home, m -> m.dmjl);
        DmjlActivity screen = Screens.next(home, DmjlActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 1));
    }

    @Test
    public void patrolTasks() throws Exception {
        tapMenu(home, m -> m.xcrw);
        DJXcrwActivity screen = Screens.next(home, DJXcrwActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 1));
    }

    @Test
    public void personnel() throws Exception {
        tapMenu(home, m -> m.rygx);
        DjPersonalUpdateActivity screen = Screens.next(home, DjPersonalUpdateActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 3));
    }

    @Test
    public void vehicles() throws Exception {
        tapMenu(home, m -> m.clgx);
        DjClUpdateActivity screen = Screens.next(home, DjClUpdateActivity.class);
        assertTrue(waitFor(() -> listed(screen) == 2));
    }
}
