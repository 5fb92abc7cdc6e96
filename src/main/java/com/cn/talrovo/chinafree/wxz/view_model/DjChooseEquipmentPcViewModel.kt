/*
 * Lists Equipment entries for the zblxdm set by refresh, through BaseListViewModel's getData,
 * which calls loadDate.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.GetZbPcxx
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class DjChooseEquipmentPcViewModel : BaseListViewModel<Equipment>() {

    private var zblxdm = ""
    private var page = 1
    /**
     * Stores the type code for later loadMore calls and restarts from page 1.
     */
    fun refresh(zblxdm: String) {
        page = 1
        this.zblxdm = zblxdm
        getData(page)
    }

    fun loadMore() {
        getData(page)
    }

    override suspend fun loadDate(page: Int): List<Equipment> {
        val basePageBean = ApiClient.api.GetZbPcxx(GetZbPcxx(zblxdm = zblxdm))
        return basePageBean.data
    }
}
