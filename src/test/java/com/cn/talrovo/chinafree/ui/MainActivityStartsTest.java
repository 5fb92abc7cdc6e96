package com.cn.talrovo.chinafree.ui;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.db.DbHelper;
import com.cn.talrovo.chinafree.ui.me.watersourcenew.WaterSourceListActivity;
import com.cn.talrovo.chinafree.ui.me.watersourcenew.XHSDetailActivity;
import com.cn.talrovo.chinafree.utils.CommonUtils;
import com.cn.talrovo.chinafree.widget.OutTimeDisasterPopupView;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.CzcsInfo;
import com.vincent.abcl.library_core.entity.RoleFunBean;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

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
import org.robolectric.shadows.ShadowDialog;

import standin.server.PmqServer;
import standin.server.StandIns;

/** What the old phone app's main screen starts: the role's button rights, and the overdue-incident reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartsTest {
    private StandIns servers;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        Screens.allowScreens();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        servers.stop();
    }

    /** The session a login leaves (the token that later calls carry, the user's unit, the PMQ server), then the main screen. */
    private MainActivity openMain(String account) {
        RequestBody login = RequestBody.create("{\"username\":\"" + account + "\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.apply();
        MessageApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + PmqServer.PORT);
        return open(Robolectric.buildActivity(MainActivity.class));
    }

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** With the rights the user's role has arrived: whether the hydrant list offers 添加 and its detail 保存. */
    private void assertWaterSourceRights(String account, int visibility) throws Exception {
        openMain(account);
        String expected = visibility == View.VISIBLE ? "true" : "false";
        assertTrue(waitFor(() -> {
            RoleFunBean rights = CommonUtils.INSTANCE.getMRoleFunBean();
            return rights != null && expected.equals(rights.getCf_tc_syjbxx_add());
        }));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaterSourceListActivity.class)
                .putExtra("type", WaterSourceListActivity.Companion.getTYPE_XHS());
        WaterSourceListActivity list = open(Robolectric.buildActivity(WaterSourceListActivity.class, intent));
        assertEquals(visibility, list.findViewById(R.id.iv_menu).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rtvDetails).performClick();
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        XHSDetailActivity form = open(Robolectric.buildActivity(XHSDetailActivity.class, detail));
        assertEquals(visibility, form.findViewById(R.id.iv_menu).getVisibility());
    }

    @Test
    public void waterSourceAddAndEditFollowTheRolesRights() throws Exception {
        assertWaterSourceRights("lisi", View.VISIBLE);
        assertWaterSourceRights("zhangsan", View.GONE);
    }

    @Test
    public void anOverdueIncidentIsStoredAndRemindedOnce() throws Exception {
        // The reminders already shown on this device: none yet.
        Executors.newSingleThreadExecutor().submit(() -> DbHelper.getDataBase().clearAllTables()).get();
        openMain("zhangsan");

        List<OutTimeDisasterPopupView> popups = new ArrayList<>();
        assertTrue(waitFor(() -> {
            popups.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View content = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
                if (d.isShowing() && content instanceof OutTimeDisasterPopupView) popups.add((OutTimeDisasterPopupView) content);
            }
            return !popups.isEmpty();
        }));
        assertEquals(1, popups.size());
        RecyclerView list = popups.get(0).findViewById(R.id.recyclerView);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("zq1", ((CzcsInfo) shown.get(0)).getCf_zqxx_id());
        assertNotNull(Executors.newSingleThreadExecutor().submit(
                () -> DbHelper.getDataBase().outTimeDisasterDao().queryById("zq1")).get());
        long stored = reminderTime("zq1");

        // 确定 records when the reminder was acknowledged.
        popups.get(0).findViewById(R.id.rtv_sure).performClick();
        assertTrue(waitFor(() -> reminderTime("zq1") > stored));
    }

    private static long reminderTime(String id) {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> DbHelper.getDataBase().outTimeDisasterDao().queryById(id).getSctssj()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
