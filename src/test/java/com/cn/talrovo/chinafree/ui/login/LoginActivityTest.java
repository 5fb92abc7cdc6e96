package com.cn.talrovo.chinafree.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.haoge.easyandroid.easy.EasySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIns;

/**
 * The old phone app's login against the stand-in API: the account and password open MainActivity (on a device not
 * yet activated, after registering it), a wrong password keeps the user on the login with the server's reason, a
 * disabled device is turned away.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandIns servers;
    private ActivityController<LoginActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        ShadowSettings.setCanDrawOverlays(true);
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    private LoginActivity login(String password) {
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void accountAndPasswordOpenTheMainScreen() throws Exception {
        LoginActivity activity = login("123456");

        assertTrue(waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordStaysWithTheServersReason() throws Exception {
        LoginActivity activity = login("654321");

        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, Shadows.shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void aDisabledDeviceIsTurnedAway() throws Exception {
        EasySharedPreferences.putSPValue("imei", "5a1c0e2dd15ab1ed0000000000000001");
        LoginActivity activity = login("123456");

        assertTrue(waitFor(() -> "设备禁用，即将退出".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, Shadows.shadowOf(activity).peekNextStartedActivity());
    }
}
