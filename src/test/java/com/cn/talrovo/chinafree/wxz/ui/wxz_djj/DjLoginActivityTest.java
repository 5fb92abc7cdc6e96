package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.next;
import static com.cn.talrovo.chinafree.wxz.Screens.openLogin;
import static com.cn.talrovo.chinafree.wxz.Screens.tryLogin;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cn.talrovo.chinafree.wxz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * The start and the phone login: the launcher opens the phone login, a login against the stand-in
 * API opens the phone home, a wrong password keeps the user on the login with the server's reason, a
 * remembered user is logged in at the next launch.
 */
@RunWith(RobolectricTestRunner.class)
public class DjLoginActivityTest {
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
    public void loginOpensPhoneHome() throws Exception {
        DjLoginActivity login = openLogin();
        tryLogin(login, "zhangsan", "123456");
        assertTrue(waitFor(login::isFinishing));
        next(login, DjMainActivity.class);
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        DjLoginActivity login = openLogin();
        tryLogin(login, "zhangsan", "654321");
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("用户名或密码错误")));
        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedUserLogsInAtLaunch() throws Exception {
        DjLoginActivity first = openLogin();
        tryLogin(first, "lisi", "123456", true);
        assertTrue(waitFor(first::isFinishing));

        DjLoginActivity again = openLogin();
        assertTrue(waitFor(again::isFinishing));
        next(again, DjMainActivity.class);
    }
}
