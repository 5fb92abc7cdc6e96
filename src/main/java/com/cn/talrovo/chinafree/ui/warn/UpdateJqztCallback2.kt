/*
 * When invoked, reads ajzt as a String and calls updateJqzt for activity.zqId, passing
 * ShowSuccessToast2 as callback.
 */
package com.cn.talrovo.chinafree.ui.warn

import kotlin.jvm.internal.Ref

internal class UpdateJqztCallback2(
    private val activity: NewCaseDetailsActivity,
    private val ajzt: Ref.ObjectRef<Any>
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateJqzt(activity.zqId, ajzt.element as String, ShowSuccessToast2())
    }
}
