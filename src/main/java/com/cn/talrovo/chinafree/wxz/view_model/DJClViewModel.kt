/*
 * Loads pages of Clxx records filtered by a keyword and keeps one selected record in checkData.
 * search and loadData restart at page 1, loadMore requests the page that loadDate stores, and
 * deleteCl deletes the selection on the server before publishing it through the deleteCl LiveData.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch

class DJClViewModel : BaseListViewModel<Clxx>() {

    private var text: String? = null
    private var page = 1
    val checkData = MutableLiveData<Clxx?>()
    val deleteCl = MutableLiveData<Clxx?>()
    /**
     * The counter moves to page+1 only when rows arrive, so an empty page leaves it and the next
     * loadMore asks for that page again.
     */
    override suspend fun loadDate(page: Int): List<Clxx> {
        val data = ApiClient.api.GetClxx(FilterList().apply {
            current = page
            keyword = text
        }).data
        // A reload of page 1 swaps the selection for its fresh matching row, or null if that page
        // lacks it.
        if (page == 1 && checkData.value != null) {
            checkData.value = data.find { it.isSameCl(checkData.value) }
        }
        if (data.isNotEmpty()) this.page = page + 1
        return ArrayList(data)
    }

    fun search(text: String) {
        this.text = text
        loadData()
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(1)
    }

    fun toCheckData(data: List<Clxx>) = data.map { cly ->
        CheckItem(cly).apply { isChecked = cly.isSameCl(checkData.value) }
    }

    fun deleteCl() {
        val cl = checkData.value ?: return

        viewModelScope.netLaunch {
            // A record without an id is sent with an empty string.
            ApiClient.api.ScClxx(IdBean(cl.id ?: ""))
            data.value?.remove(cl)
            deleteCl.value = cl
        }
    }
}
