// Stand-in for RxHttp's Api (per.goweii.rxhttp), which no registry serves: base of the app's API holders; api()
// hands out the Retrofit proxy of a service interface.
package per.goweii.rxhttp.kt.request

import per.goweii.rxhttp.kt.core.RxHttp

open class Api {
    /** The Retrofit proxy of [clazz]; with [isGson] false its bodies are read as plain strings. */
    @JvmOverloads
    fun <T> api(clazz: Class<T>, isGson: Boolean = true): T = RxHttp.service(clazz, isGson)
}
