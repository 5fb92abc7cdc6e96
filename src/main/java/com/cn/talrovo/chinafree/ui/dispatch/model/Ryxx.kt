/*
 * Person record of nullable fields, with isZj reading the sfzj flag.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class Ryxx(val id: String?) {
    var mc: String? = null
    var gw: String? = null
    var gwmc: String? = null
    var sfzj: String? = null    // 1 是， 0 否 专家
    var zjly: String? = null    // 专家来源 (预案需要字段，情报可不填)
    var zjlymc: String? = null
    var lxdh: String? = null
    var ryzp: String? = null
    var zt: String? = null
    var ztmc: String? = null
    var zyjn: String? = null
    var zyjnmc: String? = null

    /**
     * Only the exact string "1" is true; null, "0" or anything else is false.
     */
    fun isZj() = sfzj == "1"
}
