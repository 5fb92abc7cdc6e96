/*
 * Wraps one untyped data value, compared by value through generated equals.
 */
package com.cn.talrovo.chinafree.event

data class ZbwhxxEvent(val data: Any)
