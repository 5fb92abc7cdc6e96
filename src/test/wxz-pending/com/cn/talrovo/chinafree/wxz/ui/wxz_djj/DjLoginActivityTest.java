package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjLoginBinding;
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * The start and the phone login: the launcher opens the phone login, a login against the stand-in
 * API opens the phone home, a wrong password keeps the user on the login with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class DjLoginActivityTest {
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        allowScreens();
    }

    /** What the user grants on first start: the overlay and the runtime permissions the login asks. */
    static void allowScreens() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** Lets the main looper run until the condition holds, for at most 10 s. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The launcher, as the user starts the app, and the login screen it opens. */
    static DjLoginActivity openLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(DjLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(DjLoginActivity.class, next).setup().get();
    }

    static void tryLogin(DjLoginActivity login, String user, String password) {
        ActivityDjLoginBinding vb = login.getMViewBinding();
        vb.etPhone.setText(user);
        vb.etPassword.setText(password);
        vb.tvLogin.performClick();
    }

    @Test
    public void loginOpensPhoneHome() throws Exception {
        DjLoginActivity login = openLogin();
        tryLogin(login, "zhangsan", "123456");
        assertTrue(waitFor(login::isFinishing));
        Intent home = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(DjMainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        DjLoginActivity login = openLogin();
        tryLogin(login, "zhangsan", "654321");
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("用户名或密码错误")));
        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
