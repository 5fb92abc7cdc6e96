/*
 * Data class for a tutorial whose type holds one of the string codes below.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * 系统操作教程
 **/
data class Tutorials(val url: String, val mc: String, val type: String) {
    companion object {
        const val TYPE_VIDEO = "0"
        const val TYPE_PDF = "1"
        const val TYPE_WORD = "2"
    }
}
