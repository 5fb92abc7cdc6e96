/*
 * Equipment entry that adds a name and a count, both null by default and settable only inside this
 * class.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * ================================================
 * @description 分组装备数据
 * ================================================
 */
class ZbgqItem : Equipment() {
    //装备名称
    var gqmc: String? = null
        private set

    //数量
    var zsl: Int? = null
        private set
}
