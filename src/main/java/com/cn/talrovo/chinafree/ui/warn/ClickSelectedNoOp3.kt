/*
 * A zero-argument callback whose invocation does nothing at all.
 */
package com.cn.talrovo.chinafree.ui.warn

internal class ClickSelectedNoOp3 : () -> Unit {
    override fun invoke() {
        //DO NOTHING
    }
}
