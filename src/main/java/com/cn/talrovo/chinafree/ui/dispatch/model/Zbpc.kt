/*
 * Equipment entry that adds a batch number and a batch, both null by default and with private
 * setters.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * ================================================
 * @description 批量提交、求援 类
 * ================================================
 */
class Zbpc : Equipment() {
    //批号
    var pcnum: String? = null
        private set

    //批次
    var pc: String? = null
        private set

}
