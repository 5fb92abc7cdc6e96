package com.cn.talrovo.chinafree.ui.warn.command;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.base.FunConfigConstant;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.flyco.tablayout.SlidingTabLayout;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.BiaohuiEntity;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/**
 * The new command screen of an incident: as configured (LSYC), its people and water pages, the water page listing the
 * sources around the incident; with LSYC off, four pages, and the map page shows the incident's disaster sites once
 * plotting is on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCommandActivityTest {
    private StandIns servers;
    private ActivityController<NewCommandActivity> command;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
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
        // Leaving the screen ends its vehicle page's poll, which would otherwise go on into later tests.
        if (command != null) command.pause().stop().destroy();
        FunConfigConstant.INSTANCE.setLSYC(true);
        servers.stop();
    }

    private NewCommandActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NewCommandActivity.class)
                .putExtra("id", "zq1").putExtra("ajlx", "10000").putExtra("local", new LatLonPoint(30.659, 104.084));
        command = Robolectric.buildActivity(NewCommandActivity.class, intent).setup();
        return command.get();
    }

    @Test
    public void peopleAndWaterPagesOpenAndTheWaterPageListsTheSourcesAround() throws Exception {
        NewCommandActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_sliding);
        assertEquals(2, tabs.getTabCount());
        assertEquals("水源", tabs.getTitleView(1).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_change).getVisibility());
        // The people page loads the incident's people as the screen opens.
        CommandPeopleFragmnet people = (CommandPeopleFragmnet) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> people.getViewModel().getPeopleList().getValue() != null);
        // Each of its rows names its person.
        RecyclerView rows = people.requireView().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(Screens.shows(rows, "张三"));
        tabs.setCurrentTab(1);
        WaterSourceFragment water = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof WaterSourceFragment) water = (WaterSourceFragment) f;
        assertNotNull(water);
        WaterSourceFragment page = water;
        assertTrue(waitFor(() -> page.getMAdapter().getData().size() == 2));
        assertEquals("红星路消火栓", page.getMAdapter().getData().get(0).getSymc());
    }

    @Test
    public void withoutLsycTheMapPageShowsTheIncidentsDisasterSites() throws Exception {
        FunConfigConstant.INSTANCE.setLSYC(false);
        NewCommandActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_sliding);
        assertEquals(4, tabs.getTabCount());

        TextView change = activity.findViewById(R.id.tv_change);
        change.performClick();
        assertTrue(waitFor(() -> tabs.getCurrentTab() == 3));
        assertEquals("列表", change.getText().toString());
        MapFragment map = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MapFragment) map = (MapFragment) f;
        assertNotNull(map);
        MapFragment page = map;
        assertTrue(waitFor(() -> page.getView() != null));
        page.requireView().findViewById(R.id.tv_biaohui).performClick();
        assertTrue(waitFor(() -> {
            List<BiaohuiEntity> shown = page.getViewModel().getMBiaohuiListData().getValue();
            return shown != null && !shown.isEmpty();
        }));
        List<BiaohuiEntity> shown = page.getViewModel().getMBiaohuiListData().getValue();
        assertEquals(1, shown.size());
        assertEquals("受灾点(春熙路1号商铺)", shown.get(0).getMc());
    }
}
