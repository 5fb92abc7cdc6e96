package com.cn.talrovo.chinafree.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.http.FreeApi;
import com.vincent.abcl.library_core.http.ResponseBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/** Me, change password: the new password is set on the server, and the old one no longer logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    private final StandIns servers = new StandIns();
    private String token = "";

    public PasswordActivityTest() throws Exception {
    }

    @After
    public void stop() {
        servers.stop();
    }

    private static ResponseBean<Object> login(String password) {
        RequestBody body = RequestBody.create("{\"username\":\"lisi\",\"password\":\"" + password + "\"}", MediaType.get("application/json"));
        return FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", body).blockingFirst();
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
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
        token = ((Map<?, ?>) login("123456").getData()).get("token").toString();

        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_confirm)).setText("654321");
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(activity::isFinishing));
        assertEquals(200, login("654321").getCode());
        assertEquals(201, login("123456").getCode());
    }
}
