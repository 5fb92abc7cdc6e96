/*
 * Lets a touch listener watch every event passing through the layout, even events its children
 * handle, while never taking events away from those children.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class DragRelativeLayout(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    var tl: OnTouchListener? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The stored listener runs before normal dispatch, and its return value is ignored.
        tl?.onTouch(this, event)

        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        return false
    }

    override fun setOnTouchListener(l: OnTouchListener) {
        super.setOnTouchListener(l)
        tl = l
    }
}
