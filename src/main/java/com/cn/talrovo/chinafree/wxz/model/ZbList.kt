/*
 * Stores the given Equipment list as JSON text at construction; isCreate starts null.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.google.gson.Gson

class ZbList(param: List<Equipment>) {
    val param: String = Gson().toJson(param).toString()
    var isCreate: String? = null
}
