package com.vincent.abcl.library_core.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.vincent.abcl.library_core.entity.DeptBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.ResultCallback;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;

import static org.robolectric.Shadows.shadowOf;

/**
 * FreeApi's requests against a local server: the {path} token, the token header, the answer, and the
 * failures that RefreshTokenRequest hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeApiTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();
    private int status;
    private String answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("XFAuth"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        FreeApi.Config.Companion.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + FreeApi.Config.PROJECT_PATH);
        RxHttp.initRequest(new DefaultRequestSetting() {
            @Override
            public String getBaseUrl() {
                return FreeApi.Config.Companion.getServerUrl();
            }

            @Override
            public Map<String, String> getStaticHeaderParameter() {
                return Collections.singletonMap("XFAuth", "token-1");
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the request through RefreshTokenRequest and waits for its result on the main looper. */
    private String request(Observable<ResponseBean<List<DeptBean>>> call) throws Exception {
        String[] result = new String[1];
        RefreshTokenRequest.INSTANCE.request(call, new ResultCallback<List<DeptBean>>() {
            @Override
            public void onSuccess(int code, List<DeptBean> data) {
                result[0] = code + " " + data.size() + " " + data.get(0).getDept_name();
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = code + " " + msg;
            }
        }, null);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void requestFillsThePathTokenAndCarriesTheToken() throws Exception {
        status = 200;
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"dept_name\":\"一站\"}]}";
        assertEquals("200 1 一站", request(FreeApi.INSTANCE.api().queryDeptList(FreeApi.Config.Companion.getHostUrlToken())));
        assertEquals("POST /YOUR_PATH_TOKEN/xfjy_app_wglxf/buz_GetJgTree token-1", seen.get(0));
    }

    @Test
    public void failuresGiveTheAnswersMessage() throws Exception {
        status = 200;
        answer = "{\"code\":500,\"msg\":\"机构不存在\"}";
        assertEquals("500 机构不存在", request(FreeApi.INSTANCE.api().queryDeptList(FreeApi.Config.Companion.getHostUrlToken())));

        status = 500;
        answer = "{\"code\":500,\"msg\":\"服务器错误\"}";
        assertEquals("500 服务器错误", request(FreeApi.INSTANCE.api().queryDeptList(FreeApi.Config.Companion.getHostUrlToken())));
    }
}
