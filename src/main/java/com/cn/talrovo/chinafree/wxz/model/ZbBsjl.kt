/*
 * Holds nullable string fields; fj decodes the fjtp JSON into a list of Fj each time it is read.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ZbBsjl {
    var bssj: String? = null
    var bssl: String? = null
    var bz: String? = null
    var dept_id: String? = null
    var fjtp: String? = null
    var pc_id: String? = null
    var shyy: String? = null
    var zblxdm: String? = null
    var zblxmc: String? = null

    val fj: List<Fj> get() {
        // Null or blank fjtp gives an empty list, and so does JSON that fails to parse, after
        // printing its stack trace.
        if (fjtp.isNullOrBlank()) return emptyList()
        return try{
            val type = object : TypeToken<ArrayList<Fj>>() {}.type
            Gson().fromJson<List<Fj>>(fjtp, type)
        }catch (e:Exception){
            e.printStackTrace()
            emptyList()
        }
    }
}
