/*
 * A string callback that ignores its argument and does nothing.
 */
package com.cn.talrovo.chinafree.widget

internal object CarStateSpPopupViewNoOp : (String) -> Unit {
    override fun invoke(string: String) {}
}
