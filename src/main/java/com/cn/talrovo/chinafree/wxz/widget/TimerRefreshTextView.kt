/*
 * Calls onRefresh about once a second while the view is attached: start runs it at once and it
 * re-posts itself every 1000 ms, and detaching cancels the chain.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerRefreshTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private val runnable: Runnable

    init {
        runnable = object : Runnable {
            // Here this is the Runnable itself, so each run schedules the next, and the ticks go
            // on even when onRefresh is null.
            override fun run() {
                onRefresh?.invoke()
                postDelayed(this, 1000)
            }
        }
    }

    var onRefresh: (() -> Unit)? = null

    fun start() {
        // Clearing first means repeated calls to start never leave two chains running.
        removeCallbacks(runnable)
        runnable.run()
    }

    fun stop(){
        removeCallbacks(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }
}
