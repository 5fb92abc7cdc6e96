/*
 * Wraps the library confirm dialog, passing title and content at construction and enlarging every
 * text view by scale once the content is initialised.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.TypedValue

import com.lxj.xpopup.impl.ConfirmPopupView

class DjConfirmPopupView(context: Context, title: String, content: String) :
    ConfirmPopupView(context, 0) {
    val scale = 1.3f
    override fun initPopupContent() {
        super.initPopupContent()
        // Runs after super so the views exist. Size is read and written in pixels, so a 14 px
        // label becomes 18.2 px.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.textSize * scale)
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextView.textSize * scale)
        cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextView.textSize * scale)
        confirmTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextView.textSize * scale)
    }

    init {
        setTitleContent(title, content, null)
    }
}
