/*
 * Wraps a Boolean lambda in a named class; invoke passes the value through unchanged.
 */
package com.cn.talrovo.chinafree.ui.me

internal class BooleanCallbackWrapper(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
