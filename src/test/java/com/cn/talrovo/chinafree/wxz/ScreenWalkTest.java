package com.cn.talrovo.chinafree.wxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjLoginBinding;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjMainBinding;
import com.cn.talrovo.chinafree.wxz.databinding.LayoutDjHomeMenuBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLoginActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandIns;

/**
 * The way in by touch on a phone of 360 by 740 dp: the login, the home it opens, the home's drawer menu, and the
 * screens that the home's buttons and the menu's entries open. Each touch lands at the centre of its control, and
 * no control or text of these screens (the home's with the menu open) is 0 px, off the screen or under another view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private StandIns servers;
    private final List<String> faults = new ArrayList<>();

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
    public void loginHomeMenuAndTheirScreensAreReachedByTouch() throws Exception {
        DjLoginActivity login = Screens.openLogin();
        ActivityDjLoginBinding lb = login.getMViewBinding();
        check(login, login.getWindow().getDecorView());
        touch(login, lb.etPhone);
        lb.etPhone.setText("zhangsan");
        touch(login, lb.etPassword);
        lb.etPassword.setText("123456");
        touch(login, lb.tvLogin);
        assertTrue(Screens.waitFor(login::isFinishing));
        DjMainActivity home = (DjMainActivity) open(login);
        ActivityDjMainBinding vb = home.getMViewBinding();
        assertTrue(Screens.waitFor(() -> home.getMVM().getXfz().getValue() != null));
        check(home, home.getWindow().getDecorView());

        for (View button : new View[] {vb.cjjl, vb.zxjq, vb.pbName}) {
            touch(home, button);
            Activity screen = open(home);
            check(screen, screen.getWindow().getDecorView());
        }
        LayoutDjHomeMenuBinding menu = vb.menu.getMVB();
        for (View entry : new View[] {menu.zbxx, menu.dmjl, menu.zbgx, menu.zbbs, menu.zbgq, menu.rygx, menu.clgx,
                menu.xgmm, menu.dqbb, menu.ckwj, menu.ldlq, menu.xcrw}) {
            touch(home, home.findViewById(R.id.action_menu));
            assertEquals(View.VISIBLE, vb.menu.getVisibility());
            check(home, vb.menu);
            touch(home, entry);
            Activity screen = open(home);
            check(screen, screen.getWindow().getDecorView());
        }
        assertEquals("", String.join("\n", faults));
    }

    /** A tap at the control's centre, as a finger gives it, a moment after the last one. */
    private static void touch(Activity screen, View control) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the screen that the last touch started, as the system would, shown. */
    private static Activity open(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("the touch opened no screen", next != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private void check(Activity screen, View shown) {
        for (String fault : Layouts.faults(shown)) {
            faults.add(screen.getClass().getSimpleName() + ": " + fault);
        }
    }
}
