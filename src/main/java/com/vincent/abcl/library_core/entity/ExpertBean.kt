/*
 * Data record that can sit in a BaseNode tree of the adapter library.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.node.BaseNode

data class ExpertBean(
    val name: String?,
    val id: String?,
    val phone: String,
    val iphone: String?
) : BaseNode() {

    /**
     * Null marks this node as a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>? = null
}
