package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View

private var lastTrigger = 0L

/** A form row's click: onTrigger lets one click through per half second, so a picker does not open twice. */
interface ClickWithTrigger : View.OnClickListener {
    fun onTrigger(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastTrigger < 500) return false
        lastTrigger = now
        return true
    }
}
