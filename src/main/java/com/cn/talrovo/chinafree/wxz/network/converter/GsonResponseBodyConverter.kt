/*
 * Retrofit response converter that unwraps a code/msg/data JSON envelope, turning a non-200 code
 * or missing data into DjNetworkException and decoding the data element with the supplied
 * TypeAdapter.
 */
package com.cn.talrovo.chinafree.wxz.network.converter

import com.cn.talrovo.chinafree.wxz.network.DjNetworkException
import com.cn.talrovo.chinafree.wxz.network.ResponseBean
import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * Gson 响应解析器，负责验证服务器响应、检查服务器响应码，在验证通过后将 json 字符串反序列化成对应实体类
 *
 * @param gson   Gson
 * @param adapter  目标类型的 TypeAdapter
 * @param type  目标类型
 */
class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val type: Type
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        try {
            val response: String = value.string()
            val resObj: ResponseBean = gson.fromJson(response, ResponseBean::class.java)
            // Example: {"code":500,"msg":null} throws a LOGIC exception with serverCode 500 and
            // the fallback message.
            if (resObj.code != 200) {
                throw DjNetworkException(DjNetworkException.ExceptionType.LOGIC, resObj.msg ?: "请求失败", resObj.code, null)
            } else {
                // Endpoints declared to return ResponseBean get the whole envelope, so their
                // success does not require a data field.
                if (type == ResponseBean::class.java) {
                    return resObj as T
                }
                if (resObj.data != null) {
                    return adapter.fromJsonTree(resObj.data)
                } else throw DjNetworkException(DjNetworkException.ExceptionType.DATA, "", -1, null)
            }
        } finally {
            // The body is closed on every path, including when an exception is thrown.
            value.close()
        }
    }
}
