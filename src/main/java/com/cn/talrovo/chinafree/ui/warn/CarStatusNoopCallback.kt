/*
 * Provides a shared no-argument callback whose invocation does nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

object CarStatusNoopCallback : () -> Unit {
    override fun invoke() { //do nothing
    }
}
