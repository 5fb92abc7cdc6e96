/*
 * Holds two nullable lists of ZbgqItem, named jjgq and ygq.
 */
package com.cn.talrovo.chinafree.wxz.model

data class Zbgq (
        val jjgq: List<ZbgqItem>?,
        val ygq: List<ZbgqItem>?,
)
