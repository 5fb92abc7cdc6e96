package com.vincent.abcl.library_core.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Text that styles a part of itself: first or last picks the part (the first or last place the
 * given text stands), then textColor, bold, size and onClick style it.
 */
class SpannableStringUtil(private val context: Context, text: CharSequence) : SpannableString(text) {
    private var start = 0
    private var end = 0

    fun first(part: String): SpannableStringUtil = select(toString().indexOf(part), part)

    fun last(part: String): SpannableStringUtil = select(toString().lastIndexOf(part), part)

    private fun select(index: Int, part: String): SpannableStringUtil {
        start = if (index < 0) 0 else index
        end = if (index < 0) 0 else index + part.length
        return this
    }

    /** Colours the part with the colour resource. */
    fun textColor(colorRes: Int): SpannableStringUtil = span(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))

    fun bold(): SpannableStringUtil = span(StyleSpan(Typeface.BOLD))

    /** Text size of the part, in pixels. */
    fun size(px: Int): SpannableStringUtil = span(AbsoluteSizeSpan(px))

    /** Makes the part a link of the text view that runs the action. */
    fun onClick(textView: TextView, action: () -> Unit): SpannableStringUtil {
        textView.movementMethod = LinkMovementMethod.getInstance()
        val color = (getSpans(start, end, ForegroundColorSpan::class.java).lastOrNull())?.foregroundColor
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                if (color != null) ds.color = color
            }
        })
    }

    private fun span(what: Any): SpannableStringUtil {
        setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
