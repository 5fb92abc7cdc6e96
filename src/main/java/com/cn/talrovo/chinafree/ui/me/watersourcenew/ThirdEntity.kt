package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 三级节点
 */
class ThirdEntity(var entity: ChildrenX) : BaseExpandNode() {
    /**
     * Never assigned, so getChildNode always returns null and this node has no children.
     */
    private var childNode: MutableList<BaseNode>? = null

    override fun getChildNode(): List<BaseNode>? {
        return childNode
    }

}
