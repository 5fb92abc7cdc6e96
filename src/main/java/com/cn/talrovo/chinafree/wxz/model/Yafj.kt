/*
 * Pairs a fixed lx with a mutable links string; Yaxx parses lists of these.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Yafj(
    val lx: String,
    var links: String
)
