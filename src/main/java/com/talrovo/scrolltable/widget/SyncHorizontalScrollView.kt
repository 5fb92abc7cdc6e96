/*
 * A horizontal scroll view that copies its own scroll position onto one paired view, so the two
 * move together.
 */
package com.talrovo.scrolltable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

open class SyncHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): HorizontalScrollView(context,attrs,defStyleAttr){
    private var gangedView:View?=null
    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Nothing is copied until setGangedView runs. A later call replaces the earlier partner.
        gangedView?.scrollTo(l,t)
    }

    fun setGangedView(view: View){
        this.gangedView=view
    }
}
