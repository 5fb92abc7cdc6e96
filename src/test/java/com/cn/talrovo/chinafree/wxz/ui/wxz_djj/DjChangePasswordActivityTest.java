package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static org.junit.Assert.assertTrue;


import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjChangePasswordBinding;
import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * Change password (Xgmm) from the phone screen: the new password is the one that logs in next.
 */
@RunWith(RobolectricTestRunner.class)
public class DjChangePasswordActivityTest {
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

    private static DjChangePasswordActivity submit(String oldP, String newP) {
        DjChangePasswordActivity screen = Robolectric.buildActivity(DjChangePasswordActivity.class).setup().get();
        ActivityDjChangePasswordBinding vb = screen.getMViewBinding();
        vb.oldP.setText(oldP);
        vb.newP.setText(newP);
        vb.reP.setText(newP);
        Screens.tap(vb.submit);
        return screen;
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        Screens.logIn("zhangsan", "123456", false);

        submit("123456", "Fire@2026x");
        assertTrue(Screens.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        DjLoginActivity again = Screens.openLogin();
        Screens.tryLogin(again, "zhangsan", "Fire@2026x");
        assertTrue(Screens.waitFor(again::isFinishing));
    }
}
