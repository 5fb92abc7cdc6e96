package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 三级节点
 */
class ThirdEntity(var entity: ChildrenX) : BaseExpandNode() {
    /**
     * Never assigned, so childNode is always null and this node has no children.
     */
    override var childNode: MutableList<BaseNode>? = null

}
