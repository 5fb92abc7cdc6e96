// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: Retrofit services built from RxHttp's setting.
package per.goweii.rxhttp.kt.request;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import per.goweii.rxhttp.kt.core.RxHttp;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class Api {
    /** A Retrofit proxy of the service, against the setting's base URL as it is now. */
    public <T> T api(Class<T> service) {
        return api(service, true);
    }

    /** With isGson false a String reply is the raw body (MessageApi's PMQ answers are framed text, not JSON). */
    public <T> T api(Class<T> service, boolean isGson) {
        DefaultRequestSetting setting = RxHttp.getRequestSetting();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : setting.getStaticHeaderParameter().entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                });
        setting.setOkHttpClient(builder);
        if (setting.isDebug().getFirst()) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(setting.isDebug().getSecond()));
        }
        String baseUrl = setting.getServiceBaseUrl().get(service);
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl != null ? baseUrl : setting.getBaseUrl())
                .client(builder.build());
        if (!isGson) {
            retrofit.addConverterFactory(new Converter.Factory() {
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit r) {
                    return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                }
            });
        }
        return retrofit
                .addConverterFactory(GsonConverterFactory.create(setting.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
