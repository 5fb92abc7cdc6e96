/*
 * On each Long emission, the emitted value is ignored and a click on tv_zysx is posted to the UI
 * thread. The click is skipped when the view is not found.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.widget.TextView
import com.cn.talrovo.chinafree.R
import io.reactivex.functions.Consumer

class ScrollToTabConsumer<T>(
    private val owner: NewCaseDetailsInitDataObserver
) : Consumer<Long> {
    override fun accept(t: Long) {
        owner.activity.runOnUiThread {
            val textView = owner.activity.findViewById<TextView>(R.id.tv_zysx)
            textView?.performClick()
        }
    }
}
