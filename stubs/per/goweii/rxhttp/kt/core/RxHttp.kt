// Stand-in for RxHttp (per.goweii.rxhttp), which no registry serves: keeps the app's request setting, builds one
// OkHttp client and the Retrofit services (Gson or plain-string bodies, RxJava 2 call adapter) from it.
package per.goweii.rxhttp.kt.core

import android.content.Context
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import per.goweii.rxhttp.kt.request.RxRequest
import per.goweii.rxhttp.kt.request.base.BaseResponse
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object RxHttp {
    private var context: Context? = null
    private var setting: DefaultRequestSetting? = null
    private var client: OkHttpClient? = null
    private val services = HashMap<String, Any>()

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun initRequest(setting: DefaultRequestSetting) {
        synchronized(this) {
            this.setting = setting
            client = null
            services.clear()
        }
    }

    @JvmStatic
    fun <T, R : BaseResponse<T>> request(observable: Observable<R>): RxRequest<T, R> = RxRequest(observable)

    internal fun successCode(): Int = requireSetting().getSuccessCode()

    internal fun <T> service(clazz: Class<T>, isGson: Boolean): T = synchronized(this) {
        val setting = requireSetting()
        val baseUrl = setting.getServiceBaseUrl()[clazz] ?: setting.getBaseUrl()
        val key = "${clazz.name}|$isGson|$baseUrl"
        @Suppress("UNCHECKED_CAST")
        services.getOrPut(key) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(if (isGson) GsonConverterFactory.create(setting.getGson()) else StringConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz) as Any
        } as T
    }

    private fun requireSetting(): DefaultRequestSetting =
        setting ?: throw IllegalStateException("RxHttp.initRequest(setting) has not been called")

    private fun client(): OkHttpClient {
        client?.let { return it }
        val setting = requireSetting()
        val builder = OkHttpClient.Builder()
            .connectTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
            .writeTimeout(setting.getTimeout(), TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                for ((name, value) in setting.getStaticHeaderParameter()) request.header(name, value)
                chain.proceed(request.build())
            }
        setting.setOkHttpClient(builder)
        val debug = setting.isDebug()
        if (debug.first) builder.addInterceptor(HttpLoggingInterceptor().apply { level = debug.second })
        return builder.build().also { client = it }
    }

    /** Reads a response body whole as a String, for the services created with isGson false. */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null
    }
}
