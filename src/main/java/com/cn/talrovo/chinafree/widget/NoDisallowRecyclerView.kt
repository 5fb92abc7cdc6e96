package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that ignores its children's requests to keep touches from it.
 */
class NoDisallowRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
