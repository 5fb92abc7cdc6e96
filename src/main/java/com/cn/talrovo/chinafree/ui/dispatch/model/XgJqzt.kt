/*
 * Data class pairing an id with an optional zt defaulting to null.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

data class XgJqzt(val id: String, val zt: String? = null)
