package com.cn.talrovo.chinafree.wxz.exptensions

import android.view.View

// The accessor form of View.lastClickTime that the callers use.
fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

fun View.onClick(click: (View) -> Unit) = setOnClickListener(click)
