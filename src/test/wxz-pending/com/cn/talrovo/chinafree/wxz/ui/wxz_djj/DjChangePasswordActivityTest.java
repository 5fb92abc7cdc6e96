package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjChangePasswordBinding;
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * Change password (Xgmm) from the phone screen, and the forced re-login that a call without a
 * session gets (server code 203 sends the user back to the launcher with Flag_Cause).
 */
@RunWith(RobolectricTestRunner.class)
public class DjChangePasswordActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        DjLoginActivityTest.allowScreens();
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
        vb.submit.performClick();
        return screen;
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        DjLoginActivity login = DjLoginActivityTest.openLogin();
        DjLoginActivityTest.tryLogin(login, "zhangsan", "123456");
        assertTrue(DjLoginActivityTest.waitFor(login::isFinishing));

        submit("123456", "Fire@2026x");
        assertTrue(DjLoginActivityTest.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        DjLoginActivity again = DjLoginActivityTest.openLogin();
        DjLoginActivityTest.tryLogin(again, "zhangsan", "Fire@2026x");
        assertTrue(DjLoginActivityTest.waitFor(again::isFinishing));
    }

    @Test
    public void callWithoutSessionReturnsToLauncher() throws Exception {
        DjChangePasswordActivity screen = submit("123456", "Fire@2026x");
        assertTrue(DjLoginActivityTest.waitFor(() -> {
            Intent next = Shadows.shadowOf(screen).peekNextStartedActivity();
            return next != null && LauncherActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getStringExtra("Flag_Cause").length() > 0);
    }
}
