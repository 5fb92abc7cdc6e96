package com.cn.talrovo.chinafree.ui.tool.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.base.FunConfigConstant;
import com.cn.talrovo.chinafree.ui.me.AddHandoverViewModel;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.AddDutyFragment;
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.DutyRecordFragment;
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.MyDutyFragment;
import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.DutyListBean;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.librarybase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import standin.server.StandIns;

/** Tools, 值班交班: the screen opens on 我的接班, which shows the handover the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class NewDutyActivityTest {
    private final StandIns servers = new StandIns();

    public NewDutyActivityTest() throws Exception {
    }

    @After
    public void stop() {
        FunConfigConstant.INSTANCE.setZBSJLY("zb");
        servers.stop();
    }

    @Test
    public void receivedHandoverIsShown() throws Exception {
        servers.start();
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();

        NewDutyActivity activity = Robolectric.buildActivity(NewDutyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的接班", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Fragment mine = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MyDutyFragment) mine = f;
        TextView content = mine.requireView().findViewById(R.id.tv_jjnr);
        assertTrue(Screens.waitFor(() -> content.getText().length() > 0));

        assertEquals("车辆器材完好", content.getText().toString());
        assertEquals("张三", ((TextView) mine.requireView().findViewById(R.id.tv_person_name)).getText().toString());
    }

    /** Where the roster is edited (not "zb"), tapping one post and then another keeps the first post's people listed. */
    @Test
    public void secondPostTapKeepsFirstPostsPeople() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        FunConfigConstant.INSTANCE.setZBSJLY("pb");
        rosterToday();
        NewDutyActivity activity = Robolectric.buildActivity(NewDutyActivity.class, new Intent().putExtra("intentFlag", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DutyRecordFragment record = record(activity);
        BaseQuickAdapter<DutyListBean, ?> posts = record.getMAdapter();
        assertTrue(Screens.waitFor(() -> posts.getData().size() > 1 && !posts.getItem(0).getData().isEmpty()));
        posts.getOnItemClickListener().onItemClick(posts, new View(activity), 0);
        posts.getOnItemClickListener().onItemClick(posts, new View(activity), 1);
        assertEquals("张三", posts.getItem(0).getData().get(0).getName());
    }

    /** Tapping a post that no one holds yet (its people null) offers the station's people to pick, instead of crashing. */
    @Test
    public void emptyPostTapOffersPeople() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        FunConfigConstant.INSTANCE.setZBSJLY("pb");
        NewDutyActivity activity = Robolectric.buildActivity(NewDutyActivity.class, new Intent().putExtra("intentFlag", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DutyRecordFragment record = record(activity);
        BaseQuickAdapter<DutyListBean, ?> posts = record.getMAdapter();
        posts.setNewData(new ArrayList<>(List.of(new DutyListBean("gw1", "值班员", null, "2026-12-14", true))));
        posts.getOnItemClickListener().onItemClick(posts, new View(activity), 0);
        assertTrue(Screens.waitFor(() -> !record.getListPerson().isEmpty()));
    }

    /** Turned while it shows, the roster loads a day again: the answers reach only the live page, not the closed one. */
    @Test
    public void turnedRosterLoadsADay() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        rosterToday();
        ActivityController<NewDutyActivity> screen = Robolectric.buildActivity(NewDutyActivity.class, new Intent().putExtra("intentFlag", 1)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        DutyRecordFragment record = record(screen.get());
        record.refreshData();
        assertTrue(Screens.waitFor(() -> record.getMAdapter().getData().size() > 1));
    }

    /** Two handovers sent one after the other are both kept, instead of the second taking the first one's place. */
    @Test
    public void secondHandoverKeepsTheFirst() throws Exception {
        servers.start();
        OlderApp.login("zhangsan");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddDutyFragment add = new AddDutyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, add).commitNow();
        AddHandoverViewModel people = new ViewModelProvider(host).get(AddHandoverViewModel.class);
        Object seen = null;
        for (String work : new String[]{"第一班交接", "第二班交接", null}) {
            Object last = seen;
            assertTrue(Screens.waitFor(() -> people.getMZbryxxData().getValue() != last));
            seen = people.getMZbryxxData().getValue();
            if (work == null) break;
            add.requireView().findViewById(R.id.iv_jiebr).performClick();
            AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
            pick.getListView().performItemClick(null, 0, 0);
            pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ((SuperTextView) add.requireView().findViewById(R.id.stv_kssj)).setRightString("2026-12-14");
            ((EditText) add.requireView().findViewById(R.id.et_gznr)).setText(work);
            add.requireView().findViewById(R.id.btn_submit).performClick();
        }
        String kept = new Gson().toJson(FreeApi.INSTANCE.api().getJjbList(RequestBody.create("{\"size\":100}",
                MediaType.get("application/json")), FreeApi.Config.Companion.getHostUrlToken()).blockingFirst().getData());
        assertTrue(kept.contains("第一班交接") && kept.contains("第二班交接"));
    }

    /**
     * The station's roster of 2026-12-14 also for today, the day that the roster page asks for as it opens (from
     * its calendar and again once its posts land), so each of its answers shows the same posts and people.
     */
    private static void rosterToday() {
        Screens.addRow("pbxx", "{\"dept_id\":\"xfz001\",\"date\":\"" + TimeUtils.INSTANCE.getNowTime() + "\",\"ryIds\":\"ry1,ry2\"}");
    }

    private static DutyRecordFragment record(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DutyRecordFragment) return (DutyRecordFragment) f;
        return null;
    }
}
