/*
 * Data class carrying the strings jmm and xmm, compared by value.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Xgmm(val jmm: String, val xmm: String)
