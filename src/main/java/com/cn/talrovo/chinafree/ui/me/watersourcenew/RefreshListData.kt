/*
 * Holder for one tips string; as a data class, two instances are equal when their tips match.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class RefreshListData(
    val tips: String
)
