package com.cn.talrovo.chinafree.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A time line left of a list: each row moves right by [timelineWidth]; a vertical line of [lineWidth] px runs down the
 * middle of that strip, and [marker] ([markerSize] square) marks each row [markerTop] below its top.
 */
class TimelineDecoration(
    private val timelineWidth: Int,
    private val markerSize: Int,
    private val marker: Drawable,
    private val markerTop: Int,
    lineWidth: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = lineWidth.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(timelineWidth, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val x = parent.paddingLeft + timelineWidth / 2
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawLine(x.toFloat(), child.top.toFloat(), x.toFloat(), child.bottom.toFloat(), paint)
            val top = child.top + markerTop
            marker.setBounds(x - markerSize / 2, top, x + markerSize / 2, top + markerSize)
            marker.draw(c)
        }
    }
}
