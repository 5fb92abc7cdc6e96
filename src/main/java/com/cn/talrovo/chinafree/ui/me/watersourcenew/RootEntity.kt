/*
 * Wraps a DeptEntity as a first-level expandable node and builds its SecondEntity children once,
 * during construction.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 一级节点
 */
class RootEntity(var entity: DeptEntity) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>

    init {
        // childNode is a val filled only here, so reassigning entity later leaves the child list
        // unchanged.
        childNode = getChildNodes()
    }

    private fun getChildNodes(): MutableList<BaseNode> {
        val baseNodes: MutableList<BaseNode> = ArrayList()
        // A null children list yields an empty list rather than a null childNode.
        entity.children
            ?.forEach {

                val node = SecondEntity(it)
                node.isExpanded = false
                baseNodes.add(node)
            }
        return baseNodes
    }
}
