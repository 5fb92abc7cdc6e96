/*
 * For each LocalAqtsEvent, ignores its content and posts ZysxClickRunnable to the activity's UI
 * thread.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.event.LocalAqtsEvent
import io.reactivex.functions.Consumer

class ZysxAqtsConsumer<T>(
    val activity: NewCaseDetailsActivity
) : Consumer<LocalAqtsEvent> {
    override fun accept(event: LocalAqtsEvent?) {
        activity.runOnUiThread(ZysxClickRunnable(this))
    }
}
