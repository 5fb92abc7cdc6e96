/*
 * Draws month cells for the pad calendar. A selected cell gets a pale filled rectangle with a blue
 * shadow, and each scheme whose obj holds a drawable id has that icon drawn centred. The day
 * number sits near the top-right, over a blue circle on the current day, with the lunar text on
 * the same baseline to its left and dots for TYPE_POINT schemes. Icons are cached by resource id
 * and released on detach.
 */
package com.cn.talrovo.chinafree.wxz.widget.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView

class PadMonthView(context: Context?) : RangeMonthView(context) {
    private val bgPadding = dp2px(0)
    private val drawableWidth = (resources.getDimension(R.dimen.dp_8_x))
    private val mSPaint = Paint().apply {

        this.style = Paint.Style.FILL
        setShadowLayer(5f, 0f, 0f, 0xFF1890FF.toInt())
        this.color = 0xFFF5FBFF.toInt()
        this.isAntiAlias = true
        // Inside apply, this calls the view's setLayerType with this paint. Shadow layers on
        // shapes are not drawn under hardware acceleration on older Android versions, so the whole
        // view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, this)

    }
    private val currentDayCirclePaint = Paint().apply {
        this.style = Paint.Style.FILL
        this.isAntiAlias = true
        color = 0xFF1890FF.toInt()
    }
    private val rect = Rect()
    private val textPadding = resources.getDimension(R.dimen.dp_3_x)
    private val radius = resources.getDimension(R.dimen.dp_7_x)


    private val drawables = HashMap<Int, Drawable>()

    companion object {
        fun createScheme(type: Int, color: Int, res: Int): Calendar.Scheme {
            return Calendar.Scheme().apply {
                this.type = type
                this.shcemeColor = color
                this.obj = res
            }
        }

        // The three presets differ only in colour and icon; all of them use TYPE_ROUND_RECT.
        fun createPbScheme() =
                createScheme(TYPE_ROUND_RECT, 0xff_10e400.toInt(), R.mipmap.wx_pad_icon_ypb)

        fun createYZBScheme() =
                createScheme(TYPE_ROUND_RECT, 0xff_b1eaf2.toInt(), R.mipmap.wx_pad_icon_yzb)

        fun createWZBScheme() =
                createScheme(TYPE_ROUND_RECT, 0xff_ffb0b0.toInt(), R.mipmap.wx_pad_icon_dzb)

        const val TYPE_POINT = 0
        const val TYPE_ROUND_RECT = 1
    }

    private fun measureText(text: String, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, rect)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mSelectedPaint.apply {
            this.style = Paint.Style.FILL
            setShadowLayer(10f, 0f, 0f, 0xFFFF0000.toInt())
        }
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean): Boolean {

        var l = (x + bgPadding).toFloat()
        var r = x - bgPadding + mItemWidth.toFloat()
        var t = (y + bgPadding).toFloat()
        var b = y - bgPadding + mItemHeight.toFloat()

        // An edge is pulled in by 3 px only when it lies within 3 px of the view's left, top or
        // bottom border: at x=0 the left edge moves from 0 to 3. The right edge is never adjusted.
        if (l < 3) {
            l += 3
        }
        if (t < 3) {
            t += 3
        }
        if (b > height - 3) {
            b -= 3
        }

        canvas?.drawRect(l, t, r, b, mSPaint)

        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callbacks detaches the cached drawables from this view before the map is
        // emptied; the next draw reloads them.
        drawables.forEach {
            it.value.callback = null
        }
        drawables.clear()
    }

    private fun getDrawableFromId(res: Int): Drawable? {
        // A null result is not cached, so a missing resource is looked up again on every draw.
        return drawables[res] ?: ResourcesCompat.getDrawable(resources, res, null)?.run {
            drawables[res] = this
            this

        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {

        calendar.schemes?.forEach {
            (it?.obj as? Int)?.also {
                val draw = getDrawableFromId(it)
                draw ?: return@also
                val w = drawableWidth.toInt()
                // The height keeps the icon's aspect ratio in integer math: a width of 16 px with
                // a 48x36 intrinsic size gives 12 px.
                val h = draw.intrinsicHeight * w / draw.intrinsicWidth
                val left = x + (mItemWidth - w) / 2
                val top = y + (mItemHeight - h) / 2

                draw.bounds = Rect(left, top, left + w, top + h)
                draw.draw(canvas)
            }
        }

    }


    /**
     * The long click is always reported as handled, after the base handling has run.
     */
    override fun onLongClick(v: View?): Boolean {
        super.onLongClick(v)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {

        val da = calendar.day.toString()
        val lu = calendar.lunar
        val active = when {
            isSelected -> mCurMonthTextPaint
            calendar.isCurrentMonth -> mCurMonthTextPaint
            calendar.isCurrentDay -> mCurDayTextPaint
            else -> mOtherMonthTextPaint
        }
        // This changes a paint owned by the base class, so the setting stays for every later draw
        // that uses it.
        active.isFakeBoldText = false
        measureText(da, active)
        val h = rect.height()
        // The number's x is radius plus textPadding in from the cell's right edge, the same point
        // the today circle is centred on.
        val cx = (x + mItemWidth) - radius - textPadding
        val cy = (y + h) + textPadding + dp2px(2)

        if (calendar.isCurrentDay) {
            canvas.drawCircle(cx, cy - h / 2, radius, currentDayCirclePaint)
            canvas.drawText(da, cx, cy, mCurDayTextPaint)
        } else {
            canvas.drawText(da, cx, cy, active)
        }
        measureText(lu, active)


        canvas.drawText(lu, (x) + rect.width() / 2 + dp2px(4).toFloat(), cy, active)
        calendar.schemes?.forEach {
            if (it.type != TYPE_POINT) {
                return@forEach
            }
            mSchemePaint.color = it.shcemeColor
            canvas.drawCircle(cx, cy + h / 2, dp2px(2).toFloat(), mSchemePaint)
        }
    }
}
