/*
 * Immutable data class of five strings and an integer xh, compared by value.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

data class Czya(
        val id: String,
        val mc: String,
        val znlx: String,
        val czdxdm: String,
        val znlxmc: String,
        val xh: Int
)
