package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjMainBinding;
import com.cn.talrovo.chinafree.wxz.view_model.AppVersionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIns;

/**
 * Version check from the drawer menu (当前版本): the screen asks the server for the app's version
 * (GetAppBb) and shows that this build (107) is the newest.
 */
@RunWith(RobolectricTestRunner.class)
public class DjAppVersionActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
        // A fresh process knows no server version yet (the view model is a process-wide object).
        AppVersionViewModel.INSTANCE.getNewVersionCode().setValue(null);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void versionScreenShowsNewest() throws Exception {
        DjMainActivity home = Screens.openHome("zhangsan");
        ActivityDjMainBinding vb = home.getMViewBinding();
        assertTrue(vb.titleToolbar.getMenu().performIdentifierAction(R.id.action_menu, 0));
        tap(vb.menu.getMVB().dqbb.findViewById(R.id.root));
        DjAppVersionActivity screen = Screens.next(home, DjAppVersionActivity.class);
        assertEquals("当前版本", screen.getMViewBinding().titleToolbar.getTitle().toString());
        assertEquals("自动更新", screen.getMViewBinding().autoUpdate.getText().toString());
        // Once the server's version (107) has come in, the screen says it is the newest.
        assertTrue(waitFor(() -> Integer.valueOf(107).equals(AppVersionViewModel.INSTANCE.getNewVersionCode().getValue())
                && "已为最新".contentEquals(screen.getMViewBinding().newVersion.getText())));
    }
}
