package com.cn.talrovo.chinafree;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.cn.talrovo.chinafree.ui.login.LoginActivity;
import com.cn.talrovo.chinafree.wxz.Screens;
import com.cn.talrovo.chinafree.wxz.im.MessageApi;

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

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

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
        RequestBody login = RequestBody.create("{\"username\":\"" + account + "\",\"password\":\"123456\"}", MediaType.get("application/json"));
        Map<?, ?> data = (Map<?, ?>) FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", login).blockingFirst().getData();
        token = data.get("token").toString();
        return data;
    }

    /**
     * Logs the account in through the old phone login (LoginActivity) as the user does, which keeps the session
     * and the server's config (its services' addresses, its switches); answers the home screen it opens.
     */
    public static Intent logInAs(String account) throws InterruptedException {
        ShadowSettings.setCanDrawOverlays(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.get().findViewById(R.id.et_password)).setText("123456");
        login.get().findViewById(R.id.tv_login).performClick();
        Assert.assertTrue(Screens.waitFor(() -> Shadows.shadowOf(login.get()).peekNextStartedActivity() != null));
        Intent home = Shadows.shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop().destroy();
        return home;
    }
}
