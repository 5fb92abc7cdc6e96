/*
 * Named node that the adapter library can expand and collapse in its node trees.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class ExpertGroupBean(
    val name: String?
) : BaseExpandNode() {

    /**
     * Starts empty and is mutable, so child nodes can be added after construction.
     */
    override val childNode: MutableList<BaseNode> = ArrayList()
}
