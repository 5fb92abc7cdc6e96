// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: how requests are built.
package per.goweii.rxhttp.kt.request.setting;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class DefaultRequestSetting {
    public abstract String getBaseUrl();

    /** Base URLs of the service interfaces that don't use getBaseUrl. */
    public Map<Class<?>, String> getServiceBaseUrl() {
        return Collections.emptyMap();
    }

    public Gson getGson() {
        return new Gson();
    }

    public void setOkHttpClient(OkHttpClient.Builder builder) {
    }

    public Pair<Boolean, HttpLoggingInterceptor.Level> isDebug() {
        return new Pair<>(false, HttpLoggingInterceptor.Level.NONE);
    }

    /** Headers that every request carries. */
    public Map<String, String> getStaticHeaderParameter() {
        return Collections.emptyMap();
    }

    /** Milliseconds. */
    public long getTimeout() {
        return 10_000;
    }

    public int getSuccessCode() {
        return 200;
    }
}
