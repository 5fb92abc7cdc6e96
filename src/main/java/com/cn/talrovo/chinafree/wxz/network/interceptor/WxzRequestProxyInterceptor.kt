/*
 * An OkHttp interceptor that, when FreeApi.Config.isOpenP2s is set and the request URL's first
 * path segment is exactly 32 characters, rewrites the request as a POST to the URL cut after that
 * segment, with a JSON body. formatUrl splits the URL into that base address and a route.
 * createNewBody merges the common fields from p2SParamsForPost, the route, and the original body,
 * which is nested as a string under "data" with XFAuth added. The common fields read userEntity
 * and locationOrIp, which tries the device IP first and then stored coordinates. Each read of
 * p2SParamsForPost also writes the query-string form of the same fields into
 * IMSConfig.sysParamsForGetUploadUrl.
 */
package com.cn.talrovo.chinafree.wxz.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.exptensions.toNotEmpty
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.base.BaseApplication
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Enumeration
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * 功能描述: 那些api是需要走通行证的，这里统一处理
 */
class WxzRequestProxyInterceptor : Interceptor {

    /**
     * Loaded once when the interceptor is built and shared by both parameter builders and by the
     * XFAuth fallback in createNewBody.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /** 成都两智一图 */
    var systemCode = "YOUR_SYSTEM_CODE"
    var systemName = "成都两智一图"

    /**
     * The body is drained into a UTF-8 string before any decision is made, and the rebuilt request
     * keeps the original headers and tag. Any request that is not rewritten goes on unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // 原始请求
        var originalRequest = chain.request()

        // 获取原始 curl 的入口参数
        val originalParams = Buffer().apply { originalRequest.body?.writeTo(this) }.readByteString().utf8()

        // 格式化原始 curl 作为；hosp 的请求地址 和 hosp 的请求路由
        val formatArray = formatUrl(originalRequest.url.toString())

        // 最后实际请求的地址
        var finalApiUrl: String
        // 最后实际请求的路由
        var apiRoute = ""

        // A null split means the URL is not in the 32-character-segment shape, and the empty
        // finalApiUrl then skips the rewrite.
        if (formatArray != null) {
            finalApiUrl = formatArray[0]
            apiRoute = formatArray[1]
        } else {
            finalApiUrl = ""
        }

        // 判断是否走 p2s
        if (FreeApi.Config.isOpenP2s && finalApiUrl.isNotEmpty()) {
            // 走 p2s 的域名
            originalRequest = if (apiRoute.isNotEmpty()) {
                Request.Builder().url(finalApiUrl)
                        .headers(originalRequest.headers).method("POST", createNewBody(originalParams, apiRoute, false)).tag(originalRequest.tag()).build()
            } else {
                val newUrl = originalRequest.url.toString()
                Request.Builder().url(newUrl)
                        .headers(originalRequest.headers).method("POST", createNewBody(originalParams, null, false)).tag(originalRequest.tag()).build()
            }
        }

        return chain.proceed(originalRequest)
    }

    /*
     *  url 形如 scheme://authority/{32位编码}/{路由}
     *  finalApiUrl -> url.substring(0, index(authority) + authority.length + 32 + 1)
     *  apiRoute -> url.substring(index(authority) + authority.length + 32 + 2, url.length)
     */
    private fun formatUrl(url: String): Array<String>? {
        var result: Array<String>? = null
        try {
            val uri = Uri.parse(url)
            // A path like "/<code>/user/info" splits into "", code and the rest, so index 1 is the
            // first segment. A path with no segment throws and lands in the catch.
            val codeSegment = uri.path!!.split("/")[1]

            if (codeSegment.length != 32) {
                throw RuntimeException()
            }
            val index = url.indexOf(uri.authority!!)

            val apiUrl = url.substring(0, index + uri.authority!!.length + 32 + 1)
            var route = url.substring((index + uri.authority!!.length + 32 + 2), url.length)
            // Routes that do not start with "w_pmq2" get the "w_ide/" prefix, so "user/info"
            // becomes "w_ide/user/info".
            route = if (route.startsWith("w_pmq2")) route else "w_ide/$route"
            result = arrayOf(apiUrl, route)
        } catch (e: Exception) {
            // Any failure here is logged and reported as null: a missing path or authority, a
            // short segment, or an out-of-range substring.
            EasyLog.DEFAULT.e("url $url 不是三网互通URL的格式")
        }
        return result

    }

