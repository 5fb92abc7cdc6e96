// Stand-in for UIWidget (com.aries.ui), not the library itself: the delegate of the Radius views, which draws
// their rounded, stroked background and their text colours for the normal, pressed, disabled, selected and checked states.
package com.aries.ui.view.radius

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.aries.ui.R

class RadiusViewDelegate(private val view: View, attrs: AttributeSet?) {

    var backgroundColor = 0
        @JvmName("backgroundColorValue") set(value) { field = value; if (ready) initShape() }
    var strokeColor = 0
        @JvmName("strokeColorValue") set(value) { field = value; if (ready) initShape() }
    var strokeWidth = 0
        @JvmName("strokeWidthValue") set(value) { field = value; if (ready) initShape() }
    private var radius = 0f

    private var backgroundPressedColor = 0
    private var backgroundDisabledColor = 0
    private var backgroundSelectedColor = 0
    private var backgroundCheckedColor = 0
    private var strokePressedColor = 0
    private var strokeDisabledColor = 0
    private var strokeSelectedColor = 0
    private var strokeCheckedColor = 0
    private var textColor = 0
    private var textPressedColor = 0
    private var textDisabledColor = 0
    private var textSelectedColor = 0
    private var textCheckedColor = 0
    private var radiusHalfHeight = false
    private var ready = false
    private var painted = false
    private val cornerRadii = FloatArray(4)

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.RadiusView)
        backgroundColor = a.getColor(R.styleable.RadiusView_rv_backgroundColor, 0)
        backgroundPressedColor = a.getColor(R.styleable.RadiusView_rv_backgroundPressedColor, 0)
        backgroundDisabledColor = a.getColor(R.styleable.RadiusView_rv_backgroundDisabledColor, 0)
        backgroundSelectedColor = a.getColor(R.styleable.RadiusView_rv_backgroundSelectedColor, 0)
        backgroundCheckedColor = a.getColor(R.styleable.RadiusView_rv_backgroundCheckedColor, 0)
        strokeColor = a.getColor(R.styleable.RadiusView_rv_strokeColor, 0)
        strokePressedColor = a.getColor(R.styleable.RadiusView_rv_strokePressedColor, 0)
        strokeDisabledColor = a.getColor(R.styleable.RadiusView_rv_strokeDisabledColor, 0)
        strokeSelectedColor = a.getColor(R.styleable.RadiusView_rv_strokeSelectedColor, 0)
        strokeCheckedColor = a.getColor(R.styleable.RadiusView_rv_strokeCheckedColor, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.RadiusView_rv_strokeWidth, 0)
        radius = a.getDimension(R.styleable.RadiusView_rv_radius, 0f)
        cornerRadii[0] = a.getDimension(R.styleable.RadiusView_rv_topLeftRadius, 0f)
        cornerRadii[1] = a.getDimension(R.styleable.RadiusView_rv_topRightRadius, 0f)
        cornerRadii[2] = a.getDimension(R.styleable.RadiusView_rv_bottomRightRadius, 0f)
        cornerRadii[3] = a.getDimension(R.styleable.RadiusView_rv_bottomLeftRadius, 0f)
        radiusHalfHeight = a.getBoolean(R.styleable.RadiusView_rv_radiusHalfHeightEnable, false)
        val current = (view as? TextView)?.currentTextColor ?: 0
        textColor = a.getColor(R.styleable.RadiusView_rv_textColor, current)
        textPressedColor = a.getColor(R.styleable.RadiusView_rv_textPressedColor, 0)
        textDisabledColor = a.getColor(R.styleable.RadiusView_rv_textDisabledColor, 0)
        textSelectedColor = a.getColor(R.styleable.RadiusView_rv_textSelectedColor, 0)
        textCheckedColor = a.getColor(R.styleable.RadiusView_rv_textCheckedColor, 0)
        a.recycle()
        ready = true
        initShape()
    }

    fun setBackgroundColor(color: Int): RadiusViewDelegate { backgroundColor = color; return this }
    fun setStrokeColor(color: Int): RadiusViewDelegate { strokeColor = color; return this }
    fun setStrokeWidth(width: Int): RadiusViewDelegate { strokeWidth = width; return this }
    fun setTextColor(color: Int): RadiusViewDelegate { textColor = color; return initShape() }

    /** Redraws the background and the text colours from the current values; the views call it when their size changes. */
    fun initShape(): RadiusViewDelegate {
        if (!ready) return this
        // A view given no rv_* fill or stroke keeps the background of its layout (or the framework's) until one is set.
        painted = painted || strokeWidth > 0 || intArrayOf(backgroundColor, backgroundPressedColor, backgroundDisabledColor,
            backgroundSelectedColor, backgroundCheckedColor).any { it != 0 }
        if (painted) view.background = backgroundStates()
        if (view is TextView) {
            view.setTextColor(ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(or(textDisabledColor, textColor), or(textPressedColor, textColor), or(textCheckedColor, textColor),
                    or(textSelectedColor, textColor), textColor)))
        }
        return this
    }

    private fun backgroundStates(): StateListDrawable {
        val states = StateListDrawable()
        states.addState(intArrayOf(-android.R.attr.state_enabled), shape(backgroundDisabledColor, strokeDisabledColor))
        states.addState(intArrayOf(android.R.attr.state_pressed), shape(backgroundPressedColor, strokePressedColor))
        states.addState(intArrayOf(android.R.attr.state_checked), shape(backgroundCheckedColor, strokeCheckedColor))
        states.addState(intArrayOf(android.R.attr.state_selected), shape(backgroundSelectedColor, strokeSelectedColor))
        states.addState(intArrayOf(), shape(backgroundColor, strokeColor))
        return states
    }

    private fun or(color: Int, fallback: Int) = if (color != 0) color else fallback

    private fun shape(fill: Int, stroke: Int): GradientDrawable {
        val d = GradientDrawable()
        d.setColor(or(fill, backgroundColor))
        if (strokeWidth > 0) d.setStroke(strokeWidth, or(stroke, strokeColor))
        if (radiusHalfHeight && view.height > 0) {
            d.cornerRadius = view.height / 2f
        } else if (cornerRadii.any { it > 0f }) {
            val r = FloatArray(8) { i -> cornerRadii[i / 2] }
            d.cornerRadii = r
        } else {
            d.cornerRadius = radius
        }
        return d
    }
}
