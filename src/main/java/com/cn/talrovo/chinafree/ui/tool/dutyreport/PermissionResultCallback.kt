/*
 * Wraps another Boolean callback and forwards each result to it unchanged.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

class PermissionResultCallback(val callback: Function1<Boolean, Unit> ) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        callback.invoke(result)
    }
}
