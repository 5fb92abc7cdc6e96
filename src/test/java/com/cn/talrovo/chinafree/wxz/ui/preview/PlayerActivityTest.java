package com.cn.talrovo.chinafree.wxz.ui.preview;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityWxPadLoginBinding;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.PadMainActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/** The player, as the pad home's tutorials (教程) open it for their video. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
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
    public void tutorialVideoStartsPlaying() throws Exception {
        WxPadLoginActivity login = Robolectric.buildActivity(WxPadLoginActivity.class).setup().get();
        ActivityWxPadLoginBinding vb = login.getMViewBinding();
        vb.userName.setText("wangwu");
        vb.password.setText("123456");
        tap(vb.login);
        assertTrue(waitFor(login::isFinishing));
        PadMainActivity home = Screens.next(login, PadMainActivity.class);
        tap(home.getMViewBinding().tutorials);
        Screens.tapPopup("警情处置教程");
        PlayerActivity screen = Screens.next(home, PlayerActivity.class);
        Player player = screen.getMViewBinding().playerView.getPlayer();
        assertTrue(player.getPlayWhenReady());
        // The file host serves the tutorial's video (3 s): playback moves on from its start.
        assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() > 500));
    }

    /** Left (home button, lock screen) while it plays and returned to, the screen plays its video again. */
    @Test
    public void videoPlaysAgainWhenTheScreenIsReturnedTo() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("data", new PlayerActivity.VideoDetailInfo(
                "警情处置教程", "https://files.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/7ec30a00-02a7-11ef-9c93-a92fef76828f.mp4"));
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, open).setup();
        for (int visit = 0; visit < 2; visit++) {
            if (visit > 0) screen.pause().stop().restart().start().resume();
            Player player = screen.get().getMViewBinding().playerView.getPlayer();
            assertTrue(waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() > 500));
        }
        screen.pause().stop().destroy();
    }
}
