package com.cn.talrovo.chinafree.ui.me

/**
 * Wraps a (Boolean) -> Unit lambda as a concrete class and forwards every value unchanged.
 */
internal class BooleanCallbackWrapper(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }
}
