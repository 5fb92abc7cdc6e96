package com.cn.talrovo.chinafree.ui.warn.additional;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.tool.approval.ExamineApproveViewModel;
import com.cn.talrovo.chinafree.wxz.Forms;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.DisasterSituationInfo;
import com.vincent.abcl.library_core.entity.SpxxData;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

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

/**
 * A disaster site of an incident: a new one (新增受灾点), filled in and submitted, is held by the server and the screen
 * hands back its place; an opened one (更新受灾情况) shows its record and is updated in place, its stored place kept;
 * one whose casualties reach a higher level offers the level raise, which the incident takes once approved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDisasterSituationActivityTest {
    private StandIns servers;
    private ActivityController<AddDisasterSituationActivity> screen;

    @Before
    public void setUp() throws Exception {
        servers = new StandIns().start();
        MessageApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + PmqServer.PORT);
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
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    @Test
    public void aNewSiteIsSavedWithItsLevelAndPlace() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, AddDisasterSituationActivity.class).putExtra("zqid", "zq1")
                .putExtra("address", "锦江区春熙路3号").putExtra("latitude", 30.6562).putExtra("longitude", 104.0867);
        screen = Robolectric.buildActivity(AddDisasterSituationActivity.class, intent).setup();
        AddDisasterSituationActivity activity = screen.get();
        AdditionalViewModel model = activity.viewModel;
        // The incident's sites, then its rescue units, and the incident itself load as the screen opens.
        assertTrue(waitFor(() -> model.getMRescueTeam().getValue() != null && model.getMCjXxData().getValue() != null));

        ((EditText) activity.findViewById(R.id.ret_mc)).setText("春熙路3号仓库");
        activity.findViewById(R.id.stv_szdj).performClick();
        Forms.pick("严重");
        activity.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(769, Shadows.shadowOf(activity).getResultCode());

        RequestBody ask = RequestBody.create("{\"zqid\":\"zq1\"}", MediaType.get("application/json"));
        List<DisasterSituationInfo> sites = FreeApi.INSTANCE.api().getSzdxx(ask, FreeApi.Config.Companion.getHostUrlToken())
                .blockingFirst().getData();
        DisasterSituationInfo saved = null;
        for (DisasterSituationInfo s : sites) if ("春熙路3号仓库".equals(s.getMc())) saved = s;
        assertNotNull(saved);
        assertEquals("03", saved.getSzdj());
        assertEquals("锦江区春熙路3号", saved.getDz());
        // The place picked on the map (GCJ-02) is sent in GPS84, a little off the picked point.
        assertNotEquals(104.0867, Double.parseDouble(saved.getGis_x()), 1e-6);
        assertEquals(104.0867, Double.parseDouble(saved.getGis_x()), 0.01);
    }

    @Test
    public void anOpenedSiteIsUpdatedInPlaceKeepingItsStoredPlace() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, AddDisasterSituationActivity.class).putExtra("zqid", "zq1")
                .putExtra("szdid", "szd1").putExtra("intentFlag", 1);
        screen = Robolectric.buildActivity(AddDisasterSituationActivity.class, intent).setup();
        AddDisasterSituationActivity activity = screen.get();
        AdditionalViewModel model = activity.viewModel;
        assertTrue(waitFor(() -> model.getMRescueTeam().getValue() != null && model.getMCjXxData().getValue() != null));
        EditText name = activity.findViewById(R.id.ret_mc);
        assertEquals("春熙路1号商铺", name.getText().toString());
        assertEquals("较严重", ((SuperTextView) activity.findViewById(R.id.stv_szdj)).getRightString());

        name.setText("春熙路1号商铺东侧");
        activity.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        RequestBody ask = RequestBody.create("{\"zqid\":\"zq1\"}", MediaType.get("application/json"));
        List<DisasterSituationInfo> sites = FreeApi.INSTANCE.api().getSzdxx(ask, FreeApi.Config.Companion.getHostUrlToken())
                .blockingFirst().getData();
        assertEquals(1, sites.size());
        assertEquals("szd1", sites.get(0).getId());
        assertEquals("春熙路1号商铺东侧", sites.get(0).getMc());
        assertEquals("02", sites.get(0).getSzdj());
        assertEquals(104.0840, Double.parseDouble(sites.get(0).getGis_x()), 1e-9);
    }

    @Test
    public void trappedPeopleRaiseTheLevelOnceApproved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, AddDisasterSituationActivity.class).putExtra("zqid", "zq1")
                .putExtra("address", "锦江区春熙路5号").putExtra("latitude", 30.6562).putExtra("longitude", 104.0867);
        screen = Robolectric.buildActivity(AddDisasterSituationActivity.class, intent).setup();
        AddDisasterSituationActivity activity = screen.get();
        AdditionalViewModel model = activity.viewModel;
        assertTrue(waitFor(() -> model.getMRescueTeam().getValue() != null && model.getMCjXxData().getValue() != null));
        ((EditText) activity.findViewById(R.id.ret_mc)).setText("春熙路5号商场");
        ((EditText) activity.findViewById(R.id.et_qzbkrs)).setText("3");
        activity.findViewById(R.id.submit).performClick();
        // Three trapped reach level 三级 of the thresholds; the incident is 一级.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stvSubmit) != null));
        assertEquals("三级", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ret_mc)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.stvSubmit).performClick();
        assertTrue(waitFor(activity::isFinishing));

        ExamineApproveViewModel approvals = new ExamineApproveViewModel();
        approvals.queryAllSpxx(1, 10);
        assertTrue(waitFor(() -> approvals.getMSpxxData().getValue() != null));
        SpxxData raise = approvals.getMSpxxData().getValue().get(0);
        assertEquals("ZQDJSJ", raise.getSplx());
        assertEquals("一级", level());
        HashMap<String, Object> decision = new HashMap<>();
        decision.put("id", raise.getId());
        decision.put("spzt", "02");
        decision.put("spyj", "同意");
        decision.put("splx", raise.getSplx());
        boolean[] done = {false};
        approvals.shSpxx(decision, raise, r -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> done[0]));
        assertEquals("三级", level());
    }

    /** zq1's level as the live app reads the incident. */
    private static String level() {
        RequestBody zq = RequestBody.create("{\"zqid\":\"zq1\"}", MediaType.get("application/json"));
        return ((Map<?, ?>) FreeApi.INSTANCE.api().commonPost(FreeApi.Config.Companion.getZnzhUrl() + "GetZqxq", zq)
                .blockingFirst().getData()).get("ajdjmc").toString();
    }
}
