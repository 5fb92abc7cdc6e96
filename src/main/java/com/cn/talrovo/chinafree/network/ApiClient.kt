/*
 * Builds the one Retrofit ApiService used for server calls, created when the object is first
 * accessed. Every request passes through OkHttp interceptors in the order added: the auth header,
 * the proxy interceptor, then logging. Responses are parsed with the Gson converter factory.
 */
package com.cn.talrovo.chinafree.network

import com.cn.talrovo.chinafree.network.converter.GsonConverterFactory
import com.cn.talrovo.chinafree.wxz.network.interceptor.WxzLoggingInterceptor
import com.cn.talrovo.chinafree.network.interceptor.WxzRequestProxyInterceptor
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.http.FreeApi
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

object ApiClient {

    var api: ApiService

    init {

        val httpClient = OkHttpClient.Builder()

        //设置统一头部
        httpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val builder = request.newBuilder()
                    .header("XFAuth", EasySharedPreferences.getSPValue("access_token", ""))

                // 构建新请求
                val newRequest = builder.build()
                return chain.proceed(newRequest)
            }
        })

        httpClient.addInterceptor(WxzRequestProxyInterceptor())
        httpClient.addInterceptor(WxzLoggingInterceptor())

        // The base URL is read once here, so later changes to that setting do not reach this
        // client.
        val mApiRetrofit = Retrofit.Builder()
            .baseUrl(FreeApi.Config.znzhUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()

        api = mApiRetrofit.create(ApiService::class.java)
    }
}
