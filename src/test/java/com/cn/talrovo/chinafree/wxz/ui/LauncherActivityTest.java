package com.cn.talrovo.chinafree.wxz.ui;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.haoge.easyandroid.easy.EasySharedPreferences;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjChangePasswordBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjChangePasswordActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.server.StandIns;

/**
 * Launch and forced re-login: when the server no longer knows the session, the next call sends the
 * user back to the launcher with the reason (Flag_Cause), and the login it opens waits for the user
 * instead of logging the remembered user in again.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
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
    public void lostSessionReturnsToLoginWithCause() throws Exception {
        Screens.logIn("zhangsan", "123456", true);

        endSession(EasySharedPreferences.getSPValue("access_token", ""));

        DjChangePasswordActivity screen = Robolectric.buildActivity(DjChangePasswordActivity.class).setup().get();
        ActivityDjChangePasswordBinding vb = screen.getMViewBinding();
        vb.oldP.setText("123456");
        vb.newP.setText("Fire@2026x");
        vb.reP.setText("Fire@2026x");
        tap(vb.submit);
        assertTrue(waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        assertTrue(screen.isFinishing());
        Intent back = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), back.getComponent().getClassName());
        String cause = back.getStringExtra(LauncherActivity.FLAG_CAUSE);
        assertTrue(cause.length() > 0);

        DjLoginActivity again = Screens.openLogin(back);
        assertEquals(cause, again.getIntent().getStringExtra(LauncherActivity.FLAG_CAUSE));
        assertFalse(waitFor(again::isFinishing, 2000));
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    /** The server ends the session (its logout), as when it expires there. */
    private static void endSession(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example:8925/xfjy_dl_cd/sys_Logout").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("XFAuth", token);
        c.setDoOutput(true);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
