/*
 * Logs each HTTP exchange by collecting request lines and response lines into separate lists and
 * posting each list to the main thread, where the Logger writes them in order. The level read at
 * the start of a call decides how much is collected: nothing, start and summary lines, headers, or
 * full bodies. ignoreLogReq can skip a call entirely by inspecting its URL and JSON request body.
 * The response body is buffered and copied for logging, so the caller can still read it
 * afterwards.
 */
package com.cn.talrovo.chinafree.wxz.network.interceptor

import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Connection
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.GzipSource

import org.json.JSONObject

/**
 * 网络请求日志拦截器，负责打印请求、响应日志
 */
class WxzLoggingInterceptor @JvmOverloads constructor(private val logger: Logger = Logger.DEFAULT) :
    Interceptor {

    /**
     * Replaced as a whole by redactHeader rather than mutated, so a call reading it sees one
     * consistent set; after the first redaction, names match case-insensitively.
     */
    @Volatile
    private var headersToRedact = emptySet<String>()
    /**
     * Bound to the main looper, so log output happens later on the main thread, not on the thread
     * running the call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    interface Logger {
        fun log(type: Any, message: String)

        companion object {
            @JvmField
            val DEFAULT: Logger = object : Logger {
                // Only Int types 0 to 4 reach the external Logger, all tagged HttpLog: 2 goes to
                // its i method, 4 to e, and 0, 1 and 3 to w; any other value is dropped.
                override fun log(type: Any, message: String) {
                    if (type is Int) {
                        when (type) {
                            0 -> com.syvivel.utils.Logger.w("HttpLog", message)
                            1 -> com.syvivel.utils.Logger.w("HttpLog", message)
                            2 -> com.syvivel.utils.Logger.i("HttpLog", message)
                            3 -> com.syvivel.utils.Logger.w("HttpLog", message)
                            4 -> com.syvivel.utils.Logger.e("HttpLog", message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Defaults to BODY, the most verbose level; for Java callers the setter is named level.
     */
    @Volatile
    @set:JvmName("level")
    var level: Level = Level.BODY
        set(level) {
            field = level
        }

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Example: after redactHeader("Authorization"), a request header sent as authorization is
     * logged with the placeholder instead of its value.
     */
    fun redactHeader(name: String) {
        val newHeadersToRedact = TreeSet(String.CASE_INSENSITIVE_ORDER)
        newHeadersToRedact.addAll(headersToRedact)
        newHeadersToRedact.add(name)
        headersToRedact = newHeadersToRedact
    }

    fun setLevel(level: Level): WxzLoggingInterceptor {
        this.level = level
        return this
    }

    @Deprecated(message = "moved to var", replaceWith = ReplaceWith(expression = "level"), level = DeprecationLevel.ERROR)
    fun _deprecated_level(): Level {
        return level
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once into a local, so a concurrent change to the volatile field cannot mix two
        // levels within one call.
        val level = this.level
        val originalRequest = chain.request()

        // 获取请求参数
        val originalBuffer = Buffer()
        // The request body is serialized on every call, even at NONE, because ignoreLogReq needs
        // the parameters before the level check can short-circuit.
        val body = originalRequest.body
        body?.writeTo(originalBuffer)
        val originalParam = originalBuffer.readByteString().utf8()
        val originalUrl = originalRequest.url.toString()

        //忽略某些请求打印
        if (level == Level.NONE || ignoreLogReq(
                originalUrl,
                originalParam
            )
        ) {
            return chain.proceed(originalRequest)
        }

        val requestLogList: ArrayList<String> = ArrayList()
        val logBody = level == Level.BODY
        val logHeaders = logBody || level == Level.HEADERS

        val requestBody = originalRequest.body

        val connection: Connection? = chain.connection()
        var requestStartMessage: String = ("--> "
                + originalRequest.method
                + ' ' + originalRequest.url
                + if (connection != null) " " + connection.protocol() else "")
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }
        requestLogList.add(requestStartMessage)
        var requestBodyStr = ""

        if (logHeaders) {
            val headers = originalRequest.headers
            var i = 0
            val count = headers.size
            while (i < count) {
                logHeader(headers, i, requestLogList)
                i++
            }

            // The body is printed only at BODY level and only for plain or gzip bodies that are
            // neither duplex nor one-shot; every other case ends with a note giving the reason.
            if (!logBody || requestBody == null) {
                requestLogList.add(
                    "--> END ${originalRequest.method}"
                )
            } else if (bodyHasUnknownEncoding(originalRequest.headers)) {
                requestLogList.add(
                    "--> END ${originalRequest.method} (encoded body omitted)"
                )
            } else if (requestBody.isDuplex()) {
                requestLogList.add(
                    "--> END ${originalRequest.method} (duplex request body omitted)"
                )
            } else if (requestBody.isOneShot()) {
                requestLogList.add(
                    "--> END ${originalRequest.method} (one-shot body omitted)"
                );
            } else {
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                val contentType = requestBody.contentType()
                val charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                // Declared outside this block so the response section can read the router label;
                // it stays empty when the body was not printed.
                requestBodyStr = buffer.readString(charset)

                requestLogList.add(requestBodyStr)
                requestLogList.add(
                    "--> END ${originalRequest.method} " +
                            "(${requestBody.contentLength()}-byte body)"
                )
            }
        }

        // The request batch is posted before the call proceeds, so on the same handler its lines
        // reach the logger ahead of the response lines.
        mainHandler.post {
            requestLogList.forEach {
                logger.log(1, it)
            }
        }

        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(originalRequest)
        } catch (e: Exception) {
            // Unlike the other lines, the failure line goes straight to the logger on the calling
            // thread, at type 4, before the exception is rethrown.
            logger.log(4, "-- HTTP FAILED: $e")
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseLogList = ArrayList<String>()

        val responseBody: ResponseBody = response.body!!
        val contentLength = responseBody.contentLength()

        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

        // Example: code 404, message Not Found, 35 ms, headers not logged and an undeclared length
        // give "-- 404 Not Found <url> (35ms, unknown-length body)".
        responseLogList.add(
            "-- "+ response.code +
                    (if (response.message.isEmpty()) "" else " " + response.message) + ' ' + originalUrl + " (" + tookMs + "ms" + (if (!logHeaders) ", $bodySize body" else "") + ')'
        )

        // Response headers decide how the body is handled but are not written to the log
        // themselves.
        if (logHeaders) {

            val headers = response.headers
            if (!logBody || !response.promisesBody()) {
                responseLogList.add(
                    "-- END HTTP"
                )
            } else if (bodyHasUnknownEncoding(response.headers)) {
                responseLogList.add(
                    "-- END HTTP (encoded body omitted)"
                )
            } else {
                val source = responseBody.source()
                // Buffering up to Long.MAX_VALUE holds the whole body in the source's buffer, so
                // logging reads it there without consuming what the caller will read.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                var buffer: Buffer = source.buffer
                var gzippedLength: Long? = null

                if ("gzip".equals(headers.get("Content-Encoding"), ignoreCase = true)) {
                    gzippedLength = buffer.size
                    // Decompresses a clone so the original gzip bytes stay buffered for the
                    // caller; the local buffer is then replaced by the inflated copy.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }
                val contentType = responseBody.contentType()
                val charset =
                    contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                // Only a declared length of zero skips the text; an unknown length of -1 still
                // prints it.
                if (contentLength != 0L) {
                    val bodyStr = buffer.clone().readString(charset)
                    // The router field of the request JSON labels the printed response.
                    val realPath = getRealPath(requestBodyStr)
                    responseLogList.add(
                        "------------------------------------ $realPath----------------------------------"
                    )
                    responseLogList.add(bodyStr)
                }

                // Example: 512 gzipped bytes that inflate to 2048 give "-- END HTTP (2048-byte,
                // 512-gzipped-byte body)".
                if (gzippedLength != null) {
                    responseLogList.add(
                        "-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)"
                    )
                } else {
                    responseLogList.add(
                        "-- END HTTP (${buffer.size}-byte body)"
                    );
                }

            }
        }
        mainHandler.post {
            responseLogList.forEach {
                logger.log(1, it)
            }
        }
        return response
    }

    private fun logHeader(headers: Headers, i: Int, logs: ArrayList<String>) {
        val value = if (headersToRedact.contains(headers.name(i))) "██" else headers.value(i)
        logs.add(headers.name(i) + ": " + value)
    }

    /**
     * A missing header, identity or gzip counts as readable; any other value, such as br, causes
     * the body to be omitted.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding") ?: return false
        return (!contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true))
    }

    // 自定义，忽略打印某些请求
    private fun ignoreLogReq(url: String, params: String): Boolean {
        // A parse failure returns true, so requests whose bodies are not JSON are never logged.
        // For buz_getJqxxList all four fields must match; current "2" or a missing field, which
        // reads as "", causes the call to be ignored.
        try {
            val paramsJson = if (params.isEmpty()) JSONObject() else JSONObject(params)
            // buz_getJqxxList 接口下，只打印 isapp、sfyx、size、current 参数均匹配的请求
            if (url.contains("buz_getJqxxList")
                && (paramsJson.optString("isapp") != "1"
                        || paramsJson.optString("sfyx") != "true"
                        || paramsJson.optString("size") != "1"
                        || paramsJson.optString("current") != "1")
            ) {
                return true
            }
            // 消息轮询接口取消常规打印
            if (url.contains("mq/message/take")) {
                return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
    }

    /**
     * An empty request body is treated as {}; the result is an empty string whenever router is
     * absent.
     */
    private fun getRealPath(bodyStr: String): String {
        return JSONObject(if (bodyStr.isEmpty()) "{}" else bodyStr).optString("router")
    }
}
