package com.cn.talrovo.chinafree.ui.tool.sentiment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.entity.SentimentListEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/** Tools, 涉消舆情: the screen lists the items the server holds, with their leaning. */
@RunWith(RobolectricTestRunner.class)
public class SentimentListActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public SentimentListActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void itemsOnTheServerAreListed() throws Exception {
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

        SentimentListActivity activity = Robolectric.buildActivity(SentimentListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, adapter.getData().size());
        SentimentListEntity first = (SentimentListEntity) adapter.getData().get(0);
        assertEquals("春熙路商铺火灾扑救获市民点赞", first.getMc());
        assertEquals("正面", first.getQxStr());
    }
}
