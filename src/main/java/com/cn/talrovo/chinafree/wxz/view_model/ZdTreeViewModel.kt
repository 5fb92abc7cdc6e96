/*
 * Turns a flat Zd list given to setZds into a tree for BaseTreeAdapter and publishes the top-level
 * nodes in zdTree. formatZdTreeNew fills nodeMap and rootParentKey, and the lookups and filter
 * read only those, so setZds must run first. Each node's level is the number of ancestors
 * getParents returns, counted up to rootParentKey.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.adapter.BaseTreeAdapter
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.BaseViewModel

class ZdTreeViewModel : BaseViewModel() {

    val zds = MutableLiveData<List<Zd>>()

    val zdTree = MutableLiveData<ArrayList<BaseTreeAdapter.TreeNode<Zd>>>()

    val nodeMap = hashMapOf<String, BaseTreeAdapter.TreeNode<Zd>>()

    /**
     * 设置数据源
     */
    fun setZds(zds: List<Zd>) {
        this.zds.value = zds
        val time = System.currentTimeMillis()
        formatZdTreeNew()
        // Logs the build time in milliseconds.
        EasyLog.DEFAULT.e(System.currentTimeMillis() - time)
    }

    /**
     * 过滤
     */
    fun filter(text: String): ArrayList<Zd> {
        val resultMap = linkedMapOf<String, BaseTreeAdapter.TreeNode<Zd>>()
        nodeMap.forEach { (key, node) ->
            if (!node.hasChildren() && node.data.value.contains(text))
                resultMap[key] = node
        }
        return arrayListOf<Zd>().apply {
            addAll(resultMap.values.map { it.data })
        }
    }

    /**
     * 根据key获取节点数据
     */
    fun getZdByKey(key: String): Zd? {
        val node = nodeMap[key] ?: return null
        return node.data
    }

    /**
     * 获取父节点数据
     */
    fun getParent(zd: Zd?): Zd? {
        if (zd == null) return null
        val node = nodeMap[zd.parent_key] ?: return null
        return node.data
    }

    /**
     * 获取所有上级节点数据，直到根节点
     */
    fun getParents(zd: Zd): List<Zd> {
        val parents = mutableListOf<Zd>()
        var ancestor: Zd? = zd
        while (true) {
            ancestor = getParent(ancestor)
            // The walk ends at a missing parent or at the node whose key equals rootParentKey.
            // That node is not included.
            if (ancestor == null || ancestor.key == rootParentKey) break
            parents.add(ancestor)
        }
        return parents
    }

    /**
     * 设置根节点
     */
    var rootParentKey: String? = null

    /**
     * 构建树状数据源
     */
    private fun buildZdTree(): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        nodeMap.clear()
        val time = System.currentTimeMillis()
        val tree = formatZd(rootParentKey ?: "", 0)
        EasyLog.DEFAULT.e(System.currentTimeMillis() - time)
        return tree
    }

    /**
     * 格式化树状结构
     * 效率太低(每个节点O(n))
     */
    private fun formatZd(
        parentKey: String,
        level: Int
    ): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        val nodes = arrayListOf<BaseTreeAdapter.TreeNode<Zd>>()
        zds.value?.forEach { zd ->
            if (zd.parent_key == parentKey) {
                val node = BaseTreeAdapter.TreeNode(zd, formatZd(zd.key, level + 1), false, level)
                nodeMap[zd.key] = node
                nodes.add(node)
            }
        }
        return nodes
    }

    /**
     * 获取根节点
     */
    private fun formatRootParentKey(): String {
        //获取父节点
        return if (rootParentKey.isNullOrBlank()) {
            // Climbs from the first item through nodeMap, so nodeMap must already be filled. The
            // result is the parent_key of that item's topmost ancestor.
            var zd: Zd? = if (!zds.value.isNullOrEmpty()) zds.value!![0] else null
            var parentKey = zd?.parent_key ?: ""
            while (true) {
                zd = getParent(zd) ?: break
                parentKey = zd.parent_key ?: ""
            }
            rootParentKey = parentKey
            parentKey
        } else {
            rootParentKey
        } ?: ""
    }

    private fun formatZdTreeNew() {
        nodeMap.clear()
        // Groups nodes by parent_key, with null stored as "", so each key's list holds its
        // children.
        val map = hashMapOf<String?, ArrayList<BaseTreeAdapter.TreeNode<Zd>>>()
        zds.value?.forEach {
            val nodes = map[it.parent_key ?: ""] ?: arrayListOf()
            val node = BaseTreeAdapter.TreeNode<Zd>(it, arrayListOf(), false, 0)
            nodes.add(node)
            map[it.parent_key ?: ""] = nodes
            nodeMap[node.data.key] = node
        }
        // Must run before levels are set, because getParents compares against rootParentKey.
        formatRootParentKey()
        nodeMap.forEach { (_, parent) ->
            parent.level = getParents(parent.data).size
            val children = map[parent.data.key]
            if (children != null) {
                (parent.children as ArrayList<BaseTreeAdapter.TreeNode<Zd>>).addAll(children)
            }
        }
        // Null when no item has rootParentKey as its parent_key. Items under any other parent key
        // are left out of this list.
        zdTree.value = map[rootParentKey]
    }

}
