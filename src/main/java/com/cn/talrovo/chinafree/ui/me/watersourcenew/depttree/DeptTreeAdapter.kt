package com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RootEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.ThirdEntity

/**
 * The department tree of SelectDeptPopupView, three levels deep: a row shows the unit's name (type 0) or its
 * administrative area (type 1); a tap selects that node alone and opens or closes its children.
 */
class DeptTreeAdapter(private val type: Int) : BaseNodeAdapter() {

    init {
        for (level in 0..2) addNodeProvider(LevelProvider(level))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is RootEntity -> 0
        is SecondEntity -> 1
        else -> 2
    }

    private fun label(node: BaseNode): Pair<String, Boolean> = when (node) {
        is RootEntity -> Pair(if (type == 0) node.entity.dept_name else node.entity.xzqhmc, node.entity.isSelect)
        is SecondEntity -> Pair(if (type == 0) node.entity.dept_name else node.entity.xzqhmc, node.entity.isSelect)
        is ThirdEntity -> Pair(if (type == 0) node.entity.dept_name else node.entity.xzqhmc, node.entity.isSelect)
        else -> Pair("", false)
    }

    private fun select(chosen: BaseNode) {
        data.filterIsInstance<RootEntity>().forEach { root ->
            root.entity.isSelect = root === chosen
            root.childNode.filterIsInstance<SecondEntity>().forEach { second ->
                second.entity.isSelect = second === chosen
                second.childNode.filterIsInstance<ThirdEntity>().forEach { it.entity.isSelect = it === chosen }
            }
        }
        notifyDataSetChanged()
    }

    private inner class LevelProvider(level: Int) : BaseNodeProvider() {
        override val itemViewType = level
        override val layoutId = R.layout.item_knowledge_tag
        private val indent = level * 40

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val (name, selected) = label(item)
            val text = helper.itemView as TextView
            text.text = name
            text.setPadding(20 + indent, 24, 20, 24)
            text.setBackgroundColor(if (selected) Color.parseColor("#CCE5FF") else Color.WHITE)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            select(data)
            if (!data.childNode.isNullOrEmpty()) expandOrCollapse(position)
        }
    }
}
