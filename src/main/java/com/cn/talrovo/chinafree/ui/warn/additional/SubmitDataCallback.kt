package com.cn.talrovo.chinafree.ui.warn.additional

import android.app.Activity

/**
 * A report sent for approval closes its form with result 769, on which the screen that opened it (request 768)
 * reloads its list.
 */
class SubmitDataCallback(private val activity: Activity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.setResult(769)
        activity.finish()
    }
}
