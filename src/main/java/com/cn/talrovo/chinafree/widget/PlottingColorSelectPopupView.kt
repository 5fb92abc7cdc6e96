/*
 * A centered popup for editing a drawing style: a color, a line size, an arrow size and,
 * optionally, solid versus dotted line. initPopupContent copies the constructor values into
 * working fields and fills the size inputs. It also wires the color picker, the line-style radio
 * group and the buttons. Picker changes update mColor and the preview. Confirm reads the size
 * inputs and passes the result to callback, while close and cancel only dismiss. The popup's
 * height is fixed at half the screen height and its width is capped at 90% of the window width.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.RadioGroup
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.Locale
import top.defaults.colorpicker.ColorPickerView

@SuppressLint("ViewConstructor")
class PlottingColorSelectPopupView(
    context: Context,
    private val color: String = "",
    private val lineSize: String = "",
    private val arrrowSize: String = "",
    private var solidLine: Boolean? = null,
    private val callback: (color: String, size: String, arrowSize: String, solid: Boolean?) -> Unit
) : CenterPopupView(context) {

    /**
     * Working values handed to callback on confirm; they start empty and are seeded from the
     * constructor arguments in initPopupContent.
     */
    private var mColor: String = ""
    private var mLineSize: String = ""
    private var mArrowSize: String = ""
    private val solidLineId = R.id.solid_line
    private val dottedLineId = R.id.dotted_line

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_plotting_color_select
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // 初始化数据
        mColor = color
        mLineSize = lineSize
        mArrowSize = arrrowSize
        findViewById<RadiusEditText>(R.id.rtv_line_size).setText(lineSize)
        findViewById<RadiusEditText>(R.id.rtv_arrow_size).setText(arrrowSize)
        // A null solidLine hides the line-style choice and goes back to callback as null;
        // otherwise each radio change is written back into solidLine.
        if (solidLine != null) {
            // 绘制实线还是虚线
            findViewById<RadioGroup>(R.id.solid_group).visibility = VISIBLE
            findViewById<RadioGroup>(R.id.solid_group).check(if (solidLine == true) solidLineId else dottedLineId)
            findViewById<RadioGroup>(R.id.solid_group).setOnCheckedChangeListener { group, checkedId ->
                solidLine = checkedId == solidLineId
            }
        } else {
            findViewById<RadioGroup>(R.id.solid_group).visibility = GONE
        }
        // Each picker change is formatted as upper-case #AARRGGBB, e.g. opaque red 0xFFFF0000
        // becomes "#FFFF0000", which Color.parseColor accepts, and then repaints the preview
        // swatch and label.
        findViewById<ColorPickerView>(R.id.cpv_color_select).subscribe { color, fromUser, shouldPropagate ->
            mColor = String.format(
                Locale.getDefault(),
                "#%02X%02X%02X%02X",
                Color.alpha(color),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            if (mColor.isNotEmpty()) {
                val initColor = Color.parseColor(mColor)
                val view = findViewById<RadiusTextView>(R.id.rtv_color)
                view.delegate.setBackgroundColor(initColor)
                val viewColor = findViewById<RadiusTextView>(R.id.rtv_color_value)
                viewColor.text = mColor
            }
        }
        // Shows the caller's color and seeds the picker; parseUnsignedInt reads the hex without
        // '#', so "#FF00FF00" yields 0xFF00FF00, which plain parseInt would reject as out of Int
        // range. A parse failure is only printed.
        if (color.isNotEmpty()) {
            val parsedColor = Color.parseColor(color)
            val view = findViewById<RadiusTextView>(R.id.rtv_color)
            view.delegate.setBackgroundColor(parsedColor)
            val viewColor = findViewById<RadiusTextView>(R.id.rtv_color_value)
            viewColor.text = color.toString()
            try {
                findViewById<ColorPickerView>(R.id.cpv_color_select).setInitialColor(
                    Integer.parseUnsignedInt(
                        color.replace("#", ""), 16
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Restores the constructor's sizes to the inputs; the picker is reset only when an initial
        // color was given.
        findViewById<RadiusTextView>(R.id.rtv_reset).setOnClickListener {
            if (color.isNotEmpty()) {
                findViewById<ColorPickerView>(R.id.cpv_color_select).reset()
            }
            findViewById<RadiusEditText>(R.id.rtv_line_size).setText(lineSize)
            findViewById<RadiusEditText>(R.id.rtv_arrow_size).setText(arrrowSize)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // An empty size input keeps the earlier value, e.g. clearing the line size when lineSize
        // was "3" still returns "3".
        findViewById<RadiusTextView>(R.id.rtv_ok).setOnClickListener {
            dismiss()
            val lineSize = findViewById<RadiusEditText>(R.id.rtv_line_size).text.toString()
            val arrowSize = findViewById<RadiusEditText>(R.id.rtv_arrow_size).text.toString()
            if (lineSize.isNotEmpty()) {
                mLineSize = lineSize
            }
            if (arrowSize.isNotEmpty()) {
                mArrowSize = arrowSize
            }
            callback(mColor, mLineSize, mArrowSize, solidLine)
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Minimum and maximum height are both half the screen height, which pins the popup's height,
     * e.g. 1000 px on a 2000 px screen.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
