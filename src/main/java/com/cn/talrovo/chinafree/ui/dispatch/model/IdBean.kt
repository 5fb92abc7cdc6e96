/*
 * Data class around one id, so equality and hashing compare only it.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

data class IdBean(val id: String)
