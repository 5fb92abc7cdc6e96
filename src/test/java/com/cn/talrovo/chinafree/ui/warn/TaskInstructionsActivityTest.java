package com.cn.talrovo.chinafree.ui.warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterTaskListFragment;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.TaskInstruction;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandIns;

/** 任务指令 (the incident detail's more menu): the incident's tasks on the server are listed under 任务. */
@RunWith(RobolectricTestRunner.class)
public class TaskInstructionsActivityTest {
    private StandIns servers;
    private ActivityController<TaskInstructionsActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        servers.stop();
    }

    /** Logs in as zhangsan and opens 任务指令 for incident zq1, till its task page shows. */
    private void open() throws Exception {
        servers = new StandIns().start();
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}",
                MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData();
        EasySharedPreferences.putSPValue("access_token", data.get("token").toString());
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setDept_id(data.get("dept_id").toString());
        user.apply();

        Application app = ApplicationProvider.getApplicationContext();
        screen = Robolectric.buildActivity(TaskInstructionsActivity.class,
                new Intent(app, TaskInstructionsActivity.class).putExtra("PoliceId", "zq1")).setup();
        assertTrue(Screens.waitFor(() -> screen.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DisasterTaskListFragment && f.getView() != null)));
    }

    @Test
    public void listsTheIncidentsTasks() throws Exception {
        open();
        Fragment tasks = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DisasterTaskListFragment).findFirst().get();
        RecyclerView list = tasks.requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> !adapter.getData().isEmpty()));

        assertEquals(1, adapter.getData().size());
        assertEquals("内攻灭火", ((TaskInstruction) adapter.getData().get(0)).getTitle());
    }

    @Test
    public void leavingBeforeTheListsLandEndsQuietly() throws Exception {
        open();
        DisasterTaskListFragment tasks = (DisasterTaskListFragment) screen.get().getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DisasterTaskListFragment).findFirst().get();
        screen.pause().stop().destroy();
        screen = null;
        // The answers land after the pages' views are gone.
        assertTrue(Screens.waitFor(() -> !tasks.getMItemAdapter().getData().isEmpty()));
    }
}
