package com.cn.talrovo.chinafree.wxz.network

import com.google.gson.JsonElement

/**
 * The server's envelope: code 200 is success, msg the reason otherwise, data the payload.
 */
class ResponseBean(val code: Int = 0, val msg: String? = null, val data: JsonElement? = null)
