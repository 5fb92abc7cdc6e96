package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A LinearLayout whose children take no touches once setIsIntercept is called (a read-only form).
 */
class NoClickLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var intercept = false

    fun setIsIntercept() {
        intercept = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = intercept
}
