package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The point of a step in a timeline, drawn in the colour of the step's status.
 */
class TimeLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class Status(val color: Int) {
        START(Color.parseColor("#1E6FD9")), ARRIVE(Color.parseColor("#2EAD5B")),
        ACTION(Color.parseColor("#F5A623")), OVER(Color.parseColor("#A2ACBC"))
    }

    private var status = Status.START
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setStatus(status: Status) {
        this.status = status
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = status.color
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }
}
