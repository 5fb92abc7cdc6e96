/*
 * Application entry that runs module setup hooks and configures the shared RxHttp request
 * settings. attachBaseContext runs the early module hook; onCreate then sets up HTTP, runs the
 * later hook, and initialises PnasManager and SDKManager in that order. The anonymous
 * DefaultRequestSetting supplies interceptors, Gson, base URLs, a static header, the timeout and
 * the success code.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.content.Context
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.network.interceptor.WxzLoggingInterceptor
import com.cn.talrovo.chinafree.wxz.network.interceptor.WxzRequestProxyInterceptor
import com.talrovo.pnas.PnasManager
import com.dream.api.manager.SDKManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.util.json.GsonUtils
import com.vincent.abcl.librarybase.base.BaseApplication
import kotlin.Pair
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting

class BaseWxApplication : BaseApplication() {
    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, which is why the early hook is placed here
        // rather than in onCreate.
        super.attachBaseContext(base)
        //在super.onCreate()之前调用！(其他组件初始化之前)
        ModuleLifecycleConfig.initModuleAhead(this)
    }

    override fun onCreate() {
        super.onCreate()
        // HTTP settings are registered before the module hook and the SDK initialisers run.
        initHttp()
        // 初始化需要在application初始化的组件
        ModuleLifecycleConfig.initModuleLow(this)
        PnasManager.init(this)
        SDKManager.init(this)
    }

    private fun initHttp() {
        val requestSetting = object : DefaultRequestSetting() {
            override fun setOkHttpClient(builder: OkHttpClient.Builder) {
                // Interceptors run in the order added, so the proxy interceptor handles each
                // request before the logging one. Both are added before the superclass sets up the
                // rest of the builder.
                builder.addInterceptor(WxzRequestProxyInterceptor())
                builder.addInterceptor(WxzLoggingInterceptor())
                super.setOkHttpClient(builder)
            }

            override fun getGson(): Gson {
                val builder = GsonBuilder()
                // Integer adapters are registered first, then Long adapters, and a new Gson is
                // built on each call.
                return GsonUtils.initOfLong(GsonUtils.initOfInteger(builder)).create()
            }

            override fun getBaseUrl(): String {
                return FreeApi.Config.serverUrl
            }

            override fun getServiceBaseUrl(): Map<Class<*>, String> {
                // Only MessageApi.ApiServices is mapped, to MessageApi.baseUrl; no other service
                // class has an entry.
                return mapOf(Pair(MessageApi.ApiServices::class.java, MessageApi.baseUrl))
            }

            override fun isDebug(): Pair<Boolean, HttpLoggingInterceptor.Level> {
                return Pair(true, HttpLoggingInterceptor.Level.BODY)
            }

            override fun getStaticHeaderParameter(): Map<String, String> {
                // The token is read from preferences under SP_ACCESS_TOKEN each time this runs,
                // falling back to an empty string when none is stored.
                return mapOf(
                    Pair(
                        "XFAuth",
                        EasySharedPreferences.getSPValue(FunConfigConstant.SP_ACCESS_TOKEN, "")
                            .toString()
                    )
                )
            }

            override fun getTimeout(): Long {
                // Returns 60 * 1000 = 60000.
                return 60 * 1000
            }

            override fun getSuccessCode(): Int {
                return 200
            }
        }
        RxHttp.initRequest(requestSetting)
    }

}
