/*
 * Draws month cells for the haibin calendar. The selected day and any TYPE_ROUND_RECT schemes are
 * painted as rounded rectangles inset by bgPadding. The day number is then drawn centred in the
 * cell, with a small dot below it for each TYPE_POINT scheme. Text and dot positions come from
 * measureText, which leaves the number's bounds in the shared rect field.
 */
package com.cn.talrovo.chinafree.wxz.widget.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView

class DjZBMonthView(context: Context?) : RangeMonthView(context) {
    private val bgPadding = dp2px(2)
    private val rect = Rect()

    companion object {
        // The type decides how the scheme is drawn: TYPE_ROUND_RECT fills the cell background and
        // TYPE_POINT draws a dot.
        fun createScheme(type: Int, color: Int): Calendar.Scheme {
            return Calendar.Scheme().apply {
                this.type = type
                this.shcemeColor = color
            }
        }

        const val TYPE_POINT = 0
        const val TYPE_ROUND_RECT = 1
    }

    private fun measureText(text: String, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, rect)
    }


    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean {
        // Insetting by bgPadding on every side leaves a gap between neighbours: if dp2px(2) is 4
        // px, a 100 px cell at x=200 gets a rectangle from 204 to 296.
        canvas?.drawRoundRect(
                (x + bgPadding).toFloat(),
                (y + bgPadding).toFloat(),
                x - bgPadding + mItemWidth.toFloat(),
                y - bgPadding + mItemHeight.toFloat(),
                dp2px(4).toFloat(),
                dp2px(4).toFloat(), mSelectedPaint
        )
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
        calendar.schemes?.forEach {
            if (it.type != TYPE_ROUND_RECT) {
                return@forEach
            }
            val day = calendar.day
            // Each matching scheme repaints the same rectangle, so when there are several, the
            // colour of the last one is what shows.
            mSchemePaint.color = it.shcemeColor
            canvas.drawRoundRect(
                    (x + bgPadding).toFloat(),
                    (y + bgPadding).toFloat(),
                    x - bgPadding + mItemWidth.toFloat(),
                    y - bgPadding + mItemHeight.toFloat(),
                    dp2px(4).toFloat(),
                    dp2px(4).toFloat(), mSchemePaint
            )
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {

        val da = calendar.day.toString()
        val paint = when {
            isSelected -> mSelectTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mOtherMonthTextPaint
        }
        measureText(da, paint)
        val h = rect.height()
        val cx = (x + mItemWidth / 2).toFloat()
        // drawText takes a baseline, so adding the text height before halving centres the glyphs:
        // itemHeight 80, h 20 and y 0 give baseline 50, with the text spanning about 30 to 50.
        val cy = (y + (mItemHeight + h) / 2).toFloat()
        canvas.drawText(da, cx, cy, paint)
        calendar.schemes?.forEach {
            if (it.type != TYPE_POINT) {
                return@forEach
            }
            mSchemePaint.color = it.shcemeColor
            // With h 20 and baseline 50, the dot centre lands at 60, just below the digits.
            canvas.drawCircle(cx, cy + h / 2, dp2px(2).toFloat(), mSchemePaint)
        }
    }
}
