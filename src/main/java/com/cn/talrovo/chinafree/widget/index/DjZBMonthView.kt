/*
 * Draws each day cell of a month calendar built on RangeMonthView. A selected day gets a padded
 * rounded rectangle in the selected paint, and a TYPE_ROUND_RECT scheme draws the same rectangle
 * in its own color. The day number is centred in the cell, with a dot below it for each TYPE_POINT
 * scheme. The shared rect holds the bounds of the last measured text, so measureText must run
 * before its height is read.
 */
package com.cn.talrovo.chinafree.widget.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.cn.talrovo.chinafree.exptensions.dp2px
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView

/**
 * 日历MonthView
 */
class DjZBMonthView(context: Context) : RangeMonthView(context) {
    // 背景填充padding
    private val bgPadding = dp2px(2)

    /**
     * Reused bounds buffer that measureText fills, so no Rect is allocated on each draw.
     */
    private val rect = Rect()

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelectedPre: Boolean,
        isSelectedNext: Boolean
    ): Boolean {
        canvas?.let {
            // 绘制选中态圆角矩形
            it.drawRoundRect(
                x + bgPadding, y + bgPadding,
                x + mItemWidth - bgPadding, y + mItemHeight - bgPadding,
                dp2px(4), dp2px(4),
                mSelectedPaint
            )
        }
        return false
    }

    companion object {
        /**
         * 圆角矩形
         */
        const val TYPE_ROUND_RECT = 1

        /**
         * 点
         */
        const val TYPE_POINT = 0

        /**
         * 创建一个新的标记
         */
        fun createScheme(type: Int, color: Int): Calendar.Scheme {
            val scheme = Calendar.Scheme()
            scheme.type = type
            scheme.shcemeColor = color
            return scheme
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
        // Only rounded-rectangle schemes are drawn here; point schemes are drawn in onDrawText
        // after the day number.
        calendar.schemes?.forEach {
            when(it.type) {
                TYPE_ROUND_RECT -> {
                    mSchemePaint.color = it.shcemeColor
                    canvas.drawRoundRect(
                        x + bgPadding, y + bgPadding,
                        x + mItemWidth - bgPadding, y + mItemHeight - bgPadding,
                        dp2px(4), dp2px(4),
                        mSchemePaint
                    )
                }
            }
        }
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val day = calendar.day.toString()
        // Order decides the paint: a day in the current month that is also today gets
        // mCurMonthTextPaint, because isCurrentMonth is checked first.
        val textPaint = when {
            isSelected -> mSelectTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            calendar.isCurrentDay-> mCurDayTextPaint
            else -> mOtherMonthTextPaint
        }
        measureText(day, textPaint)
        val height = rect.height()
        val textX = x.toFloat() + mItemWidth / 2
        // Integer-halving cell plus text height centres the glyph box, e.g. height 40 and text 12
        // put the baseline 26 below y.
        val textY = y.toFloat() + (mItemHeight + height) / 2
        canvas.drawText(day, textX, textY, textPaint)
        calendar.schemes?.forEach {
            when(it.type) {
                TYPE_POINT -> {
                    mSchemePaint.color = it.shcemeColor
                    // The dot's centre sits half a text height below the baseline, so it falls
                    // under the number.
                    canvas.drawCircle(textX, height / 2 + textY, dp2px(2), mSchemePaint)
                }
            }
        }
    }

    private fun measureText(text: String, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, rect)
    }

}
