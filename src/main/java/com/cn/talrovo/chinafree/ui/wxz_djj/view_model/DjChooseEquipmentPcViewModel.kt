/*
 * Loads the batch list for one equipment type code, using BaseListViewModel's paging. refresh
 * stores the code and restarts at page one, and loadMore requests the stored page.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.GetZbPcxx

class DjChooseEquipmentPcViewModel : BaseListViewModel() {
    private var zblxdm = ""
    private var page = 1

    fun refresh(zblxdm: String) {
        page = 1
        // loadDate reads this field, so it is set before the fetch starts.
        this.zblxdm = zblxdm
        getData(1)
    }

    fun loadMore() {
        getData(page)
    }

    override suspend fun loadDate(page: Int): List<Any?>? {
        return ApiClient.api.GetZbPcxx(GetZbPcxx(zblxdm)).data
    }
}
