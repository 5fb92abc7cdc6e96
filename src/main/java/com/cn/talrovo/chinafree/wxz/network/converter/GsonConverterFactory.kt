package com.cn.talrovo.chinafree.wxz.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson converters. With checkCode the reply is an envelope checked by GsonResponseBodyConverter;
 * without it the body is read as it is (a String return gets the raw text).
 */
class GsonConverterFactory private constructor(private val gson: Gson, private val checkCode: Boolean) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        if (checkCode) return GsonResponseBodyConverter(gson, adapter, type)
        if (type == String::class.java) return Converter<ResponseBody, String> { it.use { body -> body.string() } }
        return Converter<ResponseBody, Any?> { it.use { body -> adapter.fromJson(body.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return Converter<Any, RequestBody> {
            gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(checkCode: Boolean = true): GsonConverterFactory = GsonConverterFactory(Gson(), checkCode)
    }
}
