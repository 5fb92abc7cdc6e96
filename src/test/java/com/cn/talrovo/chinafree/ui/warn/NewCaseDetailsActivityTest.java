package com.cn.talrovo.chinafree.ui.warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.MainActivity;
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.CJXXData;
import com.vincent.abcl.library_core.entity.UserEntity;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standin.server.PmqServer;
import standin.server.StandIns;

/**
 * The old phone app's warn tab: an incident of the list opens its detail (NewCaseDetailsActivity) with the
 * server's incident, and the detail's 指令 opens the command screen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCaseDetailsActivityTest {
    private StandIns servers;
    private ActivityController<MainActivity> main;
    private ActivityController<NewCaseDetailsActivity> detail;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.apply();
        MessageApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + PmqServer.PORT);
    }

    @After
    public void tearDown() {
        // The detail refreshes every 10 s and the tabs keep their lists: both screens are left.
        if (detail != null) detail.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void anIncidentOfTheWarnTabOpensItsDetailAndCommand() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView bar = main.get().findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.action_warn);
        Fragment warn = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WarnFragment).findFirst().get();
        assertTrue(Screens.waitFor(() -> warn.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WarnCommonListFragment && f.getView() != null)));
        Fragment all = warn.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WarnCommonListFragment).findFirst().get();
        RecyclerView list = all.requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list asks for its first page and, through its load-more footer, for the second at once; an empty
        // second page answered last empties the list. Once both are in, the list is asked again, as the warn
        // tab's filter does.
        WarnCommonListFragment first = (WarnCommonListFragment) all;
        assertTrue(Screens.waitFor(() -> first.getViewModel().getMCJXXInfoList().getValue() != null));
        Screens.waitFor(() -> false, 1000);
        first.onRefreshData("", "", "", "", "", "", "", "", "", "");
        assertTrue(Screens.waitFor(() -> adapter.getData().stream().anyMatch(c -> "zq1".equals(((CJXXData) c).getId()))));

        int row = 0;
        while (!"zq1".equals(((CJXXData) adapter.getData().get(row)).getId())) row++;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Screens.tap(list.findViewHolderForAdapterPosition(row).itemView);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NewCaseDetailsActivity.class.getName(), open.getComponent().getClassName());
        detail = Robolectric.buildActivity(NewCaseDetailsActivity.class, open).setup();
        TextView name = detail.get().findViewById(R.id.tv_name);
        assertTrue(Screens.waitFor(() -> "锦江区春熙路1号".equals(name.getText().toString())));
        assertEquals("2026-12-14 06:10:00", ((TextView) detail.get().findViewById(R.id.tv_date)).getText().toString());

        Screens.tap(detail.get().findViewById(R.id.tv_command));
        Intent command = Shadows.shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(NewCommandActivity.class.getName(), command.getComponent().getClassName());
        assertEquals("zq1", command.getStringExtra("id"));
    }
}
