/*
 * Packs a mac and content pair into one JSON object string, built once at construction.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.google.gson.Gson

class SaveDeviceInfo(mac:String,content: String){

    val param:String
    init {
        val m=HashMap<String,String>()
        m["content"]=content
        m["mac"]=mac
        param=Gson().toJson(m)
    }
}
