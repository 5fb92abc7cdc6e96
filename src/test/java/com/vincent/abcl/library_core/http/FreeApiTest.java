package com.vincent.abcl.library_core.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.ResultCallback;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import standin.server.StandIns;

/**
 * FreeApi against the stand-in API server at the code's own BASE_URL: login, the {path} token, the
 * XFAuth header, a save read back, and a refused login handed on with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeApiTest {
    private StandIns servers;
    private String token = "";

    @Before
    public void start() throws Exception {
        servers = new StandIns().start();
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
    }

    @After
    public void stop() {
        servers.stop();
    }

    private static RequestBody json(Object data) {
        return RequestBody.create(new Gson().toJson(data), MediaType.get("application/json"));
    }

    /** Runs the call through RefreshTokenRequest and waits for its result on the main looper. */
    private static <T> String request(Observable<ResponseBean<T>> call) throws Exception {
        String[] result = new String[1];
        RefreshTokenRequest.INSTANCE.request(call, new ResultCallback<T>() {
            @Override
            public void onSuccess(int code, T data) {
                result[0] = new Gson().toJson(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = code + " " + msg;
            }
        }, null);
        for (int i = 0; i < 250 && result[0] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private String login(String password) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("username", "zhangsan");
        body.put("password", password);
        return request(FreeApi.INSTANCE.api().login(FreeApi.Config.Companion.getZnzhUrl() + "login", json(body)));
    }

    @Test
    public void templateSavedWithTheTokenReadsBack() throws Exception {
        token = new Gson().fromJson(login("123456"), Map.class).get("token").toString();
        String path = FreeApi.Config.Companion.getHostUrlToken();
        Map<String, Object> template = new HashMap<>();
        template.put("mc", "到场反馈");
        template.put("mb", "已到达现场");
        template.put("zzjg", "xfz001");
        template.put("tymbbs", 1);
        request(FreeApi.INSTANCE.api().addTemplate(json(template), path));

        List<?> read = new Gson().fromJson(request(FreeApi.INSTANCE.api().queryTemplate(json(Collections.emptyMap()), path)), List.class);

        assertEquals(1, read.size());
        assertEquals("到场反馈", ((Map<?, ?>) read.get(0)).get("mc"));
    }

    @Test
    public void refusedLoginGivesTheServersMessage() throws Exception {
        assertEquals("201 用户名或密码错误", login("654321"));
    }
}
