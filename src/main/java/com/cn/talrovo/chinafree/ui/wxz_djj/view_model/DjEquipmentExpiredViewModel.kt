/*
 * Loads expiring and expired equipment in one request and flattens both groups into a single list
 * for display. Each group becomes a summary row, then one row per record, then a closing row. The
 * finished list is posted to listData.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.ItemEquipment
import com.vincent.abcl.library_core.base.BaseViewModel

class DjEquipmentExpiredViewModel : BaseViewModel() {

    val listData = MutableLiveData<ArrayList<ItemEquipment>>()

    fun loadGqxx() {
        viewModelScope.netLaunch ({
            ApiClient.api.GetZbgqxx(FilterList(1)).let { d->
                val data = ArrayList<ItemEquipment>()
                //即将过期
                val jjgq = d.jjgq
                data.add(ItemEquipment(1, null).apply {
                    gq = false
                    // Sums the per-record quantities and treats a null sl as 0; for example sl
                    // values 3, null and 5 give 8.
                    zs = jjgq?.map { it.sl ?: 0 }?.sum() ?: 0
                })
                // A null or empty group still gets its summary row (total 0) and its closing row.
                if (!jjgq.isNullOrEmpty()) {
                    data.addAll(jjgq.map {
                        ItemEquipment(0, it)
                    })
                }
                data.add(ItemEquipment(2, null))

                //已过期
                val ygq = d.ygq
                data.add(ItemEquipment(1, null).apply {
                    gq = true
                    zs = ygq?.size ?: 0
                    // zs ends up as the summed quantities, just as for the expiring group.
                    zs = ygq?.map { it.sl ?: 0 }?.sum() ?: 0
                })
                if (!ygq.isNullOrEmpty()) {
                    data.addAll(ygq.map {
                        ItemEquipment(0, it)
                    })
                }
                data.add(ItemEquipment(2, null))
                // postValue is used so the update is safe from whichever thread netLaunch runs on.
                listData.postValue(data)
            }
        })
    }
}
