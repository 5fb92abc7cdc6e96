/*
 * Wraps a single non-null value of any type, which readers must cast.
 */
package com.cn.talrovo.chinafree.event

data class ZbjcEvent(val data: Any)
