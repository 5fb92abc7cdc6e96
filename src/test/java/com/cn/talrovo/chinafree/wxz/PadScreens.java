package com.cn.talrovo.chinafree.wxz;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityWxPadLoginBinding;
import com.cn.talrovo.chinafree.wxz.exptensions.ViewExKt;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.PadMainActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment;

import org.robolectric.Robolectric;

/** How the user reaches the pad's pages: the pad login, then the pad home's tiles. */
public final class PadScreens {
    private PadScreens() {
    }

    /** Logs in on the pad login and opens the pad home it hands on to, with its tiles shown. */
    public static PadMainActivity openHome(String user) throws InterruptedException {
        // The pad home's tiles share one last-tap time for the whole process; the host's clock
        // starts again with each test, so a time kept from an earlier test would hold every tap.
        ViewExKt.setLastTime(0L);
        WxPadLoginActivity login = Robolectric.buildActivity(WxPadLoginActivity.class).setup().get();
        ActivityWxPadLoginBinding vb = login.getMViewBinding();
        vb.userName.setText(user);
        vb.password.setText("123456");
        Screens.tap(vb.login);
        assertTrue(Screens.waitFor(login::isFinishing));
        PadMainActivity pad = Screens.next(login, PadMainActivity.class);
        assertTrue(Screens.waitFor(() -> shown(pad, PadMainFragment.class) != null));
        return pad;
    }

    /** The page of that class that the pad shows now, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(PadMainActivity pad, Class<T> page) {
        for (Fragment f : pad.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isVisible()) return (T) f;
        }
        return null;
    }
}
