package com.talrovo.scrolltable.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The right list of ScrollTableView; a touch on it stops the paired left list's fling, so that the
 * two lists move as one.
 */
class MyExpandRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var pairedView: RecyclerView? = null

    fun setView(view: RecyclerView) {
        pairedView = view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        pairedView?.stopScroll()
        return super.onTouchEvent(e)
    }
}
