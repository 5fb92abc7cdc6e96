package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * zt should be ZT_BKY or ZT_KY.
 */
class XgSyzt(val id: String, val zt: String) {
    companion object {
        // **@param zt status 状态 0-禁用，1-可用
        const val ZT_BKY = "0" //不可用
        const val ZT_KY = "1"  // 可用
    }
}
