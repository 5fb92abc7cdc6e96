package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A row that slides open to show its actions; close puts it back.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun close(smooth: Boolean) {
        if (smooth) animate().translationX(0f).start() else translationX = 0f
    }
}
