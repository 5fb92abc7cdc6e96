package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * The scroll view of the case details screen, whose tab bar stays in sight.
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /** The child tagged "sticky" that has been scrolled past the top, or null. */
    val currentlyStickingView: View?
        get() = (getChildAt(0) as? ViewGroup)?.let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }
                .lastOrNull { it.tag == "sticky" && it.top < scrollY }
        }
}
