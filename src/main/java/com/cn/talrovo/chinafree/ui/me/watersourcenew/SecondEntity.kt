/*
 * Wraps a Children record as a second-level expandable node whose ThirdEntity children are built
 * once, in init.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 二级节点
 */
class SecondEntity(var entity: Children) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>

    init {
        // Assigned once here, so reassigning entity afterwards does not refresh these child nodes.
        childNode = getChildNodes()
    }

    private fun getChildNodes(): MutableList<BaseNode> {
        val baseNodes: MutableList<BaseNode> = ArrayList()
        // Each child starts collapsed; a null children list leaves childNode empty, not null.
        entity.children
            ?.forEach {

                val node = ThirdEntity(it)
                node.isExpanded = false
                baseNodes.add(node)
            }
        return baseNodes
    }

}
