package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * ================================================
 * @description 修改密码
 * ================================================
 */
data class Xgmm(
    val jmm: String,//原密码
    val xmm: String//新密码
)