    /*
     * 如果是上传文件，则不传递 router，业务参数直接平铺到请求体中
     */
    private fun createNewBody(originalParam: String, route: String?, isUploadFile: Boolean): RequestBody {

        // The getter builds a new map on each access, so removing a key here does not carry over
        // to later requests.
        val p2SParamsForPostMap = p2SParamsForPost

        val body = JSONObject()

        if (isUploadFile) {
            p2SParamsForPostMap.remove("__headers")
        }

        // 平台需要的公共参数
        p2SParamsForPostMap.forEach {
            body.put(it.key, it.value)
        }

        // An empty original body becomes "{}". A body that is not a JSON object makes JSONObject
        // throw, and that exception leaves intercept.
        if (!isUploadFile) {
            // 网关的路由
            body.put("router", route!!)

            // 业务参数
            val finalOriginalParams = if (originalParam.isEmpty()) JSONObject().toString() else originalParam
            val data = JSONObject(finalOriginalParams)

            // XF 必传字段
            data.put("XFAuth", EasySharedPreferences.getSPValue("access_token", "${userEntity.token.toNoNull("")}"))

            // Data is stored as a serialized JSON string inside the outer object, not as a nested
            // object.
            body.put("data", data.toString())
        } else {
            val finalOriginalParams = if (originalParam.isEmpty()) JSONObject().toString() else originalParam
            // In upload mode the original keys are flattened into the top level, so a key that
            // matches a common field overwrites it.
            JSONObject(finalOriginalParams).run {
                this.keys().forEach {
                    body.put(it, this.opt(it))
                }
            }
        }

        return body.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /** p2s 需要的公共参数 */
    val p2SParamsForPost: HashMap<String, String>
        get() {
            val p = hashMapOf<String, String>()

            if (!isNeedAddP2SSystemParams) return p

            // If an exception is thrown, the fields set before it stay in the returned map.
            try {
                p["systemCode"] = systemCode
                p["systemName"] = systemName
                p["location"] = locationOrIp
                p["optionUser"] = userEntity.real_name ?: ""
                p["optionIdc"] = userEntity.yddh ?: ""
                p["optionPhone"] = userEntity.yddh.toNotEmpty("13800000000")
                p["terminalType"] = "1"

                val xfauth = EasySharedPreferences.getSPValue("access_token", userEntity.token.toNotEmpty(""))
                hashMapOf("XFAuth" to xfauth)

                // Every read of p2SParamsForPost has the side effect of refreshing the IMSConfig
                // upload parameters.
                IMSConfig.sysParamsForGetUploadUrl = p2SParamsForGet

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return p
        }

    val p2SParamsForGet: String
        get() {
            // Values are joined into the string as they are, without percent-encoding.
            if (!isNeedAddP2SSystemParams) return ""
            return try {
                val optionUser = userEntity.real_name.toNotEmpty("")
                val optionIdc = userEntity.yddh.toNotEmpty("13800000000")
                val optionPhone = userEntity.yddh.toNotEmpty("13800000000")
                "systemCode=$systemCode&systemName=$systemName&location=$locationOrIp" +
                        "&optionUser=$optionUser&optionIdc=$optionIdc&optionPhone=$optionPhone&terminalType=1"
            } catch (ex: Exception) {
                ""
            }
        }

    private val locationOrIp: String
        get() {
            // The IP address takes priority. Coordinates are used only when no IP is found and
            // both WeatherHolder values are non-zero. The result is "longitude,latitude" after
            // GCJ-02 conversion, and it stays empty if the conversion returns null.
            var entry = getIpAddress(BaseApplication.getInstance()) ?: ""

            if (entry.isEmpty()) {
                if (WeatherHolder.x != 0.0 && WeatherHolder.y != 0.0) {
                    // 然后获取转换后的坐标
                    val point = Converter.toGCJ02Point(WeatherHolder.y, WeatherHolder.x)
                    if (point != null) {
                        entry = "${point.longitude},${point.latitude}"
                    }
                }
            }
            return entry
        }

    val isNeedAddP2SSystemParams: Boolean
        get() {
            return true
        }

    /**
     * 根据网络状态获取IP
     */
    fun getIpAddress(context: Context?): String? {
        if (context == null) {
            return ""
        }
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Mobile is checked before Wi-Fi, so when both report connected, the mobile branch is
        // used.
        return if (mobileInfo?.isConnected == true) {
            getLocalIpAddress()
        } else if (wifiInfo?.isConnected == true) {
            getWifiAddress(context)
        } else {
            ""
        }
    }

    /**
     * 获取移动网络ip
     */
    private fun getLocalIpAddress(): String? {
        try {
            val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(interfaces)) {
                val addrs: Enumeration<InetAddress> = networkInterface.getInetAddresses()
                // Returns the first non-loopback IPv4 address found on any interface, in
                // enumeration order.
                for (addr in Collections.list(addrs)) {
                    if (false == addr.isLoopbackAddress && addr is Inet4Address) {
                        return addr.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * 获取wifi ip
     */
    private fun getWifiAddress(context: Context?): String? {
        if (context == null) {
            return ""
        }
        val mWifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
        val wifiInfo = mWifiManager.connectionInfo
        return intToIp(wifiInfo.ipAddress)
    }

    private fun intToIp(ip: Int): String? {
        return (ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "." + (ip shr 16 and 0xFF) + "." + (ip shr 24 and 0xFF)
    }
}
