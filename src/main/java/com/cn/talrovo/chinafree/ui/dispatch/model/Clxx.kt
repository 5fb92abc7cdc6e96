/*
 * Mutable record of nullable string fields with an immutable nullable id.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class Clxx(val id: String?) {
    var cphm: String? = null
    var lx: String? = null
    var lxmc: String? = null
    var zsl: String? = null
    var zt: String? = null
    var ztmc: String? = null
    var dj: String? = null
    var djmc: String? = null
    var clzp: String? = null
    var gfl: String? = null
    var pml: String? = null

    /**
     * Compares ids only, so a null argument matches whenever this id is also null.
     */
    fun isSameCl(cl: Clxx?): Boolean = cl?.id == id
}
