/*
 * Overlays a table grid in R.color.line after the library has drawn its content. It draws eight
 * vertical lines that split the width into seven columns, a line at the top, one below the week
 * bar and one under each row of cells. The sizes it needs are read from the library's styleable at
 * fixed indices.
 */
package com.cn.talrovo.chinafree.wxz.widget.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.haibin.calendarview.CalendarView

class PadCalendarView(context: Context, attrs: AttributeSet?) : CalendarView(context, attrs) {
    private val mPaint = Paint().apply {
        color = resources.getColor(R.color.line, null)
    }
    private val mCalendarItemHeight: Float
    private var mTopPadding: Float
    private var mWeekBarHeight: Float

    private val weekBarHeight: Float
        get() = mWeekBarHeight

    init {
        val a = context.obtainStyledAttributes(attrs, com.haibin.calendarview.R.styleable.CalendarView)
        mCalendarItemHeight = a.getDimension(0,
                dp2px(56).toFloat())
        mTopPadding = a.getDimension(3, 0f)
        mWeekBarHeight = a.getDimension(35, dp2px(40).toFloat())
        a.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val weekBarHeight = weekBarHeight
        val rt = paddingTop + mTopPadding
        var x = 0f
        for (i in 0..7) {
            canvas.drawLine(x, rt, x, height.toFloat(), mPaint)
            // The step is width/7 in integer math, so with width 703 the lines sit at 0, 100, …,
            // 700.
            x += (width / 7).toFloat()
        }
        canvas.drawLine(0f, rt, width.toFloat(), rt, mPaint)
        canvas.drawLine(0f, rt + weekBarHeight, width.toFloat(), rt + weekBarHeight, mPaint)

        var yt = rt + weekBarHeight + mCalendarItemHeight
        while (yt < mCalendarItemHeight + height - 1) {
            // The loop can run one item past the bottom, and min clamps that last line to 1dp
            // above the bottom edge.
            val y = Math.min(yt, height - dp2px(1).toFloat())
            canvas.drawLine(0f, y, width.toFloat(), y, mPaint)
            yt += mCalendarItemHeight
        }
    }
}
