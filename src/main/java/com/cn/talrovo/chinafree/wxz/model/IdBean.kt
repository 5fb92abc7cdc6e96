/*
 * A data class wrapping a single non-null id string.
 */
package com.cn.talrovo.chinafree.wxz.model

data class IdBean(val id: String)
