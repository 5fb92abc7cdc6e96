/*
 * Stateless singleton that accepts any string and does nothing with it.
 */
package com.cn.talrovo.chinafree.widget

/**
 * 空实现的字符串回调。
 */
object NoOpStringListener : (String) -> Unit {
    override fun invoke(s: String) = Unit
}
