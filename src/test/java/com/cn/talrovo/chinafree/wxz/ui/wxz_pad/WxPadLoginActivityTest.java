package com.cn.talrovo.chinafree.wxz.ui.wxz_pad;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityWxPadLoginBinding;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandIns;

/**
 * Pad login (the screen the launcher opens on a pad): a login fetches the system config, which
 * points the message service at the PMQ server, and opens the pad home.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPadLoginActivityTest {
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
    public void loginOpensPadHome() throws Exception {
        WxPadLoginActivity login = Robolectric.buildActivity(WxPadLoginActivity.class).setup().get();
        ActivityWxPadLoginBinding vb = login.getMViewBinding();
        vb.userName.setText("wangwu");
        vb.password.setText("123456");
        tap(vb.login);
        assertTrue(waitFor(login::isFinishing));
        Intent home = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(PadMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("http://127.0.0.1:20033", MessageApi.INSTANCE.getBaseUrl());
    }
}
