/*
 * Pages through the Ryxx list from ApiClient, filtered by a keyword, while tracking one selected
 * entry in checkData. loadDate fetches a page, re-resolves the selection on page 1 and advances
 * the page counter; loadMore and loadData drive it through getData. toCheckData marks the selected
 * entry for display, and deleteRy deletes it on the server and drops it from the loaded list.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch

class DJPersonalViewModel : BaseListViewModel<Ryxx>() {

    private var filterText: String? = null

    private var page = 1
    val checkData = MutableLiveData<Ryxx?>()
    val deleteRy = MutableLiveData<Ryxx>()

    override suspend fun loadDate(page: Int): List<Ryxx> {

        val getRyList =
            ApiClient.api.getRyList(FilterList().apply {
                this.current = page
                this.keyword = filterText
            }).data

        val preCheck = checkData.value
        // On a page 1 reload the selection is looked up by id in the fresh list, so it points at
        // the new object, or becomes null if the entry is gone.
        if (page == 1 && preCheck != null) {
            val newCheckData = getRyList.firstOrNull {
                it.id == preCheck.id
            }
            checkData.value = newCheckData
        }
        // With page 3 returning items, the next loadMore asks for page 4; an empty page 3 leaves
        // the counter at 3, so loadMore asks for page 3 again.
        if (getRyList.isNotEmpty()) this.page = page + 1

        return ArrayList(getRyList)
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(1)
    }

    fun filter(text: String?) {
        filterText = text
        loadData()
    }

    fun toCheckData(data: List<Ryxx>): List<CheckItem<Ryxx>> {
        val list: MutableList<CheckItem<Ryxx>> = ArrayList(data.size)
        for (ryxx in data) {
            val checkItem = CheckItem(ryxx)
            // Matching is by id, not by object, so the checked entry stays marked after a reload.
            checkItem.isChecked = ryxx.id == checkData.value?.id
            list.add(checkItem)
        }
        return list
    }

    fun deleteRy() {
        checkData.value?.let {
            viewModelScope.netLaunch {
                // A null id is sent as an empty string; the local list and deleteRy change only
                // after the call returns.
                ApiClient.api.ScRyxx(IdBean(it.id ?: ""))
                data.value?.remove(it)
                deleteRy.value = it
            }
        }
    }

}
