/*
 * Loads pages of Equipment from the GetZbxx endpoint filtered by a keyword, and wraps each record
 * in a CheckItem whose checked flag follows the single selection held in checkData. search stores
 * the keyword and then refresh resets the page counter, which loadDate reads and advances.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.ZbFilter
import com.cn.talrovo.chinafree.wxz.network.ApiClient

class EquipmentViewModel : BaseListViewModel<CheckItem<Equipment>>() {
    private var searchText: String? = null
    private var page = 1

    val checkData = MutableLiveData<Equipment>()

    fun loadMore() {
        getData(page)
    }

    fun refresh() {
        page = 1
        getData(page)
    }

    fun search(text: String?) {
        this.searchText = text
        refresh()
    }

    override suspend fun loadDate(page: Int): List<CheckItem<Equipment>> {
        val filter = ZbFilter().apply {
            keyword = searchText
            current = page
        }
        val list = ApiClient.api.GetZbxx(filter).data
        // On a first-page load the selection is re-bound to the fresh record with the same zblxbm,
        // or set to null when no record in the new page matches.
        if (page == 1 && checkData.value != null) {
            checkData.value = list.firstOrNull { it.zblxbm == checkData.value?.zblxbm }
        }
        // An empty page leaves the counter unchanged, so a later loadMore requests the same page
        // again.
        if (list.isNotEmpty()) this.page += 1
        return list.toCheckData()
    }

    private fun List<Equipment>.toCheckData(): List<CheckItem<Equipment>> {
        return this.map {
            CheckItem(it).apply { this.isChecked = it.zblxbm == checkData.value?.zblxbm }
        }
    }

}
