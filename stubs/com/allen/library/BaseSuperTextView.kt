// Stand-in for SuperTextView (com.allen.library), not the library itself: the views and the Kotlin properties of
// SuperTextView (rightString, leftTextView, ...); SuperTextView adds the chained setters and the listeners.
package com.allen.library

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

open class BaseSuperTextView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    val leftTopTextView: TextView = text(context, 12f)
    val leftTextView: TextView = text(context, 15f)
    val leftBottomTextView: TextView = text(context, 12f)
    val centerTopTextView: TextView = text(context, 12f)
    val centerTextView: TextView = text(context, 15f)
    val centerBottomTextView: TextView = text(context, 12f)
    val rightTopTextView: TextView = text(context, 12f)
    val rightTextView: TextView = text(context, 15f)
    val rightBottomTextView: TextView = text(context, 12f)
    val leftIconIV = ImageView(context)
    val rightIconIV = ImageView(context)
    val checkBox = CheckBox(context)
    protected val leftGroup = group(context, leftTopTextView, leftTextView, leftBottomTextView, Gravity.START)
    protected val centerGroup = group(context, centerTopTextView, centerTextView, centerBottomTextView, Gravity.CENTER)
    protected val rightGroup = group(context, rightTopTextView, rightTextView, rightBottomTextView, Gravity.END)

    var leftString: String
        @JvmName("leftStringValue") get() = leftTextView.text.toString()
        @JvmName("leftStringValue") set(value) = show(leftTextView, value)
    var centerString: String
        @JvmName("centerStringValue") get() = centerTextView.text.toString()
        @JvmName("centerStringValue") set(value) = show(centerTextView, value)
    var centerTopString: String
        @JvmName("centerTopStringValue") get() = centerTopTextView.text.toString()
        @JvmName("centerTopStringValue") set(value) = show(centerTopTextView, value)
    var centerBottomString: String
        @JvmName("centerBottomStringValue") get() = centerBottomTextView.text.toString()
        @JvmName("centerBottomStringValue") set(value) = show(centerBottomTextView, value)
    var rightString: String
        @JvmName("rightStringValue") get() = rightTextView.text.toString()
        @JvmName("rightStringValue") set(value) = show(rightTextView, value)
    val cbisChecked: Boolean
        @JvmName("cbisCheckedValue") get() = checkBox.isChecked

    var onSuperTextViewClickListener: SuperTextView.OnSuperTextViewClickListener? = null
        @JvmName("superTextViewClickListenerValue") set(value) {
            field = value
            setOnClickListener(if (value == null) null else View.OnClickListener { value.onClickListener(this as SuperTextView) })
        }

    init {
        val pad = dp(15f)
        setPadding(pad, 0, pad, 0)
        minimumHeight = dp(48f)
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.addView(leftIconIV)
        row.addView(leftGroup)
        row.addView(centerGroup, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightGroup)
        row.addView(rightIconIV)
        row.addView(checkBox)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val line = View(context)
        line.id = R.id.line
        line.setBackgroundColor(0xFFE5E5E5.toInt())
        val lineParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        lineParams.addRule(ALIGN_PARENT_BOTTOM)
        addView(line, lineParams)

        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        show(leftTopTextView, a.getString(R.styleable.SuperTextView_sLeftTopTextString))
        show(leftTextView, a.getString(R.styleable.SuperTextView_sLeftTextString))
        show(leftBottomTextView, a.getString(R.styleable.SuperTextView_sLeftBottomTextString))
        show(centerTopTextView, a.getString(R.styleable.SuperTextView_sCenterTopTextString))
        show(centerTextView, a.getString(R.styleable.SuperTextView_sCenterTextString))
        show(centerBottomTextView, a.getString(R.styleable.SuperTextView_sCenterBottomTextString))
        show(rightTopTextView, a.getString(R.styleable.SuperTextView_sRightTopTextString))
        show(rightTextView, a.getString(R.styleable.SuperTextView_sRightTextString))
        show(rightBottomTextView, a.getString(R.styleable.SuperTextView_sRightBottomTextString))
        if (a.hasValue(R.styleable.SuperTextView_sLeftTextColor)) leftTextView.setTextColor(a.getColor(R.styleable.SuperTextView_sLeftTextColor, 0))
        if (a.hasValue(R.styleable.SuperTextView_sCenterTextColor)) centerTextView.setTextColor(a.getColor(R.styleable.SuperTextView_sCenterTextColor, 0))
        if (a.hasValue(R.styleable.SuperTextView_sRightTextColor)) rightTextView.setTextColor(a.getColor(R.styleable.SuperTextView_sRightTextColor, 0))
        icon(leftIconIV, a.getDrawable(R.styleable.SuperTextView_sLeftIconRes))
        icon(rightIconIV, a.getDrawable(R.styleable.SuperTextView_sRightIconRes))
        checkBox.visibility = if (a.getInt(R.styleable.SuperTextView_sRightViewType, 0) == 1) VISIBLE else GONE
        checkBox.isChecked = a.getBoolean(R.styleable.SuperTextView_sIsChecked, false)
        line.visibility = if (a.getBoolean(R.styleable.SuperTextView_sBottomDividerLine, true)) VISIBLE else GONE
        a.recycle()
    }

    protected fun show(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
    }

    protected fun icon(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
        view.visibility = if (drawable == null) GONE else VISIBLE
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun text(context: Context, size: Float) = TextView(context).apply {
        textSize = size
        visibility = GONE
    }

    private fun group(context: Context, top: TextView, middle: TextView, bottom: TextView, gravity: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        this.gravity = gravity or Gravity.CENTER_VERTICAL
        val pad = dp(6f)
        setPadding(pad, 0, pad, 0)
        addView(top)
        addView(middle)
        addView(bottom)
    }
}
