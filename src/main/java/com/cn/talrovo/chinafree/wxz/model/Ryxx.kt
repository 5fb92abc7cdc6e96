/*
 * A mutable record of nullable strings keyed by an id that is fixed at construction; every other
 * field starts as null and is set afterwards, and only isZj derives anything from them.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 人员信息
 */
class Ryxx(id: String?) {
    /**
     * The only read-only field; it keeps whatever id the constructor gets, null included.
     */
    val id: String? = id
    var csrq: String? = null
    //手机号码
    var dh: String? = null
    var gw: String? = null
    var gwmc: String? = null
    var hyzk: String? = null
    var hyzkmc: String? = null
    var jgdm: String? = null
    var jgmc: String? = null
    //固定电话
    var lxdh: String? = null
    var lxdh2: String? = null
    var lxdh3: String? = null
    var mc: String? = null
    var mz: String? = null
    var mzmc: String? = null
    var rdsj: String? = null
    //人员照片
    var ryzp: String? = null
    var sfzh: String? = null
    var sfzj: String? = null
    var txdz: String? = null
    var xb: String? = null
    var xbmc: String? = null
    var xl: String? = null
    var xlmc: String? = null
    var xw: String? = null
    var xwmc: String? = null
    var zjhm: String? = null
    var zjlx: String? = null
    var zjlxmc: String? = null
    var zjly: String? = null
    var zjlymc: String? = null
    var zt: String? = null
    var ztmc: String? = null
    var zwqk: String? = null
    var zwqkmc: String? = null
    var zy: String? = null
    var zyjn: String? = null
    var zyjnmc: String? = null
    var zymc: String? = null
    var zzmm: String? = null
    var zzmmmc: String? = null
    /**
     * True only when sfzj is exactly the string "1"; null, "0" or any other text gives false.
     */
    fun isZj()=sfzj=="1"
}
