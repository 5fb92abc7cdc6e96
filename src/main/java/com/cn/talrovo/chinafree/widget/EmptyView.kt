/*
 * Builds an empty-state view from layout_empty. Its retry text runs the given callback when tapped
 * and is hidden when no callback is passed.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.cn.talrovo.chinafree.R

class EmptyView(context: Context, retry: (() -> Unit)? = null) : FrameLayout(context) {
    init {
        // Inflating with attachToRoot set to false and then calling addView attaches the root
        // exactly once.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_empty, this as ViewGroup, false)
        if (retry != null) {
            root.findViewById<TextView>(R.id.tv_retry).setOnClickListener {
                retry()
            }
        } else {
            root.findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        }
        addView(root)
    }
}
