/*
 * A FrameLayout row with a square icon at its start edge, a single-line text area indented past
 * the icon, and an optional 1dp divider along the bottom. Tapping the icon clears the text and
 * then hands this view to the optional callback. setText and setHint only write to the inner
 * TextView, which init creates after the icon's click listener but before any tap can happen.
 */
package com.vincent.abcl.library_map.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.haoge.easyandroid.easy.EasyDimension
import com.vincent.abcl.library_map.R

class TargetAddressView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    iconRes: Int = R.drawable.ic_back_666,
    private val callback: ((TargetAddressView) -> Unit)? = null,
    needBottom: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init, so it is set before setText, setHint or an icon tap can read it.
     */
    private lateinit var mTextView: TextView

    init {
        // 18dp in pixels, used as the icon's width and height and as part of the text's start
        // margin.
        val iconSize = EasyDimension.withDIP(18F)
            .toPX()
            .toInt()
        val mImageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(iconRes)
            setOnClickListener {
                // The text is cleared before the callback runs, so the callback always sees an
                // empty field.
                mTextView.setText("")
                callback?.invoke(this@TargetAddressView)
            }
        }
        val inputIconParam = LayoutParams(iconSize, iconSize)
            .apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        addView(mImageView, inputIconParam)

        val space = EasyDimension.withDIP(10F)
            .toPX()
            .toInt()
        mTextView = TextView(context).apply {
            // Both sizes are MATCH_PARENT (-1). The start margin skips the icon plus a 10dp gap:
            // at density 2 that is 36 + 20 = 56px.
            val infoLayoutParams = LayoutParams(-1, -1)
                .apply {
                    leftMargin = iconSize + space
                }
            layoutParams = infoLayoutParams
            setBackgroundColor(Color.TRANSPARENT)
            setTextColor(ContextCompat.getColor(context, R.color.text_333))
            setHintTextColor(ContextCompat.getColor(context, R.color.gray_999))
            textSize = 14F
            setSingleLine()
        }
        addView(mTextView)

        if (needBottom) {
            val line = View(context).apply {
                // Width is MATCH_PARENT (-1) with a start margin of iconSize plus space.
                layoutParams =
                    LayoutParams(-1, EasyDimension.withDIP(1F)
                        .toPX()
                        .toInt()).apply {
                        leftMargin = iconSize + space
                        // Bottom gravity keeps the divider on the row's bottom edge, and the
                        // shared margin lines it up under the text rather than the icon.
                        gravity = Gravity.BOTTOM or Gravity.END
                    }
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_999))
            }
            addView(line)
        }
    }

    fun setText(text: String) {
        mTextView.text = text
    }

    fun setHint(text: String) {
        mTextView.hint = text
    }
}
