package com.cn.talrovo.chinafree;

import android.app.Application;

import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.library_core.http.FreeApi;

import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;

import org.robolectric.RuntimeEnvironment;

/** How the older tree's screens reach the server in the tests: its modules and HTTP client, and zhangsan logged in. */
public final class OlderApp {
    private static String token = "";

    private OlderApp() {
    }

    /** Starts the modules and the HTTP client, then logs zhangsan in; his token goes with every request. */
    public static void login() {
        logIn("zhangsan");
    }

    /** The same for the given account, which is also stored as the logged-in user (id, name, station, post). */
    public static void login(String account) {
        Map<?, ?> data = logIn(account);
        UserEntity user = EasySharedPreferences.load(UserEntity.class);
        user.setId(data.get("id").toString());
        user.setName(data.get("name").toString());
        user.setReal_name(data.get("real_name").toString());
        user.setDept_id(data.get("dept_id").toString());
        user.setDept_name(data.get("dept_name").toString());
        user.setZbgwid(data.get("zbgwid").toString());
        user.apply();
    }

    private static Map<?, ?> logIn(String account) {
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
        RequestBody login = RequestBody.create("{\"username\":\"" + account + "\",\"password\":\"123456\"}", MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login).blockingFirst().getData();
        token = data.get("token").toString();
        return data;
    }
}
