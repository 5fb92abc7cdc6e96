package com.cn.talrovo.chinafree.ui.tool.dutyreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.entity.ZbbbInfo;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/** Tools, duty reports (值班报备): the first tab lists the reports waiting on the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportForDutyActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public ReportForDutyActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void waitingReportIsListed() throws Exception {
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
        new OkHttpClient().newCall(new Request.Builder()
                .url(FreeApi.Config.Companion.getServerUrl() + FreeApi.Config.PROJECT_NAME_CF + "/buz_SaveZbbb")
                .header("XFAuth", token)
                .post(RequestBody.create("{\"zt\":\"1\",\"ztmc\":\"待接班人确认\",\"gwmc\":\"通信员\",\"jiaobrmc\":\"张三\",\"jiebrmc\":\"李四\","
                        + "\"zbkssj\":\"2026-12-13 08:00:00\",\"zbjsssj\":\"2026-12-14 08:00:00\",\"bz\":\"夜间值班\"}", MediaType.get("application/json")))
                .build()).execute().close();

        ReportForDutyActivity activity = Robolectric.buildActivity(ReportForDutyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) all.requireView().findViewById(R.id.rv_list)).getAdapter();
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ZbbbInfo report = (ZbbbInfo) adapter.getData().get(0);
        assertEquals("通信员", report.getGwmc());
        assertEquals("夜间值班", report.getBz());
    }
}
