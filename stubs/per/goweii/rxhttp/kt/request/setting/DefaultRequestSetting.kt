// Stand-in for RxHttp's DefaultRequestSetting (per.goweii.rxhttp), which no registry serves: what the app sets for
// every request (base URLs, Gson, OkHttp interceptors, headers, timeout, logging, success code).
package per.goweii.rxhttp.kt.request.setting

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class DefaultRequestSetting {
    abstract fun getBaseUrl(): String

    /** Base URLs of the service interfaces that don't use getBaseUrl(). */
    open fun getServiceBaseUrl(): Map<Class<*>, String> = emptyMap()

    open fun getGson(): Gson = Gson()

    /** Lets the app add its own interceptors to the client that every request goes through. */
    open fun setOkHttpClient(builder: OkHttpClient.Builder) {}

    /** Headers put on every request; read again for each request. */
    open fun getStaticHeaderParameter(): Map<String, String> = emptyMap()

    /** Connect, read and write timeout, in milliseconds. */
    open fun getTimeout(): Long = 10_000

    open fun isDebug(): Pair<Boolean, HttpLoggingInterceptor.Level> = Pair(false, HttpLoggingInterceptor.Level.NONE)

    open fun getSuccessCode(): Int = 200
}
