package com.cn.talrovo.chinafree.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.JjbInfo;
import com.vincent.abcl.library_core.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.server.StandIns;

/** Management, 交接班: the receiver sees the handover waiting for him and confirms it; it leaves the waiting list. */
@RunWith(RobolectricTestRunner.class)
public class HandoverActivityTest {
    private final StandIns servers = new StandIns();

    public HandoverActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void receiverConfirmsTheWaitingHandover() throws Exception {
        servers.start();
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setReal_name("张三");
        user.setDept_id("xfz001");
        user.apply();

        HandoverActivity activity = Robolectric.buildActivity(HandoverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> !adapter.getData().isEmpty()));

        assertEquals(1, adapter.getData().size());
        JjbInfo waiting = (JjbInfo) adapter.getData().get(0);
        assertEquals("jjb2", waiting.getId());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View confirm = list.getChildAt(0).findViewById(R.id.rtv_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        assertTrue(Screens.waitFor(() -> adapter.getData().isEmpty()));
    }
}
