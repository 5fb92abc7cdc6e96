/*
 * Accepts a String result and ignores it, as a do-nothing handler.
 */
package com.cn.talrovo.chinafree.ui.warn

object LineDistanceNoOpCallback2 : (String) -> Unit {
    override fun invoke(result: String) {
        // do nothing
    }
}
