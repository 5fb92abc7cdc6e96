/*
 * Posts a ConfigType and returns the raw reply as a String; when the @Url default, loginUrl plus a
 * path, is absolute, it overrides the Retrofit base URL.
 */
package com.cn.talrovo.chinafree.wxz.network

import com.cn.talrovo.chinafree.wxz.model.ConfigType
import com.vincent.abcl.library_core.http.FreeApi

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PApiService {
    @POST
    suspend fun appConfig(
        @Body data: ConfigType = ConfigType(),
        @Url url: String = FreeApi.Config.loginUrl + "xfjy_GetSystemConfig"
    ): String
}
