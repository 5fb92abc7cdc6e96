/*
 * Item with status, name and optional lxdh, where only id can be reassigned.
 */
package com.cn.talrovo.chinafree.wxz.model

data class CDLLItem(
        var id: String,
        val status: String,
        val name: String,
        val lxdh: String?
)
