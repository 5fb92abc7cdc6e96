package com.cn.talrovo.chinafree.ui.tool.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.entity.PolicePlan;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/** Tools, 调派方案: the screen lists the fire plans the server holds (the search of 火灾 among the plans). */
@RunWith(RobolectricTestRunner.class)
public class QueryPlanActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public QueryPlanActivityTest() throws Exception {
    }

    @Before
    public void login() throws Exception {
        servers.start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleLifecycleConfig.INSTANCE.initModuleAhead(app);
        ModuleLifecycleConfig.INSTANCE.initModuleLow(app);
        RxHttp.initRequest(new DefaultRequestSetting() {
            @Override
            public String getBaseUrl() {
                return FreeApi.Config.Companion.getServerUrl();
            }

            @Override
            public Map<String, String> getStaticHeaderParameter() {
                return Collections.singletonMap("XFAuth", token);
            }
        });
        RequestBody login = RequestBody.create("{\"username\":\"zhangsan\",\"password\":\"123456\"}", MediaType.get("application/json"));
        token = ((Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login)
                .blockingFirst().getData()).get("token").toString();
    }

    @After
    public void stop() {
        servers.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theFirePlansAreListed() throws Exception {
        QueryPlanActivity activity = Robolectric.buildActivity(QueryPlanActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        await(() -> !adapter.getData().isEmpty());
        assertEquals(1, adapter.getData().size());
        PolicePlan plan = (PolicePlan) adapter.getData().get(0);
        assertEquals("春熙路百货大楼", plan.getCzdxmc());
        assertEquals("火灾扑救", plan.getAjlxmc());
    }
}
