/*
 * Open base record of mutable nullable fields; sfxz defaults to 0, and lrrq can be set only inside
 * this class.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

open class Equipment {

    var id: String? = null
    var zblxbm: String? = null
    var sl: Int? = null
    var fj: String? = null
    var sfxz: Int = 0
    var lrrq: String? = null
        private set
    var dw: String? = null
    var zblxmc: String? = null
    var cgsj: String? = null
    var gqsj: String? = null
}
