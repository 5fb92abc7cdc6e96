package com.vincent.abcl.library_map.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.library_map.R;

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

/** The resources around a case come from the API, one marker and row each, the first one shown. */
@RunWith(RobolectricTestRunner.class)
public class AroundActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public AroundActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    @Test
    public void resourcesAroundTheCaseAreShown() throws Exception {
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

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AroundActivity.Companion.startAroundActivity(caller, 104.0842, 30.6546, 104.0817, 30.6571, "10000", 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        AroundActivity activity = Robolectric.buildActivity(AroundActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        for (int i = 0; i < 250 && name.getText().length() == 0; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("红星路消火栓", name.getText().toString());
        assertEquals("消火栓", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(3, activity.getSourceList().size());
        assertEquals(6, activity.getSourceList().get(2).getType());
    }
}
