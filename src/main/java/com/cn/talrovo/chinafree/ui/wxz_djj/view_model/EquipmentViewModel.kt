/*
 * Lists equipment for selection, optionally filtered by search text, and holds the selected item
 * in checkData. loadDate fetches with the current text and marks each CheckItem whose zblxbm
 * equals the selected item's zblxbm.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.FilterList

/**
 * 选择装备的ViewModel
 */
class EquipmentViewModel : BaseListViewModel() {
    private var searchText: String? = null
    private var page = 1
    val checkData = MutableLiveData<Equipment>()
    override suspend fun loadDate(page: Int): List<CheckItem<Equipment>> {
        val data = ApiClient.api.GetZbxx(FilterList(searchText = searchText)).data
        if (page == 1 && checkData.value != null) {
            // On a first-page load, the selection is replaced by the fetched item with the same
            // zblxbm, or by null if none matches.
            checkData.value = data.firstOrNull { it.zblxbm == checkData.value!!.zblxbm }
        }
        // page advances only when a fetch returns rows, so loadMore asks for the same page again
        // after an empty result.
        if (data.isNotEmpty()) this.page++
        return data.toCheckData()
    }

    private fun List<Equipment>.toCheckData() = map {
        CheckItem(it).also { checkItem ->
            checkItem.checked = it.zblxbm == checkData.value?.zblxbm
        }
    }

    fun loadMore() {
        getData(page)
    }

    fun refresh() {
        page = 1
        getData(1)
    }

    fun search(text: String?) {
        this.searchText = text
        refresh()
    }
}
