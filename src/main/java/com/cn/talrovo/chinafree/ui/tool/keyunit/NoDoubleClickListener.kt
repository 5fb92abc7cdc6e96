package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.view.View

/** A click handler that takes one click a second: a second tap while the first is handled is dropped. */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClick < 1000) return
        lastClick = now
        onNoDoubleClick()
    }

    abstract fun onNoDoubleClick()
}
