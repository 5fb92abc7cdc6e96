/*
 * Builds two Retrofit services, api and pApi, against the same base URL when the object is first
 * accessed. Each service gets its own OkHttpClient. The first interceptor on each client sets an
 * XFAuth header from shared preferences, and the proxy and logging interceptors run after it. Only
 * api's client sets explicit timeouts. The two services also create their Gson converter factories
 * differently.
 */
package com.cn.talrovo.chinafree.wxz.network

import com.cn.talrovo.chinafree.wxz.network.converter.GsonConverterFactory
import com.cn.talrovo.chinafree.wxz.network.interceptor.WxzLoggingInterceptor
import com.cn.talrovo.chinafree.wxz.network.interceptor.WxzRequestProxyInterceptor
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.http.FreeApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiClient {

    /**
     * Set in init, so the first read of ApiClient builds both services.
     */
    lateinit var api: ApiService
    lateinit var pApi: PApiService

    init {
        run {
            val builder = OkHttpClient.Builder()//设置一个OkHttpClient.Builder构造器
            //添加拦截器
            builder.addInterceptor { chain ->
                val request = chain.request()
                val newBuilder = request.newBuilder()
                //添加请求头
                newBuilder.header("XFAuth", EasySharedPreferences.getSPValue("access_token", ""))
                return@addInterceptor chain.proceed(newBuilder.build())
            }
            // Caps the whole call, and each connect, read and write phase, at 60 seconds.
            builder.callTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            //添加拦截器
            builder.addInterceptor(WxzRequestProxyInterceptor())
            builder.addInterceptor(WxzLoggingInterceptor())

            //初始化retrofit
            val retrofit = Retrofit.Builder()
                    .baseUrl(FreeApi.Config.znzhUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build()
            api = retrofit.create(ApiService::class.java)//初始化API
        }

        // Same chain with no timeout settings, so OkHttp's default timeouts apply to pApi.
        run {
            val builder = OkHttpClient.Builder()//设置一个OkHttpClient.Builder构造器
            //添加拦截器
            builder.addInterceptor { chain ->
                val request = chain.request()
                val newBuilder = request.newBuilder()
                //添加请求头
                newBuilder.header("XFAuth", EasySharedPreferences.getSPValue("access_token", ""))
                return@addInterceptor chain.proceed(newBuilder.build())
            }
            //添加拦截器
            builder.addInterceptor(WxzRequestProxyInterceptor())
            builder.addInterceptor(WxzLoggingInterceptor())

            //初始化retrofit
            val retrofit = Retrofit.Builder()
                    .baseUrl(FreeApi.Config.znzhUrl)
                    .addConverterFactory(GsonConverterFactory.create(false))
                    .client(builder.build())
                    .build()
            pApi = retrofit.create(PApiService::class.java)//初始化API
        }
    }
}
