package com.cn.talrovo.chinafree.wxz.exptensions

// The call form the callers use of Int.dp2px / Float.dp2px.
fun dp2px(dp: Int): Int = dp.dp2px()

fun dp2px(dp: Float): Int = dp.dp2px()
