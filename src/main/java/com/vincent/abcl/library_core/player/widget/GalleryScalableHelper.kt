package com.vincent.abcl.library_core.player.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal list page one picture at a time and tells which page is in view.
 */
class GalleryScalableHelper(private val recyclerView: RecyclerView, private val listener: OnPageChangeListener) {

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
    }

    fun build() {
        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var last = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val view = snap.findSnapView(manager) ?: return
                val position = manager.getPosition(view)
                if (position != last) {
                    last = position
                    listener.onPageSelected(position)
                }
            }
        })
    }
}
