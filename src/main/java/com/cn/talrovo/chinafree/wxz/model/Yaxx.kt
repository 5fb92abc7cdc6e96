/*
 * Holds nullable strings that default to empty, and exposes FJ, which parses the yafj JSON text
 * again on each read.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Yaxx {
    var id: String? = ""
    var yamc: String? = ""
    var yanr: String? = ""
    var yazl: String? = ""
    var yazlmc: String? = ""
    var yadxlbdm: String? = ""
    var yadxlbdmmc: String? = ""
    var ajlxdm: String? = ""
    var jqlxmc: String? = ""
    var yadjdm: String? = ""
    var yadjmc: String? = ""
    var ajdjdm: String? = ""
    var ajdjdmmc: String? = ""
    var yafj: String? = ""
    var wbyadz: String? = ""

    val FJ: List<Yafj> get() {
        // Null or blank yafj, or JSON that fails to parse, gives an empty list.
        if(yafj.isNullOrBlank()) return emptyList()
        return try{
            // The TypeToken keeps the element type so Gson builds Yafj objects.
            val type = object : TypeToken<List<Yafj>>() {}.type
            val result:List<Yafj> = Gson().fromJson(yafj, type)
            result
        }catch (e:Exception){
            e.printStackTrace()
            emptyList()
        }
    }
}
