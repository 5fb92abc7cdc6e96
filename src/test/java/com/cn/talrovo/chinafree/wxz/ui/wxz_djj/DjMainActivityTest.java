package com.cn.talrovo.chinafree.wxz.ui.wxz_djj;

import static com.cn.talrovo.chinafree.wxz.Screens.tap;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjMainBinding;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.haoge.easyandroid.easy.EasySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandIns;

/**
 * The phone home after a login: the station's greeting, its newest incident one tap away; and the
 * drawer menu's switch account, which logs another user in and opens the home again.
 */
@RunWith(RobolectricTestRunner.class)
public class DjMainActivityTest {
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
    public void homeShowsStationAndNewestIncident() throws Exception {
        DjMainActivity home = Screens.openHome("zhangsan");
        ActivityDjMainBinding vb = home.getMViewBinding();
        assertEquals("锦江微型消防站欢迎你", vb.title.getText().toString());
        assertTrue(waitFor(() -> home.getMVM().getXfz().getValue() != null && home.getMVM().getNewJq().getValue() != null));

        tap(vb.zxjq);
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DjJqDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(home.getMVM().getNewJq().getValue().getId(), detail.getStringExtra("KEY_ID"));
    }

    @Test
    public void switchAccountOpensHomeOfOtherUser() throws Exception {
        DjMainActivity home = Screens.openHome("zhangsan");
        ActivityDjMainBinding vb = home.getMViewBinding();
        assertTrue(vb.titleToolbar.getMenu().performIdentifierAction(R.id.action_menu, 0));
        tap(vb.menu.getMVB().qhzh.findViewById(R.id.root));

        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.name)).setText("wangwu");
        ((EditText) popup.findViewById(R.id.pwd)).setText("123456");
        tap(popup.findViewById(R.id.login));
        assertTrue(waitFor(() -> {
            Intent next = Shadows.shadowOf(home).peekNextStartedActivity();
            return next != null && DjMainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertEquals("青羊微型消防站", EasySharedPreferences.load(UserEntity.class).getDept_name());
    }
}
