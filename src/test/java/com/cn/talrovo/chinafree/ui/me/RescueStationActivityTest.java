package com.cn.talrovo.chinafree.ui.me;

import static com.cn.talrovo.chinafree.wxz.Screens.shows;
import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertTrue;


import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.server.StandIns;

/** Management, 车辆状态报备 (RescueStationActivity): the station's vehicles are listed, not another station's. */
@RunWith(RobolectricTestRunner.class)
public class RescueStationActivityTest {
    private final StandIns servers = new StandIns();

    public RescueStationActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void stationVehiclesAreListed() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();

        RescueStationActivity activity = Robolectric.buildActivity(RescueStationActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 2));
        assertTrue(shows(activity, "川A·1234应急"));
    }

    @Test
    public void aFilterThatMatchesNoVehicleEmptiesTheList() throws Exception {
        servers.start();
        Screens.allowScreens();
        OlderApp.login();
        RescueStationActivity activity = Robolectric.buildActivity(RescueStationActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 2));

        Screens.tap(activity.findViewById(R.id.rrl_search));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ret_search)).setText("无此车");
        Screens.tapPopup(R.id.sbtn_submit);
        assertTrue(waitFor(() -> adapter.getData().isEmpty()));
    }
}
