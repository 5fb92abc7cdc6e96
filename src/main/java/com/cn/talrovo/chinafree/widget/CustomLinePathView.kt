package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import java.io.ByteArrayOutputStream

/**
 * A signature pad: the finger draws lines; saveForBase64 gives the drawing as a base64 PNG.
 */
class CustomLinePathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Whether anything has been drawn since the last clear. */
    var touched = false
        private set

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                touched = true
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        touched = false
        invalidate()
    }

    /**
     * The drawing as a base64 PNG; with clearBlank the empty border is cut off, leaving blank pixels
     * round the lines.
     */
    fun saveForBase64(clearBlank: Boolean, blank: Int): String? {
        if (width <= 0 || height <= 0) return null
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPath(path, paint)
        if (clearBlank) {
            val bounds = android.graphics.RectF()
            path.computeBounds(bounds, true)
            val left = (bounds.left - blank - paint.strokeWidth).toInt().coerceIn(0, width - 1)
            val top = (bounds.top - blank - paint.strokeWidth).toInt().coerceIn(0, height - 1)
            val right = (bounds.right + blank + paint.strokeWidth).toInt().coerceIn(left + 1, width)
            val bottom = (bounds.bottom + blank + paint.strokeWidth).toInt().coerceIn(top + 1, height)
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
