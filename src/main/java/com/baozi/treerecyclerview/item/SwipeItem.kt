/*
 * Contract for an item with a swipe layout: it supplies the layout id and drag edge, binds the
 * view with a swipe manager, and has an open callback.
 */
package com.baozi.treerecyclerview.item

import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.widget.swipe.SwipeItemMangerInterface
import com.baozi.treerecyclerview.widget.swipe.SwipeLayout

interface SwipeItem {

    val swipeLayoutId: Int

    val dragEdge: SwipeLayout.DragEdge

    fun onBindSwipeView(viewHolder: ViewHolder, position: Int, swipeManger: SwipeItemMangerInterface)

    fun openCallback()
}
