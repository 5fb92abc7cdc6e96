/*
 * A mutable contact entry whose fields are all nullable strings; dwlx is compared against the
 * DWLX_LD or DWLX_LQ constants.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 领导及领导的联系方式
 */
class Ldlq {
    var id: String? = null

    var dwmc: String? = null
    var dwdz: String? = null
    var lxr: String? = null
    var lxdh: String? = null
    var bz: String? = null
    //单位类型 ld 领导，lq 联勤
    var dwlx: String? = null
    var dwxl:String? = null

    companion object{
        const val DWLX_LD = "ld"
        const val DWLX_LQ = "lq"
    }
}
