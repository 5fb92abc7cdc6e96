/*
 * Shows an item_out_car row with no data bound and default click handling, taking a third of the
 * grid span.
 */
package com.cn.talrovo.chinafree.widget.multiitem

import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.cn.talrovo.chinafree.R

class ThirdItem: TreeItemGroup<FirstBean.SecondBean.ThirdBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_out_car
    }

    override fun onBindViewHolder(viewHolder: ViewHolder) {
    }

    override fun getSpanSize(maxSpan: Int): Int {
        // Integer division: maxSpan 6 gives 2, three per row.
        return maxSpan / 3
    }

    override fun onClick(viewHolder: ViewHolder) {
        super.onClick(viewHolder)
    }
}
