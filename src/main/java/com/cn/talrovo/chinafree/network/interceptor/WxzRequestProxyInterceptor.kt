/*
 * Rewrites outgoing OkHttp requests into POST JSON calls to a proxy when FreeApi.Config.isOpenP2s
 * is set, and passes them through unchanged otherwise. intercept reads the original body and URL,
 * formatUrl splits a URL carrying a listed project segment into a base URL and a route, and
 * createNewBody wraps the original data with the params from CommonUtils.getP2SParamsForPost. The
 * new body is SM4-encrypted when FunConfigConstant.SFQYJKSM4JJM is on.
 */
package com.cn.talrovo.chinafree.network.interceptor

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.SM4Utils
import com.vincent.abcl.library_core.http.FreeApi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class WxzRequestProxyInterceptor: Interceptor {

    /**
     * Matched against the URL as "/name/" segments; being a set, repeated names count once.
     */
    private val proxyProjects = hashSetOf<String>(
        "xfjy_dl_cd",
        "xfjy_app_wglxf",
        "xfjy_app_wglxf",
        "xfjy_app_wglxf",
        "dzxx",
        "mq"
    )

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        val originalBuffer = Buffer()
        // The body is read before the flag is checked; a request without a body yields an empty
        // string here.
        request.body?.writeTo(originalBuffer)
        val originalParam = originalBuffer.readByteString().utf8()


        val originalUrl = request.url.toString()

        var prefixUrl = ""
        var projectUrl = ""

        formatUrl(originalUrl)?.let { urls ->
            prefixUrl = urls[0]
            projectUrl = urls[1]
        }

        request = if (!FreeApi.Config.isOpenP2s ) {
            request
        } else {

            if (projectUrl.isNotEmpty()){
                Request.Builder()
                    .url( prefixUrl )
                    .headers(request.headers)
                    .method("POST", createNewBody(originalParam, projectUrl))
                    .tag(request.tag())
                    .build()
            }else{
                // No project matched, so the URL stays but the body is still rewrapped, and the
                // method becomes POST even for a GET.
                Request.Builder()
                    .url(originalUrl)
                    .headers(request.headers)
                    .method("POST", createNewBody(originalParam, null))
                    .tag(request.tag())
                    .build()
            }

        }


        return chain.proceed(request)
    }


    private fun formatUrl(url: String):Array<String>?{


        var prefixUrl:String? = null
        var projectUrl:String? = null

        // The loop does not stop at a match, so a later match in the set's iteration order
        // overwrites an earlier one.
        for (project in proxyProjects) {
            if (url.contains("/${project}/")){

                // The minus one drops the slash before the project name, and the route keeps
                // everything from the name to the end.
                prefixUrl = url.substring(0, url.indexOf(project) - 1)
                projectUrl = url.substring(url.indexOf(project), url.length)

                if (!projectUrl.isNullOrBlank()) {

                    // The mq check uses the matched project name; the dzxx check looks at the whole URL.
                    if (project == "mq") {
                        projectUrl = "z_pmq2/${projectUrl}"
                    }else if(url.contains("dzxx")){
                        // dzxx keeps its route unchanged
                    } else {
                        projectUrl = "z_ide/${projectUrl}"
                    }

                }
            }
        }



        // Null means no project matched, so intercept keeps the original URL.
        if (prefixUrl.isNullOrBlank() || projectUrl.isNullOrBlank()){
            return null
        }

        return arrayOf(prefixUrl, projectUrl)
    }





    /**
     * With a route, the original body goes in as a string under "data". Without one, the original
     * JSON's top-level keys are copied over the params and replace any with the same name. An
     * empty body counts as "{}", and a body that is not a JSON object throws.
     */
    private fun createNewBody(originalParam: String, route:String?):RequestBody{



        //生成最终数据
        val dataMap = CommonUtils.getP2SParamsForPost()


        val dataJson = JSONObject(dataMap as Map<*, *>)
        if (!route.isNullOrBlank()) {
            dataJson.put("router", route)
            dataJson.put("data", originalParam.ifEmpty { JSONObject().toString() })
        }else{



            val originalData = JSONObject(originalParam.ifEmpty { JSONObject().toString() })
            val keys = originalData.keys()

            while (keys.hasNext()){
                val key = keys.next()
                dataJson.put(key, originalData.opt(key))
            }

        }


        //是否是加密数据
        val bodyStr = dataJson.toString()

        // Encrypts the whole JSON string and still sends it with the JSON media type.
        return if (FunConfigConstant.SFQYJKSM4JJM) {
            val enData = SM4Utils.getInstance().enCrypt(bodyStr)
            enData.toRequestBody("application/json".toMediaTypeOrNull())
        } else {
            bodyStr.toRequestBody("application/json".toMediaTypeOrNull())
        }
    }
}
