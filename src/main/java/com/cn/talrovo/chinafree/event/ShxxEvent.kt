/*
 * Wraps one untyped shxx value, so readers must cast it themselves.
 */
package com.cn.talrovo.chinafree.event

data class ShxxEvent(val shxx: Any)
