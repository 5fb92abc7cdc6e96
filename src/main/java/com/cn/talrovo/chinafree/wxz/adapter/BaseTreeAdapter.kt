/*
 * Flattens a tree of TreeNode items into the row list a RecyclerView shows and keeps that list in
 * step as nodes are expanded or collapsed. setData stores the roots and rebuilds showData; each
 * expanded root is followed by its visible descendants in depth-first pre-order, as produced by
 * formatItem. expandItem and closeItem insert or remove those descendant rows directly below the
 * node and send range notifications instead of rebuilding. Every position passed in is an index
 * into showData, so it must come from the current adapter state.
 */
package com.cn.talrovo.chinafree.wxz.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 树形结构的adapter基类
 * <T> 树形item实体
 * <VH> 树形item的ViewHolder
 */
abstract class BaseTreeAdapter<T, VH: RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()  {
    /**
     * 树形数据源
     */
    private val mData = arrayListOf<TreeNode<T>>()
    /**
     * 显示的数据源,为树形数据源依次展开每个子树的集合
     */
    private val showData = arrayListOf<TreeNode<T>>()

    /**
     * 设置树形数据源,并格式化显示数据源
     */
    fun setData(data: List<TreeNode<T>>) {
        mData.clear()
        mData.addAll(data)
        formatShowData()
    }

    /**
     * 格式化显示数据源
     */
    private fun formatShowData() {
        showData.clear()
        // A collapsed root adds only its own row; any expanded flags further down its subtree are
        // kept but nothing below the root is shown.
        mData.forEach {
            showData.add(it)
            if (it.isExpanded) {
                showData.addAll(formatItem(it))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 返回显示的数据源的长度
     */
    override fun getItemCount(): Int  = showData.size

    /**
     * 展开子树
     */
    fun expandItem(adapterPosition: Int) {
        val parentTree = getShowItem(adapterPosition)
        if (parentTree != null && !parentTree.isExpanded) {
            parentTree.isExpanded = true
            val insertData = formatItem(parentTree)
            // Example: if row 2 expands and formatItem yields 3 nodes, they fill rows 3 to 5 and
            // the row formerly at 3 moves to 6.
            showData.addAll(adapterPosition + 1, insertData)
            notifyItemRangeInserted(adapterPosition + 1, insertData.size)
        }
    }

    /**
     * 收起子树
     */
    fun closeItem(adapterPosition: Int) {
        val parentTree = getShowItem(adapterPosition)
        if (parentTree != null && parentTree.isExpanded) {
            // The count includes descendants of nested nodes that are still expanded. This matches
            // what was inserted only if those flags were not changed without updating showData.
            val showChildTrees = formatItem(parentTree)
            parentTree.isExpanded = false
            // The visible descendants sit directly below the parent row, so that range is removed
            // by position.
            showData.subList(adapterPosition + 1, adapterPosition + 1 + showChildTrees.size).clear()
            notifyItemRangeRemoved(adapterPosition + 1, showChildTrees.size)
        }
    }

    /**
     * 切换子树展开状态
     */
    fun changeExpandStatus(adapterPosition: Int) {
        getShowItem(adapterPosition)?.also {
            if (it.isExpanded) {
                closeItem(adapterPosition)
            } else {
                expandItem(adapterPosition)
            }
        }
    }

    /**
     * 刷新指定树形结构的ui
     */
    fun notifyItemChanged(item: T) {
        // Rows are matched by equals on data, so the first row holding an equal value is chosen,
        // not necessarily the same instance.
        val position: Int = this.showData.indexOfFirst { it.data == item }
        val itemCount = this.showData.size
        if (position >= 0 && itemCount > position) {
            notifyItemChanged(position)
        }
    }

    /**
     * 删除指定树形结构的数据源,并刷新UI
     */
    fun notifyItemRemoved(item: T) {
        val position: Int = this.showData.indexOfFirst { it.data == item }
        val itemCount = this.showData.size
        if (position >= 0 && itemCount > position) {
            // Only this row is removed; mData and any descendant rows shown beneath it are left as
            // they are.
            showData.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * 获取显示的treeItem
     */
    fun getShowItem(adapterPosition: Int)
            = if (adapterPosition < 0 || showData.size <= adapterPosition) null else showData[adapterPosition]

    /**
     * 格式化出 t 树内部需要显示所有子树
     */
    private fun formatItem(t: TreeNode<T>): List<TreeNode<T>> {
        val items = arrayListOf<TreeNode<T>>()
        // Children are reversed so that removing from the end pops them in their original order.
        // Example: with children [A, B], where A is expanded with [A1, A2], the queue starts as
        // [B, A]. Popping A pushes A2 and A1, and the result is A, A1, A2, B.
        val queue = t.children?.reversed()?.toMutableList()
        while (!queue.isNullOrEmpty()) {
            val top = queue.removeAt(queue.size - 1)
            items.add(top)
            // A child's own children are queued only when that child is expanded and has children,
            // so collapsed subtrees stay hidden.
            if (top.hasShowChildren()) {
                top.children?.reversed()?.forEach {
                    queue.add(it)
                }
            }
        }
        return items
    }

    /**
     * 树形结构的数据源
     * @param data 数据
     * @param children 孩子节点列表
     * @param isExpanded 是否展开
     * @param level 层级,如果顶层为 0
     */
    data class TreeNode<T>(
        val data: T,
        val children: List<TreeNode<T>>?,
        var isExpanded: Boolean,
        var level: Int
    ) {
        /**
         * 判断树内部是否有子树
         */
        fun hasChildren() = children.isNullOrEmpty().not()

        /**
         * 判断树内部是否有可显示的子树
         * 当前树形结构是展开时并且有内部有再展开的数据才能显示
         */
        fun hasShowChildren() = isExpanded && hasChildren()
    }
}
