package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

/**
 * The setting that points the app at this machine: the code's own BASE_URL host resolves through
 * the JVM hosts file and its TLS certificate is trusted through the build's trust store.
 */
public class StandInSettingTest {
    /** FreeApi.Config.BASE_URL */
    private static final String BASE_URL = "https://api.service.example:8925/";
    private final OkHttpClient client = new OkHttpClient();

    private JsonObject post(String path, String json, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(BASE_URL + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("XFAuth", token);
        try (okhttp3.Response r = client.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void appHostsReachTheStandInOverTls() throws Exception {
        StandIns servers = new StandIns().start();
        try {
            assertEquals(203, post("xfjy_app_wglxf/GetXfz", "{}", null).get("code").getAsInt());
            JsonObject login = post("xfjy_app_wglxf/login",
                    "{\"username\":\"zhangsan\",\"password\":\"" + ApiServer.md5("123456") + "\"}", null);
            String token = login.getAsJsonObject("data").get("token").getAsString();
            JsonObject config = post("xfjy_app_wglxf/GetSysConfig", "{}", token).getAsJsonObject("data");
            assertTrue(config.getAsJsonObject("appServerUrl").get("pmqUrl").getAsString().startsWith("http://127.0.0.1:"));
            assertEquals("锦江微型消防站", post("xfjy_app_wglxf/GetXfz", "{}", token).getAsJsonObject("data").get("mc").getAsString());
        } finally {
            servers.stop();
        }
    }
}
