package com.vincent.abcl.librarybase.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration whose rule sets the offsets of the item at each adapter position.
 */
class MarginDecoration(private val rule: (outRect: Rect, position: Int) -> Unit) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        rule(outRect, parent.getChildAdapterPosition(view))
    }
}
