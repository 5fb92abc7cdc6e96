/*
 * Calls onRefresh at once and then every second through the view's message queue, from window
 * attach until detach or stop.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerRefreshTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onRefresh: (() -> Unit)? = null
    private val runnable = object : Runnable{
        override fun run() {
            onRefresh?.invoke()
            postDelayed(this, 1000)
        }
    }

    fun start(){
        // Clearing pending posts first keeps repeated start calls from running more than one loop.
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
