package com.cn.talrovo.chinafree;

import android.app.Application;

import com.cn.talrovo.chinafree.wxz.im.MessageApi;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;

import org.robolectric.RuntimeEnvironment;

import standin.server.PmqServer;

/** How the older tree's screens reach the server in the tests: its modules and HTTP client, and zhangsan logged in. */
public final class OlderApp {
    private static String token = "";

    private OlderApp() {
    }

    /**
     * Starts the modules and the HTTP client, then logs zhangsan in; his token goes with every request, the
     * screens' status messages to the PMQ server that the login's config names.
     */
    public static void login() {
        MessageApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + PmqServer.PORT);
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
}
