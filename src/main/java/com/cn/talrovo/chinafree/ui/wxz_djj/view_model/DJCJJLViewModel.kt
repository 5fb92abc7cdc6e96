/*
 * Loads a paged, filterable list of records, optionally narrowed by search text and a start and
 * end time. search resets paging to 1 and formats the timestamps into strings, while loadMore
 * continues from the page after the last non-empty response. loadDate snapshots the filters before
 * its suspending request and rejects the result if they changed meanwhile, so a slow earlier
 * search cannot overwrite a newer one.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.DjNetworkException
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.BaseListViewModel
import com.cn.talrovo.chinafree.wxz.model.FilterList
import java.text.SimpleDateFormat
import java.util.Locale

class DJCJJLViewModel : BaseListViewModel() {
    private var searchText: String? = ""
    private var startDate = ""
    private var endDate = ""
    private var page = 1

    val totalSize = MutableLiveData<Int>()
    override suspend fun loadDate(page: Int): Any? {
        val sText = searchText
        val sStart = startDate
        val sEnd = endDate
        val result = ApiClient.api.getJqjlData(
            FilterList(
                page,
                sText,
                sStart,
                sEnd
            )
        )
        // 搜索条件在请求期间已改变，丢弃这次的结果
        if(sText!=searchText||sStart!=startDate||sEnd!=endDate)
            // Throwing DjNetworkException with type DATA discards the stale page instead of
            // returning it.
            throw DjNetworkException(DjNetworkException.ExceptionType.DATA, "", -1, null)
        totalSize.postValue(result.total)
        if (result.data.isNotEmpty())
            this.page = page + 1
        return result.data

    }

    fun search(text: String?, start: Long?, end: Long?) {
        searchText = text
        // Null or non-positive millis leave the bound as an empty string.
        startDate = if ((start ?: 0) > 0)
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(start)
        else
            ""
        endDate = if ((end ?: 0) > 0)
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(end)
        else
            ""
        page = 1
        getData(page)
    }

    fun loadMore() {
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(page)
    }
}
