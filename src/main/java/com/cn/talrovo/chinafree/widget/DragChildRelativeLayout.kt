/*
 * Turns touches on the layout into a click only when the finger stays within 10 pixels of where it
 * went down. A larger move counts as a drag and suppresses the click.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.abs

class DragChildRelativeLayout(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    private var dx: Float = 0f
    private var dy: Float = 0f

    private var isMove = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        cEvent(event)
        // Returning true for every event, DOWN included, keeps the following MOVE and UP events
        // coming to this view.
        return true
    }

    private fun cEvent(event: MotionEvent?) {
        event?.let {
            val x = it.x
            val y = it.y
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    dx = x
                    dy = y
                }

                MotionEvent.ACTION_MOVE -> {
                    val cx = x - dx
                    val cy = y - dy
                    // The threshold is checked per axis: DOWN at (0,0) then MOVE to (8,9) stays a
                    // tap, while MOVE to (12,0) marks a drag that lasts until the next DOWN.
                    if (isMove || (abs(cx) > 10 || abs(cy) > 10)) {
                        isMove = true
                    } else {
                        return
                    }

                }

                MotionEvent.ACTION_UP -> {
                    if (!isMove) {
                        performClick()
                    }
                }
                else -> {}
            }
        }
    }
}
