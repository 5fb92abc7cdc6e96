/*
 * Holds a record whose setter for fj keeps fjtp in sync as a JSON string.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.google.gson.Gson

class BsZbxx {

    var fj: List<String>? = null
        set(value) {
            field = value
            // 附件列表转为 JSON，为空时保持 null
            fjtp = field?.map {
                Fj(it)
            }?.let { Gson().toJson(it) }
        }
    var fjtp: String? = null
    var zblx = ""
    var sl = "0" //照片数量
    var bz: String? = null       //备注
    var shyy = ""       //审核不通过原因
    var id = ""
}
