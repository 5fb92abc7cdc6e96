/*
 * Adds nullable zsl and gqmc to Equipment, each with a private setter.
 */
package com.cn.talrovo.chinafree.wxz.model

class ZbgqItem  : Equipment() {
    var zsl: Int? = null
        private set
    var gqmc: String? = null
        private set
}
