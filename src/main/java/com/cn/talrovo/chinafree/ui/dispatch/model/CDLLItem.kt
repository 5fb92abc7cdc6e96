/*
 * Data class with value equality over all four fields, of which only id can be reassigned.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

data class CDLLItem(
        var id: String,
        val status: String,
        val name: String,
        val lxdh: String?
)
