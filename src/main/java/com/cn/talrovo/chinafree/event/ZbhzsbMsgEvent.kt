/*
 * Wraps one untyped data value; data class equality delegates to its equals.
 */
package com.cn.talrovo.chinafree.event

data class ZbhzsbMsgEvent(val data :Any)
