/*
 * Loads two dictionary lists through ApiClient and turns the equipment-type list into a tree for
 * BaseTreeAdapter. loadEquipmentType fills zblxs, then rebuilds zblxTree and the shared nodeMap.
 * The lookup and filter methods read only nodeMap, so they return empty or null until that load
 * finishes.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.wxz.adapter.BaseTreeAdapter
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZdType
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

class ZbjcxxViewModel : BaseViewModel() {

    val zblxs = MutableLiveData<List<Zd>>()
    val zblxTree = MutableLiveData<ArrayList<BaseTreeAdapter.TreeNode<Zd>>>()

    /**
     * Maps each key to its node, but only for items reachable from root key "100".
     */
    val nodeMap = hashMapOf<String, BaseTreeAdapter.TreeNode<Zd>>()

    fun loadDws() {
        netLaunch(viewModelScope) {
            dws.value = ApiClient.api.GetZd(ZdCode(ZdType.JLDW))
        }
    }

    val dws = MutableLiveData<List<Zd>>()

    fun loadDwsIfEmpty() {
        if (dws.value.isNullOrEmpty()) {
            loadDws()
        }
    }

    /**
     * 设置装备类型
     * 完善树状节点信息
     */
    fun loadEquipmentType() {
        netLaunch(viewModelScope){
            val zds = ApiClient.api.GetZd(ZdCode(ZdType.ZBQCLB))
            zblxs.value = zds
            // Must run after zblxs is assigned, because formatZblx reads zblxs.value.
            zblxTree.value = buildZblxTree()
        }
    }

    /**
     * 如果未加载就加载
     */
    fun loadEquipmentTypeIfEmpty() {
        if (zblxs.value.isNullOrEmpty())
            loadEquipmentType()
    }

    /**
     * 构建树状结构的数据源
     */
    private fun buildZblxTree(): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        nodeMap.clear()
        // Items whose parent_key is "100" become the level-0 nodes. Items not descending from
        // "100" stay out of both the tree and nodeMap.
        return formatZblx("100", 0)
    }

    /**
     * 将零散的装备类型数据组合成树状结构
     */
    private fun formatZblx(
        parentKey: String,
        level: Int
    ): ArrayList<BaseTreeAdapter.TreeNode<Zd>> {
        val nodes = arrayListOf<BaseTreeAdapter.TreeNode<Zd>>()
        zblxs.value?.forEach { zd ->
            if (zd.parent_key == parentKey) {
                // Recursion builds the children before the node. Each call scans the whole list.
                // Example: A under "100" and B under A give A level 0 and B level 1.
                val node = BaseTreeAdapter.TreeNode(zd, formatZblx(zd.key, level + 1), false, level)
                nodeMap[zd.key] = node
                nodes.add(node)
            }
        }
        return nodes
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
     * 获取装备类型
     */
    fun getZblxZdByKey(key: String): Zd? {
        return nodeMap[key]?.data
    }

    fun getParent(zd: Zd?): Zd? {
        if (zd == null) return null
        return nodeMap[zd.parent_key]?.data
    }

    fun getParents(zd: Zd): List<Zd> {
        val parents = mutableListOf<Zd>()
        var tzd: Zd? = zd
        while (true) {
            // Collects the nearest parent first and stops at a parent_key that has no node, such
            // as "100".
            tzd = getParent(tzd) ?: return parents
            parents.add(tzd)
        }
    }
}
