/*
 * Wraps a single non-null value of any type for readers to cast.
 */
package com.cn.talrovo.chinafree.event

data class ZddwglyaEvent(val data: Any)
