/*
 * Immutable record of five strings and an integer xh, with equality over all six.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Czya(val id: String,
                val mc: String,
                val znlx: String,
                val czdxdm: String,
                val znlxmc: String,
                val xh: Int )
