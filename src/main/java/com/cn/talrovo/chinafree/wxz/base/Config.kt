/*
 * Holds the design width, chosen by isPad: false gives 360F, true gives 800F.
 */
package com.cn.talrovo.chinafree.wxz.base

object Config {
    val isPad = false
    val designWidth: Float = if (isPad) 800F else 360F
}
