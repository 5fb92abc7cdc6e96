package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * ================================================
 * @description 装备分类
 * ================================================
 */
data class Zbgq(
    val jjgq: List<ZbgqItem>?,
    val ygq: List<ZbgqItem>?
)
