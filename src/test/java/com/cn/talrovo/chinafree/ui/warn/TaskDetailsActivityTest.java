package com.cn.talrovo.chinafree.ui.warn;

import static com.cn.talrovo.chinafree.wxz.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.OlderApp;
import com.cn.talrovo.chinafree.R;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StandIns;

/** An incident's task (任务详情): it opens with the server's task, and 开始处置 puts it in progress on the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest {
    private final StandIns servers = new StandIns();

    public TaskDetailsActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void startingTheTaskPutsItInProgress() throws Exception {
        servers.start();
        List<JsonObject> sent = new CopyOnWriteArrayList<>();
        servers.pmq.listener = sent::add;
        OlderApp.login();
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId("u1");
        user.setDept_id("xfz001");
        user.apply();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("id", "zqrw1").putExtra("type", 0).putExtra("zqid", "zq1");
        TaskDetailsActivity activity = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        SuperTextView name = activity.findViewById(R.id.stvName);
        SuperTextView status = activity.findViewById(R.id.stvStatus);
        waitFor(() -> "内攻灭火".equals(name.getRightString()));
        assertEquals("待接收", status.getRightString());

        status.performClick();
        waitFor(() -> "执行中".equals(status.getRightString()));

        RequestBody ask = RequestBody.create("{\"id\":\"zqrw1\"}", MediaType.get("application/json"));
        Map<?, ?> stored = (Map<?, ?>) FreeApi.INSTANCE.api()
                .getTaskDetails(FreeApi.ApiPath.Companion.getZNZH_ZNZH_GETRWXQBYID(), ask).blockingFirst().getData();
        assertEquals("2", stored.get("rwzt"));
        // The task message that goes out names the task.
        assertTrue(waitFor(() -> sent.stream().anyMatch(m -> m.get("msg") != null && m.get("msg").isJsonObject()
                && "内攻灭火".equals(m.getAsJsonObject("msg").get("mc").getAsString()))));
    }
}
