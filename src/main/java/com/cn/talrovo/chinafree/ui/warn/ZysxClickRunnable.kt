/*
 * Clicks tv_zysx on the consumer's activity, and does nothing when that view is absent.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.widget.TextView
import com.cn.talrovo.chinafree.R

class ZysxClickRunnable(
    private val consumer: ZysxAqtsConsumer<*>
) : Runnable {
    override fun run() {
        val textView = consumer.activity.findViewById<TextView>(R.id.tv_zysx)
        textView?.performClick()
    }
}
