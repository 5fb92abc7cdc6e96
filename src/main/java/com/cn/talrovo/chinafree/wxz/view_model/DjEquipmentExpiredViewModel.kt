/*
 * Loads equipment expiry data and flattens it into one list for a grouped display. loadGqxx
 * fetches the first page and emits two sections: soon-to-expire (jjgq), then expired (ygq). Each
 * section has a type-1 header, its type-0 item rows and a type-2 closing row.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.model.ItemEquipment
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.vincent.abcl.library_core.base.BaseViewModel

class DjEquipmentExpiredViewModel : BaseViewModel() {
    //带有分组的装备数据
    val listData = MutableLiveData<ArrayList<ItemEquipment>>()

    /**
     * 加载装备过期信息
     */
    fun loadGqxx() {
        netLaunch(viewModelScope, {
            val data = ApiClient.api.GetZbgqxx(FilterList().apply { current = 1 })
            val list = ArrayList<ItemEquipment>()
            // The header total is the sum of sl over the section's items, with a null sl counted
            // as 0. For example, sl values 3, null and 5 give 8, and a null list gives 0.
            list.add(ItemEquipment(1, null).apply {
                isGq = false
                zs = data.jjgq?.sumOf { it.sl?:0 }?:0
            })
            if (!data.jjgq.isNullOrEmpty()){
                list.addAll(data.jjgq!!.map { ItemEquipment(0,it) })
            }
            list.add(ItemEquipment(2, null))
            list.add(ItemEquipment(1, null).apply {
                isGq = true
                zs = data.ygq?.size ?: 0
                zs = data.ygq?.sumOf { it.sl?:0 }?:0
            })
            if (!data.ygq.isNullOrEmpty()){
                list.addAll(data.ygq!!.map { ItemEquipment(0,it) })
            }
            list.add(ItemEquipment(2, null))
            // postValue lets the list be published from whatever thread the block runs on.
            listData.postValue(list)
        })
    }
}
