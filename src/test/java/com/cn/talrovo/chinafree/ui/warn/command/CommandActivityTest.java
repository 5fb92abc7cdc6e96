package com.cn.talrovo.chinafree.ui.warn.command;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.CarMonitoring;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.entity.WaterSourceEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import standin.server.StandIns;

/**
 * The old command screen of an incident: its vehicle page lists the unit's vehicles on the stand-in API with their
 * live state; its water page lists the water sources around the incident, and a row opens the source's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandActivityTest {
    private StandIns servers;

    private ActivityController<CommandActivity> command;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The session a login leaves: the token that later calls carry, and the user's unit.
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.apply();
    }

    @After
    public void tearDown() {
        // Leaving the screen ends its vehicles' 30 s poll, which would otherwise go on into later tests.
        if (command != null) command.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void vehiclePageListsTheIncidentsVehiclesWithTheirLiveState() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CommandActivity.class).putExtra("id", "zq1");
        command = Robolectric.buildActivity(CommandActivity.class, intent).setup();
        CommandActivity activity = command.get();
        View page = activity.getFragmentList().get(0).requireView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        assertTrue(waitFor(() -> adapter.getData().size() == 2
                && "距现场1.2公里".equals(((CarMonitoring) adapter.getData().get(0)).getZtms())));
        assertEquals("川A·1234应急", ((CarMonitoring) adapter.getData().get(0)).getCphm());
        assertEquals("抢险救援车", ((CarMonitoring) adapter.getData().get(1)).getClmc());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("距现场1.2公里", ((TextView) row.findViewById(com.galsafen.imlibrary.R.id.tv_tip)).getText().toString());
    }

    @Test
    public void waterPageListsTheIncidentsWaterSourcesAndARowOpensItsDetail() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CommandActivity.class).putExtra("id", "zq1");
        command = Robolectric.buildActivity(CommandActivity.class, intent).setup();
        CommandActivity activity = command.get();
        activity.findViewById(R.id.tv_tab3).performClick();
        WaterSourceFragment water = (WaterSourceFragment) activity.getFragmentList().get(2);
        assertTrue(waitFor(() -> water.getMAdapter().getData().size() == 2));
        assertEquals("红星路消火栓", water.getMAdapter().getData().get(0).getSymc());

        RecyclerView list = water.requireView().findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.container).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("sy001", started.getStringExtra("syid"));
        WaterSourceDetailActivity detail = Robolectric.buildActivity(WaterSourceDetailActivity.class, started).setup().get();
        WaterSourceViewModel model = new ViewModelProvider(detail).get(WaterSourceViewModel.class);
        assertTrue(waitFor(() -> model.getWaterSourceInfo().getValue() != null));
        WaterSourceEntity source = model.getWaterSourceInfo().getValue();
        assertEquals("红星路消火栓", source.getSymc());
        assertEquals("锦江区红星路二段", source.getSydz());
    }
}
