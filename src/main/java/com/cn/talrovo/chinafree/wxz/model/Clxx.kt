/*
 * Record of nullable string fields tied to an optional id.
 */
package com.cn.talrovo.chinafree.wxz.model

class Clxx(val id: String?){
    var cphm: String? = null
    var clzp: String? = null
    var lx: String? = null
    var dj: String? = null
    var djmc: String? = null
    var zsl: String? = null
    var gfl: String? = null
    var pml: String? = null
    var zt: String? = null
    var ztmc: String? = null
    var lxmc: String? = null
    var btzt: String? = null

    /**
     * Compares by id only, so a null argument or another item with a null id matches when this id
     * is null.
     */
    fun isSameCl(cl: Clxx?) = cl?.id == id
}
