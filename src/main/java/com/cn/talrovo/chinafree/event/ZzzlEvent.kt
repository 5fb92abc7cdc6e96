/*
 * Wraps one untyped data value; copy() shares that reference rather than cloning it.
 */
package com.cn.talrovo.chinafree.event

data class ZzzlEvent(val data: Any)
